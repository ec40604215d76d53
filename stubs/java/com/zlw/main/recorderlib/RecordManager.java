// Stand-in for the zlw recorder library (com.zlw.main.recorderlib.RecordManager): records the
// microphone with android.media.AudioRecord (16 kHz mono 16-bit PCM) on a worker thread into the
// record folder, as a WAV file (PCM with a RIFF header) or raw PCM; stop() finishes the file and
// hands it to the RecordResultListener on the main thread.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Here there is no pause or resume, and no state or sound-size listener; the library offers these.
 */
public class RecordManager {
    private static final String TAG = "RecordManager";
    private static final int SAMPLE_RATE = 16000;
    private static final RecordManager INSTANCE = new RecordManager();

    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private String recordDir;
    private RecordResultListener resultListener;
    private boolean showLog;
    private volatile boolean recording;
    private Thread worker;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        this.showLog = showLog;
        if (recordDir == null) recordDir = application.getCacheDir().getPath() + "/record/";
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void start() {
        if (recording) return;
        File dir = new File(recordDir);
        dir.mkdirs();
        File file = new File(dir, "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + format.getExtension());
        recording = true;
        worker = new Thread(() -> record(file), TAG);
        worker.start();
    }

    public void stop() {
        recording = false;
    }

    private void record(File file) {
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048);
        AudioRecord audioRecord = null;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            boolean wav = format == RecordConfig.RecordFormat.WAV;
            if (wav) out.write(new byte[44]);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
            byte[] buffer = new byte[bufferSize];
            int total = 0;
            while (recording) {
                int n = audioRecord.read(buffer, 0, buffer.length);
                if (n < 0) break;
                out.write(buffer, 0, n);
                total += n;
            }
            if (wav) {
                out.seek(0);
                out.write(wavHeader(total));
            }
            if (showLog) Log.d(TAG, "recorded " + total + " bytes to " + file);
        } catch (IOException | RuntimeException e) {
            // A failure is only logged here, and no result is delivered. The library reports
            // errors through its state listener, which this stub lacks.
            Log.e(TAG, "recording failed", e);
            recording = false;
            return;
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                }
                audioRecord.release();
            }
        }
        RecordResultListener listener = resultListener;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onResult(file));
    }

    private static byte[] wavHeader(int dataLength) {
        int byteRate = SAMPLE_RATE * 2;
        return new byte[]{'R', 'I', 'F', 'F', le(dataLength + 36, 0), le(dataLength + 36, 8), le(dataLength + 36, 16), le(dataLength + 36, 24),
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, 1, 0,
                le(SAMPLE_RATE, 0), le(SAMPLE_RATE, 8), le(SAMPLE_RATE, 16), le(SAMPLE_RATE, 24),
                le(byteRate, 0), le(byteRate, 8), le(byteRate, 16), le(byteRate, 24), 2, 0, 16, 0,
                'd', 'a', 't', 'a', le(dataLength, 0), le(dataLength, 8), le(dataLength, 16), le(dataLength, 24)};
    }

    private static byte le(int value, int shift) {
        return (byte) (value >> shift);
    }
}
