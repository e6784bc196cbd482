/*
 * Stand-in for Google Play Billing's client (com.android.billingclient), which no reachable
 * registry serves: only the calls that the module makes, in a plainer form than the library's,
 * each answered at once on the calling thread from PlayStore. A store call before
 * startConnection, or after endConnection, answers SERVICE_DISCONNECTED.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.UUID

class BillingResult(val responseCode: Int, val debugMessage: String = "")

object BillingResponseCode {
  const val SERVICE_DISCONNECTED = -1
  const val FEATURE_NOT_SUPPORTED = -2
  const val OK = 0
  const val USER_CANCELED = 1
  const val ITEM_UNAVAILABLE = 4
  const val ITEM_NOT_OWNED = 8
}

object ProductType {
  const val INAPP = "inapp"
  const val SUBS = "subs"
}

class BillingClient(
  context: Context,
  private val enabledPrograms: Set<String>,
  private val onPurchasesUpdated: (BillingResult, List<Purchase>) -> Unit
) {
  var isReady = false
    private set

  private val disconnected = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected to the store")
  private val ok = BillingResult(BillingResponseCode.OK)

  fun startConnection(onSetupFinished: (BillingResult) -> Unit) {
    isReady = true
    onSetupFinished(ok)
  }

  fun endConnection() {
    isReady = false
  }

  fun getBillingConfig(listener: (BillingResult, String?) -> Unit) =
    if (isReady) listener(ok, PlayStore.countryCode) else listener(disconnected, null)

  fun queryProductDetails(productIds: List<String>, productType: String, listener: (BillingResult, List<ProductDetails>) -> Unit) =
    if (!isReady) listener(disconnected, emptyList())
    else listener(ok, PlayStore.products.filter { it.productType == productType && it.productId in productIds })

  fun queryPurchases(productType: String, listener: (BillingResult, List<Purchase>) -> Unit) =
    if (!isReady) listener(disconnected, emptyList()) else listener(ok, PlayStore.owned.filter { it.productType == productType })

  /** Answers whether the flow started; its result, a purchase or a cancel, goes to onPurchasesUpdated. */
  fun launchBillingFlow(activity: Activity, product: ProductDetails, offerToken: String?): BillingResult {
    if (!isReady) return disconnected
    if (product.offerToken != offerToken) return BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown offer")
    val purchase = PlayStore.checkout(product)
    if (purchase == null) {
      onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "The user cancelled the purchase"), emptyList())
    } else {
      PlayStore.owned += purchase
      onPurchasesUpdated(ok, listOf(purchase))
    }
    return ok
  }

  fun acknowledgePurchase(purchaseToken: String, listener: (BillingResult) -> Unit) {
    val purchase = PlayStore.owned.find { it.purchaseToken == purchaseToken }
    purchase?.isAcknowledged = true
    listener(if (!isReady) disconnected else if (purchase == null) notOwned else ok)
  }

  fun consume(purchaseToken: String, listener: (BillingResult, String) -> Unit) {
    val removed = isReady && PlayStore.owned.removeIf { it.purchaseToken == purchaseToken }
    listener(if (!isReady) disconnected else if (!removed) notOwned else ok, purchaseToken)
  }

  private val notOwned = BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token")

  /** A billing program is available when the app enabled it before connecting. */
  fun isBillingProgramAvailable(program: String, listener: (BillingResult, Boolean) -> Unit) =
    if (isReady) listener(ok, program in enabledPrograms) else listener(disconnected, false)

  fun createBillingProgramReportingDetails(program: String, developerBillingType: String, listener: (BillingResult, String?) -> Unit) =
    listener(programResult(program), if (programResult(program) === ok) "$developerBillingType-${UUID.randomUUID()}" else null)

  /** The store's own dialog is not drawn here; the stand-in only answers as the store does. */
  fun showBillingProgramInformationDialog(activity: Activity, program: String, listener: (BillingResult) -> Unit) =
    listener(programResult(program))

  fun launchExternalLink(activity: Activity, program: String, url: String, listener: (BillingResult) -> Unit) {
    val result = programResult(program)
    if (result === ok) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    listener(result)
  }

  /** The account has no message waiting, such as a declined payment, so none is shown. */
  fun showInAppMessages(activity: Activity, categories: Set<Int>, listener: (Int) -> Unit) = listener(NO_ACTION_NEEDED)

  private fun programResult(program: String) = when {
    !isReady -> disconnected
    program in enabledPrograms -> ok
    else -> BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "$program is not enabled")
  }

  companion object {
    const val NO_ACTION_NEEDED = 0
  }
}
