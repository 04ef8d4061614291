/*
 * Serializable record of one downloadable APK: name and url drive the download, which then sets
 * path to the saved file; toString leaves out packageName.
 */
package net.velnetix.mobile.yst.update;

import java.io.Serializable;

public class ApkInfo implements Serializable {
	private static final long serialVersionUID = -5358801308867815111L;
	public String name;
	public String url;
	public int Id;
	public String path;
	public String packageName;
	
	@Override
	public String toString() {
		return "ApkInfo [name=" + name + ", url=" + url + ", Id=" + Id + ", path=" + path + "]";
	}
}
