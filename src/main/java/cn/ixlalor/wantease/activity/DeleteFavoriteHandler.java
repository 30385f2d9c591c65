package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.FavGoodsCollect;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Callback for a wish-list delete request; onStart clears the activity's favoriteDeleted flag,
 * onSuccess2 sets it only on confirmed removal, and onFinish acts on it.
 */
class DeleteFavoriteHandler extends ApiCallback
{
    final WishOrderActivity activity;
    final FavGoodsCollect collect;

    DeleteFavoriteHandler(WishOrderActivity paramWishOrderActivity, FavGoodsCollect paramFavGoodsCollect)
    {
        this.activity = paramWishOrderActivity;
        this.collect = paramFavGoodsCollect;
    }

    @Override
    public void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
    {
        BaseActivity.handleError(paramThrowable);
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        // favoriteDeleted is the success result of this request, so onFinish must run after
        // onSuccess2 has had its chance to set it.
        if (this.activity.favoriteDeleted)
        {
            ToastUtils.showShort(this.activity.getString(R.string.text_del_success));
            // selectedGoods is keyed by the position as a string, so the key must be built the
            // same way it was stored.
            this.activity.selectedGoods.remove("" + this.collect.getPosition());
            this.activity.updateSelectedCount();
            // Every entry with a matching goods id is removed in place, and the index is not
            // stepped back after a removal.
            for (int i = 0; i < this.activity.favGoodsList.size(); i++)
                if (this.collect.getGoods_id() == ((FavGoodsCollect)this.activity.favGoodsList.get(i)).getGoods_id())
                    this.activity.favGoodsList.remove(i);
            this.activity.goodsAdapter.notifyDataSetChanged();
        }
        else
        {
            ToastUtils.showShort(this.activity.getString(R.string.text_del_fail));
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Reset before the request so a failure or an unrecognised reply leaves the flag false and
        // onFinish shows the failure toast.
        this.activity.favoriteDeleted = false;
    }

    @Override
    public void onSuccess2(int paramInt, Header[] paramArrayOfHeader, String paramString)
    {
        try
        {
            // A parse error or a null field lands in the catch below, which leaves favoriteDeleted
            // false.
            StringDataResponse localStringDataResponse = JsonUtils.fromJson(paramString, StringDataResponse.class);
            if (localStringDataResponse.getDatas() != null)
            {
                String str = localStringDataResponse.getDatas();
                if (localStringDataResponse.getCode() == 200)
                    if (localStringDataResponse.getLogin() != null)
                        ReLoginActivity_.intent(this.activity).start();
                    // the server answers "1" when the item was removed
                    else if (str.equals("1"))
                        this.activity.favoriteDeleted = true;
            }
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
