/*
 * Serializable holder of one record's String properties, with one getter and one setter per field
 * that return and store values unchanged. LoadingBeanList carries a single instance of it as data.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class LoadingBean implements Serializable
{

	/**
	 * No field is transient, so Java serialization writes every property, PASSWORD included, into
	 * the object's stream form.
	 */
	private static final long	serialVersionUID	= 2090361098398515613L;
	private String				ACCOUNTID;
	/**
	 * CZRY_DM and CZRY_MC, like ZZJG_DM and ZZJG_MC, are kept as separate strings, and nothing
	 * here keeps the two in step.
	 */
	private String				CZRY_DM;
	private String				CZRY_MC;
	private String				DLMC;
	private String				NSRMC;
	private String				NSRSBH;
	private String				PASSWORD;
	private String				QYID;
	private String				SJ_YHID;
	private String				TXID;
	private String				USERID;
	private String				USERNAME;
	private String				YHLX_DM;
	/**
	 * YHXXLY and YHXXLY_1 are different fields with their own accessors, so writing one never
	 * changes the other.
	 */
	private String				YHXXLY;
	private String				YHXXLY_1;
	private String				ZZJG_DM;
	private String				ZZJG_MC;

	public String getACCOUNTID()
	{
		return ACCOUNTID;
	}

	public String getCZRY_DM()
	{
		return CZRY_DM;
	}

	public String getCZRY_MC()
	{
		return CZRY_MC;
	}

	public String getDLMC()
	{
		return DLMC;
	}

	public String getNSRMC()
	{
		return NSRMC;
	}

	public String getNSRSBH()
	{
		return NSRSBH;
	}

	public String getPASSWORD()
	{
		return PASSWORD;
	}

	public String getQYID()
	{
		return QYID;
	}

	public String getSJ_YHID()
	{
		return SJ_YHID;
	}

	public String getTXID()
	{
		return TXID;
	}

	public String getUSERID()
	{
		return USERID;
	}

	public String getUSERNAME()
	{
		return USERNAME;
	}

	public String getYHLX_DM()
	{
		return YHLX_DM;
	}

	public String getYHXXLY()
	{
		return YHXXLY;
	}

	public String getYHXXLY_1()
	{
		return YHXXLY_1;
	}

	public String getZZJG_DM()
	{
		return ZZJG_DM;
	}

	public String getZZJG_MC()
	{
		return ZZJG_MC;
	}

	/**
	 * Setters accept any value, null and empty strings included, with no trimming or format check.
	 * Callers that need a value to be present must check it when they read it.
	 */
	public void setACCOUNTID(String aCCOUNTID)
	{
		ACCOUNTID = aCCOUNTID;
	}

	public void setCZRY_DM(String cZRY_DM)
	{
		CZRY_DM = cZRY_DM;
	}

	public void setCZRY_MC(String cZRY_MC)
	{
		CZRY_MC = cZRY_MC;
	}

	public void setDLMC(String dLMC)
	{
		DLMC = dLMC;
	}

	public void setNSRMC(String nSRMC)
	{
		NSRMC = nSRMC;
	}

	public void setNSRSBH(String nSRSBH)
	{
		NSRSBH = nSRSBH;
	}

	public void setPASSWORD(String pASSWORD)
	{
		PASSWORD = pASSWORD;
	}

	public void setQYID(String qYID)
	{
		QYID = qYID;
	}

	public void setSJ_YHID(String sJ_YHID)
	{
		SJ_YHID = sJ_YHID;
	}

	public void setTXID(String tXID)
	{
		TXID = tXID;
	}

	public void setUSERID(String uSERID)
	{
		USERID = uSERID;
	}

	public void setUSERNAME(String uSERNAME)
	{
		USERNAME = uSERNAME;
	}

	public void setYHLX_DM(String yHLX_DM)
	{
		YHLX_DM = yHLX_DM;
	}

	public void setYHXXLY(String yHXXLY)
	{
		YHXXLY = yHXXLY;
	}

	public void setYHXXLY_1(String yHXXLY_1)
	{
		YHXXLY_1 = yHXXLY_1;
	}

	public void setZZJG_DM(String zZJG_DM)
	{
		ZZJG_DM = zZJG_DM;
	}

	public void setZZJG_MC(String zZJG_MC)
	{
		ZZJG_MC = zZJG_MC;
	}

}
