/*
 * Serializable wrapper around a list of RedianWenTi records under data. The getter returns the
 * stored list itself, and returns null before setData is called.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RedianWenTiList implements Serializable {

	private static final long serialVersionUID = 5993238631705377208L;
	private ArrayList<RedianWenTi> data;

	public ArrayList<RedianWenTi> getData() {
		return data;
	}

	public void setData(ArrayList<RedianWenTi> data) {
		this.data = data;
	}

}
