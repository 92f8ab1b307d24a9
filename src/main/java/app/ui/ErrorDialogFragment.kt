/*
 * Shows an error alert titled with R.string.error and a single OK button that only dismisses it;
 * callers put the message into the fragment arguments with buildArgs, and onCreateDialog reads it
 * back.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import app.R

class ErrorDialogFragment : DialogFragment() {

	companion object {
		private const val KEY_MESSAGE = "message"

		fun buildArgs(message: String?) = bundleOf(KEY_MESSAGE to message)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Null arguments or a null message give an empty message body rather than failing.
		val mes = arguments?.getString(KEY_MESSAGE) ?: ""
		return AlertDialog.Builder(activity as Context)
				.setTitle(R.string.error)
				.setMessage(mes)
				.setPositiveButton(android.R.string.ok, null)
				.show()
	}
}
