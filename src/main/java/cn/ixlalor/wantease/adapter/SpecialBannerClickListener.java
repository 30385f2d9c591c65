/*
 * Opens the special detail screen when a special's banner is tapped, sending that special's id and
 * banner image as the special_id and image_url extras.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.SpecialDetailActivity_;
import cn.ixlalor.wantease.entity.entities.SpecialList;

class SpecialBannerClickListener
    implements View.OnClickListener
{
    final SpecialListAdapter adapter;
    final int position;

    SpecialBannerClickListener(SpecialListAdapter specialListAdapter, int i)
    {
        adapter = specialListAdapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        // The special is read from the adapter's list at click time by the stored position, so the
        // list must still hold that index.
        SpecialDetailActivity_.intent(adapter.activity).extra("special_id", ((SpecialList)adapter.specialList.get(position)).getSpecial_id()).extra("image_url", ((SpecialList)adapter.specialList.get(position)).getSpecial_banner())
            .start();
    }
}
