/*
 * Click handler for a category's top picture in GoodsClassRecyclerAdapter. It posts
 * Event.ReFreshTwoGoods with the category's gc_id on the default EventBus. The stored adapter
 * reference is not used when the click is handled.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.GoodsClassL;

import de.greenrobot.event.EventBus;

class GoodsClassClickListener implements View.OnClickListener {
        final GoodsClassRecyclerAdapter adapter;
        final GoodsClassL data;

        GoodsClassClickListener(GoodsClassRecyclerAdapter adapter, GoodsClassL data) {
            this.adapter = adapter;
            this.data = data;
        }

        @Override
        public void onClick(final View view) {
            EventBus.getDefault().post(new Event.ReFreshTwoGoods(data.getGc_id()));
        }
    }
