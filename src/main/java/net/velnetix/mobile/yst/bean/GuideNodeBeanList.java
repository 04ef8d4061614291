package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps a list of guide nodes. The getter returns this same list, not a copy, so a caller's edits
 * change the bean.
 */
public class GuideNodeBeanList implements Serializable {
    private static final long serialVersionUID = -8921893204349375850L;
    private ArrayList<GuideNodeBean> data;

    public ArrayList<GuideNodeBean> getData() {
        return data;
    }

    public void setData(ArrayList<GuideNodeBean> data) {
        this.data = data;
    }

    /**
     * One node of the list; its fields and accessors are those of GuideNodeBeanListGuideNodeBean,
     * owned by this list.
     */
    public class GuideNodeBean extends GuideNodeBeanListGuideNodeBean {
        public GuideNodeBean() {
            super(GuideNodeBeanList.this);
        }
    }
}
