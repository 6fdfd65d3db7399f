/*
 * Immutable result of one data check: success carries a message and data, while fail carries only
 * a message. The strategy ends its chain at the first result whose isSuccess is false.
 */
package kd.taxc.itp.mservice.declare.pojo;

public class DataResultVo {
    private final boolean success;
    private final String message;
    private final Object data;

    private DataResultVo(boolean success, String message, Object data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public static DataResultVo success(String message, Object data) {
        return new DataResultVo(true, message, data);
    }

    public static DataResultVo fail(String message) {
        return new DataResultVo(false, message, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
