package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Stand-in for Fresco's GenericDraweeHierarchyBuilder: collects the placeholder, failure and
 * retry images, the rounding and the scale type of a SimpleDraweeView.
 */
public class GenericDraweeHierarchyBuilder {

    final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy();

    public GenericDraweeHierarchyBuilder(Resources resources) {
    }

    public static GenericDraweeHierarchyBuilder newInstance(Resources resources) {
        return new GenericDraweeHierarchyBuilder(resources);
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        hierarchy.placeholder = drawable;
        hierarchy.placeholderScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchyBuilder setFailureImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        hierarchy.failure = drawable;
        hierarchy.failureScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchyBuilder setRetryImage(Drawable drawable, ScalingUtils.ScaleType scaleType) {
        hierarchy.retry = drawable;
        hierarchy.retryScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchyBuilder setRoundingParams(RoundingParams roundingParams) {
        hierarchy.rounding = roundingParams;
        return this;
    }

    public GenericDraweeHierarchyBuilder setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        hierarchy.actualScaleType = scaleType;
        return this;
    }

    /**
     * Returns the same hierarchy on every call, so setters called after build still change a
     * hierarchy already in use, while Fresco's build makes a new hierarchy each time.
     */
    public GenericDraweeHierarchy build() {
        return hierarchy;
    }
}
