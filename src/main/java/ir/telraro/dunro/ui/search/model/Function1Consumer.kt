/*
 * Adapts a Kotlin lambda to RxJava's Consumer, forwarding each accepted value unchanged.
 */
package ir.telraro.dunro.ui.search.model

import io.reactivex.functions.Consumer

internal class Function1Consumer<T> constructor(private val callback: (T) -> Unit) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        callback.invoke(t)
    }
}
