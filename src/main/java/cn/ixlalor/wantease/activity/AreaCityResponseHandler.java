/*
 * Handles the HTTP callback for the area list in AreaCityActivity by parsing the body into an
 * AreaResponse and acting on its code and login field. On code 200 with a login object, it starts
 * ReLoginActivity_ instead of loading data. Failures go to BaseActivity.handleError. Exceptions in
 * the success path are printed, not rethrown.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.AreaProvince;
import cn.ixlalor.wantease.response.AreaResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Appends the fetched areas to activity.areas. areasLoaded is reset on start and set only on code
 * 200 with a null login field. The list is refreshed only when areasLoaded is set.
 */
class AreaCityResponseHandler
  extends ApiCallback
{
  final AreaCityActivity activity;
  
  AreaCityResponseHandler(AreaCityActivity paramAreaCityActivity)
  {
    this.activity = paramAreaCityActivity;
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
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    // Resetting before each request keeps one request's success from letting a later failed or
    // empty response refresh the list.
    this.activity.areasLoaded = false;
  }
  
  @Override
  public void onSuccess2(int paramInt, Header[] paramArrayOfHeader, String paramString)
  {
    try
    {
      AreaResponse localAreaResponse = JsonUtils.fromJson(paramString, AreaResponse.class);
      // A null datas skips every branch, so areasLoaded keeps the false set in onStart and no
      // refresh happens.
      if (localAreaResponse.getDatas() != null) {
        if (localAreaResponse.getCode() == 200) {
          if (localAreaResponse.getLogin() != null) {
            // The relogin screen is started while areasLoaded stays false, so the list is not
            // refreshed for this response.
            ReLoginActivity_.intent(this.activity).start();
          } else {
            this.activity.areasLoaded = true;
            // New areas are appended to whatever the list already holds; nothing here clears it
            // first.
            this.activity.areas.addAll(((AreaProvince)localAreaResponse.getDatas()).getArea_list());
          }
        } else if (localAreaResponse.getCode() == 400) {}
      }
      if (this.activity.areasLoaded) {
        this.activity.refreshList();
      }
    }
    catch (Exception localException)
    {
      // Exceptions from parsing, from adding the areas or from refreshList all end here, and the
      // callback returns normally.
      localException.printStackTrace();
    }
  }
}
