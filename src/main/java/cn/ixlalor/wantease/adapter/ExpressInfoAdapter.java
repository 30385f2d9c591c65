/*
 * Renders ExpreInfo entries as a vertical timeline, one row per entry, with connector lines above
 * and below a spot plus the entry text and time. The first row is highlighted with a blue spot and
 * teal text and has no line above it. The last row has no line below it. Rows are reused through a
 * holder kept in each view's tag.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.ExpreInfo;
import cn.ixlalor.wantease.utils.TextViewUtils;

import java.util.List;

public class ExpressInfoAdapter extends BaseListAdapter<ExpreInfo> {

    public ExpressInfoAdapter(Context context, int resource, List<ExpreInfo> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpreInfo expreInfo = getItem(position);
        ExpressViewHolder holder;
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new ExpressViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExpressViewHolder) convertView.getTag();
        }
        // Both branches set every styled property, because a recycled row may still carry the
        // other style. With a single item, row 0 hides both its top and bottom lines.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.spot.setBackgroundResource(R.mipmap.img_blue_spot);
            holder.context.setTextColor(getContext().getResources().getColor(R.color.color_14ceb6));
            holder.time.setTextColor(getContext().getResources().getColor(R.color.color_14ceb6));
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.spot.setBackgroundResource(R.mipmap.img_gray_spot);
            holder.context.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            holder.time.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
        // For 3 entries, getCount() - 1 is 2, so only the third row hides its bottom line.
        if (position == getCount() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        TextViewUtils.setTextSafely(holder.context, expreInfo.getContext());
        TextViewUtils.setTextSafely(holder.time, expreInfo.getFtime());
        return convertView;
    }

    /**
     * Holds the row's two connector lines, its spot and its two text views, looked up once per
     * inflated row.
     */
    static class ExpressViewHolder {
        ImageView topLine;
        ImageView spot;
        ImageView bottomLine;
        TextView context;
        TextView time;

        public ExpressViewHolder(View itemView) {
            topLine = (ImageView) itemView.findViewById(R.id.iv_top_line);
            spot = (ImageView) itemView.findViewById(R.id.iv_pic);
            bottomLine = (ImageView) itemView.findViewById(R.id.iv_bottom_line);
            context = (TextView) itemView.findViewById(R.id.tv_context);
            time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
