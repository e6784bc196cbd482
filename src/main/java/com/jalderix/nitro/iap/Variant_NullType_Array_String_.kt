/*
 * Holds one of its named types; an array case compares by content.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

@DoNotStrip
@Keep
sealed class Variant_NullType_Array_String_ {
  data class First(val value: NullType) : Variant_NullType_Array_String_()
  class Second(val value: Array<String>) : Variant_NullType_Array_String_() {
    override fun equals(other: Any?) = other is Second && value.contentEquals(other.value)
    override fun hashCode() = value.contentHashCode()
  }
}
