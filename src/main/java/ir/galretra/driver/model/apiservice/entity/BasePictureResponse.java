package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Mutable picture record of a user; url is the address the image is loaded from.
 */
public class BasePictureResponse {

    @SerializedName("id")
    private int id;
    @SerializedName("size")
    private int size;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public int getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // End of class.
}
