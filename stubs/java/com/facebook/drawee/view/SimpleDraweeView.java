/*
 * Imitates Fresco's SimpleDraweeView as a plain ImageView that hands its images to its controller.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Stand-in for Fresco's SimpleDraweeView (Fresco can't load on the JVM here): an ImageView that
 * shows what its hierarchy sets and loads the image of the controller it is given.
 */
public class SimpleDraweeView extends ImageView {

    private GenericDraweeHierarchy hierarchy;
    private DraweeController controller;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are ignored here, while Fresco reads XML drawee attributes, such as the
        // placeholder, into the hierarchy.
        hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    public DraweeController getController() {
        return controller;
    }

    /**
     * Starts loading the controller's image; a load of an earlier controller is then dropped.
     * Without a controller the view shows only its placeholder.
     */
    public void setController(DraweeController controller) {
        this.controller = controller;
        if (controller != null) {
            controller.attach(this, hierarchy);
        } else {
            hierarchy.showPlaceholder(this);
        }
    }

    /** Loads the image at uri; null leaves only the placeholder. */
    @Override
    public void setImageURI(Uri uri) {
        setController(uri == null ? null : new DraweeController(ImageRequest.fromUri(uri), false));
    }
}
