/*
 * Wraps reporting details for a billing program together with an optional NitroPurchaseError;
 * neither field is required, so both can be null.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroBillingProgramReportingDetailsAndroidOutcome(
  val value: NitroBillingProgramReportingDetailsAndroid?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroBillingProgramReportingDetailsAndroidOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  /**
   * Combines both fields through contentDeepHashCode, so equal outcomes hash alike; a null field
   * contributes 0 at its position.
   */
  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(value: NitroBillingProgramReportingDetailsAndroid?, error: NitroPurchaseError?): NitroBillingProgramReportingDetailsAndroidOutcome {
        return NitroBillingProgramReportingDetailsAndroidOutcome(value, error)
    }
  }
}
