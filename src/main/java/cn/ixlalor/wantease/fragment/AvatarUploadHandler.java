/*
 * Handles the server reply to an avatar upload for NewMineFragment, and passes the result between
 * callbacks through the fragment's avatarUploaded flag. onStart clears the flag and shows a
 * progress message. onSuccess2 sets the flag only when the parsed reply has code 200 and no error
 * text. onFinish dismisses the dialog and, when the flag is set, reloads the header picture from
 * avatarPath and shows a fixed success toast.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.UploadPicResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.Header;

class AvatarUploadHandler extends ApiCallback {

    /**
     * Address of the uploaded image; onFinish shows it with a time stamp appended once the upload
     * has succeeded.
     */
    final String avatarPath;
    final NewMineFragment fragment;

    AvatarUploadHandler(NewMineFragment fragment, String avatarPath) {
        this.fragment = fragment;
        this.avatarPath = avatarPath;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.avatarUploaded = false;
        fragment.showMessage(fragment.getContext().getString(R.string.text_uplaod_avatar));
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            // A parse failure or any exception is only printed, which leaves avatarUploaded false,
            // so onFinish shows no picture and no success toast.
            UploadPicResponse response = JsonUtils.fromJson(s,
                    UploadPicResponse.class);
            if (response.getDatas() != null) {
                // Stored before the code is checked, so an error reply still replaces the
                // fragment's previous uploadData.
                fragment.uploadData = response.getDatas();
                if (response.getCode() == 200) {
                    if (fragment.uploadData.getError()!=null){
                        ToastUtils.showShort(fragment.uploadData.getError());
                    }else {
                        fragment.avatarUploaded = true;
                    }
                } else if (response.getCode() == 400) {
                    // A 400 reply shows the server's error text from the same data object.
                    ToastUtils.showShort(fragment.uploadData.getError());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.dismissDialog();
        if (fragment.avatarUploaded) {
            // The appended query stamp uses the yyyyMMdd-HHmmss form of the current time, so each
            // upload gives a different URI and the loader does not reuse the old cached picture.
            // The same mipmap is passed in all three fallback slots.
            FrescoImageLoader.displayWithFallbacks(
                    fragment.top_pic,
                    avatarPath + "?" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()),
                    true,
                    R.mipmap.mine_top_pic_image,
                    R.mipmap.mine_top_pic_image,
                    R.mipmap.mine_top_pic_image
            );
            ToastUtils.showShort("更改头像成功");
        }
    }
}
