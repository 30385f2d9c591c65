/*
 * Runs SearchMoreActivity with its layout and views bound, and builds the intents that start it.
 * onCreate makes its own notifier current, registers itself on it, calls super.onCreate, restores
 * the previous notifier and then sets the content view. Every setContentView overload fires the
 * notifier, and its callback onViewChanged looks up the four views, attaches the back and clear
 * listeners and calls afterViews. No extras are read here, so IntentBuilder carries only what
 * callers add with extra(...).
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds views and builds launch intents for SearchMoreActivity; start it through
 * intent so the bindings run.
 */
public final class SearchMoreActivity_ extends SearchMoreActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerListener must run while this notifier is current so that the static registration
        // lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content view is set last; it triggers onViewChanged, so afterViews runs only after
        // super.onCreate has finished.
        setContentView(R.layout.activity_search_more);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SearchMoreActivity_.IntentBuilder intent(Context context) {
        return new SearchMoreActivity_.IntentBuilder(context);
    }

    public static SearchMoreActivity_.IntentBuilder intent(Fragment fragment) {
        return new SearchMoreActivity_.IntentBuilder(fragment);
    }

    public static SearchMoreActivity_.IntentBuilder intent(
            android.support.v4.app.Fragment fragment) {
        return new SearchMoreActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed is called here only on versions below 5 and only for the first Back press;
        // the event still goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids differ from the field names: rg_choose, et_home_search, iv_search_clear and
        // viewpager fill tabGroup, searchInput, clearButton and viewPager.
        tabGroup = ((RadioGroup) hasViews.findViewById(R.id.rg_choose));
        searchInput = ((EditText) hasViews.findViewById(R.id.et_home_search));
        clearButton = ((ImageView) hasViews.findViewById(R.id.iv_search_clear));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewpager));
        View backView = hasViews.findViewById(R.id.iv_search_back);
        // Listeners are attached only to views the layout contains; a missing view is skipped
        // rather than causing a failure.
        if (backView!= null) {
            backView.setOnClickListener(new BackClickListener3(this));
        }
        if (clearButton!= null) {
            clearButton.setOnClickListener(new ClearClickListener(this));
        }
        // afterViews is called last because it wires listeners on tabGroup, viewPager and
        // searchInput and needs those fields set.
        afterViews();
    }

    /**
     * Holds the target class and the launch options; when a framework or support fragment is
     * given, that fragment starts the screen.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<SearchMoreActivity_.IntentBuilder> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder(Context context) {
            super(context, SearchMoreActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), SearchMoreActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SearchMoreActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The starter is chosen in this order: support fragment, framework fragment (with
            // options only from Jelly Bean on), an Activity context through ActivityCompat, and
            // otherwise plain startActivity. In that last case requestCode is dropped, because a
            // non-Activity context receives no result.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

    }

}
