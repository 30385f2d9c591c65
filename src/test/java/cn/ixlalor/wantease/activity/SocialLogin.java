package cn.ixlalor.wantease.activity;

import android.content.Context;

import cn.ixlalor.wantease.entity.User;
import cn.ixlalor.wantease.response.UserResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/** Test support for the moment and window screens: logs a seeded member in as the login screen does. */
final class SocialLogin {

    private SocialLogin() {
    }

    /** POSTs act=login to the server replacement and stores the user with UserPrefs, as login does. */
    static User login(String name) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.shop.example/api/index.php").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("act=login&client=android&password=123456&username=" + name).getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        User user = JsonUtils.fromJson(body, UserResponse.class).getDatas();
        Context context = RuntimeEnvironment.getApplication();
        UserPrefs.saveUser(context, user);
        UserPrefs.setLoggedIn(context, true);
        return user;
    }
}
