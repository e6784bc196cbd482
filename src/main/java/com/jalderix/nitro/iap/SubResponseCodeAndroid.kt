/*
 * Finer reason that the Android store may give beside a response code.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class SubResponseCodeAndroid { NO_APPLICABLE_SUB_RESPONSE_CODE, PAYMENT_DECLINED_DUE_TO_INSUFFICIENT_FUNDS, USER_INELIGIBLE }
