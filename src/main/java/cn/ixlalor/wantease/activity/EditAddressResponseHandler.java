/*
 * Callback for saving an edited delivery address from AddAddressActivity. The success body is
 * parsed into a StringDataResponse, and its only effect is a possible jump to re-login. A failure
 * is handed to BaseActivity.handleError.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

/**
 * Handles the save-address response. Whatever the result, onFinish posts RefreshAddress and closes
 * the screen.
 */
class EditAddressResponseHandler
  extends ApiCallback
{
  /**
   * The editing screen; it is the context for starting re-login and is finished in onFinish.
   */
  final AddAddressActivity activity;
  
  EditAddressResponseHandler(AddAddressActivity paramAddAddressActivity)
  {
    this.activity = paramAddAddressActivity;
  }
  
  @Override
  public void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
  {
    // Only the Throwable is used; the status code and body are ignored.
    BaseActivity.handleError(paramThrowable);
  }
  
  @Override
  public void onFinish()
  {
    // Runs after both success and failure, so the list refresh and finish happen even when the
    // save fails.
    super.onFinish();
    // Screens listening for RefreshAddress on the default EventBus reload their addresses.
    EventBus.getDefault().post(new Event.RefreshAddress());
    this.activity.finish();
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
  }
  
  @Override
  public void onSuccess2(int paramInt, Header[] paramArrayOfHeader, String paramString)
  {
    try
    {
      // A malformed body or a null field throws into the catch below, where it is only printed, so
      // the user gets no message.
      StringDataResponse localStringDataResponse = JsonUtils.fromJson(paramString, StringDataResponse.class);
      if (localStringDataResponse.getDatas() != null)
      {
        String str = localStringDataResponse.getDatas();
        // ReLogin is opened only when the code is 200 and the login field is non-null. datas is
        // read but otherwise unused.
        if ((localStringDataResponse.getCode() == 200) && (localStringDataResponse.getLogin() != null)) {
          ReLoginActivity_.intent(this.activity).start();
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
