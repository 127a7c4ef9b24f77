/*
 * Shows a plain AppCompat alert with a single OK button. A non-cancelable permission prompt is
 * built on it; its OK opens the system details settings page for the given package, then finishes
 * and removes the activity's task.
 */
@file:JvmName("DialogBuilderKt")

package com.dallevik.core.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import get.cari.driver.app.R

fun showAlert(
    activity: Activity,
    title: String,
    message: String,
    cancelable: Boolean,
    onOk: (() -> Unit)?
) {
    val alertDialogBuilder = AlertDialog.Builder(activity)
    alertDialogBuilder.setTitle(title)
    alertDialogBuilder.setMessage(message)
    alertDialogBuilder.setCancelable(cancelable)
    // The positive button dismisses the alert itself; onOk only adds work after the tap.
    alertDialogBuilder.setPositiveButton(R.string.ok) { _, _ -> onOk?.invoke() }
    val alertDialog = alertDialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(cancelable)
    alertDialog.show()
}

fun dialogAppPermissionSettings(activity: FragmentActivity, permissionPackage: String) {
    showAlert(
        activity,
        activity.getString(R.string.permission_required),
        activity.getString(R.string.enable_location_settings),
        false
    ) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // NEW_TASK starts settings outside this task, which finishAndRemoveTask then closes.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts("package", permissionPackage, null)
        }
        activity.startActivity(intent)
        activity.finishAndRemoveTask()
    }
}
