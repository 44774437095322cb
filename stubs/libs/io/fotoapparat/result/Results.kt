// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x), which no registry serves.
// Only the members the app calls; the camera is simulated and takes a plain picture.

package io.fotoapparat.result

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

/**
 * A result the camera delivers later: whenAvailable hands it to the callback on the main thread
 * (null if producing it failed), await returns it on the calling thread.
 */
class PendingResult<T> internal constructor(private val producer: () -> T) {

    private val value: Result<T> by lazy { runCatching(producer) }

    fun <R> transform(transformer: (T) -> R): PendingResult<R> =
        PendingResult { transformer(await()) }

    fun await(): T = value.getOrThrow()

    fun whenAvailable(callback: (T?) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            callback(value.getOrNull())
        }
    }
}

/** A taken picture and the rotation it needs to be upright. */
class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

class PhotoResult internal constructor(internal val bitmapPhoto: PendingResult<BitmapPhoto>)

fun PhotoResult.toBitmap(): PendingResult<BitmapPhoto> = bitmapPhoto
