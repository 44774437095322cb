/*
 * Takes the data list out of a SendDiscountResponse as it is, with no conversion, for the map step
 * in sendDiscount.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.remote.model.user.SendDiscountResponse

    internal object SendDiscountMapper : Function<SendDiscountResponse, List<String>> {
        override fun apply(it: SendDiscountResponse): List<String>? {
            return it.data
        }
    }
