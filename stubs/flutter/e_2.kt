// Stand-in for Flutter's host activity and engine.
package h.b.c.a

import android.app.Activity
import h.b.d.a.Messenger

class Engine { private val messenger = Messenger(); fun h() = messenger }

open class e_2 : Activity() {
    private val engine = Engine()
    fun F(): Engine? = engine
    fun e() {}
}
