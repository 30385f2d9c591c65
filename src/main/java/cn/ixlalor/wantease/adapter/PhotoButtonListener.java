/*
 * Routes a tap on the photo button: a logged-out user goes to ReLoginActivity, and a logged-in one
 * goes to InstantaneousPhotoActivity while UserPrefs.isInsExplain is false, else to
 * UploadShowActivity. Each check and start casts the adapter's context to Activity, so that
 * context must be an Activity.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.view.View;

import cn.ixlalor.wantease.activity.InstantaneousPhotoActivity_;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.UploadShowActivity_;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

class PhotoButtonListener implements View.OnClickListener
{
    final MicroPersonalAdapter3 adapter;
    PhotoButtonListener(MicroPersonalAdapter3 adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view)
    {
        if(UserPrefs.isLoggedIn(((Activity)adapter.context))){
            if(!UserPrefs.isInsExplain(((Activity)adapter.context))) {
                InstantaneousPhotoActivity_.intent(adapter.getContext()).start();
            }else {
                UploadShowActivity_.intent(((Activity)adapter.context)).start();
            }
        }else {
            ReLoginActivity_.intent(((Activity)adapter.context)).start();
        }
    }
}
