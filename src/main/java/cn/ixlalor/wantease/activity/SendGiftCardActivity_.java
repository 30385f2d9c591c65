/*
 * Subclasses the gift card activity to bind its views, hook up clicks, route activity results and
 * move reloads onto the main thread. onCreate installs this instance's notifier and registers the
 * activity as its listener, then calls super.onCreate and restores the previous notifier.
 * setContentView then notifies, and onViewChanged looks up the views, sets click listeners and
 * calls afterViews. The two reload overrides post runnables to a main-looper handler, and those
 * runnables reach the superclass reload bodies through setData and setData2. A nested builder
 * creates the launching intent from a Context or from either kind of fragment.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendGiftCardActivity_ extends SendGiftCardActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * This instance is the static current notifier only during super.onCreate, so listeners
	 * registered in that window attach here.
	 */
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper, so posted reloads run on the UI thread whatever thread calls them.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(viewChangedNotifier_);
		restoreSavedInstanceState_(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Putting the earlier notifier back stops unrelated objects created later from registering
		// with this activity.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// setContentView triggers notifyViewChanged, which fills the view fields and then runs
		// afterViews.
		setContentView(R.layout.activity_send_gift_card);
	}

	private void restoreSavedInstanceState_(Bundle savedInstanceState) {
		// Runs while viewChangedNotifier_ is the current notifier, so this activity is registered
		// to receive its onViewChanged call.
		OnViewChangedNotifier.registerOnViewChangedListener(this);

	}

	/**
	 * Each setContentView overload notifies after the content is set, so the view fields are
	 * looked up against the new hierarchy.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	/**
	 * The static intent methods return a builder for launching this subclass, because the view
	 * binding and reload posting happen here and not in the base class.
	 */
	public static SendGiftCardActivity_.SendGiftCardActivityBuilder intent(
			Context context) {
		return new SendGiftCardActivity_.SendGiftCardActivityBuilder(context);
	}

	public static SendGiftCardActivity_.SendGiftCardActivityBuilder intent(
			Fragment fragment) {
		return new SendGiftCardActivity_.SendGiftCardActivityBuilder(fragment);
	}

	public static SendGiftCardActivity_.SendGiftCardActivityBuilder intent(
			android.support.v4.app.Fragment fragment) {
		return new SendGiftCardActivity_.SendGiftCardActivityBuilder(fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Calls onBackPressed only on platforms older than ECLAIR, and only for the first back key
		// event. Newer platforms call onBackPressed themselves.
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The view pager is found under the id vp_commodity. Each click listener is set only when
		// its view is found.
		receivedTab = (TextView) hasViews.findViewById(R.id.tv_received);
		viewPager = (ViewPager) hasViews.findViewById(R.id.vp_commodity);
		notSentIndicator = (ImageView) hasViews
				.findViewById(R.id.iv_not_send);
		receivedIndicator = (ImageView) hasViews
				.findViewById(R.id.iv_received);
		notSentTab = (TextView) hasViews.findViewById(R.id.tv_not_send);
		View view_ll_back = hasViews.findViewById(R.id.ll_back);
		if (view_ll_back != null) {
			view_ll_back.setOnClickListener(new GiftBackClickListener2(this));
		}
		if (notSentTab != null) {
			notSentTab.setOnClickListener(new GiftNotSentTabClickListener(this));
		}
		if (receivedTab != null) {
			receivedTab.setOnClickListener(new GiftReceivedTabClickListener(
					this));
		}
		View view_tv_send_or_return_gift = hasViews
				.findViewById(R.id.tv_send_or_return_gift);
		if (view_tv_send_or_return_gift != null) {
			view_tv_send_or_return_gift
					.setOnClickListener(new GiftSendOrReturnClickListener(this));
		}
		// Runs last, because afterViews uses the viewPager and tab views assigned above.
		afterViews();

	}

	/**
	 * super runs first. Request code 1 then goes to onGiftResult with the result code, and other
	 * request codes are ignored here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			onGiftResult(resultCode, data);
			break;
		default:
			break;
		}
	}

	@Override
	public void reloadReceived() {
		// The base reload runs later on the main thread, not right away, so the caller returns
		// before the list is cleared.
		handler_.post(new ReceivedUiRunnable(this));
	}

	@Override
	public void reloadNotSent() {
		handler_.post(new NotSentUiRunnable(this));
	}

	// ReceivedUiRunnable and NotSentUiRunnable run the superclass reloads through these.
	void setData2() {
		// Calling super here runs the reload body. Calling this.reloadReceived would post another
		// runnable rather than reloading.
		super.reloadReceived();
	}

	void setData() {
		super.reloadNotSent();
	}

	public static class SendGiftCardActivityBuilder extends
			ActivityIntentBuilder<SendGiftCardActivity_.SendGiftCardActivityBuilder> {

		/**
		 * At most one of the two fragment fields is set, depending on the constructor used, and
		 * startForResult picks its start path from them.
		 */
		private Fragment fragment_;
		private android.support.v4.app.Fragment fragmentSupport_;

		public SendGiftCardActivityBuilder(Context context) {
			super(context, SendGiftCardActivity_.class);
		}

		public SendGiftCardActivityBuilder(Fragment fragment) {
			super(fragment.getActivity(), SendGiftCardActivity_.class);
			fragment_ = fragment;
		}

		public SendGiftCardActivityBuilder(
				android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), SendGiftCardActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public void startForResult(int requestCode) {
			// Tries a support fragment first, then a platform fragment, then an Activity context.
			// Each of these can receive the result.
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else if (fragment_ != null) {
				// Fragment.startActivityForResult with an options Bundle exists only from
				// JELLY_BEAN onward, so older platforms drop lastOptions.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					fragment_.startActivityForResult(intent, requestCode,
							lastOptions);
				} else {
					fragment_.startActivityForResult(intent, requestCode);
				}
			} else if (context instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) context,
						intent, requestCode, lastOptions);
			} else {
				// A Context that is not an Activity cannot receive a result, so the activity is
				// started plainly and requestCode is dropped.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					context.startActivity(intent, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
		}
	}

}
