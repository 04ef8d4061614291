/*
 * Describes one question record: ten String fields plus a list of QuetionItem options, all with
 * accessors that store and return values as given. Both classes are Serializable. QuetionItem is a
 * static nested class, so options can be created and serialized without any QuestionOptionBean
 * instance.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionOptionBean implements Serializable {
	/**
	 * Changing this value makes question records serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1296624189603803267L;
	private ArrayList<QuetionItem> QUESTION_ITEM;
	private String RQQ;
	private String RQZ;
	private String WSDC_BT;
	private String WSDC_ID;
	private String WSDC_MS;
	private String WT_BT;
	private String WT_ID;
	private String WT_LX;
	private String WT_MS;
	private String WT_XH;

	/**
	 * Returns the list itself, not a copy, and null until setQUESTION_ITEM runs, so callers that
	 * iterate over it must handle null.
	 */
	public ArrayList<QuetionItem> getQUESTION_ITEM() {
		return QUESTION_ITEM;
	}

	public String getRQQ() {
		return RQQ;
	}

	public String getRQZ() {
		return RQZ;
	}

	public String getWSDC_BT() {
		return WSDC_BT;
	}

	public String getWSDC_ID() {
		return WSDC_ID;
	}

	public String getWSDC_MS() {
		return WSDC_MS;
	}

	public String getWT_BT() {
		return WT_BT;
	}

	public String getWT_ID() {
		return WT_ID;
	}

	public String getWT_LX() {
		return WT_LX;
	}

	public String getWT_MS() {
		return WT_MS;
	}

	public String getWT_XH() {
		return WT_XH;
	}

	/**
	 * Stores the given list reference, so later changes to that list show through this bean.
	 */
	public void setQUESTION_ITEM(ArrayList<QuetionItem> qUESTION_ITEM) {
		QUESTION_ITEM = qUESTION_ITEM;
	}

	public void setRQQ(String rQQ) {
		RQQ = rQQ;
	}

	public void setRQZ(String rQZ) {
		RQZ = rQZ;
	}

	public void setWSDC_BT(String wSDC_BT) {
		WSDC_BT = wSDC_BT;
	}

	public void setWSDC_ID(String wSDC_ID) {
		WSDC_ID = wSDC_ID;
	}

	public void setWSDC_MS(String wSDC_MS) {
		WSDC_MS = wSDC_MS;
	}

	public void setWT_BT(String wT_BT) {
		WT_BT = wT_BT;
	}

	public void setWT_ID(String wT_ID) {
		WT_ID = wT_ID;
	}

	public void setWT_LX(String wT_LX) {
		WT_LX = wT_LX;
	}

	public void setWT_MS(String wT_MS) {
		WT_MS = wT_MS;
	}

	public void setWT_XH(String wT_XH) {
		WT_XH = wT_XH;
	}

	/**
	 * Static nested, unlike the inner classes in the other beans here, so new
	 * QuestionOptionBean.QuetionItem() works without an outer instance, and serializing an item
	 * writes only its four fields.
	 */
	public static class QuetionItem implements Serializable {
		/**
		 * Versioned separately from the outer class, so either class can change its UID without
		 * affecting the other.
		 */
		private static final long serialVersionUID = -2541384157435789011L;
		private String WTXX_ID;
		private String WTXX_NR;
		private String WTXX_SX;
		private String WTXX_XH;

		public String getWTXX_ID() {
			return WTXX_ID;
		}

		public String getWTXX_NR() {
			return WTXX_NR;
		}

		public String getWTXX_SX() {
			return WTXX_SX;
		}

		public String getWTXX_XH() {
			return WTXX_XH;
		}

		public void setWTXX_ID(String wTXX_ID) {
			WTXX_ID = wTXX_ID;
		}

		public void setWTXX_NR(String wTXX_NR) {
			WTXX_NR = wTXX_NR;
		}

		public void setWTXX_SX(String wTXX_SX) {
			WTXX_SX = wTXX_SX;
		}

		public void setWTXX_XH(String wTXX_XH) {
			WTXX_XH = wTXX_XH;
		}
	}
}
