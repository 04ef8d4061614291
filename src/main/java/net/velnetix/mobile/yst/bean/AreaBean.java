package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * @Description 区域对象实体类
 */
public class AreaBean extends BaseBean {

	/** Serial Version UID */
	private static final long serialVersionUID = -2234700244174095472L;

	/** Disabled */
	private String disabled;

	/** item列表MuCode */
	private String muCode;

	/** item列表MuId */
	private String muId;

	/** item列表MuName */
	private String muName;

	/** ParentId */
	private String parentId;

	/** ParentMuCode */
	private String parentMuCode;

	/** RootMuId */
	private String rootMuId;

	/**
	 * @return the disabled
	 */
	public String getDisabled() {
		// The disabled flag is text, not a boolean. This bean neither interprets it nor restricts
		// its values.
		return disabled;
	}

	/**
	 * @return the muCode
	 */
	public String getMuCode() {
		return muCode;
	}

	/**
	 * @return the muId
	 */
	public String getMuId() {
		return muId;
	}

	/**
	 * @return the muName
	 */
	public String getMuName() {
		return muName;
	}

	/**
	 * @return the parentId
	 */
	public String getParentId() {
		// The parent link is only an ID string. Nothing here checks that it refers to an existing
		// area.
		return parentId;
	}

	/**
	 * @return the parentMuCode
	 */
	public String getParentMuCode() {
		return parentMuCode;
	}

	/**
	 * @return the rootMuId
	 */
	public String getRootMuId() {
		// Held as text alongside parentId. Nothing here keeps rootMuId, parentId and parentMuCode
		// consistent with one another.
		return rootMuId;
	}

	/**
	 * @param disabled
	 *            the disabled to set
	 */
	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	/**
	 * @param muCode
	 *            the muCode to set
	 */
	public void setMuCode(String muCode) {
		this.muCode = muCode;
	}

	/**
	 * @param muId
	 *            the muId to set
	 */
	public void setMuId(String muId) {
		this.muId = muId;
	}

	/**
	 * @param muName
	 *            the muName to set
	 */
	public void setMuName(String muName) {
		this.muName = muName;
	}

	/**
	 * @param parentId
	 *            the parentId to set
	 */
	public void setParentId(String parentId) {
		// Accepts null. The parent fields are set independently of one another.
		this.parentId = parentId;
	}

	/**
	 * @param parentMuCode
	 *            the parentMuCode to set
	 */
	public void setParentMuCode(String parentMuCode) {
		this.parentMuCode = parentMuCode;
	}

	/**
	 * @param rootMuId
	 *            the rootMuId to set
	 */
	public void setRootMuId(String rootMuId) {
		this.rootMuId = rootMuId;
	}
}
