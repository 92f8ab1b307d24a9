/*
 * Connects the info screen's buttons to outside actions. The FAQ and tourist centre buttons open
 * browser tabs, and the other buttons start a phone dial, send an email to the contact address,
 * open LoginRegisterActivity, or log out. Only one of the login and logout buttons is visible,
 * chosen from the stored login state each time the fragment resumes.
 */
package app.ui.info

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.AppContext
import app.R
import app.databinding.FragmentInfoBinding
import app.ui.BaseFragment
import app.ui.login.LoginRegisterActivity
import app.util.AppUtils
import app.util.onClick
import app.util.openChromeTab

class InfoFragment : BaseFragment(R.layout.fragment_info) {
  private lateinit var binding: FragmentInfoBinding

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentInfoBinding.bind(view)

    binding.btnFaq.onClick {
      requireActivity().openChromeTab(getString(R.string.faq_url))
    }

    binding.btnTouristCentre.onClick {
      requireActivity().openChromeTab(getString(R.string.tourist_centre_info_url))
    }

    binding.btnCallUs.onClick {
      AppUtils.dialPhoneNumber(requireActivity(), getString(R.string.contact_phone))
    }

    binding.btnEmailUs.onClick {
      // Only the recipient list is supplied, and the other three arguments are passed as null.
      AppUtils.sendEmail(requireActivity(), listOf(getString(R.string.contact_email)), null, null, null)
    }

    binding.btnLogin.onClick {
      val intent = Intent(requireActivity(), LoginRegisterActivity::class.java)
      intent.putExtras(LoginRegisterActivity.buildArgs(true))
      startActivity(intent)
    }

    binding.btnLogout.onClick {
      AppUtils.logoutUser(requireActivity())
    }
  }

  override fun onResume() {
    super.onResume()

    // Checked in onResume rather than onViewCreated so the buttons update when the user comes back
    // from the login screen.
    binding.btnLogin.visibility = if (AppContext.appPrefs.isUserLoggedIn()) View.GONE else View.VISIBLE
    binding.btnLogout.visibility = if (AppContext.appPrefs.isUserLoggedIn()) View.VISIBLE else View.GONE
  }
}
