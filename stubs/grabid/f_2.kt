// Stand-in for the GrabID SDK's login session and error.
package c.i.a.a.m

import java.util.UUID

class c_2

class f_2 {
    var request: String? = null
    val state = UUID.randomUUID().toString()
    private val verifier = UUID.randomUUID().toString() + UUID.randomUUID()

    fun U(request: String) { this.request = request }
    fun i() = verifier
    fun r() = "zenririo://grabid"
}
