/*
 * Stand-in for AMap's 2D MapView (AMap needs its servers, a key and a device): a plain view with no
 * map tiles. It draws the lines of its AMap and shows each marker as a child ImageView (tag: the
 * Marker; clicking it clicks the marker) placed at the marker's point for the camera (Web
 * Mercator), plus the open info window above its marker. The camera is kept across
 * onSaveInstanceState / onCreate.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private static final String STATE_KEY = "com.amap.api.maps2d.MapView.camera";
    private final AMap map = new AMap(this);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;
    private Marker infoWindowMarker;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xfff2efe9);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_KEY);
        if (saved != null) map.camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2]);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.camera;
        outState.putDoubleArray(STATE_KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    /** Nothing renders in the background, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing renders in the background, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** Width used for camera fitting: the view's, or the screen's before the first layout. */
    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    void addMarkerView(Marker marker) {
        ImageView image = new ImageView(getContext());
        image.setTag(marker);
        if (marker.getIcon() != null) marker.getIcon().applyTo(image);
        image.setOnClickListener(v -> map.onMarkerClick(marker));
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** A marker changed its icon or position. */
    void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() instanceof Marker && ((Marker) child.getTag()).getIcon() != null) {
                ((Marker) child.getTag()).getIcon().applyTo((ImageView) child);
            }
        }
        requestLayout();
        invalidate();
    }

    void showInfoWindow(Marker marker, View window) {
        if (infoWindow != null) removeView(infoWindow);
        if (window.getParent() != null) ((ViewGroup) window.getParent()).removeView(window);
        infoWindow = window;
        infoWindowMarker = marker;
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == infoWindow) infoWindow = null;
    }

    /** Screen x, y of a point for the current camera and size. */
    private float[] toScreen(LatLng p) {
        CameraPosition c = map.camera;
        double scale = 256 * Math.pow(2, c.zoom);
        return new float[]{
                (float) ((CameraUpdate.x(p.longitude) - CameraUpdate.x(c.target.longitude)) * scale + getWidth() / 2.0),
                (float) ((CameraUpdate.y(p.latitude) - CameraUpdate.y(c.target.latitude)) * scale + getHeight() / 2.0)};
    }

    /** Each marker's icon stands with its bottom centre on its point; the info window sits on top. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float[] windowAnchor = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof Marker) || child == infoWindow) continue;
            Marker marker = (Marker) child.getTag();
            float[] p = toScreen(marker.getPosition());
            int l = Math.round(p[0]) - child.getMeasuredWidth() / 2, b = Math.round(p[1]);
            child.layout(l, b - child.getMeasuredHeight(), l + child.getMeasuredWidth(), b);
            if (marker == infoWindowMarker) windowAnchor = new float[]{p[0], p[1] - child.getMeasuredHeight()};
        }
        if (infoWindow != null && windowAnchor != null) {
            int l = Math.round(windowAnchor[0]) - infoWindow.getMeasuredWidth() / 2, b = Math.round(windowAnchor[1]);
            infoWindow.layout(l, b - infoWindow.getMeasuredHeight(), l + infoWindow.getMeasuredWidth(), b);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Polyline line : map.polylines) {
            linePaint.setColor(line.getColor());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                float[] a = toScreen(points.get(i - 1)), b = toScreen(points.get(i));
                canvas.drawLine(a[0], a[1], b[0], b[1], linePaint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
