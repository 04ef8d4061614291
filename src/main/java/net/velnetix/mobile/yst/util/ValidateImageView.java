/*
 * Custom view that draws a four-entry captcha. generate picks four random entries from the given
 * texts, draws them rotated in light random colours over 55 short random lines into an offscreen
 * bitmap, and invalidates. It returns the picked entries so the caller can check the user's input.
 * Until generate runs, draw shows a grey prompt instead.
 */
package net.velnetix.mobile.yst.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class ValidateImageView extends View {
	private Paint paint = new Paint();
	//验证码绘图区
	private Bitmap captcha = null;
	//取出验证资源
	private String[] texts = null;

	public ValidateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/***************** 验证码 start *****************/
	/**
	 * 随机一个整数
	 */
	private int randomInt(int limit) {
		// limit must be positive or nextInt throws; drawCaptcha passes w / 10, so the width must
		// be at least 10.
		return new Random().nextInt(limit);
	}

	/**
	 * 生成字符资源是否可用
	 */
	private boolean hasTexts(String[] texts) {
		if (texts != null && texts.length > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 验证码绘图
	 */
	private Bitmap drawCaptcha(String[] texts, String[] cells, int w, int h) {
		if (hasTexts(texts)) {
			Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Matrix matrix = new Matrix();
			Paint paint = new Paint();
			//绘制字符
			paint.setTextSize(h * 3 / 4);
			paint.setFakeBoldText(true);
			matrix.setRotate(15, w / 5, h / 2);
			canvas.setMatrix(matrix);
			paint.setColor(randomColor(200, 230, 170));
			canvas.drawText(cells[0], w / 5, h * 3 / 4, paint);
			matrix.setRotate(10, w * 2 / 5, h / 2);
			canvas.setMatrix(matrix);
			paint.setColor(randomColor(200, 230, 170));
			canvas.drawText(cells[1], w * 2 / 5, h * 3 / 4, paint);
			matrix.setRotate(15, w * 3 / 5, h / 2);
			canvas.setMatrix(matrix);
			paint.setColor(randomColor(200, 230, 170));
			canvas.drawText(cells[2], w * 3 / 5, h * 3 / 4, paint);
			matrix.setRotate(20, w * 4 / 5, h / 2);
			canvas.setMatrix(matrix);
			paint.setColor(randomColor(200, 230, 170));
			canvas.drawText(cells[3], w * 4 / 5, h * 3 / 4, paint);
			// Resetting the matrix keeps the noise lines unrotated.
			matrix.reset();
			canvas.setMatrix(matrix);
			//绘制背景线
			for (int i = 0; i < 55; i++) {
				int startX = randomInt(w);
				int startY = randomInt(h);
				// Both offsets use w / 10. At width 200 each line reaches 0–19 pixels right and
				// down, and h / 3 raises the whole line.
				int stopX = randomInt((w / 10));
				int stopY = randomInt((w / 10));
				paint.setColor(randomColor(200, 230, 220));
				canvas.drawLine(startX, startY - h / 3, startX + stopX, startY + stopY - h / 3, paint);
			}
			canvas.save();
			return bitmap;
		}
		return null;
	}

	/**
	 * 生成验证码使用的字符串
	 */
	private String[] pickTexts(String[] texts) {
		String[] cells = new String[4];
		int count = texts.length;
		Random random = new Random();
		// Indices are drawn independently, so one entry can appear more than once.
		int index = random.nextInt(count);
		int index2 = random.nextInt(count);
		int index3 = random.nextInt(count);
		int index4 = random.nextInt(count);
		cells[0] = texts[index].toString().trim();
		cells[1] = texts[index2].toString().trim();
		cells[2] = texts[index3].toString().trim();
		cells[3] = texts[index4].toString().trim();
		return cells;
	}

	/*************** 验证码 end ******************/

	public int randomColor(int R, int G, int B) {
		Random random = new Random();
		R = (R <= 255 ? R : 255);
		G = (G <= 255 ? G : 255);
		B = (B <= 255 ? B : 255);
		R = random.nextInt(256 - R) + R;
		G = random.nextInt(256 - G) + G;
		B = random.nextInt(256 - B) + B;
		return Color.rgb(R, G, B);
	}

	/**
	 * 生成验证码
	 */
	public String[] generate(String[] texts, int width, int height) {
		this.texts = texts;
		// pickTexts runs before drawCaptcha's hasTexts check, so texts must already be non-null
		// and non-empty here.
		String[] cells = pickTexts(this.texts);
		this.captcha = drawCaptcha(this.texts, cells, width, height);
		invalidate();
		return cells;
	}

	@Override
	public void draw(Canvas canvas) {
		if (captcha != null) {
			canvas.drawBitmap(captcha, 0, 0, paint);
		} else {
			paint.setColor(Color.GRAY);
			paint.setTextSize(20);
			canvas.drawText("点击换一换", 10, 30, paint);
		}
		super.draw(canvas);
	}
}
