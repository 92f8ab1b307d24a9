/*
 * Offers three buttons that each open LoginRegisterActivity for a result under its own request
 * code. If that activity returns RESULT_FIRST_USER, the hosting PassesActivity is asked to show
 * its cards fragment. The request code picks the start action passed along: none for the digital
 * pass, START_SCANNER for the physical pass and OPEN_CARD_SHOP for no pass.
 */
package app.ui.passes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.R
import app.databinding.FragmentPassesBinding
import app.ui.BaseFragment
import app.ui.login.LoginRegisterActivity
import app.util.onClick

class PassesFragment: BaseFragment(R.layout.fragment_passes) {

    private lateinit var binding: FragmentPassesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast with IllegalStateException when hosted by any other activity, because
        // onActivityResult later casts activity to PassesActivity without checking.
        check(activity is PassesActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPassesBinding.bind(view)

        binding.btnDigitalPass.onClick {
            startLoginActivity(REQ_LOGIN_DIGITAL_PASS)
        }
        binding.btnPhysicalPass.onClick {
            startLoginActivity(REQ_LOGIN_PHYSICAL_PASS)
        }
        binding.btnNoPass.onClick {
            startLoginActivity(REQ_LOGIN_NO_PASS)
        }
    }

    private fun startLoginActivity(requestCode: Int) {
        val intent = Intent(activity, LoginRegisterActivity::class.java)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_FIRST_USER counts as a completed login here; RESULT_OK, RESULT_CANCELED or
        // any other code leaves this screen unchanged.
        if (resultCode != Activity.RESULT_FIRST_USER) {
            return
        }
        when (requestCode) {
            REQ_LOGIN_DIGITAL_PASS -> {
                (activity as PassesActivity).showCardsFragment()
            }
            REQ_LOGIN_PHYSICAL_PASS -> {
                (activity as PassesActivity).showCardsFragment(
                    onStartAction = AddPassFragment.OnStartAction.START_SCANNER
                )
            }
            REQ_LOGIN_NO_PASS -> {
                (activity as PassesActivity).showCardsFragment(onStartAction = AddPassFragment.OnStartAction.OPEN_CARD_SHOP)
            }
        }
    }

    /**
     * The values only need to differ from one another, so that onActivityResult can tell which
     * button started the login flow.
     */
    companion object {
        private const val REQ_LOGIN_DIGITAL_PASS = 1
        private const val REQ_LOGIN_PHYSICAL_PASS = 2
        private const val REQ_LOGIN_NO_PASS = 3
    }
}
