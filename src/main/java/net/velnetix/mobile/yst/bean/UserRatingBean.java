/*
 * Wraps a rating result: data holds a UserRatingReturn, whose result list holds QuestionItem rows.
 * Each row keeps question fields (order, id, title, questionnaire id) and option fields (content,
 * description, id, score) side by side, unlike UserOptionBean, which nests the options under their
 * question. All values are strings, and the lists are null until set.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class UserRatingBean extends BaseBean {

	private static final long serialVersionUID = 8943185900004232610L;
	private UserRatingReturn data;

	public UserRatingReturn getData() {
		return data;
	}

	public void setData(UserRatingReturn data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so it can only be created through an enclosing bean, as in bean.new
	 * UserRatingReturn(), and serializing it also writes that enclosing UserRatingBean.
	 */
	public class UserRatingReturn implements Serializable {

		private static final long serialVersionUID = -7805726852302631928L;
		private ArrayList<QuestionItem> result;

		public ArrayList<QuestionItem> getResult() {
			return result;
		}

		public void setResult(ArrayList<QuestionItem> result) {
			this.result = result;
		}

		/**
		 * Also non-static, so each row keeps a reference to its UserRatingReturn and, through it,
		 * to the UserRatingBean; serializing one row writes that whole chain.
		 */
		public class QuestionItem implements Serializable {

			private static final long serialVersionUID = -7818974299929943361L;
			private String OPT_CONTENT;
			private String OPT_DESC;
			private String OPT_ID;
			private String P_ORDER;// 问题的顺序
			private String QUE_ID;// 问题的编号
			private String QUE_TITLE;// 问题的标题
			private String SCORE;// 评分
			private String WJ_ID;// 问卷的编号

			public String getOPT_CONTENT() {
				return OPT_CONTENT;
			}

			public String getOPT_DESC() {
				return OPT_DESC;
			}

			public String getOPT_ID() {
				return OPT_ID;
			}

			public String getP_ORDER() {
				return P_ORDER;
			}

			public String getQUE_ID() {
				return QUE_ID;
			}

			public String getQUE_TITLE() {
				return QUE_TITLE;
			}

			public String getSCORE() {
				return SCORE;
			}

			public String getWJ_ID() {
				return WJ_ID;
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

			public void setP_ORDER(String p_ORDER) {
				P_ORDER = p_ORDER;
			}

			public void setQUE_ID(String qUE_ID) {
				QUE_ID = qUE_ID;
			}

			public void setQUE_TITLE(String qUE_TITLE) {
				QUE_TITLE = qUE_TITLE;
			}

			public void setSCORE(String sCORE) {
				SCORE = sCORE;
			}

			public void setWJ_ID(String wJ_ID) {
				WJ_ID = wJ_ID;
			}
		}

	}

}
