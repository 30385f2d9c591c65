/*
 * Screen that plays a bundled video as soon as its views are bound and passes playback completion
 * to LuckyBoxPlaybackListener.
 */
package cn.ixlalor.wantease.activity;

import android.net.Uri;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.weiget.CustomVideoView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_luck_box)
public class LuckyBoxActivity extends BaseActivity {

    @ViewById
    CustomVideoView videoView;

    @AfterViews
    void afterViews() {
        setupVideo();
    }

    private void setupVideo() {
        videoView = (CustomVideoView) findViewById(R.id.videoview);
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is read from the app's own resources.
        Uri uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.guide_video);
        videoView.setVideoURI(uri);
        videoView.start();
        videoView.setOnCompletionListener(new LuckyBoxPlaybackListener(this));
    }
}
