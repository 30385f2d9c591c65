/*
 * When run, asks the fragment to start its brand list over through reloadBrands.
 */
package cn.ixlalor.wantease.fragment;

class PhotoFragmentRunnable implements Runnable {

    final PhotoFragment_ fragment;

    PhotoFragmentRunnable(PhotoFragment_ f) {
        fragment = f;
    }

    @Override
    public void run() {
        fragment.reloadBrands();
    }
}
