/*
 * Nests a result list inside a data object: getData returns a ByFindTaxValueData, whose getResult
 * gives the ResultFax3 rows. Each row's strings are described by their comments as invoice name,
 * type and purchase-mode codes, and copy counts. Both levels start null, so a reader checks
 * getData() and then getResult() before iterating.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class ByFindTaxValueBean extends BaseBean {

	private static final long serialVersionUID = 8457414969973743113L;

	/* 返回值 */
	private ByFindTaxValueData data;

	public ByFindTaxValueData getData() {
		return data;
	}

	public void setData(ByFindTaxValueData data) {
		this.data = data;
	}

	/**
	 * A non-static inner class: each instance is tied to an enclosing ByFindTaxValueBean and is
	 * created as bean.new ByFindTaxValueData(), not with a bare constructor call.
	 */
	public class ByFindTaxValueData {
		/**
		 * 结果集
		 */
		ArrayList<ResultFax3> result = null;

		public ArrayList<ResultFax3> getResult() {
			return result;
		}

		public void setResult(ArrayList<ResultFax3> result) {
			this.result = result;
		}

	}

	/**
	 * Also non-static, so each row needs an enclosing ByFindTaxValueBean too; counts such as LGSL
	 * and MYGPZGSL are strings, e.g. "5", and must be parsed before numeric comparison.
	 */
	public class ResultFax3 {

		/**
		 * 发票名称
		 */
		private String FP_MC;
		/**
		 * （范围）滚动购票份数
		 */
		private String CPZGSL;
		/**
		 * 购票份数
		 */
		private String LGSL;
		/**
		 * （范围）我已购的购票份数
		 */
		private String MYGPZGSL;
		/**
		 * 发票种类代码
		 */
		private String FPZL_DM;
		/**
		 * 购票方式代码
		 */
		private String FP_GPFS_DM;
		/**
		 * 当前 购票方式代码对应的名称
		 */
		private String FP_GPFS_MC;

		public String getCPZGSL() {
			return CPZGSL;
		}

		public String getFPZL_DM() {
			return FPZL_DM;
		}

		public String getFP_GPFS_DM() {
			return FP_GPFS_DM;
		}

		public String getFP_GPFS_MC() {
			return FP_GPFS_MC;
		}

		public String getFP_MC() {
			return FP_MC;
		}

		public String getLGSL() {
			return LGSL;
		}

		public String getMYGPZGSL() {
			return MYGPZGSL;
		}

		public void setCPZGSL(String cPZGSL) {
			CPZGSL = cPZGSL;
		}

		public void setFPZL_DM(String fPZL_DM) {
			FPZL_DM = fPZL_DM;
		}

		public void setFP_GPFS_DM(String fP_GPFS_DM) {
			FP_GPFS_DM = fP_GPFS_DM;
		}

		public void setFP_GPFS_MC(String fP_GPFS_MC) {
			FP_GPFS_MC = fP_GPFS_MC;
		}

		public void setFP_MC(String fP_MC) {
			FP_MC = fP_MC;
		}

		public void setLGSL(String lGSL) {
			LGSL = lGSL;
		}

		public void setMYGPZGSL(String mYGPZGSL) {
			MYGPZGSL = mYGPZGSL;
		}

	}

}
