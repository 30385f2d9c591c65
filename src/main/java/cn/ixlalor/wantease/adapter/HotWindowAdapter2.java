/*
 * Grid adapter for the user's showcase windows. Position 0 is a fixed new-window cell, and every
 * other position shows the window at the same index with a four-picture preview grid. getView
 * builds each cell from scratch and attaches this package's click and check listeners, which read
 * editMode, activity and windows directly from the adapter. setEditMode and setAllChecked change
 * shared flags and redraw, so every visible cell shows or hides its check box and takes the bulk
 * check state.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.entity.MicroPersonal;
import cn.ixlalor.wantease.entity.entities.HotWindow;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.MyGridView;

import java.util.List;

/**
 * Description  ： 橱窗Adapter
 */

public class HotWindowAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    Activity activity;
    MicroApiImpl helper;
    List<HotWindow> windows;
    /**
     * While true, check boxes are shown, row taps toggle them instead of opening the detail
     * screen, and taps on the new-window cell are ignored.
     */
    boolean editMode;
    /**
     * Only read in edit mode, where each redraw sets every check box to this value.
     */
    private boolean allChecked;

    public HotWindowAdapter2(Activity activity, List<HotWindow> windows) {
        this.activity = activity;
        this.windows = windows;
        inflater = LayoutInflater.from(activity);
        helper = new MicroApiImpl();
    }

    @Override
    public int getCount() {
        return windows.size();
    }

    @Override
    public Object getItem(int i) {
        return getWindow(i);
    }

    public HotWindow getWindow(int i) {
        return windows.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A fresh view is inflated on every call and the recycled view is ignored. Attaching to
        // the parent must stay false, because an AdapterView rejects addView.
        view = inflater.inflate(R.layout.gv_my_win_item, viewGroup, false);//不能为true
        ViewHolder holder = new ViewHolder(view);
        // Position 0 returns the new-window cell, its picture with its word beside it, in place of
        // the inflated row, and the holder built above goes unused for it.
        if (i == 0) {
            ImageView imageView = new ImageView(activity);
            view = imageView;
            imageView.setImageResource(R.mipmap.iv_new_window);
            imageView.setOnClickListener(new NewWindowClickListener2(this));
            LinearLayout cell = new LinearLayout(activity);
            cell.setGravity(Gravity.CENTER);
            cell.addView(imageView);
            TextView word = new TextView(activity);
            word.setText(R.string.new_window_title);
            cell.addView(word);
            cell.setOnClickListener(new NewWindowClickListener2(this));
            view = cell;
        } else {
            //每个GridView的第一个位置都是一个新建按钮，新建按钮之后的才是有效数据
            HotWindow window = windows.get(i);//把第一个新建图片的位置空出来

            if (editMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                if (allChecked) {
                    holder.checkBox.setChecked(true);
                } else
                    holder.checkBox.setChecked(false);
            } else
                holder.checkBox.setVisibility(View.GONE);
            TextViewUtils.setTextSafely(holder.name, window.getFavorites_class_name());
            TextViewUtils.setTextSafely(holder.count, "共" + window.getMicro_personal_count() + "个瞬间");

            //把不满四个的Item的数据添加到4
            for (int j = 0; j < 4; j++) {
                if (window.getMicro_personal().size() < 4)
                    window.getMicro_personal().add(new MicroPersonal());
            }

            //小九宫格用的adapter
            MicroPersonalAdapter4 momentAdapter = new MicroPersonalAdapter4(activity, R.layout.gv_my_window_moment_item, window.getMicro_personal());
            // The inner grid only displays pictures; taps on the cell go to the row listener set
            // below.
            holder.momentGrid.setAdapter(momentAdapter);
            holder.momentGrid.setClickable(false);
            holder.momentGrid.setPressed(false);
            holder.momentGrid.setEnabled(false);

            // This listener is attached after the check state is set above, so redraws from
            // setAllChecked post no count events; only toggles by the user or by a row tap do.
            holder.checkBox.setOnCheckedChangeListener(new WindowCheckListener(this, i));
            view.setOnClickListener(new WindowItemClickListener(this, holder, i));
        }
        return view;
    }

    public class ViewHolder {
        TextView name;
        TextView count;
        ImageView cover;
        MyGridView momentGrid;
        CheckBox checkBox;
        RelativeLayout root;

        public ViewHolder(View rootview) {
            this.name = (TextView) rootview.findViewById(R.id.tv_name);
            this.count = (TextView) rootview.findViewById(R.id.tv_count);
            this.cover = (ImageView) rootview.findViewById(R.id.iv_pic);
            this.momentGrid = (MyGridView) rootview.findViewById(R.id.gv_moment);
            this.checkBox = (CheckBox) rootview.findViewById(R.id.cb_choose);
        }
    }

    public void setEditMode(boolean in) {
        editMode = in;
        this.notifyDataSetChanged();
    }

    public void setAllChecked(boolean in) {
        allChecked = in;
        this.notifyDataSetChanged();
    }
}
