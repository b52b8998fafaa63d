/*
 * Has no screen of its own. It opens the system picker for one image, turns the returned Uri into
 * a file path, and finishes with that path in a one-item list under select_img_from_glance. When
 * enable_clipper_img is set, the path returned is that of a centred square copy written to the
 * cache directory. A cancelled pick, or a Uri that resolves to no path, gives RESULT_CANCELED.
 */
package com.dorneto.passenger.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 从系统相册选择一张图片,返回图片路径列表(select_img_from_glance)
 * enable_clipper_img 为 true 时把图片裁成居中的正方形
 */
public class SelectImageActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private boolean clip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clip = getIntent().getBooleanExtra("enable_clipper_img", false);
        // Only the first creation starts the picker. When the activity is recreated, the pending
        // request's result still arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        // A cancelled pick, missing data or an unresolved Uri each leave path null.
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? getPath(data.getData()) : null;
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(clip ? clipSquare(path) : path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_img_from_glance", paths));
        }
        finish();
    }

    /**
     * content:// 查MediaStore的DATA列,file:// 直接取路径
     */
    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor. A null cursor or an empty result falls through to
        // return null.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /**
     * 裁成居中的正方形,保存到缓存目录;读不出图片时返回原路径
     */
    private String clipSquare(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return path;
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Crops from the middle of the longer side. A 400x300 image gives size 300 and offsets x =
        // (400 - 300) / 2 = 50, y = 0.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // The millisecond timestamp in the name gives each crop its own file in the cache
        // directory.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // If the write fails, the uncropped original path is returned.
            return path;
        }
    }
}
