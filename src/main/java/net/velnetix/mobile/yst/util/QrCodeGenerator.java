/*
 * Encodes a string as a QR code with ZXing and paints it into an ARGB_8888 Bitmap, one pixel per
 * matrix cell.
 */
package net.velnetix.mobile.yst.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 将字符串编码为二维码位图（正方形，黑色前景）
 */
public final class QrCodeGenerator {
  public static Bitmap createQrCode(String src, int size) throws WriterException {
  	Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
  	// UTF-8 keeps non-ASCII text, such as Chinese, intact in the encoded payload.
  	hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
  	MultiFormatWriter writer = new MultiFormatWriter();
  	BitMatrix matrix = writer.encode(src, BarcodeFormat.QR_CODE, size, size, hints);
  	int width = matrix.getWidth();
  	int height = matrix.getHeight();
	int[] pixels = new int[width * height];
	for (int y = 0; y < height; y++) {
		for (int x = 0; x < width; x++) {
			// Unset cells stay 0, which has alpha 0, so the background is transparent rather than
			// white; set cells become opaque black.
			if (matrix.get(x, y))
			    pixels[y * width + x] = 0xff000000;
		}
	}
	
	// The dimensions come from the matrix, not from size, and the pixels are row-major with stride
	// width.
	Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	return bitmap;
  }
}
