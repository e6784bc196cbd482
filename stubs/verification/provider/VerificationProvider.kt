/*
 * Stand-in for an outside purchase-verification provider, whose service can't be had here. It
 * serves the one provider named NAME and decides from its input alone: a purchase is valid when
 * it names both a product and a purchase token.
 */
package verification.provider

object VerificationProvider {
  const val NAME = "stand-in"

  fun verify(provider: String, sku: String, purchaseToken: String): Boolean {
    require(provider == NAME) { "Unknown verification provider: $provider" }
    return sku.isNotBlank() && purchaseToken.isNotBlank()
  }
}
