/*
 * Shows an invoice photo passed in under the "imagePath" extra and lets the user retake, rotate or
 * upload it. photoFile tracks the image on screen: it starts from the extra and is replaced when a
 * camera result (request 1000) or the in-app camera screen (request 1100) comes back. Upload sends
 * photoFile as the "image" part through HttpUploadTask on TaskExecutor, which reports to
 * uploadHandler. Rotate decodes photoFile, turns it and starts RecognizeThread. cameraFile is
 * saved and restored across recreation so that a pending camera result still finds its file.
 */
package net.velnetix.mobile.yst.invoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.camera.CameraAty;
import net.velnetix.mobile.yst.util.HttpUploadTask;
import net.velnetix.mobile.yst.util.ImageOptions;
import net.velnetix.mobile.yst.util.ImageUtils;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.util.ScreenUtil;
import net.velnetix.mobile.yst.util.TaskExecutor;
import net.velnetix.mobile.yst.util.UriUtil;

@SuppressLint("NewApi")
public class InvoicePhotoActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private Button backButton;
	private Button rotateButton;
	private Button pickButton;
	private Button uploadButton;
	private ImageView photoView;
	private File photoFile;
	private File cameraFile;
	String imagePath = "";
	Bitmap rotatedPhoto;
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.invoice_inquiry));
	}

	private void uploadPhoto() {
		String uploadUrl = TaxServiceApi.testFpsb();
		HashMap<String, String> params = new HashMap<String, String>();
		// upload a single file
		if(NetworkUtil.isNetworkAvailable(InvoicePhotoActivity.this)) {
			// The upload runs on TaskExecutor rather than the UI thread, and the params map is
			// sent empty.
			TaskExecutor.getInstance().execute(new HttpUploadTask(uploadHandler, uploadUrl, photoFile.getAbsolutePath(), "image", params));
		} else {
			Toast.makeText(InvoicePhotoActivity.this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}	
	}
	
	Matrix rotateMatrix = null;
	public Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		// postRotate adds to the shared matrix and nothing resets it. Because each tap decodes the
		// original file again, the first tap shows it turned 90 degrees, the second 180 and the
		// third 270.
		rotateMatrix.postRotate(angle);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotateMatrix, true);
		return resizedBitmap;
	}
	
	/**
	 * Writes JPEG at quality 80 to the path in bitName, closing the stream even when compress or
	 * flush throws.
	 */
	public void saveBitmap(Bitmap bitmap, String bitName) throws IOException {
	    File file = new File(bitName);
	    if (file != null) {
	    	BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
		    try {
		    	bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		    	bos.flush();
		    } finally {
		    	bos.close();
		    }
	    }
	} 
	
	/**
	 * Reads the imagePath extra, binds the four buttons to onClick and shows the photo. Without
	 * the extra, imagePath stays empty.
	 */
	protected void initScreenHeight() {
		if(getIntent() != null && getIntent().getExtras() != null) {
			imagePath = getIntent().getExtras().getString("imagePath");
		}
		photoView = (ImageView) findViewById(R.id.photo);
		backButton = (Button) findViewById(R.id.btn_left);
		pickButton = (Button) findViewById(R.id.no);
		rotateButton = (Button) findViewById(R.id.mat);
		uploadButton = (Button) findViewById(R.id.yes);
		backButton.setOnClickListener(this);
		pickButton.setOnClickListener(this);
		uploadButton.setOnClickListener(this);
		rotateButton.setOnClickListener(this);
		// show the photo on screen
		ImageLoader.getInstance().displayImage("file://" + imagePath, photoView, ImageOptions.defaultOptions);
		photoFile = new File(imagePath);
	}
	
	public boolean deleteImageFile(String filePath) {
		File file = new File(filePath);
		if (file.exists()) {
			// Returns true only when the file existed and was deleted.
			return file.delete();
		}
		return false;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			// A capture of 1024 bytes or less is treated as empty and deleted instead of shown.
			if(cameraFile != null && cameraFile.length() > 1024L) {
				Bitmap bitmap = ImageUtils.decodeSampledBitmap(cameraFile.getAbsolutePath(), ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
				// The capture is scaled down toward screen size and saved as a new file, and that
				// copy becomes photoFile, not cameraFile.
				String photoPath = ImageUtils.saveBitmap(bitmap, null);
				ImageLoader.getInstance().displayImage("file://" + photoPath, photoView, ImageOptions.defaultOptions);
				photoFile = new File(photoPath);
			} else if(cameraFile != null){
				cameraFile.delete();
			}
		} else if (requestCode == 1100 && resultCode == Activity.RESULT_OK && data != null) {
			if(data.getData() != null) {
				// The returned Uri's path part is used directly as a file path.
				String photoPathString = data.getData().getPath();
				ImageLoader.getInstance().displayImage("file://" + photoPathString, photoView, ImageOptions.defaultOptions);
				photoFile = new File(photoPathString);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.no:
			// Samsung devices take the photo through the app's own camera screen
			if(Build.MANUFACTURER.toUpperCase().contains("SAMSUNG")) {
				// The in-app camera screen answers with request 1100. The other branch has
				// UriUtil.openCamera start capture under 1000 and return the file to expect.
				startActivityForResult(new Intent(this, CameraAty.class), 1100);
			} else {
				cameraFile = UriUtil.openCamera(this, 1000);
			}
			break;
		case R.id.yes:
			try{
				uploadPhoto();
			}catch(Exception e){
				
			}
			break;
			
		case R.id.mat:
			try{
				// The rotated bitmap is only displayed and kept in rotatedPhoto. photoFile is not
				// rewritten, so uploadPhoto still sends the file as it was decoded.
				Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
				rotatedPhoto = rotateBitmap(90, bitmap);
				photoView.setImageBitmap(rotatedPhoto);
				// A new RecognizeThread is started, holding this activity, after every rotation.
				new RecognizeThread(InvoicePhotoActivity.this).start();
			}catch(Exception e){
				
			}
			break;
		}
	}
	
	/**
	 * mHandler is passed to nothing in this class, while upload results go to uploadHandler.
	 */
	Handler mHandler = new InvoicePhotoHandler(InvoicePhotoActivity.this);
	
	private Handler uploadHandler = new InvoiceQueryHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Brings back the pending camera file saved under "File", so a 1000 result arriving after
		// the activity was recreated still knows where the photo went.
		if (savedInstanceState != null)
			cameraFile = (File) savedInstanceState.getSerializable("File");
		setContentView(R.layout.invice_photo);
		// Created once here before any click can reach rotateBitmap, and reused for every
		// rotation.
		rotateMatrix = new Matrix();
		initTitle();
		initScreenHeight();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// cameraFile may still be null here, and it is stored under the same "File" key that
		// onCreate reads back.
		outState.putSerializable("File", cameraFile);
	}
}
