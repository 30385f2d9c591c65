/*
 * Shows the instant photo screen. After its views bind it sets the ins-explain flag in UserPrefs,
 * sizes the image to the screen width and loads a bundled raw image. Back closes the screen; next
 * opens the upload screen and closes this one.
 */
package cn.ixlalor.wantease.activity;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_instantanes_photo)
public class InstantaneousPhotoActivity extends BaseActivity {
    @ViewById
    SimpleDraweeView photoView ;



    @AfterViews
    void initViews() {
        UserPrefs.setInsExplain(this,true);
        ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
        Point point= ScreenLayoutUtils.getScreenSize(this);
        layoutParams.width=point.x;
        // Height is 5.6 times the screen width, truncated to an int: a 1080-pixel-wide screen
        // gives a 6048-pixel-tall image.
        layoutParams.height= (int) (point.x*5.6);
        photoView.setLayoutParams(layoutParams);
        // load the bundled image by its resource id
        FrescoImageLoader.displayImage(photoView,"res://"+this.getPackageName()+"/"+R.raw.instant_photo);

    }

    @Click({R.id.ll_back,R.id.ll_next})
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_next:
                UploadShowActivity_.intent(this).start();
                // Finishing after start removes this screen from the back stack, so going back
                // from the upload screen skips it.
                finish();
                break;
        }
    }
}
