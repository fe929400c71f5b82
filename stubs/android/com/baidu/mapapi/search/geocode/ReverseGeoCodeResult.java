/*
 * Stand-in for the Baidu map SDK's ReverseGeoCodeResult (no registry serves the SDK).
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng location;
    private final AddressComponent detail;

    ReverseGeoCodeResult(LatLng location, AddressComponent detail) {
        this.location = location;
        this.detail = detail;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return detail.province + detail.city + detail.district + detail.street + detail.streetNumber;
    }

    public String getCityCode() {
        // Always "0" in this stub, while the real result gives the code of the found city.
        return "0";
    }

    public AddressComponent getAddressDetail() {
        return detail;
    }

    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
        public String street = "";
        public String streetNumber = "";
    }
}
