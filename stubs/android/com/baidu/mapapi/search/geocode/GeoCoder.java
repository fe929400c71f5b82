/*
 * Stand-in for the Baidu map SDK's GeoCoder (no registry serves the SDK; it is a server). No
 * search service is reached: an address is found at the position set in the system properties
 * baidu.latitude / baidu.longitude (default 39.915, 116.404), and a point is named with a plain
 * street address. Answers come on the main thread; none after destroy().
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult(new LatLng(
                Double.parseDouble(System.getProperty("baidu.latitude", "39.915")),
                Double.parseDouble(System.getProperty("baidu.longitude", "116.404"))));
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.street = "示例路";
        detail.streetNumber = "1号";
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, detail);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
