/*
 * Turns a reply-deletion response, whose data is a list of strings, into a request result.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function
import ir.telraro.dunro.dataaccess.model.StandardRequestResultModel
import ir.telraro.dunro.dataaccess.remote.model.DunroApiResponse

@Suppress("ClassName")
internal object DeleteReplyResultMapper :
    Function<DunroApiResponse<List<String>>, StandardRequestResultModel> {

    /**
     * Success only means the data is non-null. Data ["ok"] gives message ok and true, while null
     * data gives false with the fallback message.
     */
    override fun apply(response: DunroApiResponse<List<String>>): StandardRequestResultModel {
        val message = response.data?.get(0) ?: ""
        val success = response.data != null
        return StandardRequestResultModel(message, success)
    }
}
