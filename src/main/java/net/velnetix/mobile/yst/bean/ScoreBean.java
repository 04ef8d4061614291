/*
 * Holds three int scores with plain getters and setters. As primitives they read 0, never null,
 * until set, and no setter checks range or sign.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class ScoreBean implements Serializable{

	private static final long serialVersionUID = 2762081434451019267L;
	private int centerfs;
	private int fooderfs;
	private int headerfs;
	public int getCenterfs() {
		return centerfs;
	}
	public int getFooderfs() {
		return fooderfs;
	}
	public int getHeaderfs() {
		return headerfs;
	}
	public void setCenterfs(int centerfs) {
		this.centerfs = centerfs;
	}
	public void setFooderfs(int fooderfs) {
		this.fooderfs = fooderfs;
	}
	public void setHeaderfs(int headerfs) {
		this.headerfs = headerfs;
	}
	
}
