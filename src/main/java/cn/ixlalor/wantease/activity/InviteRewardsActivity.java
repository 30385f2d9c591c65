/*
 * Shows the current user's invite code as text and as a QR image, enlarges the QR to a full-screen
 * dialog on tap, and opens the share screen with a link carrying the user's key. afterViews
 * creates the remote API and requests the invite code, handing the activity to InviteCodeHandler.
 * showQrCode reads the inviteCode field, so inviteCode must be set before it runs. The enlarged
 * dialog gets click and long-click listeners that receive the activity. saveBitmap writes a bitmap
 * to app storage and returns its path.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.AppFileStorage;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.zxing.QrCodeEncoder;

import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 功能描述：邀请奖励页面
 *
 */
@EActivity(R.layout.activity_invite_rewards)
public class InviteRewardsActivity extends BaseActivity {

	@ViewById
	ImageView qrCodeImage;
	@ViewById
	TextView codeText;
	/**
	 * Created in afterViews, so requestInviteCode must not run before the views are bound.
	 */
	OrderApi accountService;

	String inviteCode;

	Bitmap qrBitmap;

	boolean inviteCodeLoaded;

	@AfterViews
	void afterViews() {
		accountService = new RemoteApiImpl();
		requestInviteCode();
	}

	private void requestInviteCode() {
		accountService.fetchInviteCode(this, getCurrentUser().getKey(), new InviteCodeHandler(this));
	}

	/**
	 * 显示二维码
	 */
	final void showQrCode() {
		// The text is set before encoding, so it still shows when encoding throws. The image is
		// then left unchanged and an error toast appears instead.
		try {
			TextViewUtils.setTextSafely(codeText,inviteCode);
			qrBitmap = QrCodeEncoder.encode(inviteCode, 300);
			qrCodeImage.setImageBitmap(qrBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
			ToastUtils.showShort("生成二维码出错~");
		}
	}

	@Click({ R.id.ib_back, R.id.iv_invite_code, R.id.tv_share })
	void onClick(View view) {
		switch (view.getId()) {
		case R.id.ib_back:
			finish();
			break;
		case R.id.tv_share:
			// The share link appends the current user's key as its key query parameter.
			ShareActivity_.intent(this).extra("text", "美感生活，触手可得，和我一起加入全球品质生活分享社区，首单还能立减20元哦！")
					.extra("url", "http://www.shop.example/wap/songlijianhua.html?key=" + getCurrentUser().getKey()).start();
			break;
		case R.id.iv_invite_code:
			showEnlargedCode();
			break;
		}
	}

	private void showEnlargedCode() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// The dialog is shown before its window content is replaced, because an AlertDialog builds
		// its own content the first time it is shown and would overwrite a layout set earlier.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.item_code_bigimage);
		WindowManager.LayoutParams attributes = window.getAttributes();
		// -1 equals MATCH_PARENT, so the dialog window fills the screen in both directions.
		attributes.width = -1;
		attributes.height = -1;
		window.setAttributes(attributes);
		ImageView view = (ImageView) window.findViewById(R.id.iv_code);
		Point screenSize = ScreenLayoutUtils.getScreenSize(this);
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.width = screenSize.x;
		layoutParams.height = screenSize.y;
		view.setLayoutParams(layoutParams);
		Bitmap codeBitmap = null;
		try {
			// Encodes again at the screen width rather than reusing qrBitmap, so the enlarged code
			// keeps its resolution. For example, a 1080-pixel-wide screen gives a size argument of
			// 1080 instead of 300.
			codeBitmap = QrCodeEncoder.encode(inviteCode, screenSize.x);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		if (codeBitmap != null) {
			view.setImageBitmap(codeBitmap);
		} else {
			ToastUtils.showShort("二维码异常");
			dialog.dismiss();
		}
		view.setOnClickListener(new InviteRewardsDialogDismissListener(this, dialog));
		view.setOnLongClickListener(new InviteRewardsLongClickListener(this));
	}

	/** 保存方法 */
	public String saveBitmap(Bitmap bmp) {

		File appDir = new File(AppFileStorage.storageDir);
		if (!appDir.exists()) {
			appDir.mkdirs();
		}
		// The name is the current millisecond count, so a count of 123 gives 123.png; two saves in
		// the same millisecond reuse one file.
		File file = new File(AppFileStorage.storageDir, System.currentTimeMillis() + ".png");
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileOutputStream fos = null;
		String path = "";
		try {
			fos = new FileOutputStream(file);
			// PNG is lossless, so the quality value 90 has no effect on the output.
			bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
			path = file.getPath();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Returns the file path only when the write completed; any IO failure is logged and yields
		// the empty string.
		return path;
	}
}
