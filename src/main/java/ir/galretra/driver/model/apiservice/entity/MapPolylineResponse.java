package ir.galretra.driver.model.apiservice.entity;

/**
 * Result type of the directions request. No field of the reply is read, so none is mapped.
 */
public class MapPolylineResponse {

    // End of class.
}
