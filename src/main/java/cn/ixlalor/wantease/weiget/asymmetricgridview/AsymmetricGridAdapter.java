/*
 * Packs the item adapter's items into rows and serves each row as one horizontal LinearLayout.
 * buildRows groups item positions by column span, and getView sizes each item from its column span
 * and row span and the grid's column width and spacing. A GridDataObserver rebuilds the rows when
 * the items change.
 */
package cn.ixlalor.wantease.weiget.asymmetricgridview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.ixlalor.wantease.b.ItemListAdapter;
import cn.ixlalor.wantease.entity.DemoItem;
import cn.ixlalor.wantease.weiget.cursorgridview.MyAsymmetricGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items of an item adapter out in rows of the grid: items are put side by side until the
 * requested columns are full, each as wide as its column span and as tall as its row span (in
 * column widths). It follows the item adapter's changes.
 */
public class AsymmetricGridAdapter extends BaseAdapter {

    private final Context context;
    private final MyAsymmetricGridView gridView;
    private final ItemListAdapter itemAdapter;
    /**
     * Item positions of each row.
     */
    private final List<List<Integer>> rows = new ArrayList<List<Integer>>();

    public AsymmetricGridAdapter(Context context, MyAsymmetricGridView gridView, ItemListAdapter itemAdapter) {
        this.context = context;
        this.gridView = gridView;
        this.itemAdapter = itemAdapter;
        // Registered before the first buildRows, so later item changes rebuild the rows.
        itemAdapter.registerDataSetObserver(new GridDataObserver(this));
        buildRows();
    }

    void buildRows() {
        rows.clear();
        // Example with 3 columns and spans 2, 2, 1: item 0 fills 2 columns. Item 1 would make 4,
        // so it starts a new row, and item 2 fits beside it, giving rows [0] and [1, 2].
        int columns = gridView.getRequestedColumnCount();
        List<Integer> row = new ArrayList<Integer>();
        int used = 0;
        for (int i = 0; i < itemAdapter.getCount(); i++) {
            // Spans are clamped to 1..columns, so one item always fits in an empty row.
            int span = Math.min(columns, Math.max(1, columnSpan(i)));
            // The empty check keeps an item from ending up in a row of its own with nothing before
            // it.
            if (used + span > columns && !row.isEmpty()) {
                rows.add(row);
                row = new ArrayList<Integer>();
                used = 0;
            }
            row.add(i);
            used += span;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
    }

    private int columnSpan(int position) {
        Object item = itemAdapter.getItem(position);
        return item instanceof DemoItem ? ((DemoItem) item).getColumnSpan() : 1;
    }

    private int rowSpan(int position) {
        Object item = itemAdapter.getItem(position);
        return item instanceof DemoItem ? Math.max(1, ((DemoItem) item).getRowSpan()) : 1;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is built each time; convertView is not reused.
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        int columnWidth = gridView.getColumnWidth();
        int spacing = gridView.getRequestedHorizontalSpacing();
        List<Integer> row = rows.get(position);
        for (int i = 0; i < row.size(); i++) {
            int itemPosition = row.get(i);
            int span = Math.min(gridView.getRequestedColumnCount(), Math.max(1, columnSpan(itemPosition)));
            View child = itemAdapter.getView(itemPosition, null, rowLayout);
            // Width covers span columns and the gaps between them: column width 100, spacing 10
            // and span 2 give 210. Height is column width times row span.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    columnWidth * span + spacing * (span - 1), columnWidth * rowSpan(itemPosition));
            // Only items after the first get a left gap, so the row starts flush.
            if (i > 0) {
                lp.leftMargin = spacing;
            }
            if (gridView.isDebugging()) {
                child.setBackgroundColor(Color.argb(60, (itemPosition * 70) % 256, 120, 200));
            }
            // Clicks go to a listener that holds the item's position in the item adapter, not the
            // row position.
            child.setOnClickListener(new GridItemClickListener(gridView, itemAdapter, itemPosition));
            rowLayout.addView(child, lp);
        }
        return rowLayout;
    }
}
