/*
 * Subclass of ShoppingWindowActivity that binds the screen's nine views to the inherited fields,
 * wires the product card and the back button to handleClick, and then runs afterViews. onCreate
 * registers this activity with a private notifier while the base onCreate runs, restores the prior
 * static notifier, and then sets the layout. Every setContentView overload fires the notifier, and
 * that is what calls onViewChanged. A nested builder starts this screen from a Context or a
 * Fragment and routes results.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyGridView;
import cn.ixlalor.wantease.weiget.MyListView;
import cn.ixlalor.wantease.weiget.MyScrollView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingWindowActivity_
        extends ShoppingWindowActivity
        implements HasViews, OnViewChangedListener {

    /**
     * The setContentView overloads fire this notifier; init_ registers this activity on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping before init_ makes the static registration target this notifier; the old one is
        // restored right after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which assigns the fields used by
        // afterViews.
        setContentView(cn.ixlalor.wantease.R.layout.activity_window_shopping);
    }

    private void init_(Bundle savedInstanceState) {
        // Works only while onViewChangedNotifier_ is the current static notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the base call means findViewById in onViewChanged sees the new tree. A
        // second setContentView would bind again and rerun afterViews, which resets the lists and
        // fetches again.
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
     * The Fragment overloads keep the fragment so results return to it.
     */
    public static ShoppingWindowActivity_.ShoppingWindowIntentBuilder intent(Context context) {
        return new ShoppingWindowActivity_.ShoppingWindowIntentBuilder(context);
    }

    public static ShoppingWindowActivity_.ShoppingWindowIntentBuilder intent(Fragment supportFragment) {
        return new ShoppingWindowActivity_.ShoppingWindowIntentBuilder(supportFragment);
    }

    public static ShoppingWindowActivity_.ShoppingWindowIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new ShoppingWindowActivity_.ShoppingWindowIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a non-repeated back key calls onBackPressed; the event is still
        // passed to super.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout ids differ from the field names; for example search01 is searchLayout and
        // search02 is stickySearchLayout. A missing id leaves its field null. afterViews
        // dereferences classGrid and scrollView, so those two views must exist.
        topLayout = ((RelativeLayout) hasViews.findViewById(cn.ixlalor.wantease.R.id.rl_top));
        stickySearchLayout = ((LinearLayout) hasViews.findViewById(cn.ixlalor.wantease.R.id.search02));
        specialList = ((MyListView) hasViews.findViewById(cn.ixlalor.wantease.R.id.lv_new_spe));
        classGrid = ((MyGridView) hasViews.findViewById(cn.ixlalor.wantease.R.id.gv_goods_class));
        scrollView = ((MyScrollView) hasViews.findViewById(cn.ixlalor.wantease.R.id.sv_scrollview));
        newSpecialTitle = ((TextView) hasViews.findViewById(cn.ixlalor.wantease.R.id.tv_new_special));
        searchLayout = ((LinearLayout) hasViews.findViewById(cn.ixlalor.wantease.R.id.search01));
        proExperCard = ((CardView) hasViews.findViewById(cn.ixlalor.wantease.R.id.cv_pro_exper));
        panicBannerImage = ((SimpleDraweeView) hasViews.findViewById(cn.ixlalor.wantease.R.id.sdv_panic_buying));
        // proExperCard is both a stored field and a click target. Its id cv_pro_exper matches the
        // case in handleClick.
        if (proExperCard != null) {
            proExperCard.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    handleClick(view);
                }

            }
            );
        }
        // The back button is looked up only to attach its listener and is not stored.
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
        // Called last, after every field and listener is set, so afterViews can use all of them.
        afterViews();
    }

    public static class ShoppingWindowIntentBuilder
            extends ActivityIntentBuilder<ShoppingWindowActivity_.ShoppingWindowIntentBuilder> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public ShoppingWindowIntentBuilder(Context context) {
            super(context, ShoppingWindowActivity_.class);
        }

        public ShoppingWindowIntentBuilder(Fragment fragment) {
            // The fragment must be attached, because its activity is used as the context.
            super(fragment.getActivity(), ShoppingWindowActivity_.class);
            fragment_ = fragment;
        }

        public ShoppingWindowIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ShoppingWindowActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Tries the support fragment, then the platform fragment (with options on Jelly Bean
            // or later), then an Activity through ActivityCompat. Any other context starts the
            // screen without a result.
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
