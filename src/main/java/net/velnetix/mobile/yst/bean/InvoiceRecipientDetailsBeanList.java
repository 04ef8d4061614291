/*
 * Holds a list of rows in a BaseBean subclass, where each row is a set of independent String
 * properties with plain getters and setters. A caller fills the outer object through setData and
 * reads the same list back through getData, and nothing is computed, converted or checked on the
 * way. Rows are instances of a non-static inner class, so each row must be created through an
 * existing outer instance and keeps a reference to it.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class InvoiceRecipientDetailsBeanList extends BaseBean
{

	private static final long serialVersionUID = 9164082763240708730L;

	/**
	 * This stays null until setData is called. getData returns this same list object, so adding to
	 * or removing from the returned list changes what this bean holds.
	 */
	private ArrayList<InvoiceRecipientDetailsBean>	data;

	public ArrayList<InvoiceRecipientDetailsBean> getData()
	{
		return data;
	}

	/**
	 * Stores the given reference as it is, null included, so later changes to the passed list show
	 * through getData.
	 */
	public void setData(ArrayList<InvoiceRecipientDetailsBean> data)
	{
		this.data = data;
	}

	/**
	 * As an inner class rather than a static nested one, it can only be created from an enclosing
	 * list object, for example outer.new InvoiceRecipientDetailsBean(), and every instance holds a
	 * hidden reference to that object.
	 */
	public class InvoiceRecipientDetailsBean
	{

		/**
		 * Every property is a String, even ones like JE, TOTAL, ROWNO and XH. Any arithmetic needs
		 * a parse by the caller, and sorting them as text puts "10" before "9".
		 */
		private String	BS;
		private String	DJXH;
		private String	FPZL_DM;
		private String	FPZL_MC;
		private String	FP_DM;
		private String	FP_MC;
		private String	FS;
		private String	FSBZ;
		/**
		 * Fields that share a stem but end in _DM or _MC, such as FSD_DM and FSD_MC, are stored
		 * separately, so setting one leaves the other unchanged.
		 */
		private String	FSD_DM;
		private String	FSD_MC;
		private String	FSSJ;
		private String	GPRDH;
		private String	GPRMC;
		private String	GPRSFZH;
		private String	JE;
		private String	LXDH;
		private String	LXR;
		private String	NSRMC;
		private String	NSRSBH;
		private String	ROWNO;
		private String	SJGSDQ;
		private String	SQRQ;
		private String	SWJG_DM;
		private String	SWRY_DM;
		private String	SWRY_MC;
		private String	TJBZ;
		private String	TOTAL;
		private String	XH;
		private String	YWSQ_ID;

		public String getBS()
		{
			return BS;
		}

		public String getDJXH()
		{
			return DJXH;
		}

		public String getFPZL_DM()
		{
			return FPZL_DM;
		}

		public String getFPZL_MC()
		{
			return FPZL_MC;
		}

		public String getFP_DM()
		{
			return FP_DM;
		}

		public String getFP_MC()
		{
			return FP_MC;
		}

		public String getFS()
		{
			return FS;
		}

		public String getFSBZ()
		{
			return FSBZ;
		}

		public String getFSD_DM()
		{
			return FSD_DM;
		}

		public String getFSD_MC()
		{
			return FSD_MC;
		}

		public String getFSSJ()
		{
			return FSSJ;
		}

		public String getGPRDH()
		{
			return GPRDH;
		}

		public String getGPRMC()
		{
			return GPRMC;
		}

		public String getGPRSFZH()
		{
			return GPRSFZH;
		}

		public String getJE()
		{
			return JE;
		}

		public String getLXDH()
		{
			return LXDH;
		}

		public String getLXR()
		{
			return LXR;
		}

		public String getNSRMC()
		{
			return NSRMC;
		}

		public String getNSRSBH()
		{
			return NSRSBH;
		}

		public String getROWNO()
		{
			return ROWNO;
		}

		public String getSJGSDQ()
		{
			return SJGSDQ;
		}

		public String getSQRQ()
		{
			return SQRQ;
		}

		public String getSWJG_DM()
		{
			return SWJG_DM;
		}

		public String getSWRY_DM()
		{
			return SWRY_DM;
		}

		public String getSWRY_MC()
		{
			return SWRY_MC;
		}

		public String getTJBZ()
		{
			return TJBZ;
		}

		public String getTOTAL()
		{
			return TOTAL;
		}

		public String getXH()
		{
			return XH;
		}

		public String getYWSQ_ID()
		{
			return YWSQ_ID;
		}

		/**
		 * Each parameter differs from its field only in the case of its first letter, so BS = bS
		 * writes the field without needing this. No setter rejects null or empty input.
		 */
		public void setBS(String bS)
		{
			BS = bS;
		}

		public void setDJXH(String dJXH)
		{
			DJXH = dJXH;
		}

		public void setFPZL_DM(String fPZL_DM)
		{
			FPZL_DM = fPZL_DM;
		}

		public void setFPZL_MC(String fPZL_MC)
		{
			FPZL_MC = fPZL_MC;
		}

		public void setFP_DM(String fP_DM)
		{
			FP_DM = fP_DM;
		}

		public void setFP_MC(String fP_MC)
		{
			FP_MC = fP_MC;
		}

		public void setFS(String fS)
		{
			FS = fS;
		}

		public void setFSBZ(String fSBZ)
		{
			FSBZ = fSBZ;
		}

		public void setFSD_DM(String fSD_DM)
		{
			FSD_DM = fSD_DM;
		}

		public void setFSD_MC(String fSD_MC)
		{
			FSD_MC = fSD_MC;
		}

		public void setFSSJ(String fSSJ)
		{
			FSSJ = fSSJ;
		}

		public void setGPRDH(String gPRDH)
		{
			GPRDH = gPRDH;
		}

		public void setGPRMC(String gPRMC)
		{
			GPRMC = gPRMC;
		}

		public void setGPRSFZH(String gPRSFZH)
		{
			GPRSFZH = gPRSFZH;
		}

		public void setJE(String jE)
		{
			JE = jE;
		}

		public void setLXDH(String lXDH)
		{
			LXDH = lXDH;
		}

		public void setLXR(String lXR)
		{
			LXR = lXR;
		}

		public void setNSRMC(String nSRMC)
		{
			NSRMC = nSRMC;
		}

		public void setNSRSBH(String nSRSBH)
		{
			NSRSBH = nSRSBH;
		}

		public void setROWNO(String rOWNO)
		{
			ROWNO = rOWNO;
		}

		public void setSJGSDQ(String sJGSDQ)
		{
			SJGSDQ = sJGSDQ;
		}

		public void setSQRQ(String sQRQ)
		{
			SQRQ = sQRQ;
		}

		public void setSWJG_DM(String sWJG_DM)
		{
			SWJG_DM = sWJG_DM;
		}

		public void setSWRY_DM(String sWRY_DM)
		{
			SWRY_DM = sWRY_DM;
		}

		public void setSWRY_MC(String sWRY_MC)
		{
			SWRY_MC = sWRY_MC;
		}

		public void setTJBZ(String tJBZ)
		{
			TJBZ = tJBZ;
		}

		public void setTOTAL(String tOTAL)
		{
			TOTAL = tOTAL;
		}

		public void setXH(String xH)
		{
			XH = xH;
		}

		public void setYWSQ_ID(String yWSQ_ID)
		{
			YWSQ_ID = yWSQ_ID;
		}

	}

}
