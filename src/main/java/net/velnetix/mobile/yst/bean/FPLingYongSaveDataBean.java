/*
 * Holds a list of SaveData rows, each with invoice type, invoice name, amount and a bs value, all
 * plain strings.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

public class FPLingYongSaveDataBean {
	ArrayList<SaveData> saveList;

	public ArrayList<SaveData> getSaveList() {
		return saveList;
	}

	public void setSaveList(ArrayList<SaveData> saveList) {
		this.saveList = saveList;
	}

	public class SaveData {
		private String fpdm_mc;// 发票种类
		private String fpname;// 发票名称
		private String je;// 金额
		private String bs;

		/**
		 * Starting every field at "" makes getters return an empty string rather than null for
		 * unset values; no accessor is declared for bs, so it stays "".
		 */
		public SaveData() {
			fpname = "";
			fpdm_mc = "";
			bs = "";
			je = "";
		}

		public String getFpdm_mc() {
			return fpdm_mc;
		}

		public String getFpname() {
			return fpname;
		}

		public String getJe() {
			return je;
		}

		public void setFpdm_mc(String fpdm_mc) {
			this.fpdm_mc = fpdm_mc;
		}

		public void setFpname(String fpname) {
			this.fpname = fpname;
		}

		public void setJe(String je) {
			this.je = je;
		}
	}
}
