/*
 * Dialog listener that deletes one tag from AddTagActivity by removing its view from the image
 * layout and dropping the view and its TagInfo from the activity's lists.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import android.content.DialogInterface;
import android.view.View;

class RemoveTagDialogListener implements DialogInterface.OnClickListener {

    final AddTagActivity activity;
    final View view;
    final TagInfo info;

    RemoveTagDialogListener(AddTagActivity activity, View v, TagInfo info) {
        this.activity = activity;
        this.view = v;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The three removals keep the on-screen tags, tagViews and tagInfos in step; leaving one
        // out would keep a stale entry.
        activity.imageLayout.removeView(view);
        activity.tagViews.remove(view);
        activity.tagInfos.remove(info);
    }
}
