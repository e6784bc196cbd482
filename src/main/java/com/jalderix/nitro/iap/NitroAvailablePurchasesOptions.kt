/*
 * Options for listing owned purchases; Android lists both product types and reads none.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
class NitroAvailablePurchasesOptions
