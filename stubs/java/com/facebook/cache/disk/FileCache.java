package com.facebook.cache.disk;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for Fresco's disk cache: one file per key in a folder, named by the SHA-1 of the key's
 * URI.
 */
public class FileCache {

    private final File dir;

    public FileCache(File dir) {
        this.dir = dir;
    }

    public boolean hasKey(CacheKey key) {
        return fileOf(key).exists();
    }

    /** @return the cached file of the key, or null when there is none */
    public BinaryResource getResource(CacheKey key) {
        File file = fileOf(key);
        return file.exists() ? new FileBinaryResource(file) : null;
    }

    /** Writes the stream under the key; a failed write leaves no entry. */
    public BinaryResource insert(CacheKey key, InputStream in) throws IOException {
        dir.mkdirs();
        File temp = File.createTempFile("insert", ".tmp", dir);
        try (OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            temp.delete();
            throw e;
        }
        File file = fileOf(key);
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("Cannot write " + file);
        }
        return new FileBinaryResource(file);
    }

    private File fileOf(CacheKey key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getUriString().getBytes(StandardCharsets.UTF_8));
            // Fresco names entries by the Base64 of this SHA-1 and keeps them in numbered
            // subfolders, while here hex names share one folder.
            return new File(dir, String.format("%040x", new BigInteger(1, digest)) + ".cnt");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
