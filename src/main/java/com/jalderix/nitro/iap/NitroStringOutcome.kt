/*
 * Carries a string result and a purchase error from native code as one immutable value, compared
 * and hashed on both fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Outcome of a String-valued read, carrying either a `value` or an `error`.
 */
@DoNotStrip
@Keep
data class NitroStringOutcome(
  val value: String?,
  val error: NitroPurchaseError?
) {
  /**
   * With a String value, deepEquals reduces to ordinary equals, and two nulls compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroStringOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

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
    private fun fromCpp(value: String?, error: NitroPurchaseError?): NitroStringOutcome {
      // The static factory keeps the constructor's argument order of value, then error.
      return NitroStringOutcome(value, error)
    }

  }
}
