// Stand-in for the ML Kit barcode scanner sample's activities (not served here): there is no camera,
// so the number is typed into edit_number; Done returns it with result code 1 as "barcode_value".
package com.google.firebase.ml.md.kotlin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import app.R

class LiveBarcodeScanningActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_barcode_kotlin)
        val editNumber = findViewById<EditText>(R.id.edit_number)!!
        editNumber.setOnEditorActionListener { _, actionId, _ ->
            val number = editNumber.text.toString()
            if (actionId == EditorInfo.IME_ACTION_DONE && number.isNotEmpty()) {
                setResult(1, Intent().putExtra("barcode_value", number))
                finish()
            }
            true
        }
    }
}

class MultiWindowModePromptActivity : Activity()
