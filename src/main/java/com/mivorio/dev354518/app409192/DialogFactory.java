package com.mivorio.dev354518.app409192;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

final class DialogFactory {
    private DialogFactory() {
    }

    /**
     * The error dialog shown when a page fails to load: a message and an OK button that closes it.
     */
    static Dialog createDialog(Activity activity) {
        // A null listener on the positive button still dismisses the dialog on click.
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.error_dialog_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
