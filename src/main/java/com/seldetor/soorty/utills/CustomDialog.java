/*
 * Builds and shows alert dialogs that only a button can close, and each button dismisses its
 * dialog before it notifies the caller's AlertDialogCallback. Both builders are static, so callers
 * never need an instance.
 */
package com.seldetor.soorty.utills;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message and confirm dialogs; the buttons report back through AlertDialogCallback.
 */
public class CustomDialog {

    /**
     * Implementers must supply both methods even when they only use setDialog, which never calls
     * alertCancelDialog.
     */
    public interface AlertDialogCallback {
        void alertDialogCallback();

        void alertCancelDialog();
    }

    /**
     * Nothing in the class uses instance state, so this constructor only lets callers create an
     * unused instance.
     */
    public CustomDialog() {
    }

    /** One-button dialog; the button dismisses it and calls alertDialogCallback(). */
    public static void setDialog(Context context, final AlertDialogCallback callback, String message, String buttonText) {
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so the
        // flow only goes on through the button's callback.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is already dismissed when the callback runs, so a callback
                        // that opens another dialog or finishes the activity does not leave this
                        // one showing.
                        dialog.dismiss();
                        callback.alertDialogCallback();
                    }
                })
                .show();
    }

    /** Confirm dialog: "Yes" calls alertDialogCallback(), "No" calls alertCancelDialog(). */
    public static void setDialogWithTwoBurrons(Context context, final AlertDialogCallback callback) {
        // With cancel disabled, exactly one of the two callbacks runs for each dialog the user
        // answers.
        new AlertDialog.Builder(context)
                .setMessage("Do you want to continue?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.alertDialogCallback();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.alertCancelDialog();
                    }
                })
                .show();
    }
}
