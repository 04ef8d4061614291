package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

/**
 * @Description 地区服务实体类
 */
public class AreaServiceBean implements Serializable {

	/** Serial Version UID */
	private static final long serialVersionUID = -2487499702654133659L;

	/** AreaId */
	private String areaId;

	/** AreaName */
	private String areaName;

	/** MuId */
	private String muId;

	/**
	 * @return the areaId
	 */
	public String getAreaId() {
		// The area ID and name are set separately. Nothing here keeps them matching.
		return areaId;
	}

	/**
	 * @return the areaName
	 */
	public String getAreaName() {
		return areaName;
	}

	/**
	 * @return the muId
	 */
	public String getMuId() {
		return muId;
	}

	/**
	 * @param areaId
	 *            the areaId to set
	 */
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	/**
	 * @param areaName
	 *            the areaName to set
	 */
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * @param muId
	 *            the muId to set
	 */
	public void setMuId(String muId) {
		// Stored as given, null included. It is not checked against any AreaBean muId.
		this.muId = muId;
	}

}
