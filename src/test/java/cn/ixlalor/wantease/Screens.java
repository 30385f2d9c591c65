package cn.ixlalor.wantease;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ixlalor.wantease.utils.http.HttpClientManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;

import shopserver.ShopServer;

/**
 * Test support: the shop server replacement, the main looper, started screens and what they show.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts the server replacement afresh on the port that the app's URLs name, and gives the test a
     * fresh event bus, as a new start of the app has: screens of earlier tests stay subscribed otherwise.
     * The app's client drops the connections it kept to the server of the test before.
     */
    public static void serve() throws Exception {
        ShopServer.start(80);
        // Closing idle connections after 0 ms drops them all at once, so none is reused against
        // the server that was stopped.
        HttpClientManager.getInstance().getClient().getHttpClient().getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS);
        // Clears EventBus's static default instance, so the next getDefault builds a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper (where the app's HTTP callbacks arrive) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // idle runs only what is due now; the sleep lets the HTTP threads post their answers
            // meanwhile.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        // One last check after the timeout, so a condition met during the final sleep still
        // counts.
        return condition.getAsBoolean();
    }

    /**
     * Runs the main looper until every request that the app has sent has been answered and its answer
     * handled, including the requests that those answers send in turn.
     */
    public static boolean waitForAnswers(long timeoutMillis) throws InterruptedException {
        return waitFor(() -> {
            // Handling an answer may send a new request, so the count is read again after idling.
            if (TestMyApplication.requests.get() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return TestMyApplication.requests.get() == 0;
        }, timeoutMillis);
    }

    /** Lets the main looper's clock run on, so delayed messages and animations fire. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Types the text into the screen's field; gives back the screen. */
    public static Activity type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        return screen;
    }

    /** Taps the button and, once the screen has started the next one, starts that as the system would. */
    public static Activity tapToNext(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        // Up to 5 s, since the next screen may start only after an HTTP answer.
        if (!waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000)) {
            throw new AssertionError("no screen started");
        }
        return next(screen);
    }

    /**
     * Starts, as the system would, the next screen that this one started; null when none. The
     * screen gets the intent parcelled, as on a device, not the caller's own extras.
     */
    public static Activity next(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        // Round-tripping the intent through a Parcel makes extras that cannot be parcelled fail
        // here, as on a device. setDataPosition(0) rewinds before reading.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // The intent has been read out, so the parcel can be recycled.
        parcel.recycle();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the screen through create, start and resume, so it is laid out as a user
            // would see it.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The texts that the screen shows, as a user sees them: a text counts when its view and every parent
     * are visible, it has a width and height, and it lies inside the window or inside the content of a
     * scrolling parent (scroll view, list, recycler, pager); lists give the rows that they laid out.
     */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts that a window shows (a dialog's or pop-up's: pass any view of it), by the same rule. */
    public static List<String> texts(View window) {
        // Runs pending layout and posts first, so the sizes read below are current.
        shadowOf(Looper.getMainLooper()).idle();
        View root = window.getRootView();
        List<String> texts = new ArrayList<>();
        collect(root, new Rect(0, 0, root.getWidth(), root.getHeight()), texts);
        return texts;
    }

    /** Collects the shown texts of the view, where area (null: a scrolling parent's content) clips it. */
    private static void collect(View view, Rect area, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // intersect also shrinks bounds to the overlap, so children are clipped by this view's
        // visible part, not by its full size.
        if (area != null && !bounds.intersect(area)) {
            return;
        }
        // Empty texts are left out. Texts come depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children of scrolling parents get no clip, so every row laid out counts even when
            // scrolled off. Each row's own bounds still clip its children.
            boolean scrolls = view instanceof ScrollView || view instanceof HorizontalScrollView
                    || view instanceof AdapterView || view instanceof RecyclerView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), scrolls ? null : bounds, texts);
            }
        }
    }
}
