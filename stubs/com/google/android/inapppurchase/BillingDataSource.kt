// Stand-in for the app's Play Billing data source (Play Billing can't be had): its client never connects, so
// nothing is ever bought (unpaid).
package com.google.android.inapppurchase

class BillingDataSource {
    val client = Client()

    class Client {
        fun f(listener: BillingDataSource) {
        }
    }
}
