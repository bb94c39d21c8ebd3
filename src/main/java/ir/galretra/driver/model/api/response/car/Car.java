package ir.galretra.driver.model.api.response.car;

import com.google.gson.annotations.SerializedName;

/**
 * Driver's car. Brand, type and color are nested objects and are null when absent.
 */
public class Car {
    /**
     * An int, so it reads 0 when the JSON has no id.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("licence_plate")
    private String licencePlate;

    @SerializedName("brand")
    private CarBrand brand;

    /**
     * The car's type ({id, title}), which the car form shows and sends as car_type_id.
     */
    @SerializedName("car_type")
    private CarModel model;

    @SerializedName("color")
    private CarColor color;

    public CarBrand getBrand() {
        return brand;
    }

    public CarColor getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public String getLicencePlate() {
        return licencePlate;
    }

    public CarModel getModel() {
        return model;
    }
}
