/*
 * Hands out view ids from 1 up to 0x00FFFFFF and wraps back to 1, using a compare-and-set loop so
 * that concurrent callers each receive a distinct value per step.
 */
package ir.telraro.dunro.util

import java.util.concurrent.atomic.AtomicInteger

object ViewIdGenerator {
    //max resources id value is 0x00FFFFFF
    private val idCounter = AtomicInteger(1)

    fun get(): Int {
        var id: Int
        var nextId: Int
        // Retries when another thread changed the counter between get and compareAndSet. For
        // example, if the counter is at 0x00FFFFFF, that value is returned and 1 is stored.
        do {
            id = idCounter.get()
            nextId = id + 1
            if (nextId > 0x00FFFFFF) {
                nextId = 1
            }
        } while (!idCounter.compareAndSet(id, nextId))
        return id
    }
}
