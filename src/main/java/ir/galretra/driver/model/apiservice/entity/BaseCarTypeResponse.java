package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Mutable car type record of a trip request.
 */
public class BaseCarTypeResponse {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // End of class.
}
