/*
 * Holds the details of a purchase failure as one immutable value, built by native code through
 * fromCpp and carried in the error field of every outcome type in this package. Equality and
 * hashing use all nine fields in declaration order, so two errors match only when each field
 * matches.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Purchase error passed to JS as a value.
 */
@DoNotStrip
@Keep
data class NitroPurchaseError(
  val code: String,
  val debugMessage: Variant_NullType_String?,
  val isEmptyProductList: Variant_NullType_Boolean?,
  val message: String,
  val productId: Variant_NullType_String?,
  val productIds: Variant_NullType_Array_String_?,
  val productType: Variant_NullType_String?,
  val responseCode: Variant_NullType_Double?,
  val subResponseCodeAndroid: SubResponseCodeAndroid?
) {
  /**
   * Objects.deepEquals treats two nulls as equal and compares arrays element by element; for the
   * variant-typed fields it falls back to their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseError) return false
    return Objects.deepEquals(code, other.code) &&
      Objects.deepEquals(debugMessage, other.debugMessage) &&
      Objects.deepEquals(isEmptyProductList, other.isEmptyProductList) &&
      Objects.deepEquals(message, other.message) &&
      Objects.deepEquals(productId, other.productId) &&
      Objects.deepEquals(productIds, other.productIds) &&
      Objects.deepEquals(productType, other.productType) &&
      Objects.deepEquals(responseCode, other.responseCode) &&
      Objects.deepEquals(subResponseCodeAndroid, other.subResponseCodeAndroid)
  }

  /**
   * Hashes the same nine fields that equals compares, so equal errors get equal hash codes.
   */
  override fun hashCode(): Int {
    return arrayOf<Any?>(code, debugMessage, isEmptyProductList, message, productId, productIds, productType, responseCode, subResponseCodeAndroid).contentDeepHashCode()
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
    private fun fromCpp(code: String, debugMessage: Variant_NullType_String?, isEmptyProductList: Variant_NullType_Boolean?, message: String, productId: Variant_NullType_String?, productIds: Variant_NullType_Array_String_?, productType: Variant_NullType_String?, responseCode: Variant_NullType_Double?, subResponseCodeAndroid: SubResponseCodeAndroid?): NitroPurchaseError {
      // Arguments pass straight to the primary constructor by position, so reordering the
      // constructor parameters changes which value lands in which field.
      return NitroPurchaseError(code, debugMessage, isEmptyProductList, message, productId, productIds, productType, responseCode, subResponseCodeAndroid)
    }

  }
}
