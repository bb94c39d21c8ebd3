/*
 * Checks the rules that sign-up and sign-in depend on by calling each helper directly with fixed
 * inputs. Phone numbers are normalised to a +98 prefix, a JWT payload is read back from URL-safe
 * unpadded Base64, API failures map to a message and status code, and the app's Retrofit instance
 * reads String replies as plain text.
 */
package ir.galretra.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import app.di.network.NetworkModule;
import app.road.prefs.SharedPreferencesHelper;
import app.util.jwt.JwtDecoder;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.geocoding.ValidationUtils;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.HttpException;

/** The rules sign-up and sign-in rest on: phone normalising, reading the JWT, mapping API errors. */
public class SignInRulesTest extends JobTest {
    @Test
    public void phonesAreNormalisedToPlus98() {
        // Both a leading 0 and a bare number are expected to become +98 plus the remaining digits,
        // so "09121234567" drops its 0 and gains "+98".
        assertEquals("+989121234567", ValidationUtils.normalizePhone("09121234567"));
        assertEquals("+989121234567", ValidationUtils.normalizePhone("9121234567"));
        assertEquals("+989121234567", ValidationUtils.normalizePhone("+989121234567"));
        // A number one digit short is still prefixed, so no length check is expected.
        assertEquals("+98912123456", ValidationUtils.normalizePhone("0912123456"));
        assertNull(ValidationUtils.normalizePhone(null));
    }

    @Test
    public void jwtPayloadIsReadFromUrlSafeUnpaddedBase64() {
        String payload = "{\"sub\":\"42\",\"name\":\"رضا\",\"note\":\"??>>~~\"}"; // encodes with '-' and one padding char
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        // The token is header, payload and a fixed third segment joined by dots, all unpadded.
        // Getting the exact payload back means the decoder has to accept the URL-safe alphabet and
        // restore the missing padding itself.
        String token = url.encodeToString("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + url.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
        assertEquals(payload, JwtDecoder.decode(token));
    }

    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void apiErrorsGiveTheServersMessageOrTimeOut() {
        // With a 422 the server's own message is expected in three places: the error message, the
        // status code's owner and the latest toast.
        ApiError rejected = new ApiError(http(422, "{\"message\":\"کد ورود صحیح نیست.\"}"));
        assertEquals("کد ورود صحیح نیست.", rejected.getErrorMessage().getMessage());
        assertEquals(422, rejected.getStatusCode());
        assertEquals("کد ورود صحیح نیست.", latestToast());

        // A 500 with a message in its body, and a 404 whose body is not JSON, are both expected to
        // give an empty message.
        ApiError failed = new ApiError(http(500, "{\"message\":\"Server error\"}"));
        assertEquals("", failed.getErrorMessage().getMessage());
        assertEquals(500, failed.getStatusCode());
        assertEquals("", new ApiError(http(404, "Not Found")).getErrorMessage().getMessage());

        // Connection and host-lookup failures carry no HTTP response, so they get the fixed
        // timeout text and a status code of 0.
        assertEquals(ApiError.TIME_OUT_MESSAGE, new ApiError(new ConnectException()).getErrorMessage().getMessage());
        assertEquals(ApiError.TIME_OUT_MESSAGE, new ApiError(new UnknownHostException()).getErrorMessage().getMessage());
        assertEquals(0, new ApiError(new UnknownHostException()).getStatusCode());
    }

    @Test
    public void stringRepliesAreReadAsPlainText() throws IOException {
        // The converter chain built by NetworkModule must hand String.class bodies back unchanged,
        // here the bare text "ok".
        Retrofit retrofit = new NetworkModule().provideRetrofit(new SharedPreferencesHelper());
        assertEquals("ok", retrofit.responseBodyConverter(String.class, new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("text/plain"), "ok")));
    }
}
