/*
 * Holds rows of values in a BaseBean subclass: Data keeps a list named result of Result rows, and
 * each Result carries fourteen String fields plus SJTB_SJ, typed Object. Every field starts null
 * and setters store what they are given without checks. Both nested types are non-static inner
 * classes, so a new row is created through an existing FPLingYongZGXE.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class FPLingYongZGXE extends BaseBean{

	private static final long serialVersionUID = -6450304989247354001L;
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public class Data implements java.io.Serializable {

		/**
		 * The field name matches its accessors, so readers by field or by getter see the same
		 * result list; it is null until setResult runs.
		 */
		private ArrayList<Result> result;

		public ArrayList<Result> getResult() {
			return result;
		}

		public void setResult(ArrayList<Result> result) {
			this.result = result;
		}
	}

	public class Result implements java.io.Serializable {
		private String DBJE;
		private String DJXH;
		private String FPDBBZ;//发票担保标志
		private String FPDBLX_DM;
		private String LJGPJE;
		private String LRRQ;
		private String LRR_DM;
		private String PZHDXXUUID;
		private String SJGSDQ;
		/**
		 * Declared as Object, so any value may be stored; readers must check its runtime type
		 * before casting, and when this row is serialized the value must itself be Serializable or
		 * writeObject throws NotSerializableException.
		 */
		private Object SJTB_SJ;
		private String XGRQ;
		private String XGR_DM;
		private String YXBZ;
		private String YXQQ;
		private String YXQZ;

		public String getDBJE() {
			return DBJE;
		}

		public String getDJXH() {
			return DJXH;
		}

		public String getFPDBBZ() {
			return FPDBBZ;
		}

		public String getFPDBLX_DM() {
			return FPDBLX_DM;
		}

		public String getLJGPJE() {
			return LJGPJE;
		}

		public String getLRRQ() {
			return LRRQ;
		}

		public String getLRR_DM() {
			return LRR_DM;
		}

		public String getPZHDXXUUID() {
			return PZHDXXUUID;
		}

		public String getSJGSDQ() {
			return SJGSDQ;
		}

		/**
		 * Callers get an Object and must cast, for example after an instanceof test, since nothing
		 * here fixes its type.
		 */
		public Object getSJTB_SJ() {
			return SJTB_SJ;
		}

		public String getXGRQ() {
			return XGRQ;
		}

		public String getXGR_DM() {
			return XGR_DM;
		}

		public String getYXBZ() {
			return YXBZ;
		}

		public String getYXQQ() {
			return YXQQ;
		}

		public String getYXQZ() {
			return YXQZ;
		}

		public void setDBJE(String dBJE) {
			DBJE = dBJE;
		}

		public void setDJXH(String dJXH) {
			DJXH = dJXH;
		}

		public void setFPDBBZ(String fPDBBZ) {
			FPDBBZ = fPDBBZ;
		}

		public void setFPDBLX_DM(String fPDBLX_DM) {
			FPDBLX_DM = fPDBLX_DM;
		}

		public void setLJGPJE(String lJGPJE) {
			LJGPJE = lJGPJE;
		}

		public void setLRRQ(String lRRQ) {
			LRRQ = lRRQ;
		}

		public void setLRR_DM(String lRR_DM) {
			LRR_DM = lRR_DM;
		}

		public void setPZHDXXUUID(String pZHDXXUUID) {
			PZHDXXUUID = pZHDXXUUID;
		}

		public void setSJGSDQ(String sJGSDQ) {
			SJGSDQ = sJGSDQ;
		}

		public void setSJTB_SJ(Object sJTB_SJ) {
			SJTB_SJ = sJTB_SJ;
		}

		public void setXGRQ(String xGRQ) {
			XGRQ = xGRQ;
		}

		public void setXGR_DM(String xGR_DM) {
			XGR_DM = xGR_DM;
		}

		public void setYXBZ(String yXBZ) {
			YXBZ = yXBZ;
		}

		public void setYXQQ(String yXQQ) {
			YXQQ = yXQQ;
		}

		public void setYXQZ(String yXQZ) {
			YXQZ = yXQZ;
		}
	}
}
