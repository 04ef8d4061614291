/*
 * Holds what one grid cell carries: an id, label text and detail text, two int values for image
 * and background, a selection flag, a Class value, and a flag for whether login is needed. All
 * values are stored exactly as set, with no checks.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class GridViewBean extends BaseBean {

	private static final long serialVersionUID = -4486821988135373862L;
	private int id;
	private String txt;
	private int img;
	private String txt_detail;
	private boolean isSelect;
	private int backImg;
	/**
	 * A raw Class, so no type bound limits what may be stored here.
	 */
	private Class cls;
	//终端需要判断是否需要登陆
	private boolean isLogin;
	
	public int getBackImg() {
		return backImg;
	}

	public Class getCls() {
		return cls;
	}
	
	/**
	 * Boolean getters keep the "is" prefix (isLogin, isSelect), while their setters drop it
	 * (setLogin, setSelect).
	 */
	public boolean isLogin() {
		return isLogin;
	}

	public int getId() {
		return id;
	}

	public int getImg() {
		return img;
	}

	public String getTxt() {
		return txt;
	}

	public String getTxt_detail() {
		return txt_detail;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setBackImg(int backImg) {
		this.backImg = backImg;
	}

	public void setCls(Class cls) {
		this.cls = cls;
	}
	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg(int img) {
		this.img = img;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public void setTxt_detail(String txt_detail) {
		this.txt_detail = txt_detail;
	}

}
