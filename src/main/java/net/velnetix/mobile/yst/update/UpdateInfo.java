/*
 * Serializable holder of an update-check result, with its status code, update type, texts and
 * ApkInfo list, plus a toString that prints every field.
 */
package net.velnetix.mobile.yst.update;

import java.io.Serializable;
import java.util.ArrayList;

public class UpdateInfo implements Serializable {

	/**
	 * Set explicitly so that a serialized copy still matches after compatible edits.
	 */
	private static final long serialVersionUID = -1660840153485738770L;
	

	/** 获取更新信息失败 */
	public static final int CODE_FAIL = 0;
	
	/** 获取更新信息成功 */
	public static final int CODE_SUCCESS = 1;
	
	public static final String KEY = "UpdateInfo";

	/** 无新版本 */
	public static final int UPDATE_TYPE_NOINFO = 0; 
	
	/** 简单更新 */
	public static final int UPDATE_TYPE_TIP = 1; 
	
	/** 强制更新 */
	public static final int UPDATE_TYPE_ENFORE = 2; 
	
	/**
	 * One of the UPDATE_TYPE_* values; left unset it is 0, which reads as UPDATE_TYPE_NOINFO.
	 */
	private int updateType; 
	
	private String updateUrl;
	
	private String updateTip;
	
	private String updateTitle;
	
	private String uid;
	
	private String version;
	
	/**
	 * Serializing a non-empty list needs each ApkInfo to be serializable as well.
	 */
	private ArrayList<ApkInfo> apks;
	
	/**
	 * CODE_FAIL or CODE_SUCCESS; left unset it is 0, i.e. CODE_FAIL.
	 */
	private int code;
	
	
	public ArrayList<ApkInfo> getApks() {
		return apks;
	}

	public int getCode() {
		return code;
	}

	public String getUid() {
		return uid;
	}

	public String getUpdateTip() {
		return updateTip;
	}

	public String getUpdateTitle() {
		return updateTitle;
	}

	public int getUpdateType() {
		return updateType;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public String getVersion() {
		return version;
	}

	public void setApks(ArrayList<ApkInfo> apks) {
		this.apks = apks;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUpdateTip(String updateTip) {
		this.updateTip = updateTip;
	}

	public void setUpdateTitle(String updateTitle) {
		this.updateTitle = updateTitle;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	
	@Override
	public String toString() {
		// apks is printed through ArrayList.toString, so each ApkInfo appears as its own toString,
		// and a null list prints as "null".
		return "UpdateInfo [updateType=" + updateType + ", updateUrl="
				+ updateUrl + ", updateTip=" + updateTip + ", updateTitle="
				+ updateTitle + ", uid=" + uid + ", version=" + version
				+ ", apks=" + apks + ", code=" + code + "]";
	}

	
	
}
