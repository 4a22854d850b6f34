package app.common.lib.http;

/**
 * Receives an HttpRequest's result on the main thread, along with the tag passed to its
 * constructor.
 */
public interface ResponseCallback {
    void onResponse(BaseResponse response, Object tag);
}
