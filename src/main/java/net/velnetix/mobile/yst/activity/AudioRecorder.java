package net.velnetix.mobile.yst.activity;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音：非压缩模式用 AudioRecord 录 16 位单声道 PCM 并写成 WAV 文件
 * （AudioRecordPositionListener 按周期把数据写入文件）；压缩模式用 MediaRecorder 录 AMR。
 * 调用顺序：setSavePath、prepare、start、stop、release。
 */
public class AudioRecorder {

    private static final int SAMPLE_RATE = 8000;
    /** 每次通知读取的时长（毫秒） */
    private static final int TIMER_INTERVAL = 120;

    private final boolean compressed;
    AudioRecord recorder;
    private MediaRecorder mediaRecorder;
    private String savePath;
    private RecordState state;
    /** WAV 文件，数据在 44 字节的文件头之后 */
    RandomAccessFile outputStream;
    byte[] buffer;
    short bitsPerSample = 16;
    private final short channels = 1;
    private final int framePeriod;
    /** 已写入的数据字节数 */
    int totalBytes;
    /** 录音中出现的最大振幅 */
    int maxAmplitude;

    /**
     * @param compressed true 用 MediaRecorder 录 AMR，false 用 AudioRecord 录 WAV
     */
    public static AudioRecorder getInstance(boolean compressed) {
        return new AudioRecorder(compressed);
    }

    private AudioRecorder(boolean compressed) {
        this.compressed = compressed;
        framePeriod = SAMPLE_RATE * TIMER_INTERVAL / 1000;
        if (compressed) {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        } else {
            int bufferSize = framePeriod * 2 * bitsPerSample * channels / 8;
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            bufferSize = Math.max(bufferSize, minSize);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            recorder.setRecordPositionUpdateListener(new AudioRecordPositionListener(this));
            recorder.setPositionNotificationPeriod(framePeriod);
        }
        state = RecordState.INITIALIZING;
    }

    /** 两个字节（小端）合成一个 16 位采样 */
    short toSample(byte low, byte high) {
        return (short) ((low & 0xff) | (high << 8));
    }

    /** 录音文件路径，末尾的分隔符会去掉 */
    public void setSavePath(String path) {
        if (path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }
        savePath = path;
        if (compressed) {
            mediaRecorder.setOutputFile(path);
        }
    }

    /** 准备录音：压缩模式准备 MediaRecorder，否则创建 WAV 文件并写入文件头 */
    public void prepare() {
        if (state != RecordState.INITIALIZING || savePath == null) {
            Log.e("AudioRecorder", "prepare() called in state " + state);
            state = RecordState.ERROR;
            return;
        }
        try {
            if (compressed) {
                mediaRecorder.prepare();
            } else {
                if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                    state = RecordState.ERROR;
                    return;
                }
                outputStream = new RandomAccessFile(savePath, "rw");
                outputStream.setLength(0);
                writeWavHeader(0);
                buffer = new byte[framePeriod * bitsPerSample / 8 * channels];
            }
            state = RecordState.READY;
        } catch (IOException e) {
            Log.e("AudioRecorder", "prepare failed", e);
            state = RecordState.ERROR;
        }
    }

    public void start() {
        if (state != RecordState.READY) {
            Log.e("AudioRecorder", "start() called in state " + state);
            state = RecordState.ERROR;
            return;
        }
        if (compressed) {
            mediaRecorder.start();
        } else {
            totalBytes = 0;
            recorder.startRecording();
            // 先读一次，开始周期通知
            recorder.read(buffer, 0, buffer.length);
        }
        state = RecordState.RECORDING;
    }

    /** 停止录音；WAV 模式补写文件头中的长度 */
    public void stop() {
        if (state != RecordState.RECORDING) {
            Log.e("AudioRecorder", "stop() called in state " + state);
            state = RecordState.ERROR;
            return;
        }
        if (compressed) {
            mediaRecorder.stop();
        } else {
            recorder.stop();
            try {
                writeWavHeader(totalBytes);
                outputStream.close();
            } catch (IOException e) {
                Log.e("AudioRecorder", "finish wav failed", e);
                state = RecordState.ERROR;
                return;
            }
        }
        state = RecordState.STOPPED;
    }

    /** 释放录音资源；未正常停止的录音文件会被删除 */
    public void release() {
        if (state == RecordState.RECORDING) {
            stop();
        } else if (state == RecordState.READY && !compressed) {
            try {
                outputStream.close();
            } catch (IOException e) {
                Log.e("AudioRecorder", "close failed", e);
            }
            new File(savePath).delete();
        }
        if (compressed) {
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
        } else if (recorder != null) {
            recorder.release();
        }
    }

    /** 在文件开头写 44 字节的 WAV 头，dataLength 为数据字节数 */
    private void writeWavHeader(int dataLength) throws IOException {
        int byteRate = SAMPLE_RATE * channels * bitsPerSample / 8;
        outputStream.seek(0);
        outputStream.writeBytes("RIFF");
        outputStream.writeInt(Integer.reverseBytes(36 + dataLength));
        outputStream.writeBytes("WAVE");
        outputStream.writeBytes("fmt ");
        outputStream.writeInt(Integer.reverseBytes(16));
        outputStream.writeShort(Short.reverseBytes((short) 1));
        outputStream.writeShort(Short.reverseBytes(channels));
        outputStream.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        outputStream.writeInt(Integer.reverseBytes(byteRate));
        outputStream.writeShort(Short.reverseBytes((short) (channels * bitsPerSample / 8)));
        outputStream.writeShort(Short.reverseBytes(bitsPerSample));
        outputStream.writeBytes("data");
        outputStream.writeInt(Integer.reverseBytes(dataLength));
        outputStream.seek(outputStream.length());
    }
}
