package net.velnetix.mobile.yst.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.invoice.InvoicePhotoActivity;
import net.velnetix.mobile.yst.invoice.TaxInvoiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** Taking a photo with the in-app camera (CameraAty), as the invoice screen opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.PhotoCamera.class)
public class CameraTest {
    /** Robolectric's camera, whose picture is the scene in front of it (a 64x48 JPEG). */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream scene = new ByteArrayOutputStream();
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, scene);
            jpeg.onPictureTaken(scene.toByteArray(), camera);
        }
    }

    @Before
    public void setUp() {
        TestSupport.freshServer();
        ShadowBuild.setManufacturer("samsung");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    @Test
    public void takeAPhotoAndHandItBack() {
        TaxInvoiceActivity invoice = Robolectric.buildActivity(TaxInvoiceActivity.class).setup().get();
        invoice.findViewById(R.id.fp_photo).performClick();
        CameraAty aty = TestSupport.next(invoice, CameraAty.class);
        CameraContainer container = aty.findViewById(R.id.container);
        CameraView view = container.cameraView;

        // The preview starts when its surface is made.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        ShadowCamera camera = shadowOf(view.camera);
        assertTrue(camera.isPreviewing());

        // A tap focuses there and shows the focus frame.
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 120, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 120, 0));
        assertTrue(camera.hasRequestedAutoFocus());
        assertEquals(View.VISIBLE, container.focusView.getVisibility());
        camera.invokeAutoFocusCallback(true, view.camera);

        // The shutter saves the photo and hands its path back.
        aty.findViewById(R.id.btn_shutter_camera).performClick();
        assertTrue(aty.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        Intent result = shadowOf(aty).getResultIntent();
        String path = result.getData().getPath();
        Bitmap photo = BitmapFactory.decodeFile(path);
        assertEquals(64, photo.getWidth());
        assertEquals(48, photo.getHeight());
        assertEquals(1, new File(CameraFiles.getStorageDir(aty, 1, "test")).list().length);

        shadowOf(invoice).receiveResult(aty.getIntent(), Activity.RESULT_OK, result);
        Intent next = shadowOf(invoice).getNextStartedActivity();
        assertEquals(InvoicePhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("imagePath"));
    }
}
