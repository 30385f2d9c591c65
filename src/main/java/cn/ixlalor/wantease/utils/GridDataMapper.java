package cn.ixlalor.wantease.utils;

import cn.ixlalor.wantease.entity.DemoItem;
import cn.ixlalor.wantease.entity.HappyTop;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品数据转换: turns the goods of the happy-send grid into grid cells, one cell per goods.
 */
public class GridDataMapper {

    /**
     * Position given to the next cell. Each call goes on from here; the caller resets it.
     */
    public int offset = 0;

    public List<DemoItem> toItems(List<HappyTop> goods) {
        List<DemoItem> items = new ArrayList<DemoItem>();
        for (int i = 0; i < goods.size(); i++) {
            // offset runs on across calls: a first page of 10 goes 0–9, the next 10–19, until the
            // caller sets it back to 0.
            DemoItem item = new DemoItem(1, 1, offset);
            item.setGoods(goods.get(i));
            items.add(item);
            offset++;
        }
        return items;
    }
}
