/*
 * Subclass of ShoppingCarActivity that finds the cart screen's views by id and assigns them to the
 * inherited fields. It wires the back, edit and delete views to handleClick and then calls
 * afterViews. onCreate registers this object with a private view notifier, runs the base onCreate
 * and sets the layout; each setContentView overload fires the notifier, which calls onViewChanged.
 * The nested builder creates intents for this screen from a Context or either kind of Fragment and
 * can start them for a result.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingCarActivity_
        extends ShoppingCarActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Fired by every setContentView overload; init_ registers this activity on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap sends init_'s registration to this activity's notifier, and restoring
        // afterwards leaves the static slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, which assigns the view fields before
        // afterViews runs.
        setContentView(cn.ixlalor.wantease.R.layout.activity_shopping_car);
    }

    private void init_(Bundle savedInstanceState) {
        // Must run while onViewChangedNotifier_ is the current static notifier, which onCreate
        // arranges.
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

    /**
     * Entry points for opening the cart. A fragment argument is remembered so startForResult can
     * deliver the result to it.
     */
    public static ShoppingCarActivity_.ShoppingCarIntentBuilder intent(Context context) {
        return new ShoppingCarActivity_.ShoppingCarIntentBuilder(context);
    }

    public static ShoppingCarActivity_.ShoppingCarIntentBuilder intent(Fragment supportFragment) {
        return new ShoppingCarActivity_.ShoppingCarIntentBuilder(supportFragment);
    }

    public static ShoppingCarActivity_.ShoppingCarIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new ShoppingCarActivity_.ShoppingCarIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, the first back key event (repeat count 0) goes to onBackPressed. The event
        // still reaches the base onKeyDown.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout ids differ from the field names; for example storeList is lv_shopping_car and
        // allCheckBox is cb_all. A missing id leaves its field null.
        storeList = ((ListView) hasViews.findViewById(cn.ixlalor.wantease.R.id.lv_shopping_car));
        deleteView = ((TextView) hasViews.findViewById(cn.ixlalor.wantease.R.id.tv_state_del));
        allCheckBox = ((CheckBox) hasViews.findViewById(cn.ixlalor.wantease.R.id.cb_all));
        editView = ((TextView) hasViews.findViewById(cn.ixlalor.wantease.R.id.tv_edit));
        totalPriceView = ((TextView) hasViews.findViewById(cn.ixlalor.wantease.R.id.tv_total_price));
        View view_back_ = hasViews.findViewById(cn.ixlalor.wantease.R.id.ib_back);
        if (view_back_ != null) {
            view_back_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    handleClick(view);
                }

            }
            );
        }
        // Listeners are attached only to views that exist. All three route to handleClick, which
        // switches on the view id.
        if (deleteView != null) {
            deleteView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    handleClick(view);
                }

            }
            );
        }
        if (editView != null) {
            editView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    handleClick(view);
                }

            }
            );
        }
        // Runs last so afterViews sees every view field assigned. It then sets the select-all
        // listener and loads the cart.
        afterViews();
    }

    public static class ShoppingCarIntentBuilder
            extends ActivityIntentBuilder<ShoppingCarActivity_.ShoppingCarIntentBuilder> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public ShoppingCarIntentBuilder(Context context) {
            super(context, ShoppingCarActivity_.class);
        }

        public ShoppingCarIntentBuilder(Fragment fragment) {
            // The fragment must already be attached, since its activity becomes the builder's
            // context.
            super(fragment.getActivity(), ShoppingCarActivity_.class);
            fragment_ = fragment;
        }

        public ShoppingCarIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ShoppingCarActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Order is support fragment, then platform fragment (with options from Jelly Bean on),
            // then an Activity through ActivityCompat with options. A non-Activity context just
            // starts the screen and ignores requestCode.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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
