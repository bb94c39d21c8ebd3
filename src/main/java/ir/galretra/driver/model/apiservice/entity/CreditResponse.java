/*
 * Parses a credit reply made of a message and one Data record. The record holds an int id and
 * amount, a payment marker, timestamps and a nested BaseInvoiceResponse. All fields are final and
 * written by Gson through reflection.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class CreditResponse {

    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final Data data;

    public CreditResponse(String message, Data data) {
        this.message = message;
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {

        @SerializedName("id")
        private final int id;
        @SerializedName("amount")
        private final int amount;
        /**
         * Typed as Object, so Gson keeps whatever JSON value arrives. Null stays null, a string
         * becomes a String, a number such as 5 becomes the Double 5.0, and an object becomes a
         * Map, so callers must check the type before casting.
         */
        @SerializedName("payed_at")
        private final Object payedAt;
        @SerializedName("created_at")
        private final String createdAt;
        @SerializedName("updated_at")
        private final String updatedAt;
        @SerializedName("invoice")
        private final BaseInvoiceResponse invoice;

        public Data(int id, int amount, Object payedAt, String createdAt, String updatedAt, BaseInvoiceResponse invoice) {
            this.id = id;
            this.amount = amount;
            this.payedAt = payedAt;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
            this.invoice = invoice;
        }

        public int getAmount() {
            return amount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getId() {
            return id;
        }

        public BaseInvoiceResponse getInvoice() {
            return invoice;
        }

        public Object getPayedAt() {
            return payedAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        // End of class.
    }

    // End of class.
}
