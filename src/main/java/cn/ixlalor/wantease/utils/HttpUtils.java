/*
 * Issues blocking HTTP GET requests with a 5000 ms connect timeout and returns the body either as
 * a byte array or as an open stream. fetchBytes reads the body through readBytes only on a 200
 * response and otherwise returns null.
 */
package cn.ixlalor.wantease.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 处理HTTP请求与响应
*/
public class HttpUtils {
    /**
     * 传递URL，得到返回的数据
     */
    public static byte[] fetchBytes(String url) throws Exception {
        // 1.得到连接对象
        HttpURLConnection result = (HttpURLConnection) new URL(url).openConnection();
        // 2.设置属性
        result.setConnectTimeout(5000);
        result.setRequestMethod("GET");
        // 3.返回结果
        InputStream is = result.getInputStream();
        byte[] data = null;
        // Any status other than 200 yields null instead of a body.
        if (result.getResponseCode() == HttpURLConnection.HTTP_OK) {
            data = readBytes(is);
        }
        return data;
    }

    public static byte[] readBytes(InputStream is) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Copies 1024-byte chunks until read returns -1, then closes the input stream, so callers
        // must not reuse it.
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        is.close();
        return bos.toByteArray();
    }

    /**
     * 传递URL，得到返回的流
    */
    public InputStream openStream(String url) throws Exception {
        // 1.得到连接对象
        HttpURLConnection result = (HttpURLConnection) new URL(url).openConnection();
        // 2.设置属性
        result.setConnectTimeout(5000);
        result.setRequestMethod("GET");
        // 3.返回结果
        if (result.getResponseCode() == HttpURLConnection.HTTP_OK) {
            // The caller owns the returned stream and must close it; non-200 responses return
            // null.
            return result.getInputStream();
        }
        return null;
    }
}
