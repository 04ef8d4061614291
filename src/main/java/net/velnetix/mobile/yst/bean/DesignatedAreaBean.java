/*
 * Holds five String values for one area entry, plus a static accessor that returns the class's
 * serialVersionUID constant. Unlike the other fields, ServerTime starts with a capital letter,
 * while its getter and setter use the usual getServerTime form. Field-based and accessor-based
 * reflection therefore see different names for it.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

/**
 * 指定区域信息
 * 
 */
public class DesignatedAreaBean implements Serializable {
    private static final long serialVersionUID = -7125526031218656435L;
    private String areaId;
    private String ServerTime;
    private String settingId;
    private String ticketItemId;
    private String ticketItemName;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getServerTime() {
        return ServerTime;
    }

    public String getSettingId() {
        return settingId;
    }

    public String getTicketItemId() {
        return ticketItemId;
    }

    public String getTicketItemName() {
        return ticketItemName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * The setter writes the capitalized field without this because the parameter name differs from
     * it in case.
     */
    public void setServerTime(String serverTime) {
        ServerTime = serverTime;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public void setTicketItemId(String ticketItemId) {
        this.ticketItemId = ticketItemId;
    }

    public void setTicketItemName(String ticketItemName) {
        this.ticketItemName = ticketItemName;
    }
}
