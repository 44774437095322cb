package ir.telraro.android.network

import org.json.JSONArray
import rx.Observer

/**
 * Receives the answer of JsonRequest.requestJsonArray.
 */
interface JsonArraySubscriber : Observer<JSONArray>
