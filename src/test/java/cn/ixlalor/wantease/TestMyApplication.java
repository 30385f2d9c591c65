package cn.ixlalor.wantease;

import cn.ixlalor.wantease.app.MyApplication;
import cn.ixlalor.wantease.utils.http.HttpClientManager;

import com.facebook.drawee.interfaces.DraweeController;
import com.loopj.android.http.AsyncHttpClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests run it (robolectric.properties): MyApplication, and at the end of each test
 * its requests and image loads are let finish, so that no answer of one test reaches the screens of
 * the next while Robolectric sets that one up (it clears the answers that wait on the main looper).
 * The app's client runs its requests on a pool like its own that counts them.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    /** The requests that the app's client has been given and that have not ended; an ended one has posted its answer. */
    static final AtomicInteger requests = new AtomicInteger();

    @Override
    public void onCreate() {
        super.onCreate();
        AsyncHttpClient client = HttpClientManager.getInstance().getClient();
        // The client from getInstance may already carry the counting pool from an earlier
        // onCreate; keep that one rather than wrap it again.
        if (!(client.getThreadPool() instanceof CountingPool)) {
            client.setThreadPool(new CountingPool());
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            // One deadline for both waits: afterTest waits about 5 s in all, then lets the next
            // test start even if work remains.
            long end = System.currentTimeMillis() + 5000;
            while (requests.get() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            // The image loader pool is reached through DraweeController's static LOADER field; it
            // is waited on only while it has active threads.
            Field loader = DraweeController.class.getDeclaredField("LOADER");
            loader.setAccessible(true);
            ThreadPoolExecutor images = (ThreadPoolExecutor) loader.get(null);
            while (images.getActiveCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            // Turns a missing field or an interrupt into a failed test.
            throw new AssertionError(e);
        }
    }

    /** A cached thread pool, as the client's own, that counts the requests given to it until each has ended. */
    private static final class CountingPool extends ThreadPoolExecutor {

        CountingPool() {
            // Core 0, no upper bound, 60 s keep-alive and a SynchronousQueue: each request gets a
            // thread at once and none waits in a queue.
            super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        @Override
        public void execute(Runnable request) {
            // Counted before it is handed on, so afterTest never sees zero between submit and
            // start.
            requests.incrementAndGet();
            super.execute(request);
        }

        @Override
        protected void afterExecute(Runnable request, Throwable thrown) {
            // Runs once the request's run has returned, also when it threw, so failed requests are
            // uncounted too.
            requests.decrementAndGet();
        }
    }
}
