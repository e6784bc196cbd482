/*
 * Holds one of its named types; an array case compares by content.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

/**
 * For a paid purchase, requestPurchase answers Second(PurchaseAndroid), which compares by
 * productId and purchaseToken.
 */
@DoNotStrip
@Keep
sealed class Variant_NullType_PurchaseAndroid_PurchaseIOS_Array_Purchase_ {
  data class First(val value: NullType) : Variant_NullType_PurchaseAndroid_PurchaseIOS_Array_Purchase_()
  data class Second(val value: PurchaseAndroid) : Variant_NullType_PurchaseAndroid_PurchaseIOS_Array_Purchase_()
  data class Third(val value: PurchaseIOS) : Variant_NullType_PurchaseAndroid_PurchaseIOS_Array_Purchase_()
  /**
   * A plain class, since a data class would compare the array by identity. Purchase has no equals,
   * so two Fourth values match only when they hold the same instances in the same order.
   */
  class Fourth(val value: Array<Purchase>) : Variant_NullType_PurchaseAndroid_PurchaseIOS_Array_Purchase_() {
    override fun equals(other: Any?) = other is Fourth && value.contentEquals(other.value)
    override fun hashCode() = value.contentHashCode()
  }
}
