/*
 * Serializable record of many String properties, filled and read one at a time through matching
 * getters and setters, with no logic between them. Lists of these records are carried in
 * LoadingBeanList.LOGINLIST. Each accessor only stores or returns a field reference, so the
 * object's state is exactly what the last setter calls wrote, and any field never set stays null.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class LoginListBean implements Serializable
{

	/**
	 * Java serialization compares this value when reading, and a stream written under a different
	 * value is rejected with InvalidClassException.
	 */
	private static final long	serialVersionUID	= -4814670356074989629L;
	/**
	 * All properties are Strings and none is transient, so serialization writes each of them.
	 */
	private String				BZ;
	private String				CJRQ;
	private String				DHHM;
	private String				DJXH;
	private String				DJZCLXMC;
	/**
	 * DJZCLX_DM and DJZCLXMC, HY_DM and HYMC, and SWJG_DM and SWJG_MC are stored independently, so
	 * setting one never fills or clears the other.
	 */
	private String				DJZCLX_DM;
	private String				HYMC;
	private String				HY_DM;
	private String				KJZDDM;
	private String				KJZDZZ_DM;
	private String				LXDH;
	private String				NSRMC;
	private String				NSRSBH;
	private String				NSRZG_DM;
	private String				SCJYDLXDH;
	private String				SCJYDZ;
	private String				SDHBZ;
	private String				SFXYH;
	private String				SKSSSWJG_DM;
	private String				SWJG_DM;
	private String				SWJG_JC;
	private String				SWJG_MC;
	/**
	 * The fields with the USER_ prefix are plain properties like the rest, and the prefix gives
	 * them no shared behavior or grouping in code.
	 */
	private String				USER_CREATOR;
	private String				USER_EMAIL;
	private String				USER_FKPJBH;
	private String				USER_ID;
	private String				USER_MC;
	private String				USER_MM;
	private String				USER_MODIFY;
	private String				USER_MTIME;
	private String				USER_TYPE;
	private String				USER_ZH;
	/**
	 * Several names differ by only one letter or an underscore, such as YXBZ and YZLBZ, or
	 * ZGSWJG_MC and ZGSWJ_DM. The accessors follow each field's exact spelling, so a call must
	 * match it letter for letter.
	 */
	private String				YGZNSRLX_DM;
	private String				YHZH;
	private String				YSLWBZ;
	private String				YXBZ;
	private String				YZLBZ;
	private String				ZCDZ;
	private String				ZGSWJG_MC;
	private String				ZGSWJ_DM;
	private String				ZGSWSKFJ_DM;
	private String				ZHMC;
	private String				ZJDLRQ;
	private String				ZZJGLX_DM;
	private String				ZZS_JZJT_YH;

	/**
	 * Getters return the stored reference unchanged, with no default for null. Compare values with
	 * equals rather than ==, because two equal strings read from different sources can be
	 * different objects.
	 */
	public String getBZ()
	{
		return BZ;
	}

	public String getCJRQ()
	{
		return CJRQ;
	}

	public String getDHHM()
	{
		return DHHM;
	}

	public String getDJXH()
	{
		return DJXH;
	}

	public String getDJZCLXMC()
	{
		return DJZCLXMC;
	}

	public String getDJZCLX_DM()
	{
		return DJZCLX_DM;
	}

	public String getHYMC()
	{
		return HYMC;
	}

	public String getHY_DM()
	{
		return HY_DM;
	}

	public String getKJZDDM()
	{
		return KJZDDM;
	}

	public String getKJZDZZ_DM()
	{
		return KJZDZZ_DM;
	}

	public String getLXDH()
	{
		return LXDH;
	}

	public String getNSRMC()
	{
		return NSRMC;
	}

	public String getNSRSBH()
	{
		return NSRSBH;
	}

	public String getNSRZG_DM()
	{
		return NSRZG_DM;
	}

	public String getSCJYDLXDH()
	{
		return SCJYDLXDH;
	}

	public String getSCJYDZ()
	{
		return SCJYDZ;
	}

	public String getSDHBZ()
	{
		return SDHBZ;
	}

	public String getSFXYH()
	{
		return SFXYH;
	}

	public String getSKSSSWJG_DM()
	{
		return SKSSSWJG_DM;
	}

	public String getSWJG_DM()
	{
		return SWJG_DM;
	}

	public String getSWJG_JC()
	{
		return SWJG_JC;
	}

	public String getSWJG_MC()
	{
		return SWJG_MC;
	}

	public String getUSER_CREATOR()
	{
		return USER_CREATOR;
	}

	public String getUSER_EMAIL()
	{
		return USER_EMAIL;
	}

	public String getUSER_FKPJBH()
	{
		return USER_FKPJBH;
	}

	public String getUSER_ID()
	{
		return USER_ID;
	}

	public String getUSER_MC()
	{
		return USER_MC;
	}

	public String getUSER_MM()
	{
		return USER_MM;
	}

	public String getUSER_MODIFY()
	{
		return USER_MODIFY;
	}

	public String getUSER_MTIME()
	{
		return USER_MTIME;
	}

	public String getUSER_TYPE()
	{
		return USER_TYPE;
	}

	public String getUSER_ZH()
	{
		return USER_ZH;
	}

	/**
	 * No accessor reads or writes any field other than its own, so properties can be set and read
	 * in any order.
	 */
	public String getYGZNSRLX_DM()
	{
		return YGZNSRLX_DM;
	}

	public String getYHZH()
	{
		return YHZH;
	}

	public String getYSLWBZ()
	{
		return YSLWBZ;
	}

	public String getYXBZ()
	{
		return YXBZ;
	}

	public String getYZLBZ()
	{
		return YZLBZ;
	}

	public String getZCDZ()
	{
		return ZCDZ;
	}

	public String getZGSWJG_MC()
	{
		return ZGSWJG_MC;
	}

	public String getZGSWJ_DM()
	{
		return ZGSWJ_DM;
	}

	public String getZGSWSKFJ_DM()
	{
		return ZGSWSKFJ_DM;
	}

	public String getZHMC()
	{
		return ZHMC;
	}

	public String getZJDLRQ()
	{
		return ZJDLRQ;
	}

	public String getZZJGLX_DM()
	{
		return ZZJGLX_DM;
	}

	public String getZZS_JZJT_YH()
	{
		return ZZS_JZJT_YH;
	}

	/**
	 * Setters overwrite the field with whatever is passed, null or empty included, with no
	 * trimming, length check or format check. A value set here comes back from its getter exactly
	 * as given.
	 */
	public void setBZ(String bZ)
	{
		BZ = bZ;
	}

	public void setCJRQ(String cJRQ)
	{
		CJRQ = cJRQ;
	}

	public void setDHHM(String dHHM)
	{
		DHHM = dHHM;
	}

	public void setDJXH(String dJXH)
	{
		DJXH = dJXH;
	}

	public void setDJZCLXMC(String dJZCLXMC)
	{
		DJZCLXMC = dJZCLXMC;
	}

	public void setDJZCLX_DM(String dJZCLX_DM)
	{
		DJZCLX_DM = dJZCLX_DM;
	}

	public void setHYMC(String hYMC)
	{
		HYMC = hYMC;
	}

	public void setHY_DM(String hY_DM)
	{
		HY_DM = hY_DM;
	}

	public void setKJZDDM(String kJZDDM)
	{
		KJZDDM = kJZDDM;
	}

	public void setKJZDZZ_DM(String kJZDZZ_DM)
	{
		KJZDZZ_DM = kJZDZZ_DM;
	}

	public void setLXDH(String lXDH)
	{
		LXDH = lXDH;
	}

	public void setNSRMC(String nSRMC)
	{
		NSRMC = nSRMC;
	}

	public void setNSRSBH(String nSRSBH)
	{
		NSRSBH = nSRSBH;
	}

	public void setNSRZG_DM(String nSRZG_DM)
	{
		NSRZG_DM = nSRZG_DM;
	}

	public void setSCJYDLXDH(String sCJYDLXDH)
	{
		SCJYDLXDH = sCJYDLXDH;
	}

	public void setSCJYDZ(String sCJYDZ)
	{
		SCJYDZ = sCJYDZ;
	}

	public void setSDHBZ(String sDHBZ)
	{
		SDHBZ = sDHBZ;
	}

	public void setSFXYH(String sFXYH)
	{
		SFXYH = sFXYH;
	}

	public void setSKSSSWJG_DM(String sKSSSWJG_DM)
	{
		SKSSSWJG_DM = sKSSSWJG_DM;
	}

	public void setSWJG_DM(String sWJG_DM)
	{
		SWJG_DM = sWJG_DM;
	}

	public void setSWJG_JC(String sWJG_JC)
	{
		SWJG_JC = sWJG_JC;
	}

	public void setSWJG_MC(String sWJG_MC)
	{
		SWJG_MC = sWJG_MC;
	}

	public void setUSER_CREATOR(String uSER_CREATOR)
	{
		USER_CREATOR = uSER_CREATOR;
	}

	public void setUSER_EMAIL(String uSER_EMAIL)
	{
		USER_EMAIL = uSER_EMAIL;
	}

	public void setUSER_FKPJBH(String uSER_FKPJBH)
	{
		USER_FKPJBH = uSER_FKPJBH;
	}

	/**
	 * USER_ID and USER_ZH are separate strings, and setting one never derives or updates the
	 * other.
	 */
	public void setUSER_ID(String uSER_ID)
	{
		USER_ID = uSER_ID;
	}

	public void setUSER_MC(String uSER_MC)
	{
		USER_MC = uSER_MC;
	}

	public void setUSER_MM(String uSER_MM)
	{
		USER_MM = uSER_MM;
	}

	public void setUSER_MODIFY(String uSER_MODIFY)
	{
		USER_MODIFY = uSER_MODIFY;
	}

	public void setUSER_MTIME(String uSER_MTIME)
	{
		USER_MTIME = uSER_MTIME;
	}

	public void setUSER_TYPE(String uSER_TYPE)
	{
		USER_TYPE = uSER_TYPE;
	}

	public void setUSER_ZH(String uSER_ZH)
	{
		USER_ZH = uSER_ZH;
	}

	public void setYGZNSRLX_DM(String yGZNSRLX_DM)
	{
		YGZNSRLX_DM = yGZNSRLX_DM;
	}

	public void setYHZH(String yHZH)
	{
		YHZH = yHZH;
	}

	public void setYSLWBZ(String ySLWBZ)
	{
		YSLWBZ = ySLWBZ;
	}

	public void setYXBZ(String yXBZ)
	{
		YXBZ = yXBZ;
	}

	public void setYZLBZ(String yZLBZ)
	{
		YZLBZ = yZLBZ;
	}

	public void setZCDZ(String zCDZ)
	{
		ZCDZ = zCDZ;
	}

	public void setZGSWJG_MC(String zGSWJG_MC)
	{
		ZGSWJG_MC = zGSWJG_MC;
	}

	public void setZGSWJ_DM(String zGSWJ_DM)
	{
		ZGSWJ_DM = zGSWJ_DM;
	}

	public void setZGSWSKFJ_DM(String zGSWSKFJ_DM)
	{
		ZGSWSKFJ_DM = zGSWSKFJ_DM;
	}

	public void setZHMC(String zHMC)
	{
		ZHMC = zHMC;
	}

	public void setZJDLRQ(String zJDLRQ)
	{
		ZJDLRQ = zJDLRQ;
	}

	public void setZZJGLX_DM(String zZJGLX_DM)
	{
		ZZJGLX_DM = zZJGLX_DM;
	}

	/**
	 * Like the other setters, this returns void, so calls cannot be chained and each property
	 * needs its own statement.
	 */
	public void setZZS_JZJT_YH(String zZS_JZJT_YH)
	{
		ZZS_JZJT_YH = zZS_JZJT_YH;
	}

}
