/*
 * Scrolls a ScrollerNumberPicker on a background thread. Every 5 ms it passes a growing amount to
 * scrollBy, stopping below five item heights, then settles and finishes the scroll. Example: with
 * itemHeight 20 the amounts are 0 to 90 in tens, and settle gets 90, negated when direction is
 * zero or negative.
 */
package cn.ixlalor.wantease.weiget;

class ScrollToTask implements Runnable {
    final ScrollerNumberPicker picker;
    final int direction;

    ScrollToTask(ScrollerNumberPicker picker, int direction) {
        this.picker = picker;
        this.direction = direction;
    }

    @Override
    public void run() {
        int index = 0;
        while (index < picker.itemHeight * 5) {
            try {
                Thread.sleep(5L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            picker.scrollBy(direction > 0 ? index : -index);
            index = index + 10;
        }
        picker.settle(direction > 0 ? index - 10 : (-index) + 10);
        picker.finishScroll();
    }
}
