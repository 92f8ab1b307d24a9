/*
 * Routes the toolbar Up (home) button through onBackPressed, so any subclass override of back
 * handling also governs Up.
 */
package app.ui

import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
