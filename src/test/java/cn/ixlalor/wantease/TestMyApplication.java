package cn.ixlalor.wantease;

import cn.ixlalor.wantease.app.MyApplication;
import cn.ixlalor.wantease.utils.http.HttpClientManager;

import com.facebook.drawee.interfaces.DraweeController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests run it (robolectric.properties): MyApplication, and at the end of each test
 * its requests and image loads are let finish, so that no answer of one test reaches the screens of
 * the next while Robolectric sets that one up (it clears the answers that wait on the main looper).
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            Field loader = DraweeController.class.getDeclaredField("LOADER");
            loader.setAccessible(true);
            for (Object pool : new Object[] {HttpClientManager.getInstance().getClient().getThreadPool(), loader.get(null)}) {
                long end = System.currentTimeMillis() + 5000;
                while (((ThreadPoolExecutor) pool).getActiveCount() > 0 && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                }
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
