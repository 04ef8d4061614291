package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * @Description 银行账号列表实体类
 */
public class BankDetailsBean extends BaseBean {

	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = -1807104436875072727L;

	/** Data */
	private BankDetailsData data;

	/**
	 * @return the data
	 */
	public BankDetailsData getData() {
		// Account rows are reached through data.result. Either level may be null until set.
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(BankDetailsData data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class. Every instance is bound to an enclosing BankDetailsBean
	 * and needs one to be created.
	 */
	public class BankDetails {

		/** 县（区）所在地代码 */
		private String XZQHSZ_DM;

		/** 银行类别代码 */
		private String YHHB_DM;

		/** 银行营业网点代码 */
		private String YHYYWD_DM;

		/** 银行账号 */
		private String YHZH;

		/** 账户名称 */
		private String ZHMC;

		/**
		 * @return the xZQHSZ_DM
		 */
		public String getXZQHSZ_DM() {
			return XZQHSZ_DM;
		}

		/**
		 * @return the yHHB_DM
		 */
		public String getYHHB_DM() {
			return YHHB_DM;
		}

		/**
		 * @return the yHYYWD_DM
		 */
		public String getYHYYWD_DM() {
			return YHYYWD_DM;
		}

		/**
		 * @return the yHZH
		 */
		public String getYHZH() {
			return YHZH;
		}

		/**
		 * @return the zHMC
		 */
		public String getZHMC() {
			return ZHMC;
		}

		/**
		 * @param value
		 *            the XZQHSZ_DM to set
		 */
		public void setXZQHSZ_DM(String value) {
			XZQHSZ_DM = value;
		}

		/**
		 * @param value
		 *            the YHHB_DM to set
		 */
		public void setYHHB_DM(String value) {
			YHHB_DM = value;
		}

		/**
		 * @param value
		 *            the YHYYWD_DM to set
		 */
		public void setYHYYWD_DM(String value) {
			YHYYWD_DM = value;
		}

		/**
		 * @param value
		 *            the YHZH to set
		 */
		public void setYHZH(String value) {
			// The account number is kept as text, so leading zeros are preserved. No format check
			// happens here.
			YHZH = value;
		}

		/**
		 * @param value
		 *            the ZHMC to set
		 */
		public void setZHMC(String value) {
			ZHMC = value;
		}

	}

	/**
	 * Also non-static. Its result field has package access, so classes in this package can read or
	 * replace it without the accessors.
	 */
	public class BankDetailsData {
		ArrayList<BankDetails> result;

		/**
		 * @return the result
		 */
		public ArrayList<BankDetails> getResult() {
			return result;
		}

		/**
		 * @param result
		 *            the result to set
		 */
		public void setResult(ArrayList<BankDetails> result) {
			this.result = result;
		}

	}

}
