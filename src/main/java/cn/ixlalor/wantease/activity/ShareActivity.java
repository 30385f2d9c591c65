/*
 * Shares text, a title, an optional image and an optional link to a social platform that the user
 * picks. Each platform button sets an index from 0 to 4, and shareTo maps it to a SHARE_MEDIA
 * value. shareTo then builds a ShareAction that reports to shareListener and starts the share. A
 * progress dialog is placed in the library's Config when the views are ready. Activity results are
 * passed on to UMShareAPI so the share library gets them.
 */
package cn.ixlalor.wantease.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_share)
public class ShareActivity extends BaseActivity {

	/**
	 * Static, so the last chosen platform is shared by all instances. shareTo's default branch
	 * reuses whatever was picked before.
	 */
	private static SHARE_MEDIA platform = SHARE_MEDIA.SINA;
	@Extra
	String shareText = "";
	@Extra
	String imageUrl = "http://www.giftshop.example/wap/img/app_logo.jpg";
	@Extra
	String targetUrl = "";
	@Extra
	String shareTitle = "";
	/**
	 * 0 to 4 select the platforms in the order of shareTo's cases.
	 */
	private int selectedIndex = 0;

	UMShareListener shareListener = new ShareResultListener(this);

	@AfterViews
	void initProgressDialog() {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("\u6b63\u5728\u5206\u4eab\u4e2d...");
		// Config.dialog is a static library field, so each new ShareActivity sets it to its own
		// dialog.
		Config.dialog = dialog;
	}

	@Click({ R.id.ll_sina, R.id.ll_qq, R.id.ll_qzone, R.id.ll_wechat,
			R.id.ll_moments, R.id.iv_close })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_sina:
			selectedIndex = 0;
			shareTo(selectedIndex);

			break;
		case R.id.ll_qq:
			selectedIndex = 1;
			shareTo(selectedIndex);
			break;
		case R.id.ll_qzone:
			selectedIndex = 2;
			shareTo(selectedIndex);
			break;
		case R.id.ll_wechat:
			selectedIndex = 3;
			shareTo(selectedIndex);
			break;
		case R.id.ll_moments:
			selectedIndex = 4;
			shareTo(selectedIndex);

			break;
		case R.id.iv_close:
			finish();
			break;

		default:
			break;
		}

	}

	public void shareTo(int index) {
		switch (index) {
		case 0:
			platform = SHARE_MEDIA.SINA;
			break;
		case 1:
			platform = SHARE_MEDIA.QQ;
			break;
		case 2:
			platform = SHARE_MEDIA.QZONE;
			break;
		case 3:
			platform = SHARE_MEDIA.WEIXIN;
			break;
		case 4:
			platform = SHARE_MEDIA.WEIXIN_CIRCLE;
			break;
		default:
			// An index outside 0 to 4 keeps the previous platform and still shares.
			break;
		}

		ShareAction shareAction = new ShareAction(ShareActivity.this)
				.setPlatform(platform).setCallback(shareListener)
				.withText(shareText).withTitle(shareTitle);

		// TextUtils.isEmpty is true for both null and "", so either one skips the image.
		if (!TextUtils.isEmpty(imageUrl)) {
			UMImage media = new UMImage(ShareActivity.this,
					imageUrl);
			shareAction.withMedia(media);
		}

		// Same check for the link: a null or empty targetUrl shares without one.
		if (!TextUtils.isEmpty(targetUrl)) {
			shareAction.withTargetUrl(targetUrl);
		}
		// The outcome of the share is reported to shareListener, not returned here.
		shareAction.share();

	}

	/** 第三方回调结果 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// super runs first, then the same request code, result code and data go to the share
		// library's own handler.
		UMShareAPI.get(ShareActivity.this).onActivityResult(requestCode,
				resultCode, data);
	}

}
