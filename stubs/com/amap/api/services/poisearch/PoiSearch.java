/*
 * Stand-in for AMap's search PoiSearch (AMap needs its servers, a key and a device): keyword search
 * over the stand-ins' place list. A place matches when its name or address contains the keyword and
 * it lies in the query's city (by name, e.g. "北京市" or "北京", or by adCode; no city means all).
 * Matches come in list order, one page at a time (page numbers start at 0), with code 1000; an empty
 * keyword gets a null result and a failure code. Answers come later on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(query.keyword)) {
                listener.onPoiSearched(null, PlaceList.FAILURE);
                return;
            }
            List<PoiItem> matches = new ArrayList<>();
            for (PlaceList.Place p : PlaceList.all()) {
                boolean inCity = TextUtils.isEmpty(query.city) || p.city.startsWith(query.city) || p.adCode.equals(query.city);
                if (inCity && (p.name.contains(query.keyword) || p.address.contains(query.keyword))) {
                    matches.add(p.toPoiItem());
                }
            }
            int from = Math.min(matches.size(), query.pageNum * query.pageSize);
            int to = Math.min(matches.size(), from + query.pageSize);
            listener.onPoiSearched(new PoiResult(new ArrayList<>(matches.subList(from, to))), PlaceList.SUCCESS);
        });
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /** The category (ctgr) is not kept: the place list has no categories. */
        public Query(String keyword, String ctgr) {
            this(keyword, ctgr, null);
        }

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
