/*
 * Click listener that forwards every click to the activity's onViewClick along with the view that
 * was clicked, and does nothing else.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class WishOrderClickListener3
    implements android.view.View.OnClickListener
{

    final WishOrderActivity_ activity;

    WishOrderClickListener3(WishOrderActivity_ wishorderactivity_)
    {
        activity = wishorderactivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.onViewClick(view);
    }
}
