/*
 * Closes its dialog on any view click. Kind is stored and tested, but both branches make the same
 * dismiss call.
 */
package com.dallevik.core.util;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Dialog closed by every click, fixed at construction.
     */
    public final Dialog dialog;
    public final int kind;

    public DismissDialogListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.dialog.dismiss();
            return;
        }
        this.dialog.dismiss();
    }
}
