/*
 * Callback that OneKeyHelper posts to the main looper once the login page has been opened.
 */
package app.modules.login.onekey.helper;

public interface OnCloseListener {

    void onClose();
}
