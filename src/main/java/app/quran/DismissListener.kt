/*
 * Click handler that dismisses the dialog it was built with, whatever view was clicked.
 */
package app.quran

import android.view.View

import androidx.appcompat.app.AlertDialog

class DismissListener(val alertDialog: AlertDialog, val which: Int) : View.OnClickListener {

    override fun onClick(view: View) = alertDialog.dismiss()
}
