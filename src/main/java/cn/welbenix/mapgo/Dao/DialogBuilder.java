/*
 * Collects a title, a message, two button texts and two optional callbacks in a DialogBuilder.
 * That builder is then handed to a ConfirmDialog fragment, which reads it only when onCreateDialog
 * builds the AlertDialog. The nested Builder wraps a DialogBuilder and forwards each setter under
 * button-style names, so both chains end in the same ConfirmDialog. Several setters are aliases
 * that write one shared field, so a later call overrides an earlier one under either name.
 */
package cn.welbenix.mapgo.Dao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import cn.welbenix.mapgo.util.callback.DialogCallback;

/**
 * Confirm dialogs of the older screens: a title, a message, and a confirm and a cancel button,
 * each with what it does. create() starts one that build() finishes; builder() starts the other
 * form, which create() finishes.
 */
public class DialogBuilder {

    private String title;
    private String message;
    /**
     * Default button texts, used unless a setter replaces them.
     */
    private String confirmText = "确定";
    private String cancelText = "取消";
    /**
     * Either callback may stay null; its button then only closes the dialog.
     */
    private DialogCallback onConfirm;
    private DialogCallback onCancel;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public static Builder builder() {
        return new Builder();
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public DialogBuilder setPositiveText(String text) {
        return setConfirmText(text);
    }

    public DialogBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public DialogBuilder setOnConfirmListener(DialogCallback callback) {
        onConfirm = callback;
        return this;
    }

    public DialogBuilder setOnConfirm(DialogCallback callback) {
        return setOnConfirmListener(callback);
    }

    public DialogBuilder setOnCancelListener(DialogCallback callback) {
        onCancel = callback;
        return this;
    }

    public DialogBuilder setOnCancel(DialogCallback callback) {
        return setOnCancelListener(callback);
    }

    public ConfirmDialog build() {
        ConfirmDialog dialog = new ConfirmDialog();
        // The dialog keeps this builder itself, so setters called after build but before the
        // dialog is created still take effect.
        dialog.builder = this;
        return dialog;
    }

    /**
     * The same dialog, set up with the other names.
     */
    public static class Builder {

        /**
         * Every Builder setter writes into this one DialogBuilder, which create() turns into the
         * dialog.
         */
        private final DialogBuilder dialog = new DialogBuilder();

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text) {
            dialog.setConfirmText(text);
            return this;
        }

        public Builder setPositiveClick(DialogCallback callback) {
            dialog.setOnConfirmListener(callback);
            return this;
        }

        public Builder setNegativeButton(String text) {
            dialog.setCancelText(text);
            return this;
        }

        public Builder setNegativeClick(DialogCallback callback) {
            dialog.setOnCancelListener(callback);
            return this;
        }

        public ConfirmDialog create() {
            return dialog.build();
        }
    }

    public static class ConfirmDialog extends DialogFragment {

        /**
         * Starts as an empty builder, so a ConfirmDialog made without build(), as when the system
         * recreates the fragment through its empty constructor, shows the default buttons with no
         * title, message or callbacks.
         */
        private DialogBuilder builder = new DialogBuilder();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // AlertDialog buttons close the dialog after their handler runs, whatever the callback
            // does.
            return new AlertDialog.Builder(getActivity())
                    .setTitle(builder.title)
                    .setMessage(builder.message)
                    .setPositiveButton(builder.confirmText, (d, which) -> {
                        // Null callbacks are skipped, so a button without one only closes the
                        // dialog.
                        if (builder.onConfirm != null) {
                            builder.onConfirm.onClick();
                        }
                    })
                    .setNegativeButton(builder.cancelText, (d, which) -> {
                        if (builder.onCancel != null) {
                            builder.onCancel.onClick();
                        }
                    })
                    .create();
        }
    }
}
