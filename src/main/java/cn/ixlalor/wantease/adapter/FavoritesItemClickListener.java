/*
 * Handles a pick in the favorites dialog by closing the dialog and then adding the row's post to
 * the chosen favorites class.
 */
package cn.ixlalor.wantease.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.entity.entities.Favorites;

import java.util.List;

class FavoritesItemClickListener implements AdapterView.OnItemClickListener {
    final InspectionListAdapter adapter;
    final AlertDialog dialog;
    final List favorites;
    final int position;

    FavoritesItemClickListener(InspectionListAdapter adapter2, AlertDialog alertDialog, int i, List list) {
        this.adapter = adapter2;
        dialog = alertDialog;
        position = i;
        favorites = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        dialog.cancel();
        // i indexes the favorites list that the load handler fills after the dialog opens, and
        // position is the post row captured when the dialog was built.
        adapter.addToFavorites(adapter.goodsList.get(position).getPersonal_id(), ((Favorites) favorites.get(i)).getFavorites_class_id());
    }
}
