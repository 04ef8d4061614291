/*
 * Shows a recording pop-up sized to 80% of the screen width, with an animated image and a layout
 * whose touches go to a RecorderTouchListener. That listener receives the AudioRecorder instance
 * obtained in onCreate. The two static helpers wrap the recorder calls: createRecordDir makes sure
 * the target folder exists, sets it as the save path and starts recording, and stopRecording ends
 * it.
 */
package net.velnetix.mobile.yst.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;

/**
 * <p>Description: AudioRecode窗口</p>
 */
public class OpenRecoderActivity extends BaseActivity {
	File recordFile;
	long startTime;
	AnimationDrawable recordAnimation;

	/**
	 * Works on any AudioRecorder passed in, so it needs no instance of this activity.
	 */
	public static File createRecordDir(AudioRecorder audioRecorder, String sdcard) {
		File file = new File(sdcard);
		// list() returns null when the path does not exist or is not a directory, and only then
		// are the directories created.
		if (file.list() == null) {
			file.mkdirs();
		}
		File newDir = new File(sdcard + File.separator);
		// The save path is given with a trailing separator before prepare, and prepare must come
		// before start.
		audioRecorder.setSavePath(sdcard + File.separator);
		audioRecorder.prepare();
		audioRecorder.start();
		return newDir;
	}

	// 停止录音
	public static void stopRecording(AudioRecorder audioRecorder) {
		// Stops before releasing; after release the recorder is not reused by this method.
		audioRecorder.stop();
		audioRecorder.release();
	}

	public void initScreenHeight() {
		Window window = this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// Sets the window width to 80% of the display width, so a 1080-pixel-wide screen gives an
		// 864-pixel window; alpha 1.0 leaves it fully opaque.
		wl.width = (int) (this.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
		wl.alpha = 1.0f;
		window.setAttributes(wl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initScreenHeight();
		// initScreenHeight runs just before this line and changes only window attributes, so it
		// does not depend on the layout.
		setContentView(R.layout.openrecoderlayout);
		final AudioRecorder audioRecorder = AudioRecorder.getInstance(false);
		ImageView imageView = (ImageView) findViewById(R.id.recoder_animation);
		imageView.setBackgroundResource(R.anim.recoder_anmation);
		// The animation is read back from the image's background after it is set from
		// R.anim.recoder_anmation, so the field holds that drawable; it is not started here.
		recordAnimation = (AnimationDrawable) imageView.getBackground();

		LinearLayout recoderLayout = (LinearLayout) findViewById(R.id.recoder_layout);
		// The same recorder instance is passed on, so all recording started by touches on this
		// layout uses it.
		recoderLayout.setOnTouchListener(new RecorderTouchListener(this, audioRecorder));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
