/*
 * Saves ExploreFragment's pages list into a Bundle under the key "Pages" and reads it back on
 * restore through the state library's InjectionHelper. No custom bundlers are registered, so
 * BUNDLERS stays empty.
 */
package app.ui.explore

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `ExploreFragment$$StateSaver`<T : ExploreFragment> : Injector.Object<T>() {
  companion object {
    private val BUNDLERS = HashMap<String, Bundler<*>>()
    private val HELPER = InjectionHelper(
        "app.ui.explore.ExploreFragment\$\$StateSaver",
        BUNDLERS)
  }

  override fun save(target: T, state: Bundle) {
    HELPER.putParcelableArrayList(state, "Pages", target.pages)
  }

  override fun restore(target: T, state: Bundle) {
    target.pages = HELPER.getParcelableArrayList(state, "Pages")
  }
}
