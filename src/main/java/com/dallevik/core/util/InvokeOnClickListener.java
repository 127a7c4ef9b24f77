/*
 * Lets a dialog button run an action that takes no arguments. Every click invokes it once,
 * whichever dialog and button sent the click.
 */
package com.dallevik.core.util;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class InvokeOnClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public InvokeOnClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
