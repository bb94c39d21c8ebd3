/*
 * Gson model for a city with an id, a title and a geo polygon; the polygon stays one raw string
 * that nothing here parses or checks, a missing title or polygon leaves null, and a missing id
 * leaves 0.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

public class ArrivalCity {

    @SerializedName("geo_polygon")
    private String geoPolygon ;

    @SerializedName("id")
    private int id ;

    @SerializedName("title")
    private String title ;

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
}
