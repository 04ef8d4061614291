/*
 * Builds a fixed, serializable list of nine ChangeProgectBean entries in its constructor and hands
 * that list out through getData. Each entry is filled through setters on a newly created bean and
 * appended, so list order follows ascending XH (18 up to 42) and ascending XM_DM ("023" up to
 * "047"). Every entry carries SYLC "011" and BZ "备注". Nothing is read from outside, so every
 * instance holds the same nine entries.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MProgectBeanList implements Serializable {
	private static final long serialVersionUID = -6763948269476754125L;

	private ArrayList<ChangeProgectBean> data = new ArrayList<ChangeProgectBean>();
	/**
	 * Working cursor for the constructor. After construction it points at the last appended entry
	 * (XM_DM "047"), which is the same object as the final list element, so a change through
	 * either one reaches both.
	 */
	private ChangeProgectBean mProgect = new ChangeProgectBean();

	public MProgectBeanList() {
		mProgect.setXM_MC("网站网址");
		mProgect.setXM_DM("023");
		mProgect.setP_XM_DM("-1");
		mProgect.setXH("18");
		mProgect.setSYLC("011");
		mProgect.setBZ("备注");
		mProgect.setDYZD("wzwz");
		data.add(mProgect);

		// A new bean must be created before each block. Refilling the previous one would make
		// every list slot the same object, holding the last block's values.
		mProgect = new ChangeProgectBean();
		mProgect.setXM_MC("法定代表人（负责人、业主）固定电话");
		mProgect.setXM_DM("033");
		mProgect.setP_XM_DM("0025");
		mProgect.setXH("28");
		mProgect.setSYLC("011");
		mProgect.setBZ("备注");
		mProgect.setDYZD("fr_dhhm");
		data.add(mProgect);

		mProgect = new ChangeProgectBean();
		mProgect.setXM_MC("法定代表人（负责人、业主）移动电话");
		mProgect.setXM_DM("034");
		mProgect.setP_XM_DM("0025");
		mProgect.setXH("29");
		mProgect.setSYLC("011");
		mProgect.setBZ("备注");
		mProgect.setDYZD("fr_yddhhm");
		data.add(mProgect);
		
		mProgect = new ChangeProgectBean();
		mProgect.setXM_MC("财务负责人固定电话");
		mProgect.setXM_DM("039");
		mProgect.setP_XM_DM("0031");
		mProgect.setXH("34");
		mProgect.setSYLC("011");
		mProgect.setBZ("备注");
		mProgect.setDYZD("cwfzr_dhhm");
		data.add(mProgect);
		
		mProgect = new ChangeProgectBean();
		mProgect.setXM_MC("财务负责人移动电话");
		mProgect.setXM_DM("040");
		mProgect.setP_XM_DM("0031");
		mProgect.setXH("35");
		mProgect.setSYLC("011");
		mProgect.setBZ("备注");
		mProgect.setDYZD("cwfzr_yddhhm");
		data.add(mProgect);
		
		mProgect = new ChangeProgectBean();
		mProgect.setXM_MC("财务负责人电子邮箱");
		mProgect.setXM_DM("041");
		mProgect.setP_XM_DM("-1");
		mProgect.setXH("36");
		mProgect.setSYLC("011");
		mProgect.setBZ("备注");
		mProgect.setDYZD("cwfzr_dydz");
		data.add(mProgect);
		
		mProgect = new ChangeProgectBean();
		mProgect.setXM_MC("办税人固定电话");
		mProgect.setXM_DM("045");
		mProgect.setP_XM_DM("0037");
		mProgect.setXH("40");
		mProgect.setSYLC("011");
		mProgect.setBZ("备注");
		mProgect.setDYZD("bsr_dhhm");
		data.add(mProgect);
		
		mProgect = new ChangeProgectBean();
		mProgect.setXM_MC("办税人移动电话");
		mProgect.setXM_DM("046");
		mProgect.setP_XM_DM("0037");
		mProgect.setXH("41");
		mProgect.setSYLC("011");
		mProgect.setBZ("备注");
		mProgect.setDYZD("bsr_yddhhm");
		data.add(mProgect);
		
		mProgect = new ChangeProgectBean();
		mProgect.setXM_MC("办税人电子邮箱");
		mProgect.setXM_DM("047");
		mProgect.setP_XM_DM("0037");
		mProgect.setXH("42");
		mProgect.setSYLC("011");
		mProgect.setBZ("备注");
		mProgect.setDYZD("bsr_dydz");
		data.add(mProgect);
	}

	/**
	 * Returns the live list, not a copy, so callers that add, remove or edit entries change this
	 * object's contents.
	 */
	public ArrayList<ChangeProgectBean> getData() {
		return data;
	}
}
