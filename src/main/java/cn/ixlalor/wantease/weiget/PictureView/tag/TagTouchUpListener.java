/*
 * On finger release, stores the touch point relative to the touched view in AddTagActivity and
 * asks it to toggle the original preview there.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import android.view.MotionEvent;
import android.view.View;

/**
 * 图片单点触摸接口
 */
class TagTouchUpListener implements View.OnTouchListener{

    final AddTagActivity activity;

    TagTouchUpListener(AddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                //获取手指触摸图片点位置
                activity.touchX = event.getX();
                activity.touchY = event.getY();
                //调用该函数，绘制图像并显示标签类型按钮
                activity.toggleOriginalPreview(activity.touchX, activity.touchY);
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming here so
        // the ACTION_UP arrives.
        return true;
    }
}
