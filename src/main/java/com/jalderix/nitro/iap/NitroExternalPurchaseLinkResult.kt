/*
 * Reports a link result as three fields: a platform, a nullable reportToken variant and a status.
 * Equality, hashing and the factory all cover these three in the same order.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroExternalPurchaseLinkResult(
  @Keep
  val platform: IapPlatform,
  @Keep
  val reportToken: Variant_NullType_String?,
  @Keep
  val status: ExternalPurchaseLinkStatus
) {
  // Fields are compared and hashed deeply, so array contents count too
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroExternalPurchaseLinkResult) return false
    return Objects.deepEquals(platform, other.platform) &&
      Objects.deepEquals(reportToken, other.reportToken) &&
      Objects.deepEquals(status, other.status)
  }

  override fun hashCode(): Int {
    // Position matters in this hash: swapping two field values usually changes the result even
    // though the same values are present.
    return arrayOf<Any?>(platform, reportToken, status).contentDeepHashCode()
  }

  companion object {
    @Keep
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(
      platform: IapPlatform,
      reportToken: Variant_NullType_String?,
      status: ExternalPurchaseLinkStatus
    ): NitroExternalPurchaseLinkResult {
      return NitroExternalPurchaseLinkResult(platform, reportToken, status)
    }
  }
}
