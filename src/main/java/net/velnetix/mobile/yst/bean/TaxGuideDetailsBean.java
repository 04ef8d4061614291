/*
 * Carries one guide detail in three levels: the outer bean holds a TaxGuide in data, and TaxGuide
 * holds a GuideMx in gcMx alongside its own title, office and date strings. TaxGuide and GuideMx
 * are both non-static inner classes of the outer bean, so each needs a TaxGuideDetailsBean
 * instance to be created. GuideMx is a sibling of TaxGuide, not nested inside it. Reading the
 * GuideMx strings takes getData().getGcMx(), and either step can return null.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 办税指引详情bean
 */
public class TaxGuideDetailsBean extends BaseBean {
	private static final long serialVersionUID = -689532175402184840L;
	private TaxGuide data;

	public TaxGuide getData() {
		return data;
	}

	public void setData(TaxGuide data) {
		this.data = data;
	}

	public class TaxGuide implements Serializable {
		private static final long serialVersionUID = -8889540181836505607L;
		private GuideMx gcMx;
		private String LC_TITLE;// 流程名称
		private String SWJG_JMC;// 税务机关简称
		private String SXRQ;// 生效日期
		private String TJRQ;// 添加日期

		public GuideMx getGcMx() {
			return gcMx;
		}

		public String getLC_TITLE() {
			return LC_TITLE;
		}

		public String getSWJG_JMC() {
			return SWJG_JMC;
		}

		public String getSXRQ() {
			return SXRQ;
		}

		public String getTJRQ() {
			return TJRQ;
		}

		public void setGcMx(GuideMx gcMx) {
			this.gcMx = gcMx;
		}

		public void setLC_TITLE(String lC_TITLE) {
			LC_TITLE = lC_TITLE;
		}

		public void setSWJG_JMC(String sWJG_JMC) {
			SWJG_JMC = sWJG_JMC;
		}

		public void setSXRQ(String sXRQ) {
			SXRQ = sXRQ;
		}

		public void setTJRQ(String tJRQ) {
			TJRQ = tJRQ;
		}

	}

	public class GuideMx implements Serializable {
		private static final long serialVersionUID = -3206064966675446009L;

		private String GC_ALL;
		private String GC_DM;

		public String getGC_ALL() {
			return GC_ALL;
		}

		public String getGC_DM() {
			return GC_DM;
		}

		public void setGC_ALL(String gC_ALL) {
			GC_ALL = gC_ALL;
		}

		public void setGC_DM(String gC_DM) {
			GC_DM = gC_DM;
		}

	}

}
