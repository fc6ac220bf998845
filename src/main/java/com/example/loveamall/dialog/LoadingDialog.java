/*
 * Keeps a single ProgressDialog in a static field; show replaces it with a new one and dismiss
 * hides it and clears the reference.
 */
package com.example.loveamall.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One loading dialog at a time.
 */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void show(Activity activity) {
        // Only one reference is kept, so the old dialog is closed first; otherwise it would stay
        // open with nothing left to close it.
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when the dialog was already hidden, so a second dismiss does nothing.
            dialog = null;
        }
    }
}
