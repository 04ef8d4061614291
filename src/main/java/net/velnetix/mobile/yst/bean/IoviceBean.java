/*
 * Serializable row of ten String properties, each read and written through a getter and setter
 * that return and store the value unchanged. IoviceBeanList carries lists of these rows.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class IoviceBean implements Serializable
{

	/**
	 * Java serialization checks this value when reading. Data written under a different value
	 * fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 4067648624682428020L;

	private String				DFFPZGKPXE;
	private String				FPME;
	/**
	 * The name is spelled FPZLMC with no underscore, unlike FPZL_DM, and its accessors getFPZLMC
	 * and setFPZLMC follow that spelling.
	 */
	private String				FPZLMC;
	private String				FPZL_DM;
	private String				LJXE;
	private String				MBFS;
	private String				MCZGGPSL;
	private String				MYZGGPSL;
	private String				ROWNO;
	private String				TOTAL;

	public String getDFFPZGKPXE()
	{
		return DFFPZGKPXE;
	}

	public String getFPME()
	{
		return FPME;
	}

	public String getFPZLMC()
	{
		return FPZLMC;
	}

	public String getFPZL_DM()
	{
		return FPZL_DM;
	}

	public String getLJXE()
	{
		return LJXE;
	}

	public String getMBFS()
	{
		return MBFS;
	}

	public String getMCZGGPSL()
	{
		return MCZGGPSL;
	}

	public String getMYZGGPSL()
	{
		return MYZGGPSL;
	}

	public String getROWNO()
	{
		return ROWNO;
	}

	public String getTOTAL()
	{
		return TOTAL;
	}

	public void setDFFPZGKPXE(String dFFPZGKPXE)
	{
		DFFPZGKPXE = dFFPZGKPXE;
	}

	public void setFPME(String fPME)
	{
		FPME = fPME;
	}

	public void setFPZLMC(String fPZLMC)
	{
		FPZLMC = fPZLMC;
	}

	public void setFPZL_DM(String fPZL_DM)
	{
		FPZL_DM = fPZL_DM;
	}

	public void setLJXE(String lJXE)
	{
		LJXE = lJXE;
	}

	public void setMBFS(String mBFS)
	{
		MBFS = mBFS;
	}

	public void setMCZGGPSL(String mCZGGPSL)
	{
		MCZGGPSL = mCZGGPSL;
	}

	public void setMYZGGPSL(String mYZGGPSL)
	{
		MYZGGPSL = mYZGGPSL;
	}

	public void setROWNO(String rOWNO)
	{
		ROWNO = rOWNO;
	}

	public void setTOTAL(String tOTAL)
	{
		TOTAL = tOTAL;
	}

}
