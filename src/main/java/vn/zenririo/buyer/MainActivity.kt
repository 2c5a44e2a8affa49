/*
 * Connects calls arriving on a handler registered under channelName to two native flows:
 * "open_vnpay" starts VNP_AuthenticationActivity, and "open_moca" starts a login through
 * c.i.a.a.b_2.m. Each call's result object is stored in a field and answered later. The VNPAY
 * reply comes through vnpayListener. The moca reply comes from the login callbacks or from
 * onNewIntent. loginSession must be set by the login callback before the redirect arrives, or
 * verify_code and redirect_uri are sent as null.
 */
package vn.zenririo.buyer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import c.i.a.a.g_2
import c.i.a.a.h_2
import c.i.a.a.m.c_2
import c.i.a.a.m.f_2
import c.l.a.b_2

import com.vnpay.authentication.VNP_AuthenticationActivity

import h.b.c.a.e_2
import h.b.d.a.i_2
import h.b.d.a.j_2

class MainActivity : e_2() {
    /**
     * Only the latest open_vnpay caller is kept, and the field is never cleared.
     */
    private var vnpayResult: j_2.d_2? = null
    /**
     * Set by open_moca and cleared after one reply in onNewIntent, so any later reply is dropped.
     */
    private var mocaResult: j_2.d_2? = null
    private var loginSession: f_2? = null

    private val channelName = "flutter.native/zenririo"
    /**
     * Passes the response string on unchanged, and does nothing before any open_vnpay call.
     */
    private val vnpayListener = object : b_2 {
        override fun h(response: String?) {
            vnpayResult?.b(response)
        }
    }

    private fun startGrabIdLogin(request: String) {
        c.i.a.a.b_2.m.a().a(object : h_2 {
            override fun a(grabIdPartnerError: c_2) {
                // Replies with "grabid" and two nulls, the same reply that onNewIntent sends when
                // the redirect has no code.
                mocaResult?.a("grabid", null, null)
            }

            override fun b(loginSession: f_2) {
                this@MainActivity.loginSession = loginSession
                loginSession.U(request)
                this@MainActivity.e()
                c.i.a.a.b_2.m.a().b(loginSession, this@MainActivity, object : g_2 {
                    override fun a(grabIdPartnerError: c_2) {
                        mocaResult?.a("grabid", null, null)
                    }

                    override fun b() {
                        Log.d("aaa", "aaaa")
                    }

                    override fun c() {
                        // Nothing to do.
                    }
                })
            }
        })
    }

    private fun openVnpay(url: String, isSandbox: Boolean, tmnCode: String) {
        val intent = Intent(this, VNP_AuthenticationActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("tmn_code", tmnCode)
        intent.putExtra("title", "MARKETPLACE")
        intent.putExtra("scheme", "zenririo")
        intent.putExtra("is_sanbox", isSandbox)
        // The listener is passed to M before the activity starts.
        VNP_AuthenticationActivity.M(vnpayListener)
        startActivity(intent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Handler(Looper.getMainLooper())

        j_2(F()?.h(), channelName).e(object : j_2.c_2 {
            override fun onMethodCall(call: i_2, result: j_2.d_2) {
                if (call.a == "open_vnpay") {
                    vnpayResult = result

                    // A missing key, or a value of another type, makes these casts throw. The
                    // value is read as "tmnCode" but sent as the "tmn_code" extra.
                    val map = call.b as Map<*, *>
                    val url = map["url"] as String
                    val isSandbox = map["is_sanbox"] as Boolean
                    val tmnCode = map["tmnCode"] as String

                    openVnpay(url, isSandbox, tmnCode)
                }

                if (call.a == "open_moca") {
                    mocaResult = result

                    val map = call.b as Map<*, *>
                    val request = map["request"] as String

                    startGrabIdLogin(request)
                }
            }
        })
    }

    public override fun onNewIntent(intent: Intent) {
        val action = intent.action
        val data = intent.dataString

        // Other intents go straight to super.
        if (Intent.ACTION_VIEW == action && data != null) {
            Log.d("aaaa", "aaaaa")
            val uri = Uri.parse(data)
            val code = uri.getQueryParameter("code")
            // A redirect without a state parameter makes this cast throw.
            val state = uri.getQueryParameter("state") as String
            Log.d("aaaa", state)

            // For example, "?code=abc&state=s" yields verify_code=i(), code="abc" and
            // redirect_uri=r().
            val map = mapOf("verify_code" to loginSession?.i(),"code" to code,"redirect_uri" to loginSession?.r())

            if (code == null) mocaResult?.a("grabid", null, null) else mocaResult?.b(map)
            // Cleared so that a repeated view intent gets no second reply.
            mocaResult = null
        }

        super.onNewIntent(intent)
    }
}
