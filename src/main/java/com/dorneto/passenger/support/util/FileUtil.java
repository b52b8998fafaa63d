/*
 * Reads a whole asset file into a string.
 */
package com.dorneto.passenger.support.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 读取assets下的文本文件,不存在时返回""
     */
    public static String readAssetsTxt(Context context, String fileName) {
        // try-with-resources closes the stream once it is opened; a missing file and a read error
        // both end in the empty string.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // Bytes are collected first and decoded as UTF-8 only at the end, so a multi-byte
            // character split across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
