// c3 holds the shrunk names of LiveEventBus (io.github.jeremyliao:live-event-bus-x, served):
// a_2.a(key) is LiveEventBus.get(key), and a is the channel it returns, whose a(value) posts.
package c3

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object a_2 {
    fun <T> a(key: String): a<T> = a(LiveEventBus.get(key))
}

class a<T>(private val observable: Observable<T>) {
    fun a(value: T) = observable.post(value)
}
