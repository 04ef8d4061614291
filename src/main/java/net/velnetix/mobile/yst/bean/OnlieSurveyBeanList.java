/*
 * Carries two separate lists of OnlieSurveyBean, data and dataLS, each with its own getter and
 * setter. Nothing links or merges them, so setting one leaves the other unchanged, and either may
 * be null.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class OnlieSurveyBeanList extends BaseBean {
    private static final long serialVersionUID = -8432030173317067066L;
    private ArrayList<OnlieSurveyBean> data;
    private ArrayList<OnlieSurveyBean> dataLS;

    public ArrayList<OnlieSurveyBean> getData() {
        return data;
    }

    public ArrayList<OnlieSurveyBean> getDataLS() {
        return dataLS;
    }

    public void setData(ArrayList<OnlieSurveyBean> data) {
        this.data = data;
    }

    public void setDataLS(ArrayList<OnlieSurveyBean> dataLS) {
        this.dataLS = dataLS;
    }
}
