/*
 * A TextView that always stores its text as a SpannableStringBuilder, turning null into an empty
 * one, and keeps an emojicon size in pixels.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {
    private int emojiconSize;


    public EmojiconTextView(Context context) {
        super(context);
        initEmojicon(null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEmojicon(attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEmojicon(attrs);
    }

    private void initEmojicon(AttributeSet attrs) {
        // Without attributes, the emojicon size defaults to the current text size; setting the
        // text again then passes any text from the super constructor through the setText override.
        if (attrs == null)
            emojiconSize = (int) getTextSize();
        setText(getText());
    }

    /**
     * Set the size of emojicon in pixels.
     */
    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Every text, whatever its original type, is copied into a SpannableStringBuilder before
        // it is stored.
        Spannable spannable = text != null ? new SpannableStringBuilder(text) : new SpannableStringBuilder("");
        super.setText(spannable, type);
    }
}
