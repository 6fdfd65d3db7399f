/*
 * Immutable outcome of an operation: ok carries data and no message, and fail carries a message
 * and null data. Because the constructor is private, these two are the only shapes a result can
 * take.
 */
package kd.taxc.itp.common.model.result;

public class BaseResult<T> {
    private final boolean success;
    private final String message;
    private final T data;

    private BaseResult(boolean success, String message, T data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public static <T> BaseResult<T> ok(T data) {
        return new BaseResult<>(true, null, data);
    }

    public static <T> BaseResult<T> fail(String message) {
        return new BaseResult<>(false, message, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
