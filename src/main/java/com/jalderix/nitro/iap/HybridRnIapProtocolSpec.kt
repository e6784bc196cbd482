/*
 * Declares the abstract Kotlin side of the RnIapProtocol hybrid object: a subclass supplies the
 * `core` property and every abstract method, while the nested CxxPart links the instance to native
 * code through JNI. Each method except enableBillingProgramAndroid returns a Promise of an outcome
 * object that pairs an optional value with an optional NitroPurchaseError, so failures can be
 * reported as data. Calls for both stores sit in one spec, so a subclass must implement the
 * IOS-suffixed methods as well as the Android ones. The DoNotStrip and Keep marks stop code
 * shrinking from removing or renaming members that native code looks up by name.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise
import dalvik.annotation.optimization.FastNative

/**
 * Class-level marks keep the type itself through shrinking, not only its members, so subclasses
 * and native lookups still find it under this name.
 */
@Keep
@DoNotStrip
abstract class HybridRnIapProtocolSpec: HybridObject() {
  /**
   * Returns a fixed label naming the object type with none of the instance state, so every
   * instance prints the same.
   */
  @DoNotStrip
  @Keep
  override fun toString(): String {
    return "[HybridObject RnIapProtocol]"
  }

  /**
   * Binds this Kotlin object to its native counterpart; it is protected and open so a subclass can
   * extend it, provided createCxxPart is overridden to return that subclass.
   */
  protected open class CxxPart: HybridObject.CxxPart {
    @DoNotStrip
    @Keep
    constructor(javaPart: HybridRnIapProtocolSpec): super(javaPart)

    /**
     * Implemented in native code and returns the HybridData handle for the native half; FastNative
     * speeds up the JNI transition, which in turn requires the native side not to block for long.
     */
    @DoNotStrip
    @Keep
    @FastNative
    protected external override fun initHybrid(): HybridData
  }

  /**
   * Builds a new CxxPart around this instance on each call; because the declared return type is
   * the nested CxxPart, an override may return any subclass of it.
   */
  override fun createCxxPart(): CxxPart {
    return HybridRnIapProtocolSpec.CxxPart(this)
  }

  // Properties
  @get:DoNotStrip @get:Keep abstract val core: HybridRnIapSpec

  // Methods
  @DoNotStrip @Keep abstract fun initConnection(config: Variant_NullType_InitConnectionConfig): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun endConnection(): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun getStorefront(): Promise<NitroStringOutcome>

  @DoNotStrip @Keep abstract fun getAppTransactionIOS(): Promise<NitroGetAppTransactionIOSOutcome>

  @DoNotStrip @Keep abstract fun presentExternalPurchaseNoticeSheetIOS(): Promise<NitroExternalPurchaseNoticeResultIOSOutcome>

  @DoNotStrip @Keep abstract fun presentExternalPurchaseLinkIOS(url: String): Promise<NitroExternalPurchaseLinkResultIOSOutcome>

  @DoNotStrip @Keep abstract fun getPromotedProductIOS(): Promise<NitroGetPromotedProductIOSOutcome>

  @DoNotStrip @Keep abstract fun requestPurchase(request: NitroPurchaseRequest): Promise<NitroRequestPurchaseResultOutcome>

  @DoNotStrip @Keep abstract fun getAvailablePurchases(options: NitroAvailablePurchasesOptions): Promise<NitroPurchaseListOutcome>

  @DoNotStrip @Keep abstract fun finishTransaction(params: NitroFinishTransactionParams): Promise<NitroFinishTransactionOutcome>

  @DoNotStrip @Keep abstract fun syncIOS(): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun isExternalPurchaseLinkAvailable(): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun clearTransactionIOS(): Promise<NitroVoidOutcome>

  /**
   * A null subscriptionIds and an empty array are distinct inputs at this layer; how each is
   * treated is left to the subclass.
   */
  @DoNotStrip @Keep abstract fun getActiveSubscriptions(subscriptionIds: Array<String>?): Promise<NitroActiveSubscriptionListOutcome>

  /**
   * type is nullable so callers may omit it, while skus is required, though an empty array is not
   * rejected here.
   */
  @DoNotStrip @Keep abstract fun fetchProducts(skus: Array<String>, type: String?): Promise<NitroProductListOutcome>

  @DoNotStrip @Keep abstract fun getBillingChoiceInfoAndroid(params: NitroGetBillingChoiceInfoParamsAndroid): Promise<NitroBillingChoiceInfoAndroidOutcome>

  @DoNotStrip @Keep abstract fun launchExternalLinkAndroid(params: NitroLaunchExternalLinkParamsAndroid): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun createBillingProgramReportingDetailsAndroid(program: BillingProgramAndroid, developerBillingType: DeveloperBillingTypeAndroid): Promise<NitroBillingProgramReportingDetailsAndroidOutcome>

  @DoNotStrip @Keep abstract fun showAlternativeBillingOnlyInformationDialogAndroid(): Promise<NitroBillingResultAndroidOutcome>

  @DoNotStrip @Keep abstract fun isBillingProgramAvailableAndroid(program: BillingProgramAndroid): Promise<NitroBillingProgramAvailabilityResultAndroidOutcome>

  /**
   * The only method here that returns its outcome directly instead of through a Promise, so the
   * subclass runs it on the calling thread and the caller gets the result without awaiting.
   */
  @DoNotStrip @Keep abstract fun enableBillingProgramAndroid(program: BillingProgramAndroid): NitroVoidOutcome

  @DoNotStrip @Keep abstract fun showBillingProgramInformationDialogAndroid(params: NitroBillingProgramInformationDialogParamsAndroid): Promise<NitroBillingResultAndroidOutcome>

  @DoNotStrip @Keep abstract fun restorePurchases(): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun currentEntitlementIOS(sku: String): Promise<NitroOpenRedeemOfferCodeOutcome>

  @DoNotStrip @Keep abstract fun latestTransactionIOS(sku: String): Promise<NitroOpenRedeemOfferCodeOutcome>

  @DoNotStrip @Keep abstract fun getPendingTransactionsIOS(): Promise<NitroPurchaseListOutcome>

  @DoNotStrip @Keep abstract fun getReceiptDataIOS(): Promise<NitroStringOutcome>

  @DoNotStrip @Keep abstract fun deepLinkToSubscriptionsIOS(): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun deepLinkToSubscriptionsAndroid(options: NitroDeepLinkOptionsAndroid): Promise<NitroVoidOutcome>

  @DoNotStrip @Keep abstract fun verifyPurchase(params: NitroPurchaseVerificationParams): Promise<NitroVerifyPurchaseOutcome>

  @DoNotStrip @Keep abstract fun verifyPurchaseWithProvider(params: NitroVerifyPurchaseWithProviderProps): Promise<NitroVerifyPurchaseWithProviderResultOutcome>

  @DoNotStrip @Keep abstract fun subscriptionStatusIOS(sku: String): Promise<NitroSubscriptionStatusIOSOutcome>

  @DoNotStrip @Keep abstract fun isEligibleForIntroOfferIOS(groupID: String): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun getTransactionJwsIOS(sku: String): Promise<NitroGetAppTransactionIOSOutcome>

  @DoNotStrip @Keep abstract fun getAllTransactionsIOS(): Promise<NitroPurchaseListOutcome>

  @DoNotStrip @Keep abstract fun hasActiveSubscriptions(subscriptionIds: Array<String>?): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun isTransactionVerifiedIOS(sku: String): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun canPresentExternalPurchaseNoticeIOS(): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun getExternalPurchaseCustomLinkTokenIOS(tokenType: ExternalPurchaseCustomLinkTokenTypeIOS): Promise<NitroExternalPurchaseCustomLinkTokenResultIOSOutcome>

  @DoNotStrip @Keep abstract fun beginRefundRequestIOS(sku: String): Promise<NitroGetAppTransactionIOSOutcome>

  @DoNotStrip @Keep abstract fun isEligibleForExternalPurchaseCustomLinkIOS(): Promise<NitroBooleanOutcome>

  @DoNotStrip @Keep abstract fun showExternalPurchaseCustomLinkNoticeIOS(noticeType: ExternalPurchaseCustomLinkNoticeTypeIOS): Promise<NitroExternalPurchaseCustomLinkNoticeResultIOSOutcome>

  @DoNotStrip @Keep abstract fun showManageSubscriptionsIOS(): Promise<NitroPurchaseListOutcome>

  @DoNotStrip @Keep abstract fun openExternalPurchaseLink(request: NitroExternalPurchaseLinkRequest): Promise<NitroExternalPurchaseLinkResultOutcome>

  /**
   * Options arrive as one JSON string instead of a typed record, so their shape is not checked by
   * the type system and parsing falls to the subclass.
   */
  @DoNotStrip @Keep abstract fun verifyAppOwnership(optionsJson: String): Promise<NitroStringOutcome>

  @DoNotStrip @Keep abstract fun requestReceiptRefreshIOS(): Promise<NitroStringOutcome>

  /**
   * The parameter is a variant with a null case, so callers can pass no message parameters without
   * using a nullable Kotlin type.
   */
  @DoNotStrip @Keep abstract fun showInAppMessagesAndroid(params: Variant_NullType_NitroInAppMessageParamsAndroid): Promise<NitroInAppMessageResultAndroidOutcome>

  @DoNotStrip @Keep abstract fun openRedeemOfferCode(): Promise<NitroOpenRedeemOfferCodeOutcome>

  companion object {
    // Protected constant holding the class name, visible to subclasses through the companion.
    protected const val TAG = "HybridRnIapProtocolSpec"
  }
}
