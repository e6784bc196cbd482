/*
 * Checks that outcomes built the way the bridge builds them, through each class's private static
 * fromCpp, compare and hash by content, arrays nested inside the error included.
 */
package com.jalderix.nitro.iap

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class OutcomeTest {
  /** Builds a value the way the bridge does: through the class's private static fromCpp. */
  private inline fun <reified T> fromCpp(vararg args: Any?): T {
    // single throws unless exactly one method is named fromCpp. The companion's @JvmStatic puts it
    // on the class itself, so invoke needs no receiver, but the method is private and needs
    // isAccessible.
    val factory = T::class.java.declaredMethods.single { it.name == "fromCpp" }
    factory.isAccessible = true
    return factory.invoke(null, *args) as T
  }

  private fun error(code: String, ids: Array<String>) = fromCpp<NitroPurchaseError>(
    code, null, Variant_NullType_Boolean.Second(true), "No products", null,
    Variant_NullType_Array_String_.Second(ids), null, Variant_NullType_Double.Second(4.0), null
  )

  @Test
  fun outcomesFromTheBridgeCompareByContentArraysIncluded() {
    val product = NitroProduct("coins_100", "100 Coins", "inapp", "$0.99", null)
    // second gets fresh arrays and a copied product, so the two can only be equal by content. The
    // last two asserts each change just one nested value.
    val first = fromCpp<NitroProductListOutcome>(arrayOf(product), error("empty-sku-list", arrayOf("a", "b")))
    val second = fromCpp<NitroProductListOutcome>(arrayOf(product.copy()), error("empty-sku-list", arrayOf("a", "b")))
    assertEquals(first, second)
    assertEquals(first.hashCode(), second.hashCode())
    assertNotEquals(first, fromCpp<NitroProductListOutcome>(arrayOf(product), error("service-error", arrayOf("a", "b"))))
    assertNotEquals(first, fromCpp<NitroProductListOutcome>(arrayOf(product), error("empty-sku-list", arrayOf("a"))))
  }
}
