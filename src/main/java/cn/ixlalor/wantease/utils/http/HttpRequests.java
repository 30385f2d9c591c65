/*
 * Entry points for the app's requests: each logs the URL and parameters, then hands the call to
 * the shared client manager with a handler that turns library events into ApiCallback calls. POSTs
 * with parameters use StringCallbackHandler, GETs use StringCallbackHandlerAlt, parameterless
 * POSTs use NullSafeStringCallbackHandler, and binary POSTs use BinaryCallbackHandler.
 */
package cn.ixlalor.wantease.utils.http;

import android.content.Context;

import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.LogUtils;

import org.apache.commons.lang3.StringUtils;

public class HttpRequests {
    public static final int REQUEST_KIND_1 = 1;
    public static final int REQUEST_KIND_2 = 2;
    public static final int REQUEST_KIND_3 = 3;
    public static final int REQUEST_KIND_4 = 4;

    public static void postWithParams(Context context, String url, HttpParams jsonParams,
                                      ApiCallback handler) {
        logRequest(url, jsonParams);
        HttpClientManager.getInstance().postAsyncWithContextAndParams(context,
                url, jsonParams, new StringCallbackHandler(handler));
    }

    public static void getWithParams(Context context, String url, HttpParams jsonParams,
                                     ApiCallback handler) {
        logRequest(url, jsonParams);
        HttpClientManager.getInstance().getAsyncWithContextAndParams(context,
                url, jsonParams, new StringCallbackHandlerAlt(handler));
    }

    static String bytesToString(byte[] bytes) {
        // A null body becomes "", so callbacks never receive a null string; bytes are decoded with
        // the platform default charset.
        return bytes != null ? new String(bytes) : "";
    }

    public static void postWithoutParams(Context context, String url, ApiCallback handler) {
        // With null params, only the URL is logged.
        logRequest(url, null);
        HttpClientManager.getInstance().postAsyncWithContext(context,
                url, new NullSafeStringCallbackHandler(handler));
    }

    public static void postBinary(Context context, String url, String[] request_kind, ApiCallback handler) {
        logRequest(url, null);
        HttpClientManager.getInstance().postAsyncWithContext(context,
                url, new BinaryCallbackHandler(request_kind, handler));
    }

    private static void logRequest(String url, HttpParams params){
        // Any exception while building the log text is printed and swallowed, so logging can never
        // stop the request from being sent.
        try{
            if(StringUtils.isNotEmpty(url)){
                LogUtils.logDebug(url+(params==null?"":params.getParams()));
            }
            if(params!=null){
                LogUtils.logJson(JsonUtils.toJson(params));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
