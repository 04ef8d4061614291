package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * @Description 银行账号大类代码列表实体类
 */
public class BankLineBean extends BaseBean {

	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = -1807104436875072727L;

	/** Data */
	private BankLineData data;

	/**
	 * @return the data
	 */
	public BankLineData getData() {
		// Account rows are reached through data.result. Either level may be null until set.
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(BankLineData data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class, tied to an enclosing BankLineBean instance.
	 */
	public class BankLine {

		/** 银行开户行(账号提供方代码名称) */
		private String YHHBMC;

		/** 银行账号 */
		private String YHZH;

		/** 账户名称 */
		private String ZHMC;

		/**
		 * @return the yHHBMC
		 */
		public String getYHHBMC() {
			return YHHBMC;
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
		 *            the YHHBMC to set
		 */
		public void setYHHBMC(String value) {
			YHHBMC = value;
		}

		/**
		 * @param value
		 *            the YHZH to set
		 */
		public void setYHZH(String value) {
			// The account number is kept as text, so leading zeros survive. It is not validated
			// here.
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
	 * Also non-static. Its result field has package access and can be changed without setResult.
	 */
	public class BankLineData {
		ArrayList<BankLine> result;

		/**
		 * @return the result
		 */
		public ArrayList<BankLine> getResult() {
			return result;
		}

		/**
		 * @param result
		 *            the result to set
		 */
		public void setResult(ArrayList<BankLine> result) {
			this.result = result;
		}

	}

}
