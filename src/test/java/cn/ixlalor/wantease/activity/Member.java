package cn.ixlalor.wantease.activity;

import android.content.Context;

import cn.ixlalor.wantease.entity.User;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.robolectric.RuntimeEnvironment;

/** Test support for the social screens: logs in through the server as the login screen does and stores the key. */
final class Member {

    private Member() {
    }

    static String login(String name) throws Exception {
        String answer = post("http://www.shop.example/mobile/index.php", "act=login&client=android&username=" + name + "&password=123456");
        String key = JSON.parseObject(answer).getJSONObject("datas").getString("key");
        Context context = RuntimeEnvironment.getApplication();
        UserPrefs.saveUser(context, new User(name, key));
        UserPrefs.setLoggedIn(context, true);
        return key;
    }

    /** POSTs a form to the server's mobile1 entry and returns its answer. */
    static String post(String form) throws Exception {
        return post("http://www.shop.example/mobile1/index.php", form);
    }

    static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }
}
