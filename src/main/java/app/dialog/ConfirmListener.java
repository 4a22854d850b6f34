/*
 * Implementers override only the hooks their dialog calls. For example, RuleTipDialog uses
 * onAgree, onDisagree and onClose, and ExitDialog uses onOpenNow, onLeave and onCancel.
 */
package app.dialog;

/**
 * Callbacks of the app's dialogs; each dialog calls the ones it offers, the rest do nothing.
 */
public interface ConfirmListener {

    default void onConfirm() {
    }

    default void onCancel() {
    }

    default void onDismiss() {
    }

    default void onOpen() {
    }

    default void onLeave() {
    }

    default void onOpenNow() {
    }

    default void onAgree() {
    }

    default void onDisagree() {
    }

    default void onClose() {
    }
}
