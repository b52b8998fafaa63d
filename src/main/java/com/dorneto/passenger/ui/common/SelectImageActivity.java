package com.dorneto.passenger.ui.common;

import android.app.Activity;
import android.content.ClipData;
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
 * 从系统相册选择图片,返回图片路径列表(select_img_from_glance)
 * enable_clipper_img 为 true 时把图片裁成居中的正方形;max_selected_img 大于1时可多选
 */
public class SelectImageActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private boolean clip;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clip = getIntent().getBooleanExtra("enable_clipper_img", false);
        max = getIntent().getIntExtra("max_selected_img", 1);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && paths.size() < max; i++) {
                    addPath(paths, clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                addPath(paths, data.getData());
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_img_from_glance", paths));
        }
        finish();
    }

    private void addPath(ArrayList<String> paths, Uri uri) {
        String path = getPath(uri);
        if (path == null) return;
        paths.add(clip ? clipSquare(path, paths.size()) : path);
    }

    /**
     * content:// 查MediaStore的DATA列,file:// 直接取路径
     */
    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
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
    private String clipSquare(String path, int index) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return path;
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }
}
