/*
 * Lets the user drag an existing tag over the image in AddTagActivity and records where it was
 * dropped. Touch points are kept in the activity's shared fields, with raw screen Y shifted into
 * the area below the status bar and title layout. Each move is clamped vertically and passed to
 * updateTagPosition. On release the tag's anchor is written to its TagInfo as a fraction of
 * AppConfig.dataVersion.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import android.view.MotionEvent;
import android.view.View;

import cn.ixlalor.wantease.app.AppConfig;

class TagDragListener implements View.OnTouchListener{

    final AddTagActivity activity;
    final TagInfo info;

    TagDragListener(AddTagActivity activity, TagInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int eventaction = event.getAction();

        boolean dragged = false;
        switch (eventaction) {
            case MotionEvent.ACTION_DOWN:
                // startX/startY are the touch point inside the tag view, its offset from the
                // top-left corner, used below to turn the finger position into the view's top
                // edge.
                activity.startX = event.getX();
                activity.startY = event.getY();
                activity.downX = event.getRawX();
                activity.downY = event.getRawY() - activity.getStatusBarHeight() - activity.titleLayout.getHeight();

                activity.currentX = event.getRawX();
                activity.currentY = event.getRawY() - activity.getStatusBarHeight() - activity.titleLayout.getHeight();

                // pressX/pressY keep the gesture's first point, while downX/downY move forward
                // with each ACTION_MOVE.
                activity.pressX = event.getRawX();
                activity.pressY = event.getRawY() - activity.getStatusBarHeight() - activity.titleLayout.getHeight();

                break;
            case MotionEvent.ACTION_MOVE:
                activity.currentX = event.getRawX();
                activity.currentY = event.getRawY() - activity.getStatusBarHeight() - activity.titleLayout.getHeight();
                // currentY - startY is the view's new top edge; with startY 20 and currentY 10 it
                // is -10, so currentY becomes 20 and the top sits at 0. The other branch caps the
                // bottom edge at AppConfig.dataVersion.
                if(activity.currentY - activity.startY < 0){
                    activity.currentY = activity.startY;
                }else if((activity.currentY + v.getHeight() - activity.startY) > AppConfig.dataVersion){
                    activity.currentY = AppConfig.dataVersion - v.getHeight() + activity.startY;
                }
                activity.updateTagPosition(v, info);

                // Set only after updateTagPosition, so during that call downX/downY still hold the
                // previous point.
                activity.downX = activity.currentX;
                activity.downY = activity.currentY;
                break;
            case MotionEvent.ACTION_UP:
                // The anchor sits 15 scaled pixels in from the left or right edge and down from
                // the top; getLeft 100 with displayScale 2 gives pic_x = 130 /
                // AppConfig.dataVersion. Other directions leave pic_x and pic_y unchanged.
                switch (info.direct) {
                    case Left:
                        info.pic_x = (v.getLeft() + 15.0F * AppConfig.displayScale) / AppConfig.dataVersion;
                        info.pic_y = (v.getTop() + 15.0F * AppConfig.displayScale) / AppConfig.dataVersion;
                        break;
                    case Right:
                        info.pic_x = (v.getRight() - 15.0F * AppConfig.displayScale) / AppConfig.dataVersion;
                        info.pic_y = (v.getTop() + 15.0F * AppConfig.displayScale) / AppConfig.dataVersion;
                        break;
                    default:
                        break;
                }
                // a press that barely moved counts as a click, not a drag
                if(Math.abs(activity.pressX - activity.currentX) < 5f && Math.abs(activity.pressY - activity.currentY) < 5f){
                    break;
                }
                dragged = true;
                break;
        }
        // False lets the view's own touch handling run, so a short press can still reach a click
        // listener; true after a real drag consumes the release and no click follows.
        return dragged;
    }

}
