package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * Answer to the serial-number request of a UnionPay payment: tn is the order's transaction
 * number, empty when none was issued.
 */
public class SNBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private String tn;

	public String getTn() {
		return tn;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}
}
