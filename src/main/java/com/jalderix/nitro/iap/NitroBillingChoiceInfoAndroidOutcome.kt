/*
 * Holds a billing-choice info result as an optional value and an optional NitroPurchaseError, with
 * hand-written equality over both fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroBillingChoiceInfoAndroidOutcome(
  val value: NitroBillingChoiceInfoAndroid?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroBillingChoiceInfoAndroidOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    /**
     * Private static factory mirroring the constructor; JvmStatic places it on the class itself,
     * so it can be invoked without a companion instance.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(value: NitroBillingChoiceInfoAndroid?, error: NitroPurchaseError?): NitroBillingChoiceInfoAndroidOutcome {
        return NitroBillingChoiceInfoAndroidOutcome(value, error)
    }
  }
}
