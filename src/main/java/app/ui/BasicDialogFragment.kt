/*
 * Shows an alert dialog whose title and message come from the arguments that buildArgs packs under
 * two keys. OK calls Listener.onOkClick on the hosting activity when it implements Listener;
 * otherwise OK only closes the dialog.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class BasicDialogFragment : DialogFragment() {

	interface Listener {

		fun onOkClick()
	}

	companion object {
		private const val KEY_TITLE = "title"
		private const val KEY_MESSAGE = "message"

		fun buildArgs(title: String?, message: String?) = bundleOf(KEY_TITLE to title, KEY_MESSAGE to message)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Missing arguments and null values passed to buildArgs both end up as empty text.
		val title = arguments?.getString(KEY_TITLE) ?: ""
		val mes = arguments?.getString(KEY_MESSAGE) ?: ""
		// OK tells the hosting activity when it implements Listener.
		return AlertDialog.Builder(activity as Context)
				.setTitle(title)
				.setMessage(mes)
				.setPositiveButton(android.R.string.ok) { _, _ -> (activity as? Listener)?.onOkClick() }
				.show()
	}
}
