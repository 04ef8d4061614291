/*
 * Drives press-to-record in OpenRecoderActivity. Pressing passes the recorder and a new wav cache
 * file path to createRecordDir, keeps the returned file and starts the animation. Releasing after
 * more than one second stops the recording and returns the file URI with RESULT_OK. A shorter hold
 * deletes the file, shows a too-short toast and returns RESULT_CANCELED.
 */
package net.velnetix.mobile.yst.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.util.FileUtils;

class RecorderTouchListener implements View.OnTouchListener {

    final OpenRecoderActivity activity;
    private final AudioRecorder recorder;

    RecorderTouchListener(OpenRecoderActivity openRecoderActivity, AudioRecorder audioRecorder) {
        this.activity = openRecoderActivity;
        this.recorder = audioRecorder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking drops the pointer index bits and leaves only the action code.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.activity.startTime = System.currentTimeMillis();
                this.activity.recordFile = OpenRecoderActivity.createRecordDir(recorder, FileUtils
                        .createCacheFile(2, "wav").getAbsolutePath());
                activity.recordAnimation.start();
                break;
            case MotionEvent.ACTION_UP:
                // The hold time runs from the startTime set on ACTION_DOWN, so 1500 ms is kept
                // while 800 ms is discarded; exactly 1000 ms also counts as too short.
                if (System.currentTimeMillis() - activity.startTime > 1000) {
                    OpenRecoderActivity.stopRecording(recorder);
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("file://" + activity.recordFile.getAbsolutePath()));
                    activity.setResult(Activity.RESULT_OK, intent);
                } else {
                    activity.recordFile.delete();
                    activity.showToast(R.string.yst_recording_time_is_too_short);
                    activity.setResult(Activity.RESULT_CANCELED);
                }
                activity.recordAnimation.stop();
                // The activity finishes on both branches; only a long enough hold returns a URI.
                activity.finish();
                break;
            default:
                break;
        }
        // Returning true consumes the gesture, so the view keeps delivering the ACTION_UP that
        // ends the recording.
        return true;
    }
}
