/*
 * Describes an external purchase link as a non-null url and a nullable apple field of a variant
 * type, both compared and hashed deeply.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroExternalPurchaseLinkRequest(
  @Keep
  val url: String,
  @Keep
  val apple: Variant_NullType_ExternalPurchaseLinkIosProps?
) {
  // Fields are compared and hashed deeply, so array contents count too
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroExternalPurchaseLinkRequest) return false
    // url is a String, so deepEquals reduces to ordinary string equality here; apple may be null
    // on either side, and two nulls count as equal.
    return Objects.deepEquals(url, other.url) && Objects.deepEquals(apple, other.apple)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(url, apple).contentDeepHashCode()
  }

  companion object {
    @Keep
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(url: String, apple: Variant_NullType_ExternalPurchaseLinkIosProps?): NitroExternalPurchaseLinkRequest {
      return NitroExternalPurchaseLinkRequest(url, apple)
    }
  }
}
