package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.entity.entities.Favorites;

import java.util.List;

/**
 * Picking a favorites folder closes the chooser and passes this person's id and the chosen
 * folder's class id to addToWindow. The list must line up index for index with the adapter.
 */
class FavoritesItemClickListener implements AdapterView.OnItemClickListener {


    final InspectionDetailActivity activity;
    final AlertDialog dialog;
    final List list;

    FavoritesItemClickListener(InspectionDetailActivity activity, AlertDialog dialog, List list) {
        this.activity = activity;
        this.dialog = dialog;
        this.list = list;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view,
                            final int i, final long l) {
        dialog.cancel();
        activity.addToWindow(activity.personalDetail.getPersonal_id(), ((Favorites) list.get(i)).getFavorites_class_id());

    }
}
