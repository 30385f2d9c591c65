/*
 * A Runnable that compresses each selected photo for the evaluation, collecting the compressed
 * paths on the activity, then sends message 2 so the handler starts the uploads.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.utils.image.ImageCompressor;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

class PublishedEvaluationImageProcessor implements Runnable {

    private final PublishedEvaluationActivity activity;

    PublishedEvaluationImageProcessor(PublishedEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uploadedPaths = new ArrayList<String>();
        for (int i = 0; i < activity.photos.size(); i++) {
            Photo photo = activity.photos.get(i);
            // Stops at the first photo without a local path, so no photo after it is compressed.
            if (StringUtils.isEmpty(photo.getLocalPath())) {
                break;
            }
            String path = ImageCompressor.compressPhoto(activity, photo.getLocalPath());
            activity.uploadedPaths.add(path);
        }
        // Message 2 is sent even when no paths were collected, in which case the handler starts no
        // upload.
        activity.handler.sendEmptyMessage(2);
    }
}
