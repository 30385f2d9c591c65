/*
 * Forwards each picker selection, with both strings unchanged, to sendSelection tagged with index
 * 3; scroll events are ignored.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.weiget.ScrollerNumberPicker;

class NewHappyPickerListener3 implements ScrollerNumberPicker.PickerValueListener {

    final NewHappySendFragment newHappySendFragment;

    NewHappyPickerListener3(NewHappySendFragment newHappySendFragment) {
        this.newHappySendFragment = newHappySendFragment;
    }

    @Override
    public void onSelected(String s, String n) {
        // Unlike index 0, no flag guards this call, so every selection is sent.
        newHappySendFragment.sendSelection(s, n, 3);
    }

    @Override
    public void onScrolled(String s, String n) {
    }
}
