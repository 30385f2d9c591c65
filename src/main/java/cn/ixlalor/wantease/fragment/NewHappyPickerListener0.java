/*
 * Passes a picker selection to sendSelection with index 0, but only while reachedEnd is false;
 * scroll events are ignored.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.weiget.ScrollerNumberPicker;

class NewHappyPickerListener0 implements ScrollerNumberPicker.PickerValueListener {

    final NewHappySendFragment newHappySendFragment;

    NewHappyPickerListener0(NewHappySendFragment newHappySendFragment) {
        this.newHappySendFragment = newHappySendFragment;
    }

    @Override
    public void onSelected(String s, String n) {
        // reachedEnd is set before the call, so repeated picks send only once while the flag stays
        // true.
        if (!newHappySendFragment.reachedEnd) {
            newHappySendFragment.reachedEnd = true;
            newHappySendFragment.sendSelection(s, n, 0);
        }
    }

    @Override
    public void onScrolled(String s, String n) {
    }
}
