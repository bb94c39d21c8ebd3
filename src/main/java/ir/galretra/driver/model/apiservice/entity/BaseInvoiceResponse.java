/*
 * Gson model for an invoice holding price figures, a commission value, a payment timestamp and a
 * user id. Every value is copied as sent; nothing here computes or checks any relation between
 * price, priceWithCommission and finalPrice.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class BaseInvoiceResponse {
    /**
     * Parsed as a float while the prices are ints, and this class never applies it to any price.
     */
    @SerializedName("commission")
    private float commission ;

    @SerializedName("created_at")
    private String createdAt ;

    /**
     * The price fields are integer amounts: a fractional JSON number makes Gson reject the whole
     * response, and a missing key reads as 0.
     */
    @SerializedName("final_price")
    private int finalPrice ;

    @SerializedName("id")
    private int id ;

    /**
     * Null when the key is absent or null in the JSON, and kept as a raw string.
     */
    @SerializedName("payed_at")
    private String payedAt ;

    @SerializedName("price")
    private int price ;

    @SerializedName("price_with_commission")
    private int priceWithCommission ;

    @SerializedName("user_id")
    private int userId ;

    public float getCommission() {
        return commission;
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

    public String getPayedAt() {
        return payedAt;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceWithCommission() {
        return priceWithCommission;
    }

    public int getUserId() {
        return userId;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFinalPrice(int finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayedAt(String payedAt) {
        this.payedAt = payedAt;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceWithCommission(int priceWithCommission) {
        this.priceWithCommission = priceWithCommission;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
