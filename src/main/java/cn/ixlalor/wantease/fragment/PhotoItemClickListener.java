/*
 * Turns a tap on an adapter row into a call to the fragment's selectClass with the tapped row's
 * position; the view and id are ignored.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoFragment fragment;

    PhotoItemClickListener(PhotoFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectClass(position);
    }
}
