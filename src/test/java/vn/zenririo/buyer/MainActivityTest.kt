/*
 * Drives MainActivity's "flutter.native/zenririo" channel under Robolectric: call invokes the
 * registered handler, collects success replies in replies and returns the next started intent for
 * checking.
 */
package vn.zenririo.buyer

import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import com.vnpay.authentication.VNP_AuthenticationActivity
import h.b.d.a.i_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val replies = ArrayList<Any?>()
    private val activity = buildActivity(MainActivity::class.java).setup().get()

    private fun call(method: String, args: Map<String, Any>): Intent {
        // The handler must already be registered by setup(), or !! fails the test.
        activity.F()!!.h().handlers["flutter.native/zenririo"]!!.onMethodCall(i_2(method, args)) { replies += it }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun openVnpay() {
        val page = call("open_vnpay", mapOf("url" to "u", "is_sanbox" to true, "tmnCode" to "T"))
        assertEquals(VNP_AuthenticationActivity::class.java.name, page.component?.className)
        assertEquals("u", page.getStringExtra("url"))
        assertEquals("T", page.getStringExtra("tmn_code"))
        buildActivity(VNP_AuthenticationActivity::class.java, page).setup()
        // The stub page answers "unpaid" on create, so this reply shows MainActivity handed it a
        // callback before starting it.
        assertEquals(listOf("unpaid"), replies)
    }

    @Test
    fun openMoca() {
        val page = call("open_moca", mapOf("request" to "r")).data!!
        assertEquals("r", page.getQueryParameter("request"))
        // Of the four intents, single() requires exactly one reply: the data-less one, the repeat
        // and the one without code or matching state must add nothing.
        activity.onNewIntent(Intent(ACTION_VIEW))
        repeat(2) { activity.onNewIntent(Intent(ACTION_VIEW, Uri.parse("zenririo://grabid?code=c&state=" + page.getQueryParameter("state")))) }
        activity.onNewIntent(Intent(ACTION_VIEW, Uri.parse("zenririo://grabid?state=s")))
        val reply = replies.single() as Map<*, *>
        assertEquals("c", reply["code"])
        assertEquals("zenririo://grabid", reply["redirect_uri"])
        assertNotNull(reply["verify_code"])
    }
}
