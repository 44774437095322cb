package ir.telraro.android.network

import org.json.JSONObject
import rx.Observer

/**
 * Receives the answer of a JsonRequest.
 */
interface JsonSubscriber : Observer<JSONObject>
