// Stand-in for VNPay's payment page: it always answers "unpaid".
package com.vnpay.authentication

import android.app.Activity
import android.os.Bundle
import c.l.a.b_2

class VNP_AuthenticationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback?.h("unpaid")
        finish()
    }

    companion object {
        private var callback: b_2? = null
        fun M(callback: b_2) { this.callback = callback }
    }
}
