package net.velnetix.mobile.yst;

import java.io.Serializable;

/**
 * Common part of the server's answers: the result code and its message, read by Gson from the
 * "code" and "msg" fields. Serializable so that beans can travel in Intent extras.
 */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
