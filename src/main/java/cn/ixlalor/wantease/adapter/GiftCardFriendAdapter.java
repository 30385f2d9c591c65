/*
 * Shows gift card friends in a list, one name per row, reusing recycled rows through the holder
 * kept in each row's tag.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.GiftCardFriend;
import cn.ixlalor.wantease.utils.TextViewUtils;

import java.util.List;

public class GiftCardFriendAdapter extends BaseListAdapter<GiftCardFriend> {

    public GiftCardFriendAdapter(Context context, int itemViewResource, List<GiftCardFriend> data) {
        super(context, itemViewResource, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftCardFriend giftCardFriend = getItem(position);
        GiftCardFriendHolder holder;
        // A new row is inflated and its name view looked up only when the list gives no view to
        // recycle. Otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new GiftCardFriendHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GiftCardFriendHolder) convertView.getTag();
        }
        // Only the member name is bound. Nothing else in the row changes per item.
        TextViewUtils.setTextSafely(holder.nameText, giftCardFriend.getMember_name());

        return convertView;
    }

    /**
     * Caches the name view so it is found once per inflated row.
     */
    static class GiftCardFriendHolder {
        TextView nameText;

        public GiftCardFriendHolder(View convertView) {
            nameText = (TextView) convertView.findViewById(R.id.tv_friend_name);
        }
    }

}
