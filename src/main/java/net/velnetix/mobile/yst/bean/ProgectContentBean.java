/*
 * Holds four String values, each with a getter and setter. All start null and are stored without
 * checks or trimming.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class ProgectContentBean implements Serializable {

    private static final long serialVersionUID = -495782878677486549L;
    private String editContnet;
    private String progectContent;
    private String progectTitle;
    private String XM_DM;

    public String getEditContnet() {
        return editContnet;
    }

    public String getProgectContent() {
        return progectContent;
    }

    public String getProgectTitle() {
        return progectTitle;
    }

    public String getXM_DM() {
        return XM_DM;
    }

    public void setEditContnet(String editContnet) {
        this.editContnet = editContnet;
    }

    public void setProgectContent(String progectContent) {
        this.progectContent = progectContent;
    }

    public void setProgectTitle(String progectTitle) {
        this.progectTitle = progectTitle;
    }

    /**
     * Stores its argument into XM_DM whatever the parameter is called, so getXM_DM returns exactly
     * the value last passed here.
     */
    public void setXM_DM(String oWS_SPXM_ID) {
        XM_DM = oWS_SPXM_ID;
    }
}
