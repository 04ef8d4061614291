/*
 * Holds one record of seven String fields, a list of File objects and a boolean flag. The strings
 * and the flag are plain stored values. getFile lazily builds a default two-entry list the first
 * time it is read while the list is null. Because getFile returns the stored list itself, adding
 * to it or removing from it changes this bean for every later caller.
 */
package net.velnetix.mobile.yst.bean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class OnlineUploadBean implements Serializable {

    private static final long serialVersionUID = -3749540620305136682L;
    private String DAZL_DM;
    private String DAZL_MC;
    private String GL_ID;
    private String SFQZYQ;
    private String SWJG_DM;
    private String YW_DM;
    private String YXBZ;
    /**
     * Null until getFile fills it or setFile supplies a list. That null state is what makes
     * getFile build its two default entries.
     */
    private ArrayList<File> file = null;
    private boolean isClick;

    public String getDAZL_DM() {
        return DAZL_DM;
    }

    public String getDAZL_MC() {
        return DAZL_MC;
    }

    /**
     * When the list is null, fills it with two File entries named "net.velnetix.cream" and
     * "net.velnetix.add". Later calls return that same list. After setFile(null), the next call builds
     * the two entries again.
     */
    public ArrayList<File> getFile() {
        if (file == null) {
            file = new ArrayList<File>();
            // new File only builds a relative path object and neither creates nor opens anything
            // on disk, so these entries need not exist as files.
            file.add(new File("net.velnetix.cream"));
            file.add(new File("net.velnetix.add"));
        }
        return file;
    }

    public String getGL_ID() {
        return GL_ID;
    }

    public String getSFQZYQ() {
        return SFQZYQ;
    }

    public String getSWJG_DM() {
        return SWJG_DM;
    }

    public String getYW_DM() {
        return YW_DM;
    }

    public String getYXBZ() {
        return YXBZ;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    public void setDAZL_DM(String dAZL_DM) {
        DAZL_DM = dAZL_DM;
    }

    public void setDAZL_MC(String dAZL_MC) {
        DAZL_MC = dAZL_MC;
    }

    public void setFile(ArrayList<File> file) {
        this.file = file;
    }

    public void setGL_ID(String gL_ID) {
        GL_ID = gL_ID;
    }

    public void setSFQZYQ(String sFQZYQ) {
        SFQZYQ = sFQZYQ;
    }

    public void setSWJG_DM(String sWJG_DM) {
        SWJG_DM = sWJG_DM;
    }

    public void setYW_DM(String yW_DM) {
        YW_DM = yW_DM;
    }

    public void setYXBZ(String yXBZ) {
        YXBZ = yXBZ;
    }
}
