/*
 * Maps a layout resource id and its inflated root view to the ViewDataBinding implementation for
 * that layout. A static table first turns the resource id into a small local code from 1 to 12.
 * getDataBinder then switches on that code and checks the root view's tag before it constructs the
 * binding. Resource ids missing from the table yield null, and collectDependencies supplies one
 * further mapper alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
	 * stand for "not one of these layouts".
	 */
	private static final int LAYOUT_CARINFOFRAGMENT = 1;

	private static final int LAYOUT_CARLISTFRAGMENT = 2;

	private static final int LAYOUT_FRAGMENTABOUTWEB = 3;

	private static final int LAYOUT_FRAGMENTPRIVACYWEB = 4;

	private static final int LAYOUT_FRAGMENTTERMANDPOLICYWEB = 5;

	private static final int LAYOUT_ITEMCARLIST = 6;

	private static final int LAYOUT_ITEMDRIVERROADLIST = 7;

	private static final int LAYOUT_ITEMSEARCHROADLIST = 8;

	private static final int LAYOUT_ITEMTRIPLISTREQUESTS = 9;

	private static final int LAYOUT_ROADFRAGMENT = 10;

	private static final int LAYOUT_SEARCHROADFRAGMENT = 11;

	private static final int LAYOUT_TRIPLISTREQUESTSFRAGMENT = 12;

	/**
	 * The capacity of 12 matches the twelve puts in the static block. SparseIntArray grows if more
	 * are added, so the number is only a sizing hint.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

	static {
		// Keys are R.layout resource ids and values are the local codes above. A second put for
		// the same resource id would overwrite the first.
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.car_info_fragment, LAYOUT_CARINFOFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.car_list_fragment, LAYOUT_CARLISTFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.fragment_about_web, LAYOUT_FRAGMENTABOUTWEB);
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.fragment_privacy_web, LAYOUT_FRAGMENTPRIVACYWEB);
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.fragment_term_and_policy_web,
				LAYOUT_FRAGMENTTERMANDPOLICYWEB);
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.item_car_list, LAYOUT_ITEMCARLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.item_driver_road_list, LAYOUT_ITEMDRIVERROADLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.item_search_road_list, LAYOUT_ITEMSEARCHROADLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.item_trip_list_requests, LAYOUT_ITEMTRIPLISTREQUESTS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.road_fragment, LAYOUT_ROADFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.search_road_fragment, LAYOUT_SEARCHROADFRAGMENT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(taxi.hailo.driver.R.layout.trip_list_requests_fragment,
				LAYOUT_TRIPLISTREQUESTSFRAGMENT);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// A resource id not in the table gets the default 0, which fails the > 0 test and falls
		// through to return null. For example, R.layout.road_fragment gives 10 and reaches the
		// road_fragment case.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			// A null tag is reported as a RuntimeException rather than as a null result, so a view
			// that was not tagged fails loudly here.
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch (localizedLayoutId) {
				case LAYOUT_CARINFOFRAGMENT: {
					// Only the tag ending in _0 is accepted. Any other tag, such as one for a
					// different layout, raises IllegalArgumentException with the received tag in
					// the message. Every case below follows this same pattern.
					if ("layout/car_info_fragment_0".equals(tag)) {
						return new CarInfoFragmentBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for car_info_fragment is invalid. Received: " + tag);
				}
				case LAYOUT_CARLISTFRAGMENT: {
					if ("layout/car_list_fragment_0".equals(tag)) {
						return new CarListFragmentBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for car_list_fragment is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTABOUTWEB: {
					if ("layout/fragment_about_web_0".equals(tag)) {
						return new AboutWebFragmentBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_about_web is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTPRIVACYWEB: {
					if ("layout/fragment_privacy_web_0".equals(tag)) {
						return new FragmentPrivacyWebBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_privacy_web is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTTERMANDPOLICYWEB: {
					if ("layout/fragment_term_and_policy_web_0".equals(tag)) {
						return new FragmentTermAndPolicyWebBindingImpl(component, view);
					}
					throw new IllegalArgumentException(
							"The tag for fragment_term_and_policy_web is invalid. Received: " + tag);
				}
				case LAYOUT_ITEMCARLIST: {
					if ("layout/item_car_list_0".equals(tag)) {
						return new ItemCarListBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_car_list is invalid. Received: " + tag);
				}
				case LAYOUT_ITEMDRIVERROADLIST: {
					if ("layout/item_driver_road_list_0".equals(tag)) {
						return new ItemDriverRoadListBindingImpl(component, view);
					}
					throw new IllegalArgumentException(
							"The tag for item_driver_road_list is invalid. Received: " + tag);
				}
				case LAYOUT_ITEMSEARCHROADLIST: {
					if ("layout/item_search_road_list_0".equals(tag)) {
						return new ItemSearchRoadListBindingImpl(component, view);
					}
					throw new IllegalArgumentException(
							"The tag for item_search_road_list is invalid. Received: " + tag);
				}
				case LAYOUT_ITEMTRIPLISTREQUESTS: {
					if ("layout/item_trip_list_requests_0".equals(tag)) {
						return new ItemTripListRequestsBindingImpl(component, view);
					}
					throw new IllegalArgumentException(
							"The tag for item_trip_list_requests is invalid. Received: " + tag);
				}
				case LAYOUT_ROADFRAGMENT: {
					if ("layout/road_fragment_0".equals(tag)) {
						return new RoadFragmentBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for road_fragment is invalid. Received: " + tag);
				}
				case LAYOUT_SEARCHROADFRAGMENT: {
					if ("layout/search_road_fragment_0".equals(tag)) {
						return new SearchRoadFragmentBindingImpl(component, view);
					}
					throw new IllegalArgumentException(
							"The tag for search_road_fragment is invalid. Received: " + tag);
				}
				case LAYOUT_TRIPLISTREQUESTSFRAGMENT: {
					if ("layout/trip_list_requests_fragment_0".equals(tag)) {
						return new TripListRequestsFragmentBindingImpl(component, view);
					}
					throw new IllegalArgumentException(
							"The tag for trip_list_requests_fragment is invalid. Received: " + tag);
				}
			}
		}
		// Reached only when layoutId is not in the table, because the switch covers all twelve
		// codes and each case either returns or throws.
		return null;
	}

	@Override
	public ViewDataBinding getDataBinderFromViews(DataBindingComponent component, View[] views, int layoutId) {
		// Null or empty arrays give null before any lookup, so views[0] below always exists.
		if (views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			// Only the first view's tag is checked. No case here builds a binding from several
			// root views, so a known layout either throws on a null tag or falls through to null.
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// The capacity of 1 fits the single dependency added next.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		// The data binding library's base-adapters mapper is returned as this mapper's one
		// dependency, so the binding framework consults it as well.
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}
}
