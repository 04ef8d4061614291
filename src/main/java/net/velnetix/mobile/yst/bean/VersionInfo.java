/*
 * Holds version details (os, download url, version text and description) plus a data field of the
 * same type, so one instance can wrap another whose fields are read through getData(). data is
 * null until set, and nothing limits how deep such nesting goes.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 版本信息
 */
public class VersionInfo extends BaseBean {

	private static final long serialVersionUID = -4349304481807305362L;
	private VersionInfo data;
	private String descs;
	private String os;
	private String url;
	private String version;

	public VersionInfo getData() {
		return data;
	}

	public String getDescs() {
		return descs;
	}

	public String getOs() {
		return os;
	}

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public void setData(final VersionInfo data) {
		this.data = data;
	}

	public void setDescs(final String descs) {
		this.descs = descs;
	}

	public void setOs(final String os) {
		this.os = os;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	public void setVersion(final String version) {
		this.version = version;
	}
}
