/*
 * Finishes an avatar upload for HomeFragment. It always closes a showing loadingDialog. For what
 * 1, it parses msg.obj as UploadPhotoBean JSON, saves the data as the user's TXID in App, and then
 * displays the local imageFile in avatarView. Other codes only close the dialog.
 */
package net.velnetix.mobile.yst.fragment;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.bean.LoadingBean;
import net.velnetix.mobile.yst.bean.UploadPhotoBean;
import net.velnetix.mobile.yst.util.ImageOptions;

class HomeImageHandler extends Handler {
		final HomeFragment fragment;

		HomeImageHandler(HomeFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			String response = (String)msg.obj;
			if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
				fragment.loadingDialog.cancel();
			}
			if (what == 1) {
				Gson parser = new Gson();
				UploadPhotoBean bean = parser.fromJson(response, UploadPhotoBean.class);
				// When the bean or its data is null, the user bean is left untouched, but the
				// local image below is still displayed.
				if (bean != null && bean.getData() != null) {
					LoadingBean user = App.getInstance().getUserBean();
					user.setTXID(bean.getData());
					App.getInstance().saveUserBean(user);
				}
				ImageLoader.getInstance().displayImage("file://"+fragment.imageFile.getAbsolutePath(), fragment.avatarView, ImageOptions.homeLogoOptions);
			}
		}
	}
