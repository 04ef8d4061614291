/*
 * Shows a QR code for a request id. onCreate inflates the layout, and initTitle records the screen
 * width and reads the "ywsqid" extra from the launching intent. initScreenHeight then encodes that
 * id as a square QR bitmap whose side is two-thirds of the screen width. The two init calls must
 * stay in this order, because the second uses both values set by the first.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.util.QrCodeGenerator;

@SuppressLint("NewApi")
public class InvoiceReceiptCodeActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView textView;
	private Button titleText;
	private ImageView codeImage;
	private String requestId;

	private void initTitle() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		this.dwidth = displayMetrics.widthPixels;

		textView = (TextView) this.findViewById(R.id.txt_title);
		textView.setText("发票领用");
		codeImage = (ImageView) this.findViewById(R.id.code_img);
		Bundle bundle = this.getIntent().getExtras();
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with the "ywsqid" extra.
		this.requestId = bundle.getString("ywsqid");
	}

	protected void initScreenHeight() {
		titleText = (Button) this.findViewById(R.id.btn_left);
		titleText.setOnClickListener(this);
		try {
			// Integer math sets the size: a 1080 px wide screen gives a 720 px code.
			Bitmap qrBitmap = QrCodeGenerator
					.createQrCode(this.requestId, dwidth * 2 / 3);
			codeImage.setImageBitmap(qrBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Stays 0 until initTitle runs; with width 0 the requested QR size would also be 0.
	 */
	private int dwidth = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code);
		initTitle();
		initScreenHeight();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
