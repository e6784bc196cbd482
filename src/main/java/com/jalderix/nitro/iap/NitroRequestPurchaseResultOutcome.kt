/*
 * Wraps the result of a purchase request, a value and a purchase error, so native code can pass
 * both through fromCpp. Neither field is required, so callers check both for null.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Outcome of a purchase request, carrying either a `value` or an `error`.
 */
@DoNotStrip
@Keep
data class NitroRequestPurchaseResultOutcome(
  val value: Variant_NullType_PurchaseAndroid_PurchaseIOS_Array_Purchase_?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroRequestPurchaseResultOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  /**
   * contentDeepHashCode hashes the two fields through a temporary array, covering the same fields
   * that equals compares.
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
    private fun fromCpp(value: Variant_NullType_PurchaseAndroid_PurchaseIOS_Array_Purchase_?, error: NitroPurchaseError?): NitroRequestPurchaseResultOutcome {
      // Passes value and then error to the constructor unchanged.
      return NitroRequestPurchaseResultOutcome(value, error)
    }

  }
}
