/*
 * Drives the protocol against the stub billing client and PlayStore under Robolectric, checking
 * the value or error code that each call answers. Each test gets a fresh protocol and an Activity
 * set as AppContext.context, and most tests connect first. Calls that open pages are checked by
 * reading back the intents that the Activity started.
 */
package com.jalderix.nitro.iap

import android.app.Activity
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.ProductType
import com.android.billingclient.api.Purchase
import com.jalderix.nitro.core.AppContext
import com.jalderix.nitro.core.NullType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProtocolTest {
  private lateinit var activity: Activity
  /**
   * JUnit builds a new test instance for each test method, so each test gets its own unconnected
   * protocol.
   */
  private val iap = Class.forName("com.jalderix.nitro.iap.HybridRnIapProtocol").getDeclaredConstructor().newInstance() as HybridRnIapProtocolSpec
  /**
   * The explicit import makes Purchase the billing client's stub class here. These objects are
   * rebuilt for each test, so an acknowledgement set on one does not carry over.
   */
  private val subscription = Purchase("premium_monthly", ProductType.SUBS, "sub-token", false)
  private val coins = Purchase("coins_100", ProductType.INAPP, "coins-token", false)

  @Before
  fun setUp() {
    // An Activity rather than a bare Context, so that the intents it starts can be read back
    // through its shadow.
    activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    AppContext.context = activity
  }

  @After
  fun tearDown() {
    // PlayStore is a process-wide object, so owned purchases and a paying checkout would otherwise
    // leak into the next test.
    PlayStore.owned.clear()
    PlayStore.checkout = { null }
    AppContext.context = null
  }

  private fun connect(program: BillingProgramAndroid? = null) = assertEquals(
    true,
    iap.initConnection(
      if (program == null) Variant_NullType_InitConnectionConfig.First(NullType)
      else Variant_NullType_InitConnectionConfig.Second(InitConnectionConfig(program))
    ).await().value
  )

  /**
   * Each call takes the next started intent off the shadow's queue. When none is left, the null
   * data prints as the string "null".
   */
  private fun openedPage() = shadowOf(activity).nextStartedActivity?.data.toString()

  @Test
  fun storeCallsNeedAConnectionThatEndConnectionCloses() {
    assertEquals("not-prepared", iap.getStorefront().await().error?.code)
    connect()
    assertEquals("US", iap.getStorefront().await().value)
    assertEquals(true, iap.endConnection().await().value)
    assertEquals("not-prepared", iap.getAvailablePurchases(NitroAvailablePurchasesOptions()).await().error?.code)
  }

  @Test
  fun fetchProductsFiltersTheCatalogByIdsAndType() {
    connect()
    val skus = arrayOf("coins_100", "unknown", "premium_monthly")
    // "unknown" is dropped without an error. With a null type, both an inapp and a subs product
    // come back, though the stub matches only one type per query.
    assertEquals(listOf("coins_100", "premium_monthly"), iap.fetchProducts(skus, null).await().value!!.map { it.id })
    // Only premium_monthly is a subscription, and its offerToken comes from the catalog's offer
    // field.
    assertEquals("premium-monthly-base", iap.fetchProducts(skus, ProductType.SUBS).await().value!!.single().offerToken)
    val empty = iap.fetchProducts(emptyArray(), null).await().error!!
    assertEquals("empty-sku-list" to Variant_NullType_Boolean.Second(true), empty.code to empty.isEmptyProductList)
  }

  @Test
  fun requestPurchaseAnswersUnpaidWithTheSkuAndAPaidPurchaseWithThePurchase() {
    connect()
    // The default checkout grants nothing, so the stub reports USER_CANCELED and the error names
    // the requested sku.
    val unpaid = iap.requestPurchase(NitroPurchaseRequest("coins_100")).await().error!!
    assertEquals("user-cancelled" to Variant_NullType_String.Second("coins_100"), unpaid.code to unpaid.productId)
    assertEquals("sku-not-found", iap.requestPurchase(NitroPurchaseRequest("unknown")).await().error?.code)
    // From here on, checkout grants the chosen product, and the stub also adds the purchase to
    // owned before answering.
    PlayStore.checkout = { Purchase(it.productId, it.productType, "paid-token", false) }
    val paid = iap.requestPurchase(NitroPurchaseRequest("premium_monthly")).await().value
    assertEquals(Variant_NullType_PurchaseAndroid_PurchaseIOS_Array_Purchase_.Second(PurchaseAndroid("premium_monthly", "paid-token")), paid)
  }

  @Test
  fun availablePurchasesHoldBothTypes() {
    PlayStore.owned += listOf(coins, subscription)
    connect()
    val owned = iap.getAvailablePurchases(NitroAvailablePurchasesOptions()).await().value!!
    assertEquals(listOf("coins-token", "sub-token"), owned.map { it.purchaseToken })
    assertEquals(true, iap.restorePurchases().await().value)
  }

  @Test
  fun finishTransactionAcknowledgesOrConsumesAndRefusesAnUnknownToken() {
    PlayStore.owned += listOf(coins, subscription)
    connect()
    // With false, the token is acknowledged rather than consumed. The stub flips isAcknowledged on
    // the very object held in owned, which is why subscription shows it.
    assertEquals(Variant_Boolean_NitroPurchaseResult.First(true), iap.finishTransaction(NitroFinishTransactionParams("sub-token", false)).await().value)
    assertTrue(subscription.isAcknowledged)
    iap.finishTransaction(NitroFinishTransactionParams("coins-token", true)).await().let { assertNull(it.error) }
    assertEquals(listOf(subscription), PlayStore.owned)
    // A second consume finds no purchase with that token, so the stub's ITEM_NOT_OWNED surfaces as
    // item-not-owned.
    assertEquals("item-not-owned", iap.finishTransaction(NitroFinishTransactionParams("coins-token", true)).await().error?.code)
  }

  @Test
  fun subscriptionCallsReadNullAsAllAndAnEmptyArrayAsNone() {
    PlayStore.owned += listOf(coins, subscription)
    connect()
    // null means every subscription. coins_100 is left out because it is inapp, and an empty array
    // matches none.
    assertEquals(listOf("premium_monthly"), iap.getActiveSubscriptions(null).await().value!!.map { it.productId })
    assertEquals(0, iap.getActiveSubscriptions(emptyArray()).await().value!!.size)
    assertEquals(true, iap.hasActiveSubscriptions(null).await().value)
    assertEquals(false, iap.hasActiveSubscriptions(emptyArray()).await().value)
    assertEquals(false, iap.hasActiveSubscriptions(arrayOf("coins_100")).await().value)
  }

  @Test
  fun storePagesOpenThroughAnIntent() {
    // No connection is needed here: the page opens through an intent carrying the sku and the
    // app's package name.
    assertNull(iap.deepLinkToSubscriptionsAndroid(NitroDeepLinkOptionsAndroid("premium_monthly", null)).await().error)
    assertEquals("https://play.google.com/store/account/subscriptions?sku=premium_monthly&package=${activity.packageName}", openedPage())
    assertNull(iap.openRedeemOfferCode().await().error)
    assertEquals("https://play.google.com/redeem", openedPage())
  }

  @Test
  fun billingProgramsWorkOnlyOnceEnabled() {
    connect()
    val program = BillingProgramAndroid.EXTERNAL_OFFER
    assertEquals(false, iap.isExternalPurchaseLinkAvailable().await().value)
    assertEquals("feature-not-supported", iap.createBillingProgramReportingDetailsAndroid(program, DeveloperBillingTypeAndroid.values()[0]).await().error?.code)
    assertEquals("feature-not-supported", iap.showAlternativeBillingOnlyInformationDialogAndroid().await().error?.code)
    // enableBillingProgramAndroid answers at once, with no await, and with a null error.
    assertEquals(NitroVoidOutcome(null), iap.enableBillingProgramAndroid(program))
    // The stub client takes its enabled programs when it is built, so the program counts only
    // after connecting again.
    connect()
    assertEquals(NitroBillingProgramAvailabilityResultAndroid(program, true), iap.isBillingProgramAvailableAndroid(program).await().value)
    assertEquals(NitroBillingChoiceInfoAndroid(program, true, "US"), iap.getBillingChoiceInfoAndroid(NitroGetBillingChoiceInfoParamsAndroid(program)).await().value)
    assertEquals(program, iap.createBillingProgramReportingDetailsAndroid(program, DeveloperBillingTypeAndroid.values()[0]).await().value?.program)
    assertEquals(0.0, iap.showBillingProgramInformationDialogAndroid(NitroBillingProgramInformationDialogParamsAndroid(program)).await().value?.responseCode)
    // With the program enabled, the link opens through an intent. Without it, the stub would start
    // nothing and answer FEATURE_NOT_SUPPORTED.
    assertEquals(true, iap.launchExternalLinkAndroid(NitroLaunchExternalLinkParamsAndroid(program, "https://example.com/offer")).await().value)
    assertEquals("https://example.com/offer", openedPage())
  }

  @Test
  fun externalPurchaseLinkOpensTheUrlAndRefusesAnEmptyOne() {
    assertEquals(ExternalPurchaseLinkStatus.OPENED, iap.openExternalPurchaseLink(NitroExternalPurchaseLinkRequest("https://example.com/buy", null)).await().value?.status)
    assertEquals("https://example.com/buy", openedPage())
    assertEquals("invalid-url", iap.openExternalPurchaseLink(NitroExternalPurchaseLinkRequest("", null)).await().error?.code)
  }

  @Test
  fun showInAppMessagesAnswersTheStoresResult() {
    connect()
    assertEquals(NitroInAppMessageResultAndroid(0.0), iap.showInAppMessagesAndroid(Variant_NullType_NitroInAppMessageParamsAndroid.First(NullType)).await().value)
  }

  @Test
  fun verificationChecksTheStoreTheProviderAndTheLicence() {
    PlayStore.owned += coins
    connect()
    val valid = { token: String -> iap.verifyPurchase(NitroPurchaseVerificationParams("coins_100", token)).await().value }
    assertEquals(NitroPurchaseVerificationResultAndroid(true, "coins_100"), (valid("coins-token") as Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon.Second).value)
    // A token the store does not own still answers a value, with isValid false, rather than an
    // error.
    assertEquals(false, (valid("forged") as Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon.Second).value.isValid)
    val provider = { name: String -> iap.verifyPurchaseWithProvider(NitroVerifyPurchaseWithProviderProps(name, "coins_100", "coins-token")).await() }
    // The provider named by that constant accepts the purchase; any other name fails with
    // verification-failed.
    assertEquals(true, provider(verification.provider.VerificationProvider.NAME).value?.isValid)
    assertEquals("verification-failed", provider("unknown").error?.code)
    // The stub licence checker always calls dontAllow, so valid JSON options end in not-licensed.
    // Text that is not JSON gives invalid-options instead.
    assertEquals("not-licensed", iap.verifyAppOwnership("{}").await().error?.code)
    assertEquals("invalid-options", iap.verifyAppOwnership("not json").await().error?.code)
  }

  @Test
  fun iosCallsAreNotSupported() {
    val error = iap.syncIOS().await().error!!
    // Calls meant only for iOS answer feature-not-supported, with a message that names the call.
    assertEquals("feature-not-supported" to "syncIOS is not supported on Android", error.code to error.message)
  }
}
