package cn.ixlalor.wantease.activity;

import android.content.Intent;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.AreaProvince;
import cn.ixlalor.wantease.response.AreaResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Loads sub-areas. areasLoaded is reset on start and set only on code 200 with a null login field.
 */
class AreaRegionCityResponseHandler
  extends ApiCallback
{
  final AreaRegionCityActivity activity;
  
  AreaRegionCityResponseHandler(AreaRegionCityActivity paramAreaRegionCityActivity)
  {
    this.activity = paramAreaRegionCityActivity;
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
    this.activity.areasLoaded = false;
  }
  
  @Override
  public void onSuccess2(int paramInt, Header[] paramArrayOfHeader, String paramString)
  {
    try
    {
      AreaResponse localAreaResponse = JsonUtils.fromJson(paramString, AreaResponse.class);
      if (localAreaResponse.getDatas() != null) {
        if (localAreaResponse.getCode() == 200) {
          if (localAreaResponse.getLogin() != null) {
            ReLoginActivity_.intent(this.activity).start();
          } else {
            this.activity.areasLoaded = true;
            // An empty sub-area list returns result code 12 with empty area_id and area_name and
            // finishes. areasLoaded is still true, so refreshList runs afterwards anyway.
            if (((AreaProvince)localAreaResponse.getDatas()).getArea_list().size() > 0) {
              this.activity.areas.addAll(((AreaProvince)localAreaResponse.getDatas()).getArea_list());
            } else {
              // No sub-areas: return an empty selection to the caller
              Intent localIntent = new Intent();
              localIntent.putExtra("area_id", "");
              localIntent.putExtra("area_name", "");
              this.activity.setResult(12, localIntent);
              this.activity.finish();
            }
          }
        } else if (localAreaResponse.getCode() == 400) {}
      }
      // Runs on both branches once areasLoaded is set, including after finish.
      if (this.activity.areasLoaded) {
        this.activity.refreshList();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
