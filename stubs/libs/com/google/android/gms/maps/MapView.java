// Stand-in for Google Play services' com.google.android.gms.maps.MapView (play-services-maps): needs Google
// Play services on the device, which no machine here has. A plain view that draws no map; it owns one
// GoogleMap, made in onCreate (or by the first getMapAsync), and getMapAsync hands it to the callback on the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(getContext());
        }
    }

    // Nothing is drawn, so there is nothing to start or stop with the screen.
    public void onResume() {
    }

    public void onStop() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        onCreate(null);
        GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
    }
}
