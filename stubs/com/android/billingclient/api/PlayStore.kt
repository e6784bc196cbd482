/*
 * Stand-in for the Google Play store behind the billing client, which can't be had here: its
 * catalog, read from catalog.json beside this file, and the purchases that the account owns.
 * It is unpaid: checkout grants nothing and nothing is owned. Only test code sets checkout to
 * grant a purchase or adds to owned.
 */
package com.android.billingclient.api

import org.json.JSONObject

class ProductDetails(
  val productId: String,
  val productType: String,
  val title: String,
  val formattedPrice: String,
  val offerToken: String?
)

class Purchase(val productId: String, val productType: String, val purchaseToken: String, var isAcknowledged: Boolean)

object PlayStore {
  private val catalog = JSONObject(
    PlayStore::class.java.getResourceAsStream("catalog.json")!!.bufferedReader().use { it.readText() }
  )

  val countryCode: String = catalog.getString("countryCode")

  val products: List<ProductDetails> = catalog.getJSONArray("products").let { list ->
    (0 until list.length()).map { i ->
      val p = list.getJSONObject(i)
      ProductDetails(p.getString("id"), p.getString("type"), p.getString("title"), p.getString("price"), p.optString("offer").ifEmpty { null })
    }
  }

  val owned = mutableListOf<Purchase>()

  /** Pays for a product in the purchase flow; the stand-in is unpaid, so it grants nothing. */
  var checkout: (ProductDetails) -> Purchase? = { null }
}
