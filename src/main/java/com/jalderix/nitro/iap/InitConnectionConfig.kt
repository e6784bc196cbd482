/*
 * Connection settings: a billing program to enable before connecting, or none.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class InitConnectionConfig(val enableBillingProgramAndroid: BillingProgramAndroid?)
