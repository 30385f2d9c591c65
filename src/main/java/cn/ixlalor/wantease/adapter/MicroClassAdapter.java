/*
 * Shows the user's windows in a RecyclerView. Each card holds the class name, a moment count, a
 * visibility icon and a non-interactive grid of that window's moments. The adapter also acts as
 * the click listener for every card: onBindViewHolder stores the position in the item view's tag,
 * and onClick reads it back. onClick then opens the window detail screen with that window's
 * favorites_class_id.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.WindowDetailActivity_;
import cn.ixlalor.wantease.entity.MineMyWindow;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.MyGridView;

import java.util.List;

public class MicroClassAdapter extends RecyclerView.Adapter<MicroClassAdapter.MyWindowViewHolder> implements View.OnClickListener {


    private View.OnClickListener clickListener;
    private LayoutInflater inflater;
    private List<MineMyWindow> windows;
    private Activity activity;

    public MicroClassAdapter(Activity activity, List<MineMyWindow> windows) {
        inflater = LayoutInflater.from(activity);
        this.windows = windows;
        this.activity = activity;
    }

    @Override
    public MicroClassAdapter.MyWindowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_my_window_item, parent, false);
        MyWindowViewHolder myWindowViewHolder = new MyWindowViewHolder(view);
        // The listener is set once per created holder rather than on each bind; the position tag
        // written on each bind tells onClick which window was tapped.
        view.setOnClickListener(this);
        return myWindowViewHolder;
    }

    @Override
    public void onBindViewHolder(MicroClassAdapter.MyWindowViewHolder holder, int position) {

        MineMyWindow item = windows.get(position);
        TextViewUtils.setTextSafely(holder.nameView, item.getFavorites_class_name());
        TextViewUtils.setTextSafely(holder.countView, "共" + item.getMicro_personal_count() + "个瞬间");
        // visible_state is a numeric string: 0 shows the closed-window icon and 1 the open one.
        // Any other number sets no background in this call.
        switch (Integer.valueOf(item.getVisible_state())) {
            case 0://仅自己可见
                holder.picView.setBackgroundResource(R.mipmap.icon_close_window);
                break;
            case 1://公开
                holder.picView.setBackgroundResource(R.mipmap.icon_open_window);
                break;
        }

        holder.itemView.setTag(position);

        // A new grid adapter is built on every bind from this window's own moment list. The grid
        // is made not clickable, not pressed and disabled, so it only displays the moments.
        MicroPersonalAdapter4 microPersonalAdapter4 = new MicroPersonalAdapter4(activity, R.layout.gv_my_window_moment_item, item.getMicro_personal());
        holder.momentGrid.setAdapter(microPersonalAdapter4);
        holder.momentGrid.setClickable(false);
        holder.momentGrid.setPressed(false);
        holder.momentGrid.setEnabled(false);
        holder.momentGrid.setTag(position);

        bindDetails(holder, item, position);
    }

    private void bindDetails(MicroClassAdapter.MyWindowViewHolder holder, MineMyWindow item, int position) {

    }

    @Override
    public int getItemCount() {
        return windows.size();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set in onBindViewHolder, so it indexes windows directly.
        final int position = (Integer) v.getTag();
        WindowDetailActivity_.intent(activity).extra("favorites_class_id", windows.get(position).getFavorites_class_id()).start();
    }


    public class MyWindowViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView countView;
        ImageView picView;
        MyGridView momentGrid;

        public MyWindowViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            picView = (ImageView) itemView.findViewById(R.id.iv_pic);
            momentGrid = (MyGridView) itemView.findViewById(R.id.gv_moment);
        }
    }
}
