/*
 * Wraps a nullable NitroInAppMessageResultAndroid together with a nullable NitroPurchaseError, and
 * native code constructs it through fromCpp. Equality and hashing both look at the two fields with
 * deep comparison.
 */
package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroInAppMessageResultAndroidOutcome(
  val value: NitroInAppMessageResultAndroid?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Null or any other type is unequal, and because data classes cannot be subclassed, this type
    // check keeps equals symmetric.
    if (other !is NitroInAppMessageResultAndroidOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    // Called from native code to construct an instance.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(
      value: NitroInAppMessageResultAndroid?,
      error: NitroPurchaseError?
    ): NitroInAppMessageResultAndroidOutcome {
      return NitroInAppMessageResultAndroidOutcome(value, error)
    }
  }
}
