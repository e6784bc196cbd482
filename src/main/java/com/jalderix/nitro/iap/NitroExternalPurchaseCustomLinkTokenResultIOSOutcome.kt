/*
 * Carries a nullable ExternalPurchaseCustomLinkTokenResultIOS value beside a nullable
 * NitroPurchaseError, with field-by-field deep equality and hashing in place of the generated
 * ones.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroExternalPurchaseCustomLinkTokenResultIOSOutcome(
  @Keep
  val value: ExternalPurchaseCustomLinkTokenResultIOS?,
  @Keep
  val error: NitroPurchaseError?
) {
  // Fields are compared and hashed deeply, so array contents count too
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroExternalPurchaseCustomLinkTokenResultIOSOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    @Keep
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(value: ExternalPurchaseCustomLinkTokenResultIOS?, error: NitroPurchaseError?): NitroExternalPurchaseCustomLinkTokenResultIOSOutcome {
      return NitroExternalPurchaseCustomLinkTokenResultIOSOutcome(value, error)
    }
  }
}
