/*
 * Binds greeting cards as rows with a rounded image and an editable message. Typed messages are
 * kept in inputTexts, keyed by position, so a message survives row recycling. On each bind the
 * previous text watcher is detached, the saved text is restored, and a new CardTextWatcher for the
 * current position is attached. The first row never shows the editor and can show a make-card icon
 * instead of its image.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.GreetingCard;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.ZanyEditText;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;

/**
 * 贺卡
 */
public class GreetingCardAdapter extends BaseListAdapter<GreetingCard> {

    /**
     * Message per row position, read back on every bind. setInputTexts replaces the whole map, and
     * later binds read from the new one.
     */
    HashMap<Integer, String> inputTexts = new HashMap<>();

    private List<GreetingCard> cards;

    public GreetingCardAdapter(Context context, int layoutID, List<GreetingCard> list) {
        super(context, layoutID, list);
        // getCount reads this reference, so the row count follows changes made to the caller's
        // list object.
        cards = list;
    }

    public HashMap<Integer, String> getInputTexts() {
        return inputTexts;
    }

    public void setInputTexts(HashMap<Integer, String> inputTexts) {
        this.inputTexts = inputTexts;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GreetingCard card = getItem(position);
        GreetingCardHolder holder = null;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new GreetingCardHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GreetingCardHolder) convertView.getTag();
        }

        // If row 0's card is marked first, the make-card icon shows. The image is kept INVISIBLE
        // rather than GONE, so it still takes its layout space.
        if (position == 0) {
            holder.editLayout.setVisibility(View.GONE);
            if ((card).isFrist()) {
                holder.makeCardIcon.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.INVISIBLE);
            } else {
                holder.makeCardIcon.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
            }
        } else {
            // Every other row always shows the editor and image and hides the icon, which resets a
            // recycled view that last showed row 0.
            holder.editLayout.setVisibility(View.VISIBLE);
            holder.makeCardIcon.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams layoutParams1 = holder.imageView.getLayoutParams();
        // Sized from the screen width, with the Activity cast requiring an Activity context. The
        // image is rounded with an 8-pixel radius below.
        ScreenLayoutUtils.sizeWidthDiv1Point5Ratio10To7((Activity) getContext(), layoutParams1);
        holder.imageView.setLayoutParams(layoutParams1);

        FrescoImageLoader.displayRounded(holder.imageView, card.getUriStr(), 8.0F);

        // The watcher from the previous bind is removed, so a recycled EditText only writes
        // to the position it currently shows.
        if (holder.textWatcher != null) {
            holder.messageEdit.removeTextChangedListener(holder.textWatcher);
        }

        // A fresh focus listener ties keyboard hiding to this holder's field each time the row is
        // bound.
        holder.messageEdit.setOnFocusChangeListener(new CardFocusListener(this,holder));

        // Text is restored from the saved value, or cleared when none exists.
        if (inputTexts.get(position) != null) {
            holder.messageEdit.setText(inputTexts.get(position));
        } else {
            holder.messageEdit.setText("");
        }
        // The watcher is added only after setText, so restoring the saved text does not trigger
        // it. At that point no watcher is attached to the field.
        holder.textWatcher = new CardTextWatcher(this, position);
        holder.messageEdit.addTextChangedListener(holder.textWatcher);

        return convertView;
    }

    /**
     * Keeps the current textWatcher so the next bind of this view can detach it before reuse.
     */
    static class GreetingCardHolder {
        SimpleDraweeView imageView;
        ZanyEditText     messageEdit;
        ImageView        makeCardIcon;
        LinearLayout editLayout;
        CardTextWatcher  textWatcher;

        public GreetingCardHolder(View view) {
            imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            messageEdit = (ZanyEditText) view.findViewById(R.id.et_message);
            makeCardIcon = (ImageView) view.findViewById(R.id.iv_make_card);
            editLayout = (LinearLayout) view.findViewById(R.id.ll_edit);
        }
    }
}
