/*
 * Runnable posted by ArtCircleInterviewRefreshListener that reloads the interview tab through the
 * fragment held by that listener.
 */
package cn.ixlalor.wantease.fragment;

class ArtCircleInterviewRefreshTask implements Runnable {
    final ArtCircleInterviewRefreshListener owner;

    ArtCircleInterviewRefreshTask(ArtCircleInterviewRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the looper of the thread that posted it.
        owner.artCircleFragment.refreshInterview();
    }
}
