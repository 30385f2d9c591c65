/*
 * Grid adapter whose data is a cursor that CursorGridBuilder builds from a list of DemoItem; every
 * data change replaces the whole cursor through changeCursor instead of editing rows. getItem
 * turns the current cursor row back into a DemoItem by reading its columns.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.support.v4.widget.SimpleCursorAdapter;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.DemoItem;
import cn.ixlalor.wantease.b.ItemListAdapter;
import cn.ixlalor.wantease.weiget.cursorgridview.CursorGridBuilder;

import java.util.List;

public class DefaultCursorAdapter extends SimpleCursorAdapter
  implements ItemListAdapter
{
  private final Context context;

  public DefaultCursorAdapter(Context paramContext)
  {
    // Starts with a cursor from begin() alone, without prepare() or any items; the from and to
    // arrays are null, so the adapter maps no columns itself.
    super(paramContext, R.layout.lv_happy_goods_item, new CursorGridBuilder(paramContext).begin().build(), null, null, 0);
    this.context = paramContext;
  }

  public DefaultCursorAdapter(Context paramContext, List<DemoItem> paramList)
  {
    super(paramContext, R.layout.lv_happy_goods_item, new CursorGridBuilder(paramContext).begin().prepare().addAll(paramList).build(), null, null, 0);
    this.context = paramContext;
  }

  @Override
  public void addItems(List<DemoItem> paramList)
  {
    // Builds a fresh cursor from just the given list, with prepare(), and swaps it in.
    changeCursor(new CursorGridBuilder(this.context).begin().prepare().addAll(paramList).build());
  }

  @Override
  public Object getItem(int paramInt)
  {
    // Columns 3, 2 and 1 of the row are passed to the DemoItem constructor in that order.
    return new CursorAdapterItem((SQLiteCursor)super.getItem(paramInt));
  }

  @Override
  public void setItems(List<DemoItem> paramList)
  {
    CursorGridBuilder localCursorGridBuilder = new CursorGridBuilder(this.context).begin();
    for (DemoItem localDemoItem : paramList)
    {
      // This path skips prepare() and adds each item as its position in text form plus its row and
      // column spans.
      localCursorGridBuilder.add(String.valueOf(localDemoItem.getPosition()), localDemoItem.getRowSpan(), localDemoItem.getColumnSpan());
    }
    changeCursor(localCursorGridBuilder.build());
  }

  public static class CursorAdapterItem extends DemoItem
  {
    public CursorAdapterItem(SQLiteCursor paramSQLiteCursor)
    {
      super(paramSQLiteCursor.getInt(3), paramSQLiteCursor.getInt(2), paramSQLiteCursor.getInt(1));
    }
  }
}
