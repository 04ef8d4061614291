/*
 * Holds the string fields of one node, each read and written through a plain getter and setter
 * with no conversion or checks, so an unset field reads as null. The nested
 * GuideNodeBeanList.GuideNodeBean creates nodes by passing its enclosing list to the constructor
 * here as the owner.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here, so Java serialization derives one from the class shape,
 * and adding, removing or renaming a field changes it.
 */
public class GuideNodeBeanListGuideNodeBean implements Serializable {

    private String admin_class_dm_;
    private String CLASS_DM;
    private String CLASS_NAME;



    private String CLASS_SJ;//上级分类代码
    public String getCLASS_SJ() {
        return CLASS_SJ;
    }

    public void setCLASS_SJ(String CLASS_SJ) {
        this.CLASS_SJ = CLASS_SJ;
    }


    private String LEAF_;//是否有叶子节点

    private String MAXINDEX;
    private String RELEASE_DM;
    private String XGRQ;
    private String XYBZ;

    private String level_;

    public String getLevel_() {
        return level_;
    }

    public void setLevel_(String level_) {
        this.level_ = level_;
    }



    /**
     * Set once by the constructor and never reassigned; because GuideNodeBeanList is itself
     * Serializable, serializing a node also writes the whole owner list with it.
     */
    final GuideNodeBeanList owner;

    public GuideNodeBeanListGuideNodeBean(GuideNodeBeanList owner) {

        this.owner = owner;
    }



    public String getAdmin_class_dm_() {
        return admin_class_dm_;
    }

    public String getCLASS_DM() {
        return CLASS_DM;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public String getLEAF_() {
        return LEAF_;
    }

    public String getMAXINDEX() {
        return MAXINDEX;
    }

    public String getRELEASE_DM() {
        return RELEASE_DM;
    }

    public String getXGRQ() {
        return XGRQ;
    }

    public String getXYBZ() {
        return XYBZ;
    }


    public void setAdmin_class_dm_(String value) {
        this.admin_class_dm_ = value;
    }

    public void setCLASS_DM(String value) {
        this.CLASS_DM = value;
    }

    public void setCLASS_NAME(String value) {
        this.CLASS_NAME = value;
    }

    public void setLEAF_(String value) {
        this.LEAF_ = value;
    }

    public void setMAXINDEX(String value) {
        this.MAXINDEX = value;
    }

    public void setRELEASE_DM(String value) {
        this.RELEASE_DM = value;
    }

    public void setXGRQ(String value) {
        this.XGRQ = value;
    }

    public void setXYBZ(String value) {
        this.XYBZ = value;
    }

}
