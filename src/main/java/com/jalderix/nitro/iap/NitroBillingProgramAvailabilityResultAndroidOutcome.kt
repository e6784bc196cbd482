/*
 * Carries a billing-program availability result and a NitroPurchaseError, each optional, in one
 * object whose equality uses Objects.deepEquals.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroBillingProgramAvailabilityResultAndroidOutcome(
  val value: NitroBillingProgramAvailabilityResultAndroid?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroBillingProgramAvailabilityResultAndroidOutcome) return false
    // deepEquals falls back to equals for non-array values, so two outcomes with equal values and
    // both errors null compare equal.
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(value: NitroBillingProgramAvailabilityResultAndroid?, error: NitroPurchaseError?): NitroBillingProgramAvailabilityResultAndroidOutcome {
        return NitroBillingProgramAvailabilityResultAndroidOutcome(value, error)
    }
  }
}
