/*
 * Base view for one image tag: it shows a label and icon, forwards clicks with its TagInfo and
 * runs a cycle of icon animations. Subclasses inflate a layout and must assign the icons and text
 * views before calling refreshTag, because resetAnimations touches blackIconOne, blackIconTwo and
 * currentIcon without null checks. Each play method attaches a listener to one Animation object,
 * and the restart tasks start the next step, white to black to hide and back to white. The
 * animating flag keeps showCurrentIcon from starting the cycle twice.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

public class TagView extends RelativeLayout implements View.OnClickListener {

    public interface TagClickListener {
        void onTagClick(View v, TagInfo info);
    }

    public ImageView blackIconOne;
    public ImageView blackIconTwo;
    public ImageView currentIcon;
    protected TextView tagText;
    protected ImageView brandIconView;
    protected ImageView geoIconView;
    private TagClickListener clickListener;
    public boolean animating = false;
    Handler handler = new Handler();
    private TagInfo tagInfo;
    /**
     * showAnim and hideAnim load the same resource but are separate objects, since an Animation
     * holds one listener and the black and hide steps need different ones.
     */
    public Animation showAnim;
    public Animation hideAnim;
    public Animation whiteAnim;

    public TagView(Context context) {
        this(context,null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showAnim = AnimationUtils.loadAnimation(context, R.anim.black_anim);
        hideAnim = AnimationUtils.loadAnimation(context, R.anim.black_anim);
        whiteAnim = AnimationUtils.loadAnimation(context, R.anim.white_anim);
        setOnClickListener(this);
    }

    public final void resetAnimations(){
        blackIconOne.clearAnimation();
        blackIconTwo.clearAnimation();
        currentIcon.clearAnimation();
        // Clearing the flag lets the next showCurrentIcon call start the white animation again.
        animating = false;
    }

    public final void playBlackAnim(final ImageView view) {
        // Replaces any earlier listener on showAnim, and clears whatever the icon was running
        // before the new start.
        showAnim.setAnimationListener(new ShowAnimListener(this, view));
        view.clearAnimation();
        view.startAnimation(showAnim);
    }

    public final void playHideAnim(final ImageView view) {
        hideAnim.setAnimationListener(new HideAnimListener(this, view));
        view.clearAnimation();
        view.startAnimation(hideAnim);
    }

    public final void playWhiteAnim(final ImageView view) {
        whiteAnim.setAnimationListener(new WhiteAnimListener(this, view));
        view.clearAnimation();
        view.startAnimation(whiteAnim);
    }

    protected final void refreshTag() {
        // tagInfo stays null until setData, so a call during subclass construction only restarts
        // the animations.
        if (tagText != null && tagInfo != null) {
            currentIcon = brandIconView;
            geoIconView.setVisibility(View.GONE);
            brandIconView.setVisibility(View.VISIBLE);
            tagText.setText(tagInfo.bname);
            tagText.setVisibility(View.VISIBLE);
        }
        resetAnimations();
        // resetAnimations has just cleared animating, so this always starts the white animation.
        showCurrentIcon();
    }

    public void showCurrentIcon() {
        if(!animating) {
            animating = true;
            playWhiteAnim(currentIcon);
        }

    }

    public void setData(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
        refreshTag();
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }


    public void setTagViewListener(TagClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (this.clickListener != null) {
            // With no listener set, clicks are ignored; otherwise the current TagInfo is passed
            // on, which is null before setData.
            this.clickListener.onTagClick(v, tagInfo);
        }

    }
}
