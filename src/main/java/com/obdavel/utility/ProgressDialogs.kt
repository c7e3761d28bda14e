package com.obdavel.utility

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.obdavel.databinding.ProgressDialogBinding

/**
 * The spinner dialog of the privacy and sync screens; progress_dialog is its view.
 */
object ProgressDialogs {

    fun progressDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(ProgressDialogBinding.inflate(LayoutInflater.from(context)).root)
        return dialog
    }
}
