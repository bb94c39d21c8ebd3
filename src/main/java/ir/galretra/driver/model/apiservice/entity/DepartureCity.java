/*
 * Mutable bean for a city with an int id, a title and a geo_polygon string, filled by Gson through
 * its implicit no-argument constructor or set by callers. The polygon stays the raw string as
 * sent; nothing here parses it into points.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class DepartureCity {

    @SerializedName("geo_polygon")
    private String geoPolygon;
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public String getGeoPolygon() {
        return geoPolygon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setGeoPolygon(String geoPolygon) {
        this.geoPolygon = geoPolygon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // End of class.
}
