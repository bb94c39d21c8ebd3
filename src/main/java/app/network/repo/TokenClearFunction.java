/*
 * Serves as a reusable RxJava map step for logout replies.
 */
package app.network.repo;

import io.reactivex.functions.Function;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.MessageResponse;

// Clears the stored token and passes the response through unchanged
public final class TokenClearFunction implements Function {
    /**
     * Holds no state, so this one instance serves every caller; the constructor is private.
     */
    public static final TokenClearFunction INSTANCE = new TokenClearFunction();

    private TokenClearFunction() {
    }

    @Override
    public final Object apply(Object object) throws Exception {
        // Anything other than a MessageResponse or null fails this cast and throws.
        MessageResponse it = (MessageResponse) object;
        MyApp.getPreferences().putString("token", null);
        return it;
    }
}
