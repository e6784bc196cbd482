/*
 * The Android implementation of every call of the RnIapProtocol hybrid object; the app creates it
 * by name with no arguments. Store calls go through the billing client that `core` connects, and
 * pages open through Intents with the Context that the host hands over. Each call answers its
 * outcome, a value or a NitroPurchaseError, and never throws or rejects; IOS-suffixed calls
 * answer an error outcome.
 */
package com.jalderix.nitro.iap

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductType
import com.android.billingclient.api.Purchase
import com.facebook.proguard.annotations.DoNotStrip
import com.google.android.vending.licensing.LicenseChecker
import com.google.android.vending.licensing.LicenseCheckerCallback
import com.jalderix.nitro.core.AppContext
import com.jalderix.nitro.core.NullType
import com.jalderix.nitro.core.Promise
import org.json.JSONException
import org.json.JSONObject
import verification.provider.VerificationProvider

/**
 * Its only mutable state is pendingPurchase; the connection itself lives in core, so every call
 * shares whatever client the latest initConnection left there.
 */
@DoNotStrip
@Keep
class HybridRnIapProtocol: HybridRnIapProtocolSpec() {
  /**
   * store() reads core.client on each call, so a store call made before a setup has answered OK,
   * or after endConnection, resolves with not-prepared instead of reaching the store.
   */
  override val core: HybridRnIapSpec = HybridRnIap()

  /** The sku and call of the purchase flow that is running, answered by onPurchasesUpdated. */
  private var pendingPurchase: Pair<String, Call<NitroRequestPurchaseResultOutcome>>? = null

  override fun initConnection(config: Variant_NullType_InitConnectionConfig): Promise<NitroBooleanOutcome> {
    // With no Context nothing is connected, and the error outcome is resolved at once.
    val context = AppContext.context ?: return Promise.resolved(NitroBooleanOutcome(null, noContext()))
    (config as? Variant_NullType_InitConnectionConfig.Second)?.value?.enableBillingProgramAndroid?.let(core::enableBillingProgram)
    // The config's program was enabled just above, before connect copies the enabled set; a failed
    // setup resolves an outcome with a null value and an error built by storeError.
    val call = Call(Promise()) { NitroBooleanOutcome(null, it) }
    // connect ends any earlier client first, so calling initConnection again replaces the
    // connection; purchase updates from the new client go to onPurchasesUpdated.
    core.connect(context, ::onPurchasesUpdated) { result -> call.answer(result) { NitroBooleanOutcome(true, null) } }
    return call.promise
  }

  override fun endConnection(): Promise<NitroBooleanOutcome> {
    // Resolves true even when nothing was connected, because disconnect only ends a client that
    // exists.
    core.disconnect()
    return Promise.resolved(NitroBooleanOutcome(true, null))
  }

  /**
   * On OK the outcome holds the country code from the billing config; any other result becomes a
   * store error.
   */
  override fun getStorefront() = store({ NitroStringOutcome(null, it) }) { client ->
    client.getBillingConfig { result, countryCode -> answer(result) { NitroStringOutcome(countryCode, null) } }
  }

  /**
   * An empty id list fails before any query, with isEmptyProductList set. With type null both
   * types are asked and joined, in-app first: two in-app matches and one subscription match give
   * three products.
   */
  override fun fetchProducts(skus: Array<String>, type: String?) = store({ NitroProductListOutcome(null, it) }) { client ->
    if (skus.isEmpty()) return@store failWith(purchaseError("empty-sku-list", "No product ids were given", isEmptyProductList = true))
    val query = { productType: String, listener: (BillingResult, List<ProductDetails>) -> Unit -> client.queryProductDetails(skus.toList(), productType, listener) }
    // A failed query's error lists every requested id in productIds.
    val answerProducts = { result: BillingResult, products: List<ProductDetails> ->
      answer(result, productIds = skus) { NitroProductListOutcome(products.map(::toNitroProduct).toTypedArray(), null) }
    }
    if (type == null) bothTypes(query, answerProducts) else query(type, answerProducts)
  }

  override fun requestPurchase(request: NitroPurchaseRequest) = store({ NitroRequestPurchaseResultOutcome(null, it) }) { client ->
    val activity = AppContext.context as? Activity ?: return@store failWith(noActivity())
    // The sku is looked up among in-app products, then subscriptions; a failed in-app query ends
    // the search without asking for subscriptions.
    bothTypes({ type, listener -> client.queryProductDetails(listOf(request.sku), type, listener) }) { result, products ->
      if (result.responseCode != BillingResponseCode.OK) return@bothTypes fail(result, request.sku)
      // In-app results come first, so an id that matches in both types resolves to the in-app
      // product; no match at all fails with sku-not-found.
      val product = products.firstOrNull()
        ?: return@bothTypes failWith(purchaseError("sku-not-found", "No product has the id ${request.sku}", productId = request.sku))
      // Stored before the flow launches so that onPurchasesUpdated can find this call; the promise
      // stays pending until that update arrives.
      pendingPurchase = request.sku to this
      val launched = client.launchBillingFlow(activity, product, product.offerToken)
      if (launched.responseCode != BillingResponseCode.OK) {
        // A flow that did not launch is answered here with the launch's error, and the pending
        // call is dropped so no later update answers it.
        pendingPurchase = null
        fail(launched, request.sku)
      }
    }
  }

  private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>) {
    // An update with no purchase flow waiting is ignored; clearing the field before answering
    // means a second update cannot answer the same call.
    val (sku, call) = pendingPurchase ?: return
    pendingPurchase = null
    // Only the first purchase in the list is reported; an empty list on OK resolves with a null
    // value rather than an error.
    val purchase = purchases.firstOrNull()?.let { PurchaseAndroid(it.productId, it.purchaseToken) }
    // A non-OK result becomes a store error tagged with the requested sku; for USER_CANCELED its
    // code is user-cancelled.
    call.answer(result, sku) {
      NitroRequestPurchaseResultOutcome(purchase?.let { Variant_NullType_PurchaseAndroid_PurchaseIOS_Array_Purchase_.Second(it) }, null)
    }
  }

  /**
   * The options are not read; in-app purchases come first, then subscriptions, and a failed in-app
   * query answers its error without querying subscriptions.
   */
  override fun getAvailablePurchases(options: NitroAvailablePurchasesOptions) = store({ NitroPurchaseListOutcome(null, it) }) { client ->
    bothTypes(client::queryPurchases) { result, owned ->
      answer(result) { NitroPurchaseListOutcome(owned.map { NitroPurchase(it.productId, it.purchaseToken, it.isAcknowledged) }.toTypedArray(), null) }
    }
  }

  /**
   * Runs the same two queries as getAvailablePurchases but drops the list, so true only means both
   * answered OK.
   */
  override fun restorePurchases() = store({ NitroBooleanOutcome(null, it) }) { client ->
    bothTypes(client::queryPurchases) { result, _ -> answer(result) { NitroBooleanOutcome(true, null) } }
  }

  /**
   * Consumables go through consume, everything else through acknowledgePurchase; either answers an
   * error when the store result is not OK.
   */
  override fun finishTransaction(params: NitroFinishTransactionParams) = store({ NitroFinishTransactionOutcome(null, it) }) { client ->
    if (params.isConsumable) {
      // The code stored in the value is always OK's, since answer builds the value only on OK; the
      // token is the one the store handed back.
      client.consume(params.purchaseToken) { result, token ->
        answer(result) { NitroFinishTransactionOutcome(Variant_Boolean_NitroPurchaseResult.Second(NitroPurchaseResult(result.responseCode.toDouble(), token)), null) }
      }
    } else {
      // Acknowledging yields no token, so success is the true branch of the variant.
      client.acknowledgePurchase(params.purchaseToken) { result ->
        answer(result) { NitroFinishTransactionOutcome(Variant_Boolean_NitroPurchaseResult.First(true), null) }
      }
    }
  }

  /**
   * Null ids ask for every owned subscription, while an empty array asks for none of them; both
   * subscription calls read them the same way.
   */
  private fun ownedSubscriptions(client: BillingClient, ids: Array<String>?, done: (BillingResult, List<Purchase>) -> Unit) =
    client.queryPurchases(ProductType.SUBS) { result, subscriptions -> done(result, subscriptions.filter { ids == null || it.productId in ids }) }

  /**
   * Null ids list every owned subscription; ids naming nothing owned give an empty array, not an
   * error.
   */
  override fun getActiveSubscriptions(subscriptionIds: Array<String>?) = store({ NitroActiveSubscriptionListOutcome(null, it) }) { client ->
    ownedSubscriptions(client, subscriptionIds) { result, owned ->
      answer(result) { NitroActiveSubscriptionListOutcome(owned.map { NitroActiveSubscription(it.productId, it.purchaseToken) }.toTypedArray(), null) }
    }
  }

  /**
   * With ids [a] while a and b are owned, one subscription remains and the answer is true; an
   * empty ids array gives false on OK.
   */
  override fun hasActiveSubscriptions(subscriptionIds: Array<String>?) = store({ NitroBooleanOutcome(null, it) }) { client ->
    ownedSubscriptions(client, subscriptionIds) { result, owned -> answer(result) { NitroBooleanOutcome(owned.isNotEmpty(), null) } }
  }

  /**
   * Opens the store's subscriptions page and resolves without waiting for the user.
   */
  override fun deepLinkToSubscriptionsAndroid(options: NitroDeepLinkOptionsAndroid) =
    openPage(NitroVoidOutcome(null), { NitroVoidOutcome(it) }) { context ->
      Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon().apply {
        // Both parameters are added only when a sku is given, the package falling back to the
        // app's own; without a sku packageName is ignored and the bare page opens.
        options.sku?.let { appendQueryParameter("sku", it).appendQueryParameter("package", options.packageName ?: context.packageName) }
      }.build()
    }

  /**
   * Success carries the NullType branch, since opening the page yields no purchase.
   */
  override fun openRedeemOfferCode() =
    openPage(NitroOpenRedeemOfferCodeOutcome(Variant_NullType_NitroPurchase.First(NullType), null), { NitroOpenRedeemOfferCodeOutcome(null, it) }) {
      Uri.parse("https://play.google.com/redeem")
    }

  /**
   * Both store results must be OK: a failed availability check answers at once without asking for
   * the billing config.
   */
  override fun getBillingChoiceInfoAndroid(params: NitroGetBillingChoiceInfoParamsAndroid) = store({ NitroBillingChoiceInfoAndroidOutcome(null, it) }) { client ->
    client.isBillingProgramAvailable(params.program.name) { availability, isAvailable ->
      if (availability.responseCode != BillingResponseCode.OK) return@isBillingProgramAvailable fail(availability)
      client.getBillingConfig { result, countryCode ->
        answer(result) { NitroBillingChoiceInfoAndroidOutcome(NitroBillingChoiceInfoAndroid(params.program, isAvailable, countryCode!!), null) }
      }
    }
  }

  override fun isBillingProgramAvailableAndroid(program: BillingProgramAndroid) = store({ NitroBillingProgramAvailabilityResultAndroidOutcome(null, it) }) { client ->
    client.isBillingProgramAvailable(program.name) { result, isAvailable ->
      answer(result) { NitroBillingProgramAvailabilityResultAndroidOutcome(NitroBillingProgramAvailabilityResultAndroid(program, isAvailable), null) }
    }
  }

  /**
   * Returns synchronously with no error; the program only joins the set that the next
   * initConnection copies, so the current client keeps its programs.
   */
  override fun enableBillingProgramAndroid(program: BillingProgramAndroid): NitroVoidOutcome {
    core.enableBillingProgram(program)
    return NitroVoidOutcome(null)
  }

  /**
   * Both enums reach the store as their constant names, such as EXTERNAL_OFFER and LINK_OUT.
   */
  override fun createBillingProgramReportingDetailsAndroid(program: BillingProgramAndroid, developerBillingType: DeveloperBillingTypeAndroid) =
    store({ NitroBillingProgramReportingDetailsAndroidOutcome(null, it) }) { client ->
      client.createBillingProgramReportingDetails(program.name, developerBillingType.name) { result, token ->
        answer(result) { NitroBillingProgramReportingDetailsAndroidOutcome(NitroBillingProgramReportingDetailsAndroid(program, token!!), null) }
      }
    }

  override fun showBillingProgramInformationDialogAndroid(params: NitroBillingProgramInformationDialogParamsAndroid) = informationDialog(params.program)

  /**
   * Fixed to ALTERNATIVE_BILLING_ONLY and otherwise the same as the call above.
   */
  override fun showAlternativeBillingOnlyInformationDialogAndroid() = informationDialog(BillingProgramAndroid.ALTERNATIVE_BILLING_ONLY)

  /**
   * Needs a connected client and a Context that is an Activity; on OK the value echoes the
   * result's code and debug message.
   */
  private fun informationDialog(program: BillingProgramAndroid) = store({ NitroBillingResultAndroidOutcome(null, it) }) { client ->
    val activity = AppContext.context as? Activity ?: return@store failWith(noActivity())
    client.showBillingProgramInformationDialog(activity, program.name) { result ->
      answer(result) { NitroBillingResultAndroidOutcome(NitroBillingResultAndroid(result.responseCode.toDouble(), result.debugMessage), null) }
    }
  }

  /**
   * Needs an Activity; true means the store answered OK for the given url and program.
   */
  override fun launchExternalLinkAndroid(params: NitroLaunchExternalLinkParamsAndroid) = store({ NitroBooleanOutcome(null, it) }) { client ->
    val activity = AppContext.context as? Activity ?: return@store failWith(noActivity())
    client.launchExternalLink(activity, params.program.name, params.url) { result -> answer(result) { NitroBooleanOutcome(true, null) } }
  }

  override fun isExternalPurchaseLinkAvailable() = store({ NitroBooleanOutcome(null, it) }) { client ->
    client.isBillingProgramAvailable(BillingProgramAndroid.EXTERNAL_OFFER.name) { result, isAvailable -> answer(result) { NitroBooleanOutcome(isAvailable, null) } }
  }

  /**
   * Works without a store connection: only a non-blank url and a Context are needed, and the page
   * opens through an Intent.
   */
  override fun openExternalPurchaseLink(request: NitroExternalPurchaseLinkRequest): Promise<NitroExternalPurchaseLinkResultOutcome> {
    // A blank url, such as spaces only, fails before any Context is looked up.
    if (request.url.isBlank()) return Promise.resolved(NitroExternalPurchaseLinkResultOutcome(null, purchaseError("invalid-url", "No url was given")))
    val context = AppContext.context ?: return Promise.resolved(NitroExternalPurchaseLinkResultOutcome(null, noContext()))
    // A page that nothing can open is reported as FAILED inside a successful outcome, not as an
    // error.
    val status = if (startView(context, Uri.parse(request.url))) ExternalPurchaseLinkStatus.OPENED else ExternalPurchaseLinkStatus.FAILED
    return Promise.resolved(NitroExternalPurchaseLinkResultOutcome(NitroExternalPurchaseLinkResult(IapPlatform.ANDROID, null, status), null))
  }

  override fun showInAppMessagesAndroid(params: Variant_NullType_NitroInAppMessageParamsAndroid) = store({ NitroInAppMessageResultAndroidOutcome(null, it) }) { client ->
    val activity = AppContext.context as? Activity ?: return@store failWith(noActivity())
    // With no params the category set is empty; the Double category is truncated, so 2.9 becomes
    // 2.
    val categories = (params as? Variant_NullType_NitroInAppMessageParamsAndroid.Second)?.let { setOf(it.value.category.toInt()) } ?: emptySet()
    // Unlike the other store calls this one always succeeds: the store's code is reported in the
    // value, not turned into an error.
    client.showInAppMessages(activity, categories) { responseCode -> succeed(NitroInAppMessageResultAndroidOutcome(NitroInAppMessageResultAndroid(responseCode.toDouble()), null)) }
  }

  /**
   * Valid only when an owned purchase matches both token and sku; a store failure is an error,
   * while no match on OK gives isValid false.
   */
  override fun verifyPurchase(params: NitroPurchaseVerificationParams) = store({ NitroVerifyPurchaseOutcome(null, it) }) { client ->
    bothTypes(client::queryPurchases) { result, owned ->
      val isValid = owned.any { it.purchaseToken == params.purchaseToken && it.productId == params.sku }
      answer(result, params.sku) {
        NitroVerifyPurchaseOutcome(
          Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon.Second(
            NitroPurchaseVerificationResultAndroid(isValid, params.sku)
          ),
          null
        )
      }
    }
  }

  override fun verifyPurchaseWithProvider(params: NitroVerifyPurchaseWithProviderProps): Promise<NitroVerifyPurchaseWithProviderResultOutcome> {
    // The provider runs synchronously and the promise resolves at once; no store connection is
    // used.
    val outcome = try {
      val isValid = VerificationProvider.verify(params.provider, params.sku, params.purchaseToken)
      NitroVerifyPurchaseWithProviderResultOutcome(NitroVerifyPurchaseWithProviderResult(params.provider, isValid), null)
    } catch (e: IllegalArgumentException) {
      // An IllegalArgumentException becomes verification-failed with its message, or a fixed text
      // when it has none.
      NitroVerifyPurchaseWithProviderResultOutcome(null, purchaseError("verification-failed", e.message ?: "Verification failed", productId = params.sku))
    }
    return Promise.resolved(outcome)
  }

  override fun verifyAppOwnership(optionsJson: String): Promise<NitroStringOutcome> {
    val context = AppContext.context ?: return Promise.resolved(NitroStringOutcome(null, noContext()))
    val packageName = try {
      // optString falls back to the app's own package when the key is missing.
      JSONObject(optionsJson).optString("packageName", context.packageName)
    } catch (e: JSONException) {
      // Unparsable options fail with invalid-options, keeping the parser's message as
      // debugMessage.
      return Promise.resolved(NitroStringOutcome(null, purchaseError("invalid-options", "The options are not valid JSON", debugMessage = e.message)))
    }
    val promise = Promise<NitroStringOutcome>()
    // The license check answers through the callback, so the promise resolves later; a denial puts
    // the checker's reason into responseCode.
    LicenseChecker(context, packageName).checkAccess(object : LicenseCheckerCallback {
      override fun allow(reason: Int) = promise.resolve(NitroStringOutcome(packageName, null))

      override fun dontAllow(reason: Int) =
        promise.resolve(NitroStringOutcome(null, purchaseError("not-licensed", "$packageName is not licensed to this user", responseCode = reason)))
    })
    return promise
  }

  // Calls of the other platform's store
  override fun getAppTransactionIOS() = notOnAndroid("getAppTransactionIOS") { NitroGetAppTransactionIOSOutcome(null, it) }
  override fun presentExternalPurchaseNoticeSheetIOS() = notOnAndroid("presentExternalPurchaseNoticeSheetIOS") { NitroExternalPurchaseNoticeResultIOSOutcome(null, it) }
  override fun presentExternalPurchaseLinkIOS(url: String) = notOnAndroid("presentExternalPurchaseLinkIOS") { NitroExternalPurchaseLinkResultIOSOutcome(null, it) }
  override fun getPromotedProductIOS() = notOnAndroid("getPromotedProductIOS") { NitroGetPromotedProductIOSOutcome(null, it) }
  override fun syncIOS() = notOnAndroid("syncIOS") { NitroBooleanOutcome(null, it) }
  override fun clearTransactionIOS() = notOnAndroid("clearTransactionIOS") { NitroVoidOutcome(it) }
  override fun currentEntitlementIOS(sku: String) = notOnAndroid("currentEntitlementIOS") { NitroOpenRedeemOfferCodeOutcome(null, it) }
  override fun latestTransactionIOS(sku: String) = notOnAndroid("latestTransactionIOS") { NitroOpenRedeemOfferCodeOutcome(null, it) }
  override fun getPendingTransactionsIOS() = notOnAndroid("getPendingTransactionsIOS") { NitroPurchaseListOutcome(null, it) }
  override fun getReceiptDataIOS() = notOnAndroid("getReceiptDataIOS") { NitroStringOutcome(null, it) }
  override fun deepLinkToSubscriptionsIOS() = notOnAndroid("deepLinkToSubscriptionsIOS") { NitroBooleanOutcome(null, it) }
  override fun subscriptionStatusIOS(sku: String) = notOnAndroid("subscriptionStatusIOS") { NitroSubscriptionStatusIOSOutcome(null, it) }
  override fun isEligibleForIntroOfferIOS(groupID: String) = notOnAndroid("isEligibleForIntroOfferIOS") { NitroBooleanOutcome(null, it) }
  override fun getTransactionJwsIOS(sku: String) = notOnAndroid("getTransactionJwsIOS") { NitroGetAppTransactionIOSOutcome(null, it) }
  override fun getAllTransactionsIOS() = notOnAndroid("getAllTransactionsIOS") { NitroPurchaseListOutcome(null, it) }
  override fun isTransactionVerifiedIOS(sku: String) = notOnAndroid("isTransactionVerifiedIOS") { NitroBooleanOutcome(null, it) }
  override fun canPresentExternalPurchaseNoticeIOS() = notOnAndroid("canPresentExternalPurchaseNoticeIOS") { NitroBooleanOutcome(null, it) }
  override fun getExternalPurchaseCustomLinkTokenIOS(tokenType: ExternalPurchaseCustomLinkTokenTypeIOS) =
    notOnAndroid("getExternalPurchaseCustomLinkTokenIOS") { NitroExternalPurchaseCustomLinkTokenResultIOSOutcome(null, it) }
  override fun beginRefundRequestIOS(sku: String) = notOnAndroid("beginRefundRequestIOS") { NitroGetAppTransactionIOSOutcome(null, it) }
  override fun isEligibleForExternalPurchaseCustomLinkIOS() = notOnAndroid("isEligibleForExternalPurchaseCustomLinkIOS") { NitroBooleanOutcome(null, it) }
  override fun showExternalPurchaseCustomLinkNoticeIOS(noticeType: ExternalPurchaseCustomLinkNoticeTypeIOS) =
    notOnAndroid("showExternalPurchaseCustomLinkNoticeIOS") { NitroExternalPurchaseCustomLinkNoticeResultIOSOutcome(null, it) }
  override fun showManageSubscriptionsIOS() = notOnAndroid("showManageSubscriptionsIOS") { NitroPurchaseListOutcome(null, it) }
  override fun requestReceiptRefreshIOS() = notOnAndroid("requestReceiptRefreshIOS") { NitroStringOutcome(null, it) }

  /**
   * Resolves at once with feature-not-supported naming the call; the lambda picks each call's
   * outcome type, so one helper serves them all.
   */
  private fun <T> notOnAndroid(call: String, fail: (NitroPurchaseError) -> T): Promise<T> =
    Promise.resolved(fail(purchaseError("feature-not-supported", "$call is not supported on Android")))

  /** Runs a store call with the connected client, or answers an error before initConnection. */
  private fun <T> store(fail: (NitroPurchaseError) -> T, block: Call<T>.(BillingClient) -> Unit): Promise<T> {
    // Built first so that the not-connected branch and the store branch resolve the same promise.
    val call = Call(Promise(), fail)
    val client = core.client
    // block runs with the Call as receiver and must answer through it; a listener that is never
    // called leaves the promise pending.
    if (client == null) call.failWith(purchaseError("not-prepared", "The store is not connected: call initConnection first")) else call.block(client)
    return call.promise
  }

  /** Asks a store query for in-app products, then subscriptions, and answers both together. */
  private fun <X> bothTypes(query: (String, (BillingResult, List<X>) -> Unit) -> Unit, done: (BillingResult, List<X>) -> Unit) =
    query(ProductType.INAPP) { first, inApp ->
      if (first.responseCode != BillingResponseCode.OK) done(first, inApp) else query(ProductType.SUBS) { second, subs -> done(second, inApp + subs) }
    }

  private fun <T> openPage(opened: T, fail: (NitroPurchaseError) -> T, uri: (Context) -> Uri): Promise<T> {
    // Resolves immediately either way; the Context is passed to uri so a link can use the app's
    // package name.
    val context = AppContext.context ?: return Promise.resolved(fail(noContext()))
    val page = uri(context)
    // opened is returned only when an activity accepted the Intent; otherwise the error names the
    // uri.
    return Promise.resolved(if (startView(context, page)) opened else fail(purchaseError("activity-not-found", "Nothing can open $page")))
  }

  private fun startView(context: Context, uri: Uri): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Starting an activity from a Context that is not an Activity needs a new task, so the flag is
    // added only then.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
      context.startActivity(intent)
      true
    } catch (e: ActivityNotFoundException) {
      false
    }
  }

  private fun toNitroProduct(product: ProductDetails) =
    NitroProduct(product.productId, product.title, product.productType, product.formattedPrice, product.offerToken)

  /** One call's promise, answered once with a value or with an error built by fail. */
  private class Call<T>(val promise: Promise<T>, private val fail: (NitroPurchaseError) -> T) {
    fun succeed(value: T) = promise.resolve(value)

    // Errors resolve rather than reject: fail wraps the error in the call's own outcome type.
    fun failWith(error: NitroPurchaseError) = promise.resolve(fail(error))

    fun fail(result: BillingResult, productId: String? = null, productIds: Array<String>? = null) =
      failWith(storeError(result, productId, productIds))

    // value is built only when the result is OK, so its lambda may assume success.
    fun answer(result: BillingResult, productId: String? = null, productIds: Array<String>? = null, value: () -> T) =
      if (result.responseCode == BillingResponseCode.OK) succeed(value()) else fail(result, productId, productIds)
  }
}

/**
 * Each optional field is wrapped in its Second variant only when given, so an absent one stays
 * null; two slots are always null, and responseCode is widened to Double.
 */
private fun purchaseError(
  code: String,
  message: String,
  productId: String? = null,
  productIds: Array<String>? = null,
  responseCode: Int? = null,
  debugMessage: String? = null,
  isEmptyProductList: Boolean? = null
) = NitroPurchaseError(
  code,
  debugMessage?.let { Variant_NullType_String.Second(it) },
  isEmptyProductList?.let { Variant_NullType_Boolean.Second(it) },
  message,
  productId?.let { Variant_NullType_String.Second(it) },
  productIds?.let { Variant_NullType_Array_String_.Second(it) },
  null,
  responseCode?.let { Variant_NullType_Double.Second(it.toDouble()) },
  null
)

private fun storeError(result: BillingResult, productId: String?, productIds: Array<String>?): NitroPurchaseError {
  // Five codes get their own names; every other code falls to service-error.
  val code = when (result.responseCode) {
    BillingResponseCode.SERVICE_DISCONNECTED -> "service-disconnected"
    BillingResponseCode.FEATURE_NOT_SUPPORTED -> "feature-not-supported"
    BillingResponseCode.USER_CANCELED -> "user-cancelled"
    BillingResponseCode.ITEM_UNAVAILABLE -> "item-unavailable"
    BillingResponseCode.ITEM_NOT_OWNED -> "item-not-owned"
    else -> "service-error"
  }
  // An empty debug message is replaced by one that states the raw code.
  val message = result.debugMessage.ifEmpty { "The store answered ${result.responseCode}" }
  // The raw code and debug message are kept as well, the message even when empty.
  return purchaseError(code, message, productId, productIds, result.responseCode, result.debugMessage)
}

/**
 * Shares not-prepared with the not-connected error of store(), so only the message tells a missing
 * Context from a missing connection.
 */
private fun noContext() = purchaseError("not-prepared", "The host has handed over no Context")

private fun noActivity() = purchaseError("activity-unavailable", "No activity to show the store's UI in")
