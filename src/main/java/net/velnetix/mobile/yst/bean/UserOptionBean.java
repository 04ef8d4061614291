/*
 * Holds one questionnaire question as strings (order, question id, title and WJ_ID) plus a list of
 * answer options, each a QuetionItem with content, description, id and score. QUESTION_ITEM is
 * stored and returned as the same list object, so changes made through the getter change this
 * bean.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserOptionBean implements Serializable {

	private static final long serialVersionUID = -8335732646250302705L;
	private String P_ORDER;
	/**
	 * Stays null until setQUESTION_ITEM runs, since no empty list is created here; check for null
	 * before iterating.
	 */
	private ArrayList<QuetionItem> QUESTION_ITEM;
	private String QUE_ID;
	private String QUE_TITLE;
	private String WJ_ID;

	public String getP_ORDER() {
		return P_ORDER;
	}

	public ArrayList<QuetionItem> getQUESTION_ITEM() {
		return QUESTION_ITEM;
	}

	public String getQUE_ID() {
		return QUE_ID;
	}

	public String getQUE_TITLE() {
		return QUE_TITLE;
	}

	public String getWJ_ID() {
		return WJ_ID;
	}

	public void setP_ORDER(String p_ORDER) {
		P_ORDER = p_ORDER;
	}

	public void setQUESTION_ITEM(ArrayList<QuetionItem> qUESTION_ITEM) {
		QUESTION_ITEM = qUESTION_ITEM;
	}

	public void setQUE_ID(String qUE_ID) {
		QUE_ID = qUE_ID;
	}

	public void setQUE_TITLE(String qUE_TITLE) {
		QUE_TITLE = qUE_TITLE;
	}

	public void setWJ_ID(String wJ_ID) {
		WJ_ID = wJ_ID;
	}

	/**
	 * Static nested, so an option can be created and serialized without any UserOptionBean
	 * instance behind it.
	 */
	public static class QuetionItem implements Serializable {

		private static final long serialVersionUID = 6523044126736677763L;
		private String OPT_CONTENT;
		private String OPT_DESC;
		private String OPT_ID;
		/**
		 * Score is held as text, so any sum or comparison of scores needs parsing first.
		 */
		private String SCORE;

		public String getOPT_CONTENT() {
			return OPT_CONTENT;
		}

		public String getOPT_DESC() {
			return OPT_DESC;
		}

		public String getOPT_ID() {
			return OPT_ID;
		}

		public String getSCORE() {
			return SCORE;
		}

		public void setOPT_CONTENT(String oPT_CONTENT) {
			OPT_CONTENT = oPT_CONTENT;
		}

		public void setOPT_DESC(String oPT_DESC) {
			OPT_DESC = oPT_DESC;
		}

		public void setOPT_ID(String oPT_ID) {
			OPT_ID = oPT_ID;
		}

		public void setSCORE(String sCORE) {
			SCORE = sCORE;
		}
	}

}
