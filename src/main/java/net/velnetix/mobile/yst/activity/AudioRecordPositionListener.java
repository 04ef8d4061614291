package net.velnetix.mobile.yst.activity;

import android.media.AudioRecord;

import java.io.IOException;

/**
 * 监听声音数据监听器
 */
class AudioRecordPositionListener implements AudioRecord.OnRecordPositionUpdateListener {
	final AudioRecorder owner;

	AudioRecordPositionListener(AudioRecorder owner) {
		this.owner = owner;
	}

	@Override
	public void onMarkerReached(AudioRecord recorder) {
	}

	/**
	 * Called once per notification period. It reads one buffer, appends the bytes read to the stream,
	 * adds their count to totalBytes and tracks the peak.
	 */
	@Override
	public void onPeriodicNotification(AudioRecord recorder) {
		// 从AudioRecord取出pcm格式的数据
		int read = owner.recorder.read(owner.buffer, 0, owner.buffer.length);
		if (read <= 0) {
			return;
		}
		// 将buffer内容写入输出流
		try {
			owner.outputStream.write(owner.buffer, 0, read);
			// 当前长度加上本次取出的buffer长度
			owner.totalBytes = owner.totalBytes + read;
			// 先从buffer实例化一个shortSample，然后判断是否为最大音量声
			short sample = 0;
			// For 16-bit audio each byte pair is one sample, so 4096 bytes give 2048 samples.
			// Otherwise each byte is compared as a sample.
			if (owner.bitsPerSample == 16) {
				for (int i = 0; i < read / 2; i++) {
					sample = owner.toSample(owner.buffer[2 * i],
							owner.buffer[2 * i + 1]);
					if (sample > owner.maxAmplitude) {
						owner.maxAmplitude = sample;
					}
				}
			} else {
				for (int i = 0; i < read; i++) {
					if (owner.buffer[i] > owner.maxAmplitude) {
						owner.maxAmplitude = owner.buffer[i];
					}
				}
			}
		} catch (IOException e) {
		}
	}
}
