/*
 * The README's start: the app can't run here, so this does the app's part under Robolectric as
 * the Android host. It creates the protocol by name, hands it the Context and walks one session
 * for the skus given in the system property "skus", printing each outcome.
 */
package com.jalderix.nitro.iap

import android.app.Activity
import com.jalderix.nitro.core.AppContext
import com.jalderix.nitro.core.NullType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Example {
  private fun show(call: String, value: Any?, error: NitroPurchaseError?) = println(
    "$call: " + if (error != null) "error ${error.code}: ${error.message}" else (value as? Array<*>)?.contentToString() ?: value
  )

  @Test
  fun session() {
    AppContext.context = Robolectric.buildActivity(Activity::class.java).setup().get()
    val iap = Class.forName("com.jalderix.nitro.iap.HybridRnIapProtocol").getDeclaredConstructor().newInstance() as HybridRnIapProtocolSpec
    val skus = System.getProperty("skus", "").split(',').filter { it.isNotBlank() }.toTypedArray()

    iap.initConnection(Variant_NullType_InitConnectionConfig.First(NullType)).await().let { show("initConnection", it.value, it.error) }
    iap.getStorefront().await().let { show("getStorefront", it.value, it.error) }
    iap.fetchProducts(skus, null).await().let { show("fetchProducts", it.value, it.error) }
    iap.requestPurchase(NitroPurchaseRequest(skus.firstOrNull() ?: "")).await().let { show("requestPurchase", it.value, it.error) }
    val owned = iap.getAvailablePurchases(NitroAvailablePurchasesOptions()).await().also { show("getAvailablePurchases", it.value, it.error) }
    val token = owned.value?.firstOrNull()?.purchaseToken ?: "no-purchase-token"
    iap.finishTransaction(NitroFinishTransactionParams(token, false)).await().let { show("finishTransaction", it.value, it.error) }
    iap.deepLinkToSubscriptionsAndroid(NitroDeepLinkOptionsAndroid(skus.firstOrNull(), null)).await().let { show("deepLinkToSubscriptionsAndroid", "opened", it.error) }
    iap.getReceiptDataIOS().await().let { show("getReceiptDataIOS", it.value, it.error) }
    iap.endConnection().await().let { show("endConnection", it.value, it.error) }
  }
}
