/*
 * Wraps the reply to a trip request: a message string plus a data object holding an id and an
 * invoice. Gson walks the nested types from TripRequestResponse to Data to Invoice, filling each
 * final field from its key. A missing nested object stays null, so getData().getInvoice() needs
 * null checks on a sparse reply.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class TripRequestResponse {
    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final Data data;

    public TripRequestResponse(String message, Data data) {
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
        @SerializedName("invoice")
        private final Invoice invoice;

        public Data(int id, Invoice invoice) {
            this.id = id;
            this.invoice = invoice;
        }

        public int getId() {
            return id;
        }

        public Invoice getInvoice() {
            return invoice;
        }

        public static class Invoice {
            @SerializedName("id")
            private final int id;
            @SerializedName("user_id")
            private final int userId;
            /**
             * Both prices are whole numbers. A JSON value with a fraction, such as 1500.5, makes
             * Gson fail the whole parse rather than round. No relation between price and
             * finalPrice is computed here.
             */
            @SerializedName("price")
            private final int price;
            @SerializedName("final_price")
            private final int finalPrice;
            /**
             * Typed as Object so that a JSON null stays null. A non-null value arrives in Gson's
             * generic form; for example, a string arrives as a String.
             */
            @SerializedName("payed_at")
            private final Object payedAt;
            @SerializedName("created_at")
            private final String createdAt;

            public Invoice(int id, int userId, int price, int finalPrice, Object payedAt, String createdAt) {
                this.id = id;
                this.userId = userId;
                this.price = price;
                this.finalPrice = finalPrice;
                this.payedAt = payedAt;
                this.createdAt = createdAt;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public int getFinalPrice() {
                return finalPrice;
            }

            public int getId() {
                return id;
            }

            public Object getPayedAt() {
                return payedAt;
            }

            public int getPrice() {
                return price;
            }

            public int getUserId() {
                return userId;
            }
        }
    }

    /**
     * {
     * "message": "string",
     * "data": {
     * "id": "int",
     * "invoice": {
     * "id": "int",
     * "user_id": "int",
     * "price": "int",
     * "final_price": "int",
     * "payed_at": "null",
     * "created_at": "date-time"
     * }
     * }
     * }
     */
}
