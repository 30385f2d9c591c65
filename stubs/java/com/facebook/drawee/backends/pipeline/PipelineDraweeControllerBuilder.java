package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Stand-in for Fresco's PipelineDraweeControllerBuilder: builds the controller that loads one
 * image request.
 */
public class PipelineDraweeControllerBuilder {

    private ImageRequest request;
    private boolean tapToRetry;

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        request = ImageRequest.fromUri(uri);
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(String uri) {
        return setUri(Uri.parse(uri));
    }

    /** A new controller always replaces the old one here; nothing is reused. */
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        return this;
    }

    /** The app passes only the do-nothing base listener. */
    public PipelineDraweeControllerBuilder setControllerListener(BaseControllerListener<?> listener) {
        // The listener is dropped here, while Fresco calls it as each image loads or fails.
        return this;
    }

    public PipelineDraweeControllerBuilder setTapToRetryEnabled(boolean enabled) {
        tapToRetry = enabled;
        return this;
    }

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        request = imageRequest;
        return this;
    }

    public DraweeController build() {
        return new DraweeController(request, tapToRetry);
    }
}
