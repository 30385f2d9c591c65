/*
 * Handles the three rows of the photo popup in MakeGreetingCardActivity, choosing by view id:
 * camera, gallery or cancel. Camera and gallery start a picker activity for a result, with request
 * code 203 for the camera and 201 for the gallery. Every handled row then dismisses
 * choosePhotoPopup.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import cn.ixlalor.wantease.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class ChoosePhotoClickListener implements View.OnClickListener {

    final MakeGreetingCardActivity activity;

    ChoosePhotoClickListener(MakeGreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_camera:
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");
                String date = sdf.format(new Date());
                // The output file is named from the current time, to the second, under IMAGE_DIR.
                // The Uri is kept on the activity because the camera writes to it and the result
                // must be read from there.
                activity.cameraImageUri = Uri.fromFile(new File(MakeGreetingCardActivity.IMAGE_DIR, date + ".jpg"));
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri);
                activity.startActivityForResult(cameraIntent, 203);
                activity.choosePhotoPopup.dismiss();
                break;

            case R.id.rl_gallery:
                // Below API 19 a plain GET_CONTENT chooser is used; from 19 on, the document
                // picker with OPENABLE, which only returns items that can be opened as streams.
                if(Build.VERSION.SDK_INT < 19){
                    Intent pictureIntent = new Intent();
                    pictureIntent.setType("image/*");
                    pictureIntent.setAction(Intent.ACTION_GET_CONTENT);
                    activity.startActivityForResult(Intent.createChooser(pictureIntent, "选择照片"),201);
                }else{
                    Intent intent=new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, 201);
                }

                activity.choosePhotoPopup.dismiss();
                break;

            case R.id.rl_cancel:
                activity.choosePhotoPopup.dismiss();
                break;
            default:
                break;
        }
    }
}
