/*
 * Records microphone audio into savePath as AMR narrowband for as long as the button is held: a
 * down touch starts a MediaRecorder, and an up or cancel touch stops and releases it. While it
 * records, RecordTimerTask re-posts itself on handler each second and calls showTime with the time
 * since startTime, so these three members are shared with it. The recorder field also serves as
 * the recording flag: starting is skipped while it is set, stopping while it is null. The text
 * views and play icon are optional; each is updated only when set.
 */
package cn.ixlalor.wantease.weiget.audiorecordview;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Hold-to-talk button: records the voice into the save path while it is pressed, shows the time
 * recorded, and on release shows the play icon for the new recording.
 */
public class RecordButton extends Button {

    private String savePath;
    private TextView tv_recording_time;
    private ImageView iv_play_pic;
    private TextView tv_record;
    private MediaRecorder recorder;
    final Handler handler = new Handler();
    final Runnable timerTask = new RecordTimerTask(this);
    long startTime;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setTv_recording_time(TextView tv_recording_time) {
        this.tv_recording_time = tv_recording_time;
    }

    public void setIv_play_pic(ImageView iv_play_pic) {
        this.iv_play_pic = iv_play_pic;
    }

    public void setTv_record(TextView tv_record) {
        this.tv_record = tv_record;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecording();
                break;
        }
        // Returning true takes every touch, so the up or cancel that ends the hold reaches this
        // view; Button's own click handling is not run.
        return true;
    }

    private void startRecording() {
        // With no save path nothing is recorded, and a second down during a recording is ignored,
        // so at most one recorder exists at a time.
        if (savePath == null || recorder != null) {
            return;
        }
        // a new recording replaces the last one
        new File(savePath).delete();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs source, output format, encoder and file set in this order, then
            // prepare before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(savePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // A failure at any step releases the recorder and clears the field, so the next press
            // starts afresh and the matching release does nothing.
            recorder.release();
            recorder = null;
            return;
        }
        startTime = System.currentTimeMillis();
        if (tv_record != null) {
            tv_record.setText(R.string.record_release);
        }
        // Shows 00"00" at once; the first tick comes one second later.
        showTime(0);
        handler.postDelayed(timerTask, 1000);
    }

    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        // The tick is removed first, so the time stops changing once recording ends.
        handler.removeCallbacks(timerTask);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // released too soon after the press: nothing usable was recorded
            e.printStackTrace();
            new File(savePath).delete();
        }
        recorder.release();
        recorder = null;
        if (tv_record != null) {
            tv_record.setText(R.string.record_hold);
        }
        if (iv_play_pic != null) {
            iv_play_pic.setBackgroundResource(R.mipmap.icon_audio_play);
        }
    }

    /**
     * Shows the time recorded as minutes"seconds".
     */
    void showTime(long elapsedMs) {
        if (tv_recording_time != null) {
            long seconds = elapsedMs / 1000;
            // Example: 83500 ms gives 83 s, shown as 01"23".
            tv_recording_time.setText(String.format(Locale.US, "%02d\"%02d\"", seconds / 60, seconds % 60));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recording still running when the view leaves the window is stopped, and its recorder
        // is released.
        stopRecording();
    }
}
