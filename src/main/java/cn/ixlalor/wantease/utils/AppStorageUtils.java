/*
 * Manages the app's folder under external storage. Fixed folder paths are built once from the
 * external storage root, createAppDirectories creates them, and createImageFile puts timestamped
 * PNG files in the image folder. The class also sums folder sizes recursively, formats byte counts
 * as B to TB, and deletes folder trees from the bottom up. getCachePath is the only instance
 * method, and it picks its root from the current mount state on each call.
 */
package cn.ixlalor.wantease.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

public class AppStorageUtils {

    private static final String cacheDirName = "/cache";
    private static final String wantEaseDirName = "/wantease";
    private static String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    private static String fallbackStoragePath = null;

    public static final File externalStorageDir = Environment.getExternalStorageDirectory();

    public static final String wantEaseDir = externalStorageDir + wantEaseDirName + "/";

    public static final String photoDir = wantEaseDir + "/photo/";
    public static final String compressDir = photoDir + "/compress/";
    public static final String apkDir = wantEaseDir + "/apk/";
    public static final String imageDir = wantEaseDir + "/image/";

    /**
     * 创建应用信息相关目录
     */
    public static void createAppDirectories() {
        // ensureDirectory uses mkdir, which creates only the last path element, so each parent
        // must come before its child: the app folder first, then photo before compress.
        ensureDirectory(wantEaseDir);
        ensureDirectory(photoDir);
        ensureDirectory(compressDir);
        ensureDirectory(apkDir);
        ensureDirectory(compressDir);
        ensureDirectory(imageDir);
    }

    /**
     * 获取缓存目录
     */
    public String getCachePath() {
        // Root and cache folder are each made with mkdir, so the cache folder can only be created
        // once the root exists; the root plus "/cache" is returned whether or not creation
        // succeeded.
        String rootPathString = getStorageRootPath();
        File rootPathDir = new File(rootPathString);
        if (!rootPathDir.exists()) {
            rootPathDir.mkdir();
        }

        String cachePathString = rootPathString + cacheDirName;
        File cachePathDir = new File(cachePathString);
        if (!cachePathDir.exists()) {
            cachePathDir.mkdir();
        }

        return cachePathString;
    }

    private String getStorageRootPath() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return externalStoragePath + wantEaseDirName;
        } else {
            return fallbackStoragePath + wantEaseDirName;
        }
    }

    /**
     * 确保目录存在
     */
    private static void ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * 获得缓存的大小
     */
    public static String getFormattedFolderSize(File dir) throws Exception {
        return formatSize(calculateFolderSize(dir));
    }

    /**
     * Walks the tree depth-first, adding file lengths and recursing into subfolders. If listFiles
     * returns null, the exception is caught at that level, its trace printed, and the partial
     * total returned, so the result can undercount instead of failing.
     */
    public static long calculateFolderSize(File f) throws Exception {
        long size = 0;
        try {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + calculateFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 处理文件尺寸大小
     */
    public static String formatSize(double size) {
        String result;
        // Each step divides by 1024 and stops at the first unit whose value is below 1024. For
        // 1536 bytes, kiloBytes is 1.5 and megaBytes is under 1, giving "1.50KB"; below 1024 the
        // raw double is printed, so 500 gives "500.0B".
        double kiloBytes = size / 1024;
        if (kiloBytes < 1) {
            result = size + "B";
        } else {
            double megaBytes = kiloBytes / 1024;
            if (megaBytes < 1) {
                result = new BigDecimal(Double.toString(kiloBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gigaBytes = megaBytes / 1024;
                if (gigaBytes < 1) {
                    result = new BigDecimal(Double.toString(megaBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double teraBytes = gigaBytes / 1024;
                    if (teraBytes < 1) {
                        result = new BigDecimal(Double.toString(gigaBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        result = new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
        return result;
    }

    /**
     * 清除数据
     */
    public static void deleteFiles(String filePath, boolean deleteThisPath) {

        // Null or empty paths do nothing. Children are always deleted with deleteThisPath true, so
        // passing false empties the given folder but keeps it.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);

                if (file.isDirectory()) {// 如果下面还有文件
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFiles(files[i].getAbsolutePath(), true);
                    }
                }

                if (deleteThisPath) {
                    if (!file.isDirectory()) {//如果是文件，删除
                        file.delete();
                    } else {// 目录
                        // A folder is removed only once it is empty, so any child that failed to
                        // delete keeps its parent in place.
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * png 格式, 创建新的文件存放图片
     */
    public static File createImageFile() throws IOException {

        // mkdirs also creates missing parents, unlike ensureDirectory.
        File fileDir = new File(imageDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        
        // Named by the current time in milliseconds; two calls in the same millisecond return the
        // same existing file.
        String imageName = System.currentTimeMillis() + ".png";

        File file = new File(imageDir, imageName);
        if (!file.exists()) {
            file.createNewFile();
        }
        
        return file;
    }
}
