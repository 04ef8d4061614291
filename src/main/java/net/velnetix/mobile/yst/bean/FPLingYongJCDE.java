/*
 * Holds a list of Result rows, each carrying one string PZZL_ZJE, under a single Data object on a
 * BaseBean subclass; Data and Result are non-static inner classes, so each instance needs an
 * enclosing FPLingYongJCDE.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class FPLingYongJCDE extends BaseBean {

	private static final long serialVersionUID = -730370275106201092L;

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public class Data implements java.io.Serializable {

		/**
		 * The field is named PZZL_ZJE, the same name as the field inside each Result, but it is
		 * read and written through getResult and setResult.
		 */
		private ArrayList<Result> PZZL_ZJE;

		public ArrayList<Result> getResult() {
			return PZZL_ZJE;
		}

		public void setResult(ArrayList<Result> result) {
			this.PZZL_ZJE = result;
		}
	}

	public class Result implements java.io.Serializable {

		private String PZZL_ZJE;

		public String getPZZL_ZJE() {
			return PZZL_ZJE;
		}

		public void setPZZL_ZJE(String pZZL_ZJE) {
			PZZL_ZJE = pZZL_ZJE;
		}
	}
}
