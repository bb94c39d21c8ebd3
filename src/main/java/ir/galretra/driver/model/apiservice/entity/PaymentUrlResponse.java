package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the invoice pay request; the payment page address is in data, which is null when
 * absent.
 */
public class PaymentUrlResponse {

    @SerializedName("data")
    private final Data data;

    public PaymentUrlResponse(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("url")
        private final String url;

        public Data(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        // End of class.
    }

    // End of class.
}
