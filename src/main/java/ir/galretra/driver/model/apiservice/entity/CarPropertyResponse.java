/*
 * Carries three option lists returned together (brand, color and model), with each element parsed
 * into its type from the response.car package. The lists are stored and handed back by reference.
 * An absent key therefore yields null rather than an empty list, and changes a caller makes to a
 * returned list show up here too.
 */
package ir.galretra.driver.model.apiservice.entity;

import com.google.gson.annotations.SerializedName;

import ir.galretra.driver.model.api.response.car.CarBrand;
import ir.galretra.driver.model.api.response.car.CarColor;
import ir.galretra.driver.model.api.response.car.CarModel;

import java.util.List;

public class CarPropertyResponse {

    @SerializedName("brand")
    private List<CarBrand> brand;
    @SerializedName("color")
    private List<CarColor> color;
    @SerializedName("model")
    private List<CarModel> model;

    public List<CarBrand> getBrand() {
        return brand;
    }

    public List<CarColor> getColor() {
        return color;
    }

    public List<CarModel> getModel() {
        return model;
    }

    public void setBrand(List<CarBrand> brand) {
        this.brand = brand;
    }

    public void setColor(List<CarColor> color) {
        this.color = color;
    }

    public void setModel(List<CarModel> model) {
        this.model = model;
    }

    // End of class.
}
