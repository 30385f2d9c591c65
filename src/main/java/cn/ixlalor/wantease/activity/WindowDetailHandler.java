/*
 * Loads a window's details into WindowDetailActivity. It appends the window's micro_personal goods
 * to goodsList, stores its favorites_class_list as favoritesClass and sets detailLoaded. onFinish
 * calls refreshViews when detailLoaded is true. Otherwise it shows a short toast and closes the
 * activity 500 ms later through FinishActivityRunnable. The collect and uncollect handlers read
 * the favoritesClass set here.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.WindowDetail;
import cn.ixlalor.wantease.response.WindowDetailResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class WindowDetailHandler extends ApiCallback {
    final WindowDetailActivity activity;

    WindowDetailHandler(WindowDetailActivity windowDetailActivity) {
        this.activity = windowDetailActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared first, so every path below that does not set it ends with the activity closing.
        this.activity.detailLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headerArr, String str) {
        try {
            WindowDetailResponse windowDetailResponse = JsonUtils.fromJson(str, WindowDetailResponse.class);
            if (windowDetailResponse.getDatas() != null) {
                if (windowDetailResponse.getCode() == 200) {
                    if (windowDetailResponse.getDatas().getError() != null) {
                        ToastUtils.showShort(windowDetailResponse.getDatas().getError());
                        // Returning before detailLoaded is set means a reply with an error closes
                        // the screen.
                        return;
                    }
                    this.activity.detailLoaded = true;
                    // A null goods list is skipped, so addAll does not throw and goodsList keeps
                    // its contents.
                    if (((WindowDetail) windowDetailResponse.getDatas()).getMicro_personal() != null) {
                        this.activity.goodsList.addAll(((WindowDetail) windowDetailResponse.getDatas()).getMicro_personal());
                    }
                    this.activity.favoritesClass = windowDetailResponse.getDatas().getFavorites_class_list();
                } else if (windowDetailResponse.getCode() == 400) {
                    ToastUtils.showShort(this.activity.getString(R.string.data_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        BaseActivity.handleError(th);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (this.activity.detailLoaded) {
            this.activity.refreshViews();
            return;
        }
        ToastUtils.showShort("即将退出...");
        // The new Handler posts to the current thread's Looper, and finish runs 500 ms after the
        // toast is shown.
        new Handler().postDelayed(new FinishActivityRunnable(this), 500);
    }
}
