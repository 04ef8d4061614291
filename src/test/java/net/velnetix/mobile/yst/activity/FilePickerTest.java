package net.velnetix.mobile.yst.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import net.velnetix.mobile.yst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The recorder and the file manager that the complaint form opens for its attachments. */
@RunWith(RobolectricTestRunner.class)
public class FilePickerTest {
    private static void touch(android.view.View pad, int action) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void recordingAndAFileAreAttachedToAComplaint() throws Exception {
        ComplaintDetailsActivity form = Robolectric.buildActivity(ComplaintDetailsActivity.class).setup().get();
        form.findViewById(R.id.audio_layout).performClick();
        IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        OpenRecoderActivity recorder = Robolectric.buildActivity(OpenRecoderActivity.class, asked.intent).setup().get();
        android.view.View pad = recorder.findViewById(R.id.recoder_layout);
        touch(pad, MotionEvent.ACTION_DOWN);
        touch(pad, MotionEvent.ACTION_UP); // a tap, not a hold
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder).getResultCode());
        assertFalse(recorder.recordFile.exists());
        recorder = Robolectric.buildActivity(OpenRecoderActivity.class, asked.intent).setup().get();
        pad = recorder.findViewById(R.id.recoder_layout);
        touch(pad, MotionEvent.ACTION_DOWN);
        Thread.sleep(1100); // held past a second
        touch(pad, MotionEvent.ACTION_UP);
        assertTrue(recorder.isFinishing());
        File wav = new File(shadowOf(recorder).getResultIntent().getData().getPath());
        assertEquals("RIFF", new String(Files.readAllBytes(wav.toPath()), 0, 4, "US-ASCII"));
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
        assertEquals(1, form.docFiles.size());

        File notes = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        Files.write(notes.toPath(), "invoice list".getBytes("UTF-8"));
        form.findViewById(R.id.add_doc).performClick();
        asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(102, asked.requestCode);
        FileManagerActivity files = Robolectric.buildActivity(FileManagerActivity.class, asked.intent).setup().get();
        files.findViewById(R.id.other).performClick();
        ListView list = ((com.dance.ptrlib.PTRListView) files.findViewById(R.id.ptr_listviews)).getRefreshableView();
        list.performItemClick(null, position(list, Environment.getExternalStorageDirectory().getName()), 0); // into the folder
        list.performItemClick(null, position(list, "notes.txt"), 0);
        assertEquals(notes.getPath(), shadowOf(files).getResultIntent().getData().getPath());
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(files).getResultIntent());
        assertEquals(notes, form.docFiles.get(1));
    }

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item != null && name.equals(((net.velnetix.mobile.yst.bean.FileBean) item).getName())) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
