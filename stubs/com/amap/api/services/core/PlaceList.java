/*
 * Part of the stand-ins for AMap's search and location services (AMap needs its servers, a key and
 * a device); not a class of AMap itself. The place list the stand-ins search: places.json beside
 * com/amap/api/services on the class path, a few places (name, address, district, lat, lng in AMap
 * coordinates) in each city (name, adCode) the app offers.
 */
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceList {
    /** Result codes the stand-ins report: AMap's success code, and a failure code. */
    public static final int SUCCESS = 1000, FAILURE = 1900;
    private static List<Place> places;

    private PlaceList() {
    }

    public static final class Place {
        public final String id, name, address, district, city, adCode;
        public final double lat, lng;

        Place(String id, String name, String address, String district, String city, String adCode, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.district = district;
            this.city = city;
            this.adCode = adCode;
            this.lat = lat;
            this.lng = lng;
        }

        /** City, district and street address, e.g. 北京市朝阳区建国门外大街1号. */
        public String formatAddress() {
            return city + district + address;
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, new LatLonPoint(lat, lng), name, address);
            item.setCityName(city);
            item.setAdName(district);
            return item;
        }
    }

    public static synchronized List<Place> all() {
        if (places != null) return places;
        List<Place> list = new ArrayList<>();
        try (InputStream in = PlaceList.class.getClassLoader().getResourceAsStream("com/amap/api/services/places.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONArray cities = new JSONArray(bytes.toString("UTF-8"));
            for (int i = 0; i < cities.length(); i++) {
                JSONObject city = cities.getJSONObject(i);
                JSONArray ps = city.getJSONArray("places");
                for (int j = 0; j < ps.length(); j++) {
                    JSONObject p = ps.getJSONObject(j);
                    list.add(new Place(city.getString("adCode") + "-" + j, p.getString("name"), p.getString("address"),
                            p.getString("district"), city.getString("city"), city.getString("adCode"),
                            p.getDouble("lat"), p.getDouble("lng")));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read com/amap/api/services/places.json", e);
        }
        places = Collections.unmodifiableList(list);
        return places;
    }

    /** The place nearest to the point, or null when none is within maxMetres. */
    public static Place nearest(double lat, double lng, double maxMetres) {
        Place best = null;
        double bestDistance = maxMetres;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
