/*
 * Answers two network questions through Android system services: whether an active network
 * connection exists, and the device's Wi-Fi IPv4 address as dotted text, which getLocalIpAddress
 * builds by passing the int from WifiInfo to ipIntToString.
 */
package cn.ixlalor.wantease.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo yields null, so the null check comes first
        // and the method returns false instead of throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    // Converts an IPv4 address stored lowest byte first into dotted notation
    public static String ipIntToString(int ip) {
        StringBuilder builder = new StringBuilder();
        builder.append(ip & 0xff).append(".");
        builder.append((ip >> 8) & 0xff).append(".");
        builder.append((ip >> 16) & 0xff).append(".");
        builder.append((ip >> 24) & 0xff);
        return builder.toString();
    }

    public static String getLocalIpAddress(Context context){
        String ip;
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = wifi.getConnectionInfo();
            ip = ipIntToString(wifiinfo.getIpAddress());
        } catch (Exception e) {
            // Any exception makes the method return this human-readable error text with the
            // exception message appended, so callers get a string that is not an address.
            ip = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + e.getMessage();
        }
        return ip;
    }
}
