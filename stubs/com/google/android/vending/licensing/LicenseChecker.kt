/*
 * Stand-in for Google Play's licence check, whose licence server can't be had here: it always
 * refuses, telling the callback that the app is not licensed.
 */
package com.google.android.vending.licensing

import android.content.Context

interface LicenseCheckerCallback {
  fun allow(reason: Int)

  fun dontAllow(reason: Int)
}

class LicenseChecker(context: Context, packageName: String) {
  fun checkAccess(callback: LicenseCheckerCallback) = callback.dontAllow(NOT_LICENSED)

  companion object {
    const val NOT_LICENSED = 0x0231
  }
}
