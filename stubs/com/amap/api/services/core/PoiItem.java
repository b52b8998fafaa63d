/*
 * Stand-in for AMap's search PoiItem (AMap needs its servers, a key and a device): a place with
 * its point, title, address (snippet) and the names of its city and district. Two items are equal
 * when all of these are.
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class PoiItem implements Parcelable {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    /**
     * This stub has no getter for cityName or poiId, unlike AMap's PoiItem, which offers
     * getCityName and getPoiId.
     */
    private String cityName;
    private String adName;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    private Object[] values() {
        return new Object[]{poiId, latLonPoint, title, snippet, cityName, adName};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PoiItem && Arrays.equals(values(), ((PoiItem) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeParcelable(latLonPoint, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(cityName);
        dest.writeString(adName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel source) {
            PoiItem item = new PoiItem(source.readString(), source.readParcelable(LatLonPoint.class.getClassLoader()),
                    source.readString(), source.readString());
            item.cityName = source.readString();
            item.adName = source.readString();
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
