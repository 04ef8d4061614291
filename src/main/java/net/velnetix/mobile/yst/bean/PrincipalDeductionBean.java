package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * Answer to saving an entrusted tax-deduction agreement. Like other saves, data carries the
 * result text; it is null when nothing was saved.
 */
public class PrincipalDeductionBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private BasicInfoBean.RatingReturn data;

	public BasicInfoBean.RatingReturn getData() {
		return data;
	}

	public void setData(BasicInfoBean.RatingReturn data) {
		this.data = data;
	}
}
