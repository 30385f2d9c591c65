package cn.ixlalor.wantease.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the app under external storage; the folders are those of AppStorageUtils.
 */
public class AppFileStorage {

    /**
     * 缓存目录: cropped pictures and copies of cached images; the settings page shows its size and
     * clears it.
     */
    public static final String directory = AppStorageUtils.wantEaseDir + "cache/";

    /**
     * 保存图片的目录
     */
    public static final String storageDir = AppStorageUtils.imageDir;

    /**
     * 压缩图片的目录
     */
    public static final String imageDirPath = AppStorageUtils.compressDir;

    /**
     * 创建目录（包括上级目录）
     */
    public static void makeDirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Writes the raw resource resId to the file at path and returns that file.
     */
    public static File createFile(Context context, String path, int resId) throws IOException {
        File file = new File(path);
        // Parent folders must exist before FileOutputStream opens the file.
        makeDirs(file.getParent());
        InputStream in = context.getResources().openRawResource(resId);
        OutputStream out = new FileOutputStream(file);
        try {
            // Copies in 4096-byte chunks; the last read may fill only part of buf, so only len
            // bytes are written.
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            // Both streams are closed whether or not the copy throws.
            in.close();
            out.close();
        }
        return file;
    }

    /**
     * The file path of a "content:" image URI, read from the media store; null when it has none.
     */
    public static String getPath(Uri uri, Context context) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // No cursor from the resolver means no path is known.
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read; an empty cursor gives null.
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            // The cursor is closed on every return path.
            cursor.close();
        }
    }

    /**
     * 在缓存目录中创建新文件
     */
    public static File createCacheFile() throws IOException {
        makeDirs(directory);
        // createTempFile picks a new unique name starting with "cache"; with a null suffix it ends
        // in ".tmp".
        return File.createTempFile("cache", null, new File(directory));
    }
}
