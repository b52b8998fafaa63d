/*
 * Stand-in for AMap's 2D map Marker (AMap needs its servers, a key and a device): a marker on the
 * map, with its position, icon, title, snippet and an object the app attaches. Changes are handed
 * to the map, which redraws.
 */
package com.amap.api.maps2d.model;

public final class Marker {
    private final Runnable onChange;
    private LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private final String snippet;
    private Object object;

    /** Made by the map; onChange redraws it. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.onChange = onChange;
        position = options.getPosition();
        icon = options.getIcon();
        title = options.getTitle();
        snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
