/*
 * Looks for faces in the crop screen's photo on a worker thread and, for the first face, builds a
 * square crop box in full-size photo coordinates. Detection runs on a shrunk RGB_565 copy, and the
 * inverse of the shrink factor maps the results back. Results land in CropActivity fields
 * (detectedFaceCount, extraHighlight), and postCropTask is posted to its handler in every case,
 * with or without a face.
 */
package cn.ixlalor.wantease.weiget.PictureView;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;

/**
 * Runs off the main thread: looks for faces in the photo and, when one is found, prepares a crop
 * box around it (extraHighlight); then hands over to postCropTask on the main thread.
 */
class FaceDetectionTask implements Runnable {

    // Faces are searched in a copy at most this wide, which is much faster.
    private static final int DETECT_WIDTH = 256;

    final CropActivity activity;

    FaceDetectionTask(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isBusy = true;
        activity.extraHighlight = null;
        Bitmap bitmap = activity.bitmap;
        FaceDetector.Face[] faces = new FaceDetector.Face[3];
        int faceCount = 0;
        float scale = 1F;
        if (bitmap != null) {
            try {
                if (bitmap.getWidth() > DETECT_WIDTH) {
                    // Example: a 1024-wide photo gives scale 0.25; narrower photos keep scale 1.
                    scale = (float) DETECT_WIDTH / bitmap.getWidth();
                }
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                Bitmap small = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // FaceDetector needs RGB_565 and an even width.
                Bitmap faceBitmap = Bitmap.createBitmap(small.getWidth() & ~1, small.getHeight(), Bitmap.Config.RGB_565);
                // Drawing onto the RGB_565 bitmap converts the pixels; the & ~1 mask has already
                // cut an odd width such as 255 down to 254.
                new android.graphics.Canvas(faceBitmap).drawBitmap(small, 0, 0, null);
                faceCount = new FaceDetector(faceBitmap.getWidth(), faceBitmap.getHeight(), faces.length)
                        .findFaces(faceBitmap, faces);
                // createBitmap can hand back the source itself when nothing changes; the activity
                // still uses that bitmap, so it is not recycled.
                if (small != bitmap) {
                    small.recycle();
                }
                faceBitmap.recycle();
            } catch (RuntimeException e) {
                e.printStackTrace();
                faceCount = 0;
            }
        }
        activity.detectedFaceCount = faceCount;
        if (faceCount > 0 && faces[0] != null) {
            // 1F / scale maps detector coordinates back to the full photo, for example 4 for a
            // 1024-wide one.
            activity.extraHighlight = faceHighlight(faces[0], 1F / scale, bitmap);
        }
        activity.handler.post(activity.postCropTask);
    }

    /**
     * A square box of four eye distances around the face, kept inside the photo.
     */
    private HighlightView faceHighlight(FaceDetector.Face face, float scale, Bitmap bitmap) {
        PointF midPoint = new PointF();
        face.getMidPoint(midPoint);
        midPoint.x *= scale;
        midPoint.y *= scale;
        float half = face.eyesDistance() * scale * 2;
        // Capping half at half the shorter side lets the square fit, so a single shift per axis
        // below always brings it inside.
        half = Math.min(half, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2F);
        RectF cropRect = new RectF(midPoint.x - half, midPoint.y - half, midPoint.x + half, midPoint.y + half);
        Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Example: a 1000 by 800 photo, midpoint x 50, eyes 60 apart after scaling: half is 120
        // and left is -70, so the box moves right by 70 to span 0 to 240.
        if (cropRect.left < 0) {
            cropRect.offset(-cropRect.left, 0);
        } else if (cropRect.right > bounds.right) {
            cropRect.offset(bounds.right - cropRect.right, 0);
        }
        if (cropRect.top < 0) {
            cropRect.offset(0, -cropRect.top);
        } else if (cropRect.bottom > bounds.bottom) {
            cropRect.offset(0, bounds.bottom - cropRect.bottom);
        }
        HighlightView hv = new HighlightView(activity.cropImageView);
        hv.setup(activity.cropImageView.getImageMatrix(), bounds, cropRect, true);
        return hv;
    }
}
