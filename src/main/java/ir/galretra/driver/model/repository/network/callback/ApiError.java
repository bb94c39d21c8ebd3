/*
 * Wraps the Throwable of a failed network call and pulls out what the UI needs from it. The
 * constructor parses a 4xx HTTP error body right away, and if it holds a non-empty message, shows
 * it as a toast, so creating an ApiError has a visible side effect. getErrorMessage and
 * getStatusCode then read the stored cause and the parsed message.
 */
package ir.galretra.driver.model.repository.network.callback;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.view.common.Dialogs;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

public class ApiError extends Throwable {

    /**
     * The cause is kept in its own field, and this constructor does not set Throwable's built-in
     * cause.
     */
    private Throwable cause;
    /**
     * Stays null unless the error body was parsed, and getErrorMessage checks it first.
     */
    private ErrorMessage errorMessage = null;
    public static String TIME_OUT_MESSAGE = "TIME_OUT";


    public ApiError(Throwable throwable) {
        cause = throwable;
        // Read or parse failures are swallowed, which leaves errorMessage null so getErrorMessage
        // falls back to the exception type.
        try {
            parseErrorBody();
        } catch (IOException | JSONException ignored) {
        }
    }

    // Reads the "message" field of a 4xx error body and shows it as a toast.
    private void parseErrorBody() throws IOException, JSONException {
        if (this.cause == null)
            return;
        if (this.cause instanceof HttpException) {
            HttpException httpException = (HttpException) this.cause;
            if (httpException.response().code() >= 400 && httpException.response().code() < 500) {
                // The body stream can be read only once, so its text is kept in a local variable.
                String errorBody = httpException.response().errorBody().string();
                if (errorBody != null) {
                    // This cheap check runs before JSON parsing, but getString still throws if
                    // message is not a top-level key, and the constructor catches that.
                    if (errorBody.startsWith("{") && errorBody.contains("message")) {
                        JSONObject jsonObject = new JSONObject(errorBody);
                        this.errorMessage = new ErrorMessage(jsonObject.getString("message"));
                        if (!this.errorMessage.getMessage().isEmpty()) {
                            Dialogs.showToast(MyApp.getInstance(),errorMessage.getMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * Priority: parsed body message, then TIME_OUT for SocketException, SocketTimeoutException or
     * UnknownHostException, else "". E.g. a 422 with {"message":"x"} gives "x".
     */
    public ErrorMessage getErrorMessage() {
        if (this.cause == null)
            return new ErrorMessage("");
        if (this.errorMessage != null)
            return this.errorMessage;
        if (this.cause instanceof SocketException || this.cause instanceof SocketTimeoutException
                || this.cause instanceof UnknownHostException)
            return new ErrorMessage(TIME_OUT_MESSAGE);
        return new ErrorMessage("");
    }

    /**
     * Returns the HTTP code when the cause is an HttpException, such as 401, and 0 for a null
     * cause or any non-HTTP failure such as a timeout.
     */
    public int getStatusCode() {
        if (this.cause == null)
            return 0;
        if (this.cause instanceof HttpException) {
            HttpException httpException = (HttpException) this.cause;
            return httpException.response().code();
        } else {
            return 0;
        }
    }

}
