/*
 * The abstract spec of the module's core object, which owns the connection to the store: the
 * billing programs to enable, the client while connected, and connecting and disconnecting.
 */
package com.jalderix.nitro.iap

import android.content.Context
import androidx.annotation.Keep
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject

@DoNotStrip
@Keep
abstract class HybridRnIapSpec: HybridObject() {
  /** The connected client, or null before connect and after disconnect. */
  abstract val client: BillingClient?

  /** Takes effect at the next connect. */
  abstract fun enableBillingProgram(program: BillingProgramAndroid)

  abstract fun connect(context: Context, onPurchasesUpdated: (BillingResult, List<Purchase>) -> Unit, onSetupFinished: (BillingResult) -> Unit)

  abstract fun disconnect()
}
