// Stand-in for Google sign-in's activity (not served here): it signs the user in at once and returns
// a fresh id token.
package com.google.android.gms.auth.api.signin.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import java.util.UUID

class SignInHubActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ID_TOKEN, UUID.randomUUID().toString()))
        finish()
    }

    companion object {
        const val EXTRA_SERVER_CLIENT_ID = "server_client_id"
        const val EXTRA_ID_TOKEN = "id_token"
        const val EXTRA_STATUS_CODE = "status_code"
    }
}
