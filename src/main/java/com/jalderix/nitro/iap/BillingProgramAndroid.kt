/*
 * Store billing programs that an app can enable, check and report on.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class BillingProgramAndroid { ALTERNATIVE_BILLING_ONLY, EXTERNAL_CONTENT_LINK, EXTERNAL_OFFER }
