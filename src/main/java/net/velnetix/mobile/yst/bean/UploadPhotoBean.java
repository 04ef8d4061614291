package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * Answer to the avatar upload: data is the stored picture's id, which becomes the user's TXID.
 */
public class UploadPhotoBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
