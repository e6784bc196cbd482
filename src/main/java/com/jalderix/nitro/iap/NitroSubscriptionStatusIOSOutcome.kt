/*
 * Returns the result of a subscription status read to the Kotlin side as a value and a purchase
 * error, both nullable. The value's own equals decides whether two values match in equals below.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Outcome of a subscription status read, carrying either a `value` or an `error`.
 */
@DoNotStrip
@Keep
data class NitroSubscriptionStatusIOSOutcome(
  val value: Variant_NullType_Array_NitroSubscriptionStatus_?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroSubscriptionStatusIOSOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  /**
   * The hash covers the same two fields as equals, in the same order.
   */
  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  @DoNotStrip
  @Keep
  companion object {
    /**
     * Called from native code.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(value: Variant_NullType_Array_NitroSubscriptionStatus_?, error: NitroPurchaseError?): NitroSubscriptionStatusIOSOutcome {
      return NitroSubscriptionStatusIOSOutcome(value, error)
    }

  }
}
