/*
 * Carries the rows of one survey as an ArrayList of SurveyQuestionBean in the field dataMX; its
 * accessors are getDataMX and setDataMX rather than getData.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 问卷详情bean
 */
public class SurveyQuestionBeanList extends BaseBean {
	private static final long serialVersionUID = 8520431592956964162L;
	private ArrayList<SurveyQuestionBean> dataMX;

	public ArrayList<SurveyQuestionBean> getDataMX() {
		return dataMX;
	}

	public void setDataMX(ArrayList<SurveyQuestionBean> dataMX) {
		this.dataMX = dataMX;
	}

}
