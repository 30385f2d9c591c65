/*
 * Animates a fling of a ScrollerNumberPicker on a background thread. Each step shifts every item
 * by one unit in the fling's direction, posts message 1 to the picker's handler, and sleeps 2 ms.
 * When the step counter runs out, it applies the leftover offset, posts once more, and reports the
 * first selected item to the optional listener. The loop exits at once when picker.flingThread no
 * longer refers to the running thread, so replacing or clearing that field cancels the task.
 */
package cn.ixlalor.wantease.weiget;

import android.os.Message;

import java.util.Iterator;

class FlingTask implements Runnable {
    final ScrollerNumberPicker picker;
    final int distance;

    FlingTask(ScrollerNumberPicker picker, int distance) {
        this.picker = picker;
        this.distance = distance;
    }

    @Override
    public void run() {
        // Example: distance 3 counts step down 2, 1, 0, so items move 2 units in steps and the
        // final offset is 0 times the direction.
        int step = distance > 0 ? distance : -distance;
        int _initDistance = distance > 0 ? 1 : -1;

        while (true) {
            // This ownership check runs before every step, so cancellation takes effect within one
            // 2 ms step.
            if (picker.flingThread != Thread.currentThread()) {
                return;
            }
            step = step - 1;
            if (step <= 0) {
                // last step: apply the remaining offset, then report the selected item
                Iterator iterator = picker.items.iterator();
                while (iterator.hasNext()) {
                    ScrollerNumberPicker.PickerItem pickerItem = (ScrollerNumberPicker.PickerItem) iterator.next();
                    pickerItem.offset(step * _initDistance);
                }

                Message msg = new Message();
                msg.what = 1;
                picker.handler.sendMessage(msg);
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

                // Only the first item reporting isSelected is announced, and only if a listener is
                // set.
                for (ScrollerNumberPicker.PickerItem pickerItem : picker.items) {
                    if (!pickerItem.isSelected()) {
                        continue;
                    }
                    if (picker.listener != null) {
                        picker.listener.onSelected(pickerItem.value, pickerItem.position);
                    }
                    break;
                }
                return;
            }

            Iterator iterator = picker.items.iterator();
            while (iterator.hasNext()) {
                ScrollerNumberPicker.PickerItem pickerItem = (ScrollerNumberPicker.PickerItem) iterator.next();
                pickerItem.offset(_initDistance);
            }

            Message msg = new Message();
            msg.what = 1;
            picker.handler.sendMessage(msg);
            try {
                Thread.sleep(2L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
