package cn.ixlalor.wantease;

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

/** Test support: logs a seeded member in through the server as the login screen does, and posts requests of a test's own. */
public final class Member {

    private Member() {
    }

    public static String login(String name) throws Exception {
        // Every seeded member logs in with the same password.
        String answer = post("http://www.shop.example/mobile/index.php", "act=login&client=android&username=" + name + "&password=123456");
        // Throws when the answer has no datas object, as for a refused login.
        String key = JSON.parseObject(answer).getJSONObject("datas").getString("key");
        Context context = RuntimeEnvironment.getApplication();
        // Saved the way the login screen saves it, so screens opened next see a logged-in user.
        UserPrefs.saveUser(context, new User(name, key));
        UserPrefs.setLoggedIn(context, true);
        return key;
    }

    /** POSTs a form to the server's mobile1 entry and returns its answer. */
    public static String post(String form) throws Exception {
        return post("http://www.shop.example/mobile1/index.php", form);
    }

    public static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // "\\A" makes the whole answer one token; an empty answer throws
            // NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }

    public static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** Posts act/op pairs to the server replacement as the app does; answers its "datas". */
    public static Object post(String... kv) throws Exception {
        // Arguments come in key, value pairs, and only the values are URL-encoded: ("act", "x",
        // "op", "y") gives "act=x&op=y". An odd count throws. One or two String arguments pick the
        // fixed-arity overloads instead.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(enc(kv[i + 1]));
        }
        return JSON.parseObject(post(form.toString())).get("datas");
    }
}
