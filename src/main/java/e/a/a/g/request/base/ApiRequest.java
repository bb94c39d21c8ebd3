package e.a.a.g.request.base;

/**
 * Marker type with no methods. Implementations use T as the response type and R as the parameter
 * type.
 */
public interface ApiRequest<T,R> {

}
