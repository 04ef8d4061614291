package net.velnetix.mobile.yst.bean;

/**
 * One entry of the file picker: a file or a folder on the device. time holds the media kind
 * ("video", "audio", "file") for the media lists; imgId is the icon resource of folder rows.
 */
public class FileBean {
	private String name;
	private String path;
	private String size;
	private String time;
	private int imgId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}
}
