// Stand-in for the GrabID SDK: sign-in opens a placeholder page.
package c.i.a.a

import android.app.Activity
import android.content.Intent
import android.net.Uri
import c.i.a.a.m.c_2
import c.i.a.a.m.f_2

class b_2 {
    fun a(callback: h_2) = callback.b(f_2())

    fun b(session: f_2, activity: Activity, callback: g_2) {
        val page = "https://grabid.invalid/authorize?request=${Uri.encode(session.request)}&state=${session.state}"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        callback.b()
    }

    companion object m {
        private val instance = b_2()
        fun a() = instance
    }
}

interface h_2 { fun a(grabIdPartnerError: c_2); fun b(loginSession: f_2) }

interface g_2 { fun a(grabIdPartnerError: c_2); fun b(); fun c() }
