/*
 * Backs a RecyclerView of the user's windows. Each row shows the window's name, a count line from
 * its moment count, an open or closed icon, and a nested grid of its moments through
 * MicroPersonalAdapter4. The adapter is the click listener of every row: onCreateViewHolder
 * registers it, onBindViewHolder stores the position in the row's tag, and onClick reads that tag
 * to open MyWindowDetailActivity with the window's favorites_class_id.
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
import cn.ixlalor.wantease.activity.MyWindowDetailActivity_;
import cn.ixlalor.wantease.entity.MineMyWindow;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.MyGridView;

import java.util.List;

public class MyWindowAdapter extends RecyclerView.Adapter<MyWindowAdapter.MyWindowHolder> implements View.OnClickListener{
    private List<MineMyWindow> windows;
    private LayoutInflater inflater;

    /**
     * Used as the inflater source, as the nested adapters' context and to start the detail screen.
     */
    private Activity activity;
    public MyWindowAdapter(Activity activity, List<MineMyWindow> windows) {
        super();
        this.inflater=LayoutInflater.from(activity);
        this.windows=windows;
        this.activity=activity;
    }
    private View.OnClickListener clickListener;

    @Override
    public MyWindowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.rv_my_window_item, parent, false);
        MyWindowHolder holder = new MyWindowHolder(itemView);
        // One listener, the adapter itself, serves all rows; which row was tapped comes from the
        // tag set in onBindViewHolder.
        itemView.setOnClickListener(this);
        return holder;
    }
    @Override
    public void onBindViewHolder(MyWindowHolder holder, final int position) {
        MineMyWindow info = windows.get(position);
        TextViewUtils.setTextSafely(holder.nameView, info.getFavorites_class_name());
        // For example, a count of 3 shows as 共3个瞬间.
        TextViewUtils.setTextSafely(holder.countView, "共" + info.getMicro_personal_count() + "个瞬间");
        // The state is parsed from text; only 0 sets the closed icon and 1 the open icon, and any
        // other number leaves the background as it was.
        switch (Integer.valueOf(info.getVisible_state())) {
            case 0:
                holder.stateView.setBackgroundResource(R.mipmap.icon_close_window);
                break;
            case 1:
                holder.stateView.setBackgroundResource(R.mipmap.icon_open_window);
                break;
        }
        // onClick reads this tag, and it is rewritten on each bind so a recycled row opens the
        // window it now shows.
        holder.itemView.setTag(position);
        // A new grid adapter is built per bind over this window's micro_personal list.
        MicroPersonalAdapter4 adapter=new MicroPersonalAdapter4(activity,R.layout.gv_my_window_moment_item,info.getMicro_personal());
        holder.momentGrid.setAdapter(adapter);
        holder.momentGrid.setClickable(false);
        holder.momentGrid.setPressed(false);
        holder.momentGrid.setEnabled(false);
        holder.momentGrid.setTag(position);
        bindExtra(holder, info, position);
    }
    private void bindExtra(MyWindowHolder holder,  MineMyWindow item, final int position) {

    }
    @Override
    public int getItemCount() {
        return windows.size();
    }
    public class MyWindowHolder extends RecyclerView.ViewHolder{
        TextView nameView,countView;
        ImageView stateView;
        MyGridView momentGrid;
        public MyWindowHolder(View itemView) {
            super(itemView);
            nameView=(TextView)itemView.findViewById(R.id.tv_name);
            countView=(TextView)itemView.findViewById(R.id.tv_count);
            stateView=(ImageView)itemView.findViewById(R.id.iv_pic);
            momentGrid=(MyGridView)itemView.findViewById(R.id.gv_moment);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the int position stored in onBindViewHolder; the window at that index
        // supplies the favorites_class_id extra.
        int position=(int)v.getTag();
        MyWindowDetailActivity_.intent(activity).extra("favorites_class_id",windows.get(position).getFavorites_class_id()).start();
    }
}
