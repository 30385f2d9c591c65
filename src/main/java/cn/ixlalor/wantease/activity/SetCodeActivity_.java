/*
 * Subclasses the code-entry activity to read its intent extras, bind its views and provide a
 * launch builder. Before super.onCreate it registers itself with its own notifier and copies the
 * userName, backType and inviteCode extras into fields. setContentView then triggers
 * onViewChanged, which looks up the input, checkbox and error views, sets the back and next click
 * listeners, and runs afterViews. The builder stores extras under the same constant keys that
 * injectExtras reads.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetCodeActivity_ extends SetCodeActivity implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * These keys must match between the builder's with methods and injectExtras. An extra stored
	 * under any other key leaves its field unset.
	 */
	public static final String EXTRA_USER_NAME = "register_uerName";
	public static final String EXTRA_BACK_TYPE = "backType";
	public static final String EXTRA_INVITE_CODE = "invite_mycode";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(viewChangedNotifier_);
		// Extras are copied before super.onCreate and setContentView, so userName and inviteCode
		// are set before afterViews or any click handler runs.
		restoreSavedInstanceState_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.acitivity_create_code);
	}

	private void restoreSavedInstanceState_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras();

	}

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

	public static SetCodeActivity_.SetCodeActivityBuilder intent(
			Context context) {
		return new SetCodeActivity_.SetCodeActivityBuilder(context);
	}

	public static SetCodeActivity_.SetCodeActivityBuilder intent(
			Fragment fragment) {
		return new SetCodeActivity_.SetCodeActivityBuilder(fragment);
	}

	public static SetCodeActivity_.SetCodeActivityBuilder intent(
			android.support.v4.app.Fragment fragment) {
		return new SetCodeActivity_.SetCodeActivityBuilder(fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Only the two click targets are null-checked. The three fields are assigned whatever
		// findViewById returns.
		codeInput = (EditText) hasViews.findViewById(R.id.et_code);
		showPasswordCheck = (CheckBox) hasViews.findViewById(R.id.cb_psw_v);
		errorText = (TextView) hasViews.findViewById(R.id.tv_error);
		View view_iv_back = hasViews.findViewById(R.id.iv_back);
		if (view_iv_back != null) {
			view_iv_back.setOnClickListener(new SetCodeBackClickListener(this));
		}
		View view_tv_next = hasViews.findViewById(R.id.tv_next);
		if (view_tv_next != null) {
			view_tv_next.setOnClickListener(new SetCodeNextClickListener(this));
		}
		// Runs last because afterViews uses showPasswordCheck, which is assigned above.
		afterViews();

	}

	/**
	 * Each field changes only when its key is present. A missing key, or no extras at all, leaves
	 * the field at its default or earlier value, such as null for the strings or 0 for backType.
	 */
	private void injectExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey(EXTRA_USER_NAME)) {
				userName = extras_.getString(EXTRA_USER_NAME);
			}
			if (extras_.containsKey(EXTRA_BACK_TYPE)) {
				backType = extras_.getInt(EXTRA_BACK_TYPE);
			}
			if (extras_.containsKey(EXTRA_INVITE_CODE)) {
				inviteCode = extras_.getString(EXTRA_INVITE_CODE);
			}
		}
	}

	/**
	 * Copies extras again from the new intent, so the fields follow whichever intent was set last.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		injectExtras();
	}

	public static class SetCodeActivityBuilder extends
			ActivityIntentBuilder<SetCodeActivity_.SetCodeActivityBuilder> {

		private Fragment fragment_;
		private android.support.v4.app.Fragment fragmentSupport_;

		public SetCodeActivityBuilder(Context context) {
			super(context, SetCodeActivity_.class);
		}

		public SetCodeActivityBuilder(Fragment fragment) {
			super(fragment.getActivity(), SetCodeActivity_.class);
			fragment_ = fragment;
		}

		public SetCodeActivityBuilder(
				android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), SetCodeActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public void startForResult(int requestCode) {
			// Tries a support fragment, then a platform fragment, then an Activity context, and
			// for anything else starts the activity plainly without a result.
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else if (fragment_ != null) {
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
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					context.startActivity(intent, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
		}

		/**
		 * Stores the value under EXTRA_USER_NAME so injectExtras assigns it to userName. The other
		 * two with methods pair with their keys the same way.
		 */
		public SetCodeActivity_.SetCodeActivityBuilder withUserName(
				String value) {
			return super.extra(EXTRA_USER_NAME, value);
		}

		public SetCodeActivity_.SetCodeActivityBuilder withBackType(int value) {
			return super.extra(EXTRA_BACK_TYPE, value);
		}

		public SetCodeActivity_.SetCodeActivityBuilder withInviteCode(
				String value) {
			return super.extra(EXTRA_INVITE_CODE, value);
		}

	}

}
