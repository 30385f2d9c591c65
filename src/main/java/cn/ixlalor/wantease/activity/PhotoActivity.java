/*
 * Shows a list of Photo entries in a swipeable pager with a "current/total" title and, when
 * enabled, lets the user delete the photo on screen. The list, start position and delete flag
 * arrive as intent extras; afterViews drops a trailing add tile, builds the pager and hides the
 * top bar. Each deletion removes the item at position, appends that index to deletedIds, rebuilds
 * the pager and replaces the activity result with every index deleted so far.
 */
package cn.ixlalor.wantease.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.utils.LogUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.ConfirmDialog;
import cn.ixlalor.wantease.weiget.HackyViewPager;
import cn.ixlalor.wantease.weiget.photoview.PhotoViewController.OnPhotoTapListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

/**
 * 图库和预览图片
 */
@EActivity(R.layout.activity_photo)
public class PhotoActivity extends BaseActivity {

    @ViewById(R.id.vp_photo)
    HackyViewPager pager;
    /* 顶部栏 隐藏 */
    @ViewById(R.id.rl_top)
    RelativeLayout topBar;

    @ViewById(R.id.tv_title)
    TextView titleText;
    @ViewById(R.id.ib_delete)
    ImageButton deleteButton;

    @Extra
    ArrayList<Photo> photos;

    @Extra
    int position;

    HashMap<Integer, View> viewCache = null;
    Dialog deleteDialog = null;

    /**
     * Indices removed, in deletion order; each one refers to the list as it stood just before that
     * removal.
     */
    private List<Integer> deletedIds = null;
    /* 是否显示删除按钮 */
    @Extra
    boolean deleteEnabled = true;

    @AfterViews
    void afterViews() {
        deletedIds = new ArrayList<Integer>();
        viewCache = new HashMap<Integer, View>();
        // 如果默认有一个"添加"项，则移除
        if (photos.get(photos.size() - 1).getUrl().indexOf(FrescoImageLoader.RES_PREFIX) > -1) {
            photos.remove(photos.size() - 1);
        }

        setupPager();
        topBar.setVisibility(View.GONE);
        deleteButton.setVisibility(deleteEnabled ? View.VISIBLE : View.GONE);
    }


    /* 重置PagerAdapter */
    private void setupPager() {
        pager.setAdapter(new PhotoPagerAdapter(this));
        // Clamps at or above size to the last page, so position always names an existing item.
        if (position >= photos.size()) {
            position = photos.size() - 1;
        }
        pager.setCurrentItem(position);
        // Shows the 1-based page over the total, e.g. position 2 in a list of four photos gives
        // "3/4".
        titleText.setText((position >= photos.size() ? photos.size() : position + 1) + "/" + photos.size());
        //OnPageChangeListener
        pager.setOnPageChangeListener(new PhotoPageChangeListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Click({R.id.ib_back, R.id.ib_delete})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_delete:
                // This branch only shows the confirmation dialog, with a PhotoDialogCallback bound
                // to this activity; the list itself changes only in removeCurrentPhoto.
                deleteDialog = new ConfirmDialog(this, R.style.Customdialog, "", getString(R.string.delete_pic), new PhotoDialogCallback(this), getString(R.string.determine), getString(R.string.cancel));
                deleteDialog.show();
                break;
        }
    }


    void removeCurrentPhoto() {
        // 重建PagerAdapter
        pager.setAdapter(null);
        photos.remove(position);
        // Recorded before setupPager, which moves position back onto the last page when the
        // last one was removed.
        deletedIds.add(position);
        setupPager();
        returnResult();
    }

    void returnResult() {
        // Joins the indices in deletion order, e.g. deleting index 2 and then index 0 gives "2,0".
        // Result code 6 is the case PublishedEvaluationActivity reads to replay those removals.
        String arrayString = StringUtils.join(deletedIds, ",");
        Intent data = new Intent();
        data.putExtra("ids", arrayString);
        setResult(6, data);
    }

    /**
     * Logs the tapped rectangle at debug level.
     */
    private class PhotoTapListener implements OnPhotoTapListener {
        @Override
        public void onPhotoTap(RectF rectF) {
            LogUtils.logDebug(rectF.toString());
        }
    }
}
