/*
 * The outcome of a call with no value: a NitroPurchaseError when it failed, else null.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroVoidOutcome(
  @Keep
  val error: NitroPurchaseError?
) {
  companion object {
    @Keep
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(error: NitroPurchaseError?): NitroVoidOutcome {
      return NitroVoidOutcome(error)
    }
  }
}
