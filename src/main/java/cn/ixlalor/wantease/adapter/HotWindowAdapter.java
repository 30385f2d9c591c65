/*
 * Shows each HotWindow as a grid cell with its name, the number of its moments and a nested grid
 * of its MicroPersonal items. getView reuses row views through a WindowViewHolder tag, pads the
 * window's item list with empty MicroPersonal objects up to four, and gives the nested grid a new
 * MicroPersonalAdapter4 on every call. The nested grid is made non-clickable and disabled, and the
 * row view itself gets a WindowClickListener that opens the detail screen for that window.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.MicroPersonal;
import cn.ixlalor.wantease.entity.entities.HotWindow;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.MyGridView;

import java.util.List;

/**
 * 热门窗口adapter
 */
public class HotWindowAdapter extends BaseAdapter {

    /**
     * Package-visible so WindowClickListener can read the activity and the window at a position.
     */
    Activity activity;
    List<HotWindow> windows;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getWindow(position);
    }

    public HotWindowAdapter(Activity activity, List<HotWindow> windows){
        this.activity = activity;
        this.windows = windows;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return windows.size();
    }

    public HotWindow getWindow(int position){
        return windows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WindowViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.gv_win_more_item, parent, false);
            holder = new WindowViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (WindowViewHolder)convertView.getTag();
        }
        HotWindow window = windows.get(position);
        TextViewUtils.setTextSafely(holder.titleView, window.getFavorites_class_name());
        TextViewUtils.setTextSafely(holder.countView, "共" + window.getMicro_personal_count() + "个瞬间");
        // Example: a window with 1 item gets 3 empty MicroPersonal entries, so the nested grid
        // gets 4 entries; lists of 4 or more are left as they are.
        int additionalMomentCount = 4;//时刻数量不足时补空元素占位
        for (int i=0; i<additionalMomentCount; i++){
            // The padding goes into the window's own list, so it stays in the model; on later
            // calls the size is already at least 4 and nothing more is added.
            if(i>=window.getMicro_personal().size()){
                window.getMicro_personal().add(new MicroPersonal());
            }
        }

        // A fresh adapter is built on each call, including for recycled rows, so the nested grid
        // always shows this window's list.
        MicroPersonalAdapter4 adapter = new MicroPersonalAdapter4(activity, R.layout.gv_my_window_moment_item, window.getMicro_personal());
        holder.momentGrid.setAdapter(adapter);
        holder.momentGrid.setClickable(false);
        holder.momentGrid.setPressed(false);
        holder.momentGrid.setEnabled(false);

        // The position is captured per bind so a recycled row opens its current window.
        convertView.setOnClickListener(new WindowClickListener(this, position));
        return convertView;
    }

    public class WindowViewHolder{
        TextView titleView;
        TextView countView;
        ImageView coverView;
        MyGridView momentGrid;

        public WindowViewHolder(View view){
            titleView = (TextView) view.findViewById(R.id.tv_name);
            countView = (TextView) view.findViewById(R.id.tv_count);
            coverView = (ImageView) view.findViewById(R.id.iv_pic);
            momentGrid = (MyGridView) view.findViewById(R.id.gv_moment);
        }
    }
}
