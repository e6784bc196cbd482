/*
 * Holds the result of an active-subscription lookup as an optional array plus an optional
 * NitroPurchaseError, with equality and hashing that look inside the array.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroActiveSubscriptionListOutcome(
  val value: Array<NitroActiveSubscription>?,
  val error: NitroPurchaseError?
) {
  // Arrays are compared by content
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroActiveSubscriptionListOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  /**
   * Hashes array contents to match equals; with both fields null the result is 961, from
   * 31*(31*1+0)+0.
   */
  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(value: Array<NitroActiveSubscription>?, error: NitroPurchaseError?): NitroActiveSubscriptionListOutcome {
        return NitroActiveSubscriptionListOutcome(value, error)
    }
  }
}
