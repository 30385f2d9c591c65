/*
 * Loads the spec data for editing a cart item and fills the fragment's spec image, price and stock
 * views. onStart clears editSpecLoaded. onSuccess2 parses the JSON, stores the data in editSpec,
 * sets the flag only when its status is 1, and toasts the returned message whatever the status.
 * onFinish sizes and loads specImage and writes the price and stock text only when the flag is
 * set.
 */
package cn.ixlalor.wantease.fragment;

import android.view.ViewGroup;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.CarEditSpecResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import org.apache.http.Header;

class ShoppingBagCarSpecHandler extends ApiCallback {

    final ShoppingBagFragment fragment;

    ShoppingBagCarSpecHandler(ShoppingBagFragment f) {
        fragment = f;
    }

    @Override
    public void onStart() {
        super.onStart();

        fragment.editSpecLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        CarEditSpecResponse carEditSpecResponse;
        try {
            carEditSpecResponse = JsonUtils.fromJson(responseString, CarEditSpecResponse.class);

            if (carEditSpecResponse.getDatas() != null) {
                // editSpec is replaced even when status is not 1, so the fragment always holds the
                // last reply's data.
                fragment.editSpec = carEditSpecResponse.getDatas();

                //判断返回是否有错误
                switch (fragment.editSpec.getStatus()) {
                case 1:
                    fragment.editSpecLoaded = true;
                    break;
                default:
                    break;
                }
                ToastUtils.showShort(fragment.editSpec.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        if (fragment.editSpecLoaded) {
            ViewGroup.LayoutParams layoutParams = fragment.specImage.getLayoutParams();
            // The screen helper adjusts the layout params, which are then set back, so the image
            // has its size before the picture loads.
            ScreenLayoutUtils.sizeWidthDiv4SquareAlt(fragment.getActivity(), layoutParams);
            fragment.specImage.setLayoutParams(layoutParams);
            FrescoImageLoader.displayImage(fragment.specImage,
                    fragment.editSpec.getInfo().getGoods_image());
            // Price and stock are shown as fixed text wrapped around the server values, both
            // written through setTextSafely.
            TextViewUtils.setTextSafely(fragment.specPrice,
                    "\u00A5"
                            + fragment.editSpec.getInfo().getGoods_price()
            );
            TextViewUtils.setTextSafely(fragment.specStock,
                    "\u5E93\u5B58 "
                            + fragment.editSpec.getInfo().getGoods_storage()
                            + "\u4EF6"
            );
        }
    }
}
