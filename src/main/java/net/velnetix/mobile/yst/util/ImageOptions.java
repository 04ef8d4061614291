/*
 * Shared Universal Image Loader display presets, built once as interface constants. Most of them
 * decode as RGB_565, cache in memory and on disk, and show one drawable while loading, for an
 * empty URI and on failure. They differ in that drawable, in corner rounding and in caching.
 */
package net.velnetix.mobile.yst.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import net.velnetix.mobile.yst.R;

public interface ImageOptions {

	/**
	 * picOptions, defaultOptions and thumbOptions carry identical settings but are separate
	 * objects, so editing one leaves the others unchanged.
	 */
	DisplayImageOptions picOptions = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.default_pic2x)
			.showImageForEmptyUri(R.drawable.default_pic2x)
			.showImageOnFail(R.drawable.default_pic2x)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(DefaultConfigurationFactory.createBitmapDisplayer())
			.build();
	DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.default_pic2x)
			.showImageForEmptyUri(R.drawable.default_pic2x)
			.showImageOnFail(R.drawable.default_pic2x)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(DefaultConfigurationFactory.createBitmapDisplayer())
			.build();

	/**
	 * Same as defaultOptions, except the loading, empty-URI and failure image is
	 * default_loading_pic2x.
	 */
	DisplayImageOptions loadingOptions = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.default_loading_pic2x)
			.showImageForEmptyUri(R.drawable.default_loading_pic2x)
			.showImageOnFail(R.drawable.default_loading_pic2x)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(DefaultConfigurationFactory.createBitmapDisplayer())
			.build();

	DisplayImageOptions thumbOptions = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.default_pic2x)
			.showImageForEmptyUri(R.drawable.default_pic2x)
			.showImageOnFail(R.drawable.default_pic2x)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(DefaultConfigurationFactory.createBitmapDisplayer())
			.build();

	/**
	 * Uses home_logo2x for every placeholder and rounds corners with a 150-pixel radius.
	 */
	DisplayImageOptions homeLogoOptions = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.home_logo2x)
			.showImageForEmptyUri(R.drawable.home_logo2x)
			.showImageOnFail(R.drawable.home_logo2x)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(new RoundedBitmapDisplayer(150))
			.build();

	/**
	 * Sets no loading image, so these options show nothing while the image loads; the empty-URI
	 * and failure drawables still apply.
	 */
	DisplayImageOptions noPlaceholderOptions = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageForEmptyUri(R.drawable.default_pic2x)
			.showImageOnFail(R.drawable.default_pic2x)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(DefaultConfigurationFactory.createBitmapDisplayer())
			.build();

	/**
	 * Same as defaultOptions, but the displayer rounds corners with a 5-pixel radius.
	 */
	DisplayImageOptions roundCornerOptions5 = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.default_pic2x)
			.showImageForEmptyUri(R.drawable.default_pic2x)
			.showImageOnFail(R.drawable.default_pic2x)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.displayer(new RoundedBitmapDisplayer(5))
			.build();

	/**
	 * This preset and roundCornerOptions16 set only RGB_565, disk caching and an 8- or 16-pixel
	 * corner radius. They have no placeholder drawables and do not request memory caching.
	 */
	DisplayImageOptions roundCornerOptions8 = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheOnDisk(true)
			.displayer(new RoundedBitmapDisplayer(8))
			.build();

	DisplayImageOptions roundCornerOptions16 = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheOnDisk(true)
			.displayer(new RoundedBitmapDisplayer(16))
			.build();

	/**
	 * Turns off both memory and disk caching, so each display loads the image from its URI again.
	 */
	DisplayImageOptions noCacheOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_pic2x)
			.showImageForEmptyUri(R.drawable.default_pic2x)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(R.drawable.default_pic2x)
			.showImageForEmptyUri(R.drawable.default_pic2x)
			.showImageOnFail(R.drawable.default_pic2x)
			.cacheInMemory(false)
			.cacheOnDisk(false)
			.displayer(DefaultConfigurationFactory.createBitmapDisplayer())
			.build();
}
