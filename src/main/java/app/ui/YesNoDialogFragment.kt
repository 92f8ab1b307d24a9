/*
 * Builds a two-button confirmation dialog from arguments packed by buildArgs. A button press or a
 * cancel sends RESULT_POSITIVE, RESULT_NEGATIVE or RESULT_CANCELED with targetRequestCode to the
 * target fragment's onActivityResult when a target is set. Otherwise the result goes to the
 * hosting activity with the fragment tag if that activity implements Listener, and is dropped if
 * it does not.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class YesNoDialogFragment : DialogFragment() {

	interface Listener {

		/**
		 * The negative button reports false, false, and a cancel reports false, true.
		 */
		fun onDialogResult(fragmentTag: String?, positiveBtnClicked: Boolean, dialogCanceled: Boolean)
	}

	companion object {
		private const val KEY_TITLE = "title"
		private const val KEY_MESSAGE = "message"
		private const val KEY_POSITIVE_BTN_TEXT = "positive_btn_text"
		private const val KEY_NEGATIVE_BTN_TEXT = "negative_btn_text"
		private const val KEY_CANCELABLE = "cancelable"

		const val RESULT_POSITIVE = 1
		const val RESULT_NEGATIVE = 2
		const val RESULT_CANCELED = 3

		fun buildArgs(
			title: String?, message: String?,
			positiveBtnText: String?, negativeBtnText: String?, cancelable: Boolean = true
		) = bundleOf(
			KEY_TITLE to title,
			KEY_MESSAGE to message,
			KEY_POSITIVE_BTN_TEXT to positiveBtnText,
			KEY_NEGATIVE_BTN_TEXT to negativeBtnText,
			KEY_CANCELABLE to cancelable
		)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Null arguments or missing values become empty strings.
		val title = arguments?.getString(KEY_TITLE) ?: ""
		val msg = arguments?.getString(KEY_MESSAGE) ?: ""
		val positiveBtnText = arguments?.getString(KEY_POSITIVE_BTN_TEXT) ?: ""
		val negativeBtnText = arguments?.getString(KEY_NEGATIVE_BTN_TEXT) ?: ""

		return AlertDialog.Builder(activity as Context)
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton(positiveBtnText) { _, _ ->
					val target = targetFragment
					if (target != null) {
						target.onActivityResult(targetRequestCode, RESULT_POSITIVE, Intent())
					} else if (activity is Listener) {
						(activity as Listener).onDialogResult(tag, true, false)
					}
				}
				.setNegativeButton(negativeBtnText) { _, _ ->
					val target = targetFragment
					if (target != null) {
						target.onActivityResult(targetRequestCode, RESULT_NEGATIVE, Intent())
					} else if (activity is Listener) {
						(activity as Listener).onDialogResult(tag, false, false)
					}
				}
				.show()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = super.onCreateView(inflater, container, savedInstanceState)
		// Null arguments default to cancelable, while a Bundle lacking the key yields getBoolean's
		// false.
		isCancelable = arguments?.getBoolean(KEY_CANCELABLE) ?: true
		return view
	}

	/**
	 * Called for back press or an outside touch, not for button clicks, so cancel and button
	 * results do not overlap.
	 */
	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)

		val target = targetFragment
		if (target != null) {
			target.onActivityResult(targetRequestCode, RESULT_CANCELED, Intent())
		} else if (activity is Listener) {
			(activity as Listener).onDialogResult(tag, false, true)
		}
	}
}
