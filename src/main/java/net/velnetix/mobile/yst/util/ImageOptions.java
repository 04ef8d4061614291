package net.velnetix.mobile.yst.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.a_2;
import com.nostra13.universalimageloader.core.c.b;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.f_2;

import net.velnetix.mobile.yst.R;

public interface ImageOptions {

	d_2 picOptions = new f_2()
			.a(Bitmap.Config.RGB_565)
			.a(R.drawable.default_pic2x)
			.c(R.drawable.default_pic2x)
			.d(R.drawable.default_pic2x)
			.a()
			.b()
			.a(a_2.c())
			.c();
	d_2 defaultOptions = new f_2()
			.a(Bitmap.Config.RGB_565)
			.a(R.drawable.default_pic2x)
			.c(R.drawable.default_pic2x)
			.d(R.drawable.default_pic2x)
			.a()
			.b()
			.a(a_2.c())
			.c();

	d_2 loadingOptions = new f_2()
			.a(Bitmap.Config.RGB_565)
			.a(R.drawable.default_loading_pic2x)
			.c(R.drawable.default_loading_pic2x)
			.d(R.drawable.default_loading_pic2x)
			.a()
			.b()
			.a(a_2.c())
			.c();

	d_2 thumbOptions = new f_2()
			.a(Bitmap.Config.RGB_565)
			.a(R.drawable.default_pic2x)
			.c(R.drawable.default_pic2x)
			.d(R.drawable.default_pic2x)
			.a()
			.b()
			.a(a_2.c())
			.c();

	d_2 homeLogoOptions = new f_2()
			.a(Bitmap.Config.RGB_565)
			.a(R.drawable.home_logo2x)
			.c(R.drawable.home_logo2x)
			.d(R.drawable.home_logo2x)
			.a()
			.b()
			.a(new b(150))
			.c();

	d_2 noPlaceholderOptions = new f_2()
			.a(Bitmap.Config.RGB_565)
			.c(R.drawable.default_pic2x)
			.d(R.drawable.default_pic2x)
			.a()
			.b()
			.a(a_2.c())
			.c();

	d_2 roundCornerOptions5 = new f_2()
			.a(Bitmap.Config.RGB_565)
			.a(R.drawable.default_pic2x)
			.c(R.drawable.default_pic2x)
			.d(R.drawable.default_pic2x)
			.a()
			.b()
			.a(new b(5))
			.c();

	d_2 roundCornerOptions8 = new f_2()
			.a(Bitmap.Config.RGB_565)
			.b()
			.a(new b(8))
			.c();

	d_2 roundCornerOptions16 = new f_2()
			.a(Bitmap.Config.RGB_565)
			.b()
			.a(new b(16))
			.c();

	d_2 noCacheOptions = new f_2()
			.a(R.drawable.default_pic2x)
			.c(R.drawable.default_pic2x)
			.a(Bitmap.Config.RGB_565)
			.a(R.drawable.default_pic2x)
			.c(R.drawable.default_pic2x)
			.d(R.drawable.default_pic2x)
			.a(false)
			.b(false)
			.a(a_2.c())
			.c();
}
