package cn.ixlalor.wantease.fragment;

class ArtCircleLoadTask implements Runnable {
    final ArtCircleLoadMoreListener owner;

    ArtCircleLoadTask(ArtCircleLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the looper of the thread that posted it.
        owner.artCircleFragment.refreshInterview();
    }
}
