/*
 * Holds the code and msg fields that Gson fills from a reply, and subclasses add payload fields.
 * isSucceed compares code exactly, so a null code fails.
 */
package app.common.lib.http;

/**
 * Common part of every server reply: a code ("200" on success) and a message.
 */
public class BaseResponse {
    public String code;
    public String msg;

    public boolean isSucceed() {
        return "200".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
