/*
 * Callback for the order-cancel request that records the outcome on AllOrderActivity and, once the
 * request ends, reloads three order tabs. onStart clears the shared orderCancelled flag,
 * onSuccess2 may set it, and onFinish reads it. The flag only describes the current request when
 * the callbacks run in that order.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Handles the cancel-order response. orderCancelled is cleared on start and set only when the code
 * is 200, login is null and datas is "1". onFinish then reloads tabs 0, 1 and 2.
 */
class OrderCancelResponseHandler
  extends ApiCallback
{
  /**
   * Activity whose orderCancelled flag and tab reloads this callback drives; it is set once, in
   * the constructor.
   */
  final AllOrderActivity activity;
  
  OrderCancelResponseHandler(AllOrderActivity paramAllOrderActivity)
  {
    this.activity = paramAllOrderActivity;
  }
  
  @Override
  public void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
  {
    // Failures only go to the shared error handler and never set orderCancelled, so onFinish
    // reloads nothing after a failed request.
    BaseActivity.handleError(paramThrowable);
  }
  
  @Override
  public void onFinish()
  {
    super.onFinish();
    // On success, reload the tabs affected by the change
    if (this.activity.orderCancelled)
    {
      this.activity.resetTabData(0);
      this.activity.resetTabData(1);
      this.activity.resetTabData(2);
    }
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    this.activity.orderCancelled = false;
  }
  
  @Override
  public void onSuccess2(int paramInt, Header[] paramArrayOfHeader, String paramString)
  {
    try
    {
      // A response with null datas, a code other than 200, or datas other than "1" leaves the flag
      // false and shows nothing to the user.
      StringDataResponse localStringDataResponse = JsonUtils.fromJson(paramString, StringDataResponse.class);
      if (localStringDataResponse.getDatas() != null)
      {
        String str = localStringDataResponse.getDatas();
        if (localStringDataResponse.getCode() == 200) {
          // A non-null login field opens ReLogin with backType 4 instead of marking success.
          if (localStringDataResponse.getLogin() != null) {
            ReLoginActivity_.intent(this.activity).extra("backType", 4).start();
          } else if (str.equals("1")) {
            this.activity.orderCancelled = true;
          }
        }
      }
      return;
    }
    catch (Exception localException)
    {
      // A parse error leaves orderCancelled false, so onFinish reloads nothing.
      localException.printStackTrace();
    }
  }
}
