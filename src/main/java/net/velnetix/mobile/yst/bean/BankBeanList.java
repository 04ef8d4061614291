package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * @Description 开户银行列表实体类
 */
public class BankBeanList extends BaseBean {

	/** Serial Version UID */
	private static final long serialVersionUID = -3496477315500909727L;

	/** Data */
	private BankBean data;

	/**
	 * @return the data
	 */
	public BankBean getData() {
		// The bank rows sit one level deeper, in data.result. Both levels are null until set.
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(BankBean data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class. Each instance holds a reference to an enclosing
	 * BankBeanList and can only be created through one, as in outer.new BankBean().
	 */
	public class BankBean {

		private ArrayList<ResultBank> result;

		/**
		 * @return the result
		 */
		public ArrayList<ResultBank> getResult() {
			// Returns the list itself, not a copy. It is null until setResult is called.
			return result;
		}

		/**
		 * @param result
		 *            the result to set
		 */
		public void setResult(ArrayList<ResultBank> result) {
			this.result = result;
		}

		/**
		 * Also non-static, so creating a ResultBank needs a BankBean instance, which in turn needs
		 * a BankBeanList.
		 */
		public class ResultBank {

			/** XZQHMC */
			private String XZQHMC;

			/** 县（区） */
			private String XZQHSZ_DM;

			/** 银行营业网点名称 */
			private String YHYYWDMC;

			/** 银行营业网点代码 */
			private String YHYYWD_DM;

			/** 银行种类代码 */
			private String YHZL_DM;

			/** 银行种类代码名称 */
			private String YHZL_MC;

			/**
			 * @return the xZQHMC
			 */
			public String getXZQHMC() {
				return XZQHMC;
			}

			/**
			 * @return the xZQHSZ_DM
			 */
			public String getXZQHSZ_DM() {
				return XZQHSZ_DM;
			}

			/**
			 * @return the yHYYWDMC
			 */
			public String getYHYYWDMC() {
				return YHYYWDMC;
			}

			/**
			 * @return the yHYYWD_DM
			 */
			public String getYHYYWD_DM() {
				return YHYYWD_DM;
			}

			/**
			 * @return the yHZL_DM
			 */
			public String getYHZL_DM() {
				return YHZL_DM;
			}

			/**
			 * @return the yHZL_MC
			 */
			public String getYHZL_MC() {
				return YHZL_MC;
			}

			/**
			 * @param value
			 *            the XZQHMC to set
			 */
			public void setXZQHMC(String value) {
				XZQHMC = value;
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
			 *            the YHYYWDMC to set
			 */
			public void setYHYYWDMC(String value) {
				YHYYWDMC = value;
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
			 *            the YHZL_DM to set
			 */
			public void setYHZL_DM(String value) {
				YHZL_DM = value;
			}

			/**
			 * @param value
			 *            the YHZL_MC to set
			 */
			public void setYHZL_MC(String value) {
				YHZL_MC = value;
			}

		}

	}

}
