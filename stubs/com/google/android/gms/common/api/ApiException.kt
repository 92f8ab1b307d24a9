// Stand-in for Google Play services' ApiException and GoogleApiActivity (not served here).
package com.google.android.gms.common.api

import android.app.Activity

class ApiException(val statusCode: Int) : Exception("$statusCode")

class GoogleApiActivity : Activity()
