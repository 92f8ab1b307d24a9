/*
 * Writes loginMode into the outgoing bundle under the key LoginMode and reads it back on restore,
 * through an InjectionHelper that has no custom bundlers.
 */
package app.ui.login

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `LoginRegisterActivity$$StateSaver`<T : LoginRegisterActivity> : Injector.Object<T>() {
  override
  fun save(obj: T, outState: Bundle) {
    HELPER.putBoolean(outState, "LoginMode", obj.loginMode)
  }

  override
  fun restore(obj: T, savedState: Bundle) {
    obj.loginMode = HELPER.getBoolean(savedState, "LoginMode")
  }

  companion object {
    private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()

    /**
     * The helper is built from the class name string and the empty bundler map.
     */
    private val HELPER: InjectionHelper = InjectionHelper("app.ui.login.LoginRegisterActivity\$\$StateSaver",
        BUNDLERS)
  }
}
