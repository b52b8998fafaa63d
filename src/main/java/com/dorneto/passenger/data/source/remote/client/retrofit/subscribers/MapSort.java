/*
 * Sorts request parameters by key and joins their values into md5Source, a static string shared by
 * all callers; getMD5Result adds the user token first and returns the sorted copy.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.subscribers;

import com.dorneto.passenger.data.source.local.HawkDataSource;

import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MapSort {
    /**
     * Overwritten on each getMD5Result call, and shared by concurrent callers.
     */
    static String md5Source;

    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        // Null or empty input gives null, not an empty map.
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, Object> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    public static Map<String, Object> getMD5Result(Map<String, Object> resultMap) {
        // This writes the token into the caller's own map.
        resultMap.put("token", HawkDataSource.getInstance().getUserToken());
        Map<String, Object> sortMap = MapSort.sortMapByKey(resultMap);
        md5Source = "";
        Set set = sortMap.keySet();
        for (Object aSet : set) {
            String key = (String) aSet;
            Object mapValue = sortMap.get(key);
            // Values are joined in key order with no separator; e.g. {b=2, a=1, token=x} gives
            // "12x".
            md5Source = md5Source + mapValue;
        }
        return sortMap;
    }

    public static class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {
            // Plain String order, so uppercase keys sort before lowercase ones; a null key throws.
            return str1.compareTo(str2);
        }
    }
}
