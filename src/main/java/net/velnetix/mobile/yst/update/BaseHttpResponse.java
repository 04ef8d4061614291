package net.velnetix.mobile.yst.update;

import java.io.Serializable;

/**
 * 接口返回的公共部分：返回码与说明。
 */
public class BaseHttpResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String msg;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
