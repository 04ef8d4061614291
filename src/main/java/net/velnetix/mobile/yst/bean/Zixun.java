/*
 * Carries a single id string, NSZX_ID, on top of BaseBean; it stays null until setNSZX_ID runs.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 咨询Bean
 */
public class Zixun extends BaseBean {

	private static final long serialVersionUID = 2090361098398515613L;
	private String NSZX_ID;

	public String getNSZX_ID() {
		return NSZX_ID;
	}

	public void setNSZX_ID(String nSZX_ID) {
		NSZX_ID = nSZX_ID;
	}

}
