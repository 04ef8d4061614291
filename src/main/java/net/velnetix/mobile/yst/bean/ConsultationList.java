/*
 * Serializable holder for a list of Consultation records; getData returns the stored list itself,
 * and it is null until setData is called.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 咨询列表
 * 
 */
public class ConsultationList implements Serializable {
	private static final long serialVersionUID = -646768136806458512L;

	private ArrayList<Consultation> data;

	public ArrayList<Consultation> getData() {
		return data;
	}

	public void setData(ArrayList<Consultation> data) {
		this.data = data;
	}
}
