/*
 * Wraps a nullable ExternalPurchaseCustomLinkNoticeResultIOS value and a nullable
 * NitroPurchaseError, and the constructor accepts any combination, including both null. Equality
 * and hashing are redefined over the same two fields so they stay consistent, and a static factory
 * builds instances.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroExternalPurchaseCustomLinkNoticeResultIOSOutcome(
  @Keep
  val value: ExternalPurchaseCustomLinkNoticeResultIOS?,
  @Keep
  val error: NitroPurchaseError?
) {
  // Fields are compared and hashed deeply, so array contents count too
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A data class is final, so this check admits only this exact type.
    if (other !is NitroExternalPurchaseCustomLinkNoticeResultIOSOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    @Keep
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(value: ExternalPurchaseCustomLinkNoticeResultIOS?, error: NitroPurchaseError?): NitroExternalPurchaseCustomLinkNoticeResultIOSOutcome {
      return NitroExternalPurchaseCustomLinkNoticeResultIOSOutcome(value, error)
    }
  }
}
