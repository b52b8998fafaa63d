/*
 * Stand-in for AMap's search GeocodeResult (AMap needs its servers, a key and a device): the answer
 * to an address-to-point query. The app never asks one, so it has nothing in it.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
