/*
 * Runs on the UI thread after the newest messages load; it redraws the chat list and selects its
 * last message.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

class ContactServiceScrollRunnable implements Runnable {

    final ContactServiceLatestHandler handler;

    ContactServiceScrollRunnable(ContactServiceLatestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.activity.latestLoaded) {
            handler.activity.chatAdapter.notifyDataSetChanged();
            ListView listView = (ListView) handler.activity.listView.getRefreshableView();
            int position = handler.activity.chatMessages.size() - 1;
            // List positions count header views, so they are added: with 10 messages and one
            // header, the selection is 9 + 1 = 10.
            listView.setSelection(position + ((ListView) handler.activity.listView.getRefreshableView()).getHeaderViewsCount());
        }
    }
}
