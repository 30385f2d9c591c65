/*
 * Handles the see-more cell of GoodsPicAdapter2 by posting a DesignerStoreDetail event on the
 * default EventBus; what opens is left to the event's subscribers.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class DesignerStoreClickListener implements View.OnClickListener
	{
		final GoodsPicAdapter2 adapter;

		DesignerStoreClickListener(GoodsPicAdapter2 gpa)
		{
			adapter= gpa;
		}

		@Override
		public void onClick(View v)
		{
			EventBus.getDefault().post(new Event.DesignerStoreDetail());
		}
	}
