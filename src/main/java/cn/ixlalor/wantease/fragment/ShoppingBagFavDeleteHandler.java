/*
 * Handles the reply to deleting one saved item from ShoppingBagFragment's wish list. onStart
 * clears wishDeleted. onSuccess2 sets the flag only for code 200 with no login field and data "1".
 * onFinish toasts success or failure. On success it also removes the item's position from
 * checkedWishes, updates the selection, removes entries with a matching goods id from wishList and
 * redraws the grid.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.FavGoodsCollect;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

class ShoppingBagFavDeleteHandler extends ApiCallback {

    final ShoppingBagFragment fragment;

    final FavGoodsCollect collect;

    ShoppingBagFavDeleteHandler(ShoppingBagFragment f, FavGoodsCollect c) {
        fragment = f;
        collect = c;
    }

    @Override
    public void onStart() {
        super.onStart();

        fragment.wishDeleted = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        StringDataResponse stringDataResponse;
        try {
            stringDataResponse = JsonUtils.fromJson(responseString, StringDataResponse.class);

            if (stringDataResponse.getDatas() != null) {
                String code = stringDataResponse.getDatas();
                //判断返回是否有错误
                if (stringDataResponse.getCode() == HttpStatus.SC_OK) {
                    if (stringDataResponse.getLogin() != null) {
                        // A login field opens the re-login screen from the fragment's context;
                        // wishDeleted stays false, so onFinish shows the failure toast.
                        ReLoginActivity_.intent(fragment.getContext())
                                .start();
                    } else {
                        if (code.equals("1")) {
                            fragment.wishDeleted = true;
                        }
                    }
                }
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

        if (fragment.wishDeleted) {
            ToastUtils.showShort(fragment.getActivity().getString(R.string.text_del_success));
            // checkedWishes is keyed by the position as text, e.g. position 3 removes "3".
            fragment.checkedWishes.remove("" + collect.getPosition());
            fragment.updateWishSelection();
            int i;
            for (i = 0; i < fragment.wishList.size(); i++) {
                // Entries are matched by goods id rather than by position.
                if (collect.getGoods_id() == fragment.wishList.get(i).getGoods_id()) {
                    fragment.wishList.remove(i);
                }
            }
            fragment.wishAdapter.notifyDataSetChanged();
        } else {
            // Shown whenever wishDeleted was not set during this request.
            ToastUtils.showShort(fragment.getActivity().getString(R.string.text_del_fail));
        }
    }
}
