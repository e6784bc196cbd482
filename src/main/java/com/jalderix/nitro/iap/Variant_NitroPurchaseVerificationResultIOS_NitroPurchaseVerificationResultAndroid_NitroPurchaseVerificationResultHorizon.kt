/*
 * Holds one of its named types.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * verifyPurchase on Android answers Second, as ProtocolTest casts it. First and Third wrap classes
 * with no fields and no equals of their own, so two such values are equal only when they wrap the
 * same instance.
 */
@DoNotStrip
@Keep
sealed class Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon {
  data class First(val value: NitroPurchaseVerificationResultIOS) : Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon()
  data class Second(val value: NitroPurchaseVerificationResultAndroid) : Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon()
  data class Third(val value: NitroPurchaseVerificationResultHorizon) : Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon()
}
