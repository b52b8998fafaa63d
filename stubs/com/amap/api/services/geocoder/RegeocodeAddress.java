/*
 * Stand-in for AMap's search RegeocodeAddress (AMap needs its servers, a key and a device): the
 * address found for a point.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String city;
    private final String formatAddress;
    private final String adCode;

    RegeocodeAddress(String city, String formatAddress, String adCode) {
        this.city = city;
        this.formatAddress = formatAddress;
        this.adCode = adCode;
    }

    public String getCity() {
        return city;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getAdCode() {
        return adCode;
    }
}
