/*
 * Handles a tap on a row of a dialog that lists Favorites windows. The tap closes the dialog and
 * moves the activity's selected moments into the window that was picked. The tapped position
 * indexes the same list that supplied the dialog's rows.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.entity.entities.Favorites;
import cn.ixlalor.wantease.utils.ToastUtils;

import java.util.List;

class FavoritesMoveItemClickListener implements AdapterView.OnItemClickListener {
  final MyWindowDetailActivity activity;
  final AlertDialog dialog;
  final List list;

  FavoritesMoveItemClickListener(MyWindowDetailActivity activity, AlertDialog dialog, List list) {
    this.activity = activity;
    this.dialog = dialog;
    this.list = list;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    dialog.cancel();
    // Choosing the window that is already open would move nothing, so this case only shows a
    // toast. The equals call is made on the activity's id, so that id must not be null.
    if (activity.favoritesClassId.equals(((Favorites) list.get(position)).getFavorites_class_id())) {
      ToastUtils.showShort("不能移动到当前橱窗");
    } else {
      // Passes the selected moment ids and the target window id on to moveToWindow.
      activity.moveToWindow(activity.getPersonalIds(), ((Favorites) list.get(position)).getFavorites_class_id());
      // The edit bar is hidden as soon as the move is issued, without reading any result from it.
      activity.editLayout.setVisibility(View.GONE);
    }
  }
}
