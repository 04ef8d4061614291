/*
 * Receives image-loading callbacks from Universal Image Loader on behalf of a CustomPagerAdapter;
 * start and completion are ignored and a failure only reads its reason type.
 */
package net.velnetix.mobile.yst.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载监听
 */
class ImageLoadListener extends SimpleImageLoadingListener {
	
	final CustomPagerAdapter pagerAdapter;

	ImageLoadListener(CustomPagerAdapter adapter) {
		this.pagerAdapter = adapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// 失败类型暂不做处理
		switch (failReason.getType()) {
			default :
				break;
		}
	}
}
