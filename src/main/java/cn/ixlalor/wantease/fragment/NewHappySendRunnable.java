/*
 * When run, asks the fragment to load its next page through loadNextPage; it holds no state of its
 * own.
 */
package cn.ixlalor.wantease.fragment;

class NewHappySendRunnable implements Runnable {

    final NewHappySendFragment newHappySendFragment;

    NewHappySendRunnable(NewHappySendFragment newHappySendFragment) {
        this.newHappySendFragment = newHappySendFragment;
    }

    @Override
    public void run() {
        newHappySendFragment.loadNextPage();
    }
}
