/*
 * The module's core object: it builds the billing client with the enabled billing programs and
 * keeps it while connected.
 */
package com.jalderix.nitro.iap

import android.content.Context
import androidx.annotation.Keep
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
class HybridRnIap: HybridRnIapSpec() {
  /**
   * Assigned a client only from a setup callback that answered OK, and cleared by disconnect.
   */
  override var client: BillingClient? = null
    private set

  /**
   * Program names, kept as a set so that enabling one twice adds it once; connect copies the set,
   * so later enables wait for the next connect.
   */
  private val programs = mutableSetOf<String>()

  override fun enableBillingProgram(program: BillingProgramAndroid) {
    programs += program.name
  }

  override fun connect(context: Context, onPurchasesUpdated: (BillingResult, List<Purchase>) -> Unit, onSetupFinished: (BillingResult) -> Unit) {
    // Ends and drops any earlier client before a new one is built.
    disconnect()
    val connecting = BillingClient(context.applicationContext, programs.toSet(), onPurchasesUpdated)
    connecting.startConnection { result ->
      if (result.responseCode == BillingResponseCode.OK) client = connecting
      onSetupFinished(result)
    }
  }

  override fun disconnect() {
    client?.endConnection()
    client = null
  }
}
