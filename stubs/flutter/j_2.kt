// Stand-in for Flutter's method channel, call and messenger.
package h.b.d.a

class Messenger {
    val handlers = HashMap<String, j_2.c_2>()
}

class i_2(val a: String, val b: Any?)

class j_2(private val messenger: Messenger?, private val name: String) {
    fun e(handler: c_2) { messenger?.handlers?.put(name, handler) }

    interface c_2 { fun onMethodCall(call: i_2, result: d_2) }

    /**
     * Errors are dropped by this empty default; Flutter leaves error abstract.
     */
    fun interface d_2 { fun a(code: String, message: String?, details: Any?) {}; fun b(result: Any?) }
}
