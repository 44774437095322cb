package ir.telraro.android.util

import android.content.Context
import ir.telraro.android.network.API
import ir.telraro.android.network.JsonRequest
import org.json.JSONObject
import rx.Observable

/**
 * Sends an invitation code to the server, which records who invited the user.
 */
class ServerApi {

    fun request(context: Context, code: String): Observable<JSONObject> {
        return JsonRequest.post(context, API().USER_INVITER + code, null)
    }

    companion object {
        @JvmField
        val instance = ServerApi()
    }
}
