/*
 * Holds a nullable ExternalPurchaseNoticeResultIOS value next to a nullable NitroPurchaseError,
 * and native code creates it through fromCpp. Nothing here requires exactly one field to be set,
 * so both or neither may be null.
 */
package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroExternalPurchaseNoticeResultIOSOutcome(
  val value: ExternalPurchaseNoticeResultIOS?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroExternalPurchaseNoticeResultIOSOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    // When both fields are null, deepHashCode starts at 1 and folds 31*h+0 twice, which gives 961.
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    // Called from native code to construct an instance.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(
      value: ExternalPurchaseNoticeResultIOS?,
      error: NitroPurchaseError?
    ): NitroExternalPurchaseNoticeResultIOSOutcome {
      return NitroExternalPurchaseNoticeResultIOSOutcome(value, error)
    }
  }
}
