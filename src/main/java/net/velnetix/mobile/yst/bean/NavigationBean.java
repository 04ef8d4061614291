/*
 * Carries one record of six String fields plus a boolean selection flag, with a getter and setter
 * for each. The String fields start null and change only through their setters. Nothing is parsed,
 * so ZBX and ZBY stay text even if they hold numbers.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class NavigationBean extends BaseBean {
    private static final long serialVersionUID = 7460550042635110995L;
    private String SWJG_DM;
    private String SWJG_MC;
    private String SWJG_DZ;
    private String YYDH;
    private String ZBX;
    private String ZBY;
    /**
     * Starts false and no other setter touches it, so it reflects only what a caller last passed
     * to setIsclick.
     */
    private boolean isclick = false;

    public String getSWJG_DM() {
        return SWJG_DM;
    }

    public String getSWJG_DZ() {
        return SWJG_DZ;
    }

    public String getSWJG_MC() {
        return SWJG_MC;
    }

    public String getYYDH() {
        return YYDH;
    }

    public String getZBX() {
        return ZBX;
    }

    public String getZBY() {
        return ZBY;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public void setSWJG_DM(String SWJG_DM) {
        this.SWJG_DM = SWJG_DM;
    }

    public void setSWJG_DZ(String SWJG_DZ) {
        this.SWJG_DZ = SWJG_DZ;
    }

    public void setSWJG_MC(String SWJG_MC) {
        this.SWJG_MC = SWJG_MC;
    }

    public void setYYDH(String YYDH) {
        this.YYDH = YYDH;
    }

    public void setZBX(String ZBX) {
        this.ZBX = ZBX;
    }

    public void setZBY(String ZBY) {
        this.ZBY = ZBY;
    }

}
