/*
 * Runs a two-step password recovery screen. The first layer takes a mobile number or email and
 * posts it to the forgot-password endpoint. The second layer takes the received code and a new
 * password and posts them to the reset endpoint. The activeLayer field holds the layer that
 * showLayer last revealed, and onBackPressed reads it to step from layer 2 back to layer 1. Every
 * button goes through onClick, which disables the pressed button and shows the loading widget
 * until the request's subscriber calls onNext or onError. After a successful reset, pressing OK on
 * the snackbar returns the new password and the identifier to the caller as the activity result.
 */
package ir.telraro.android.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.android.volley.VolleyError
import ir.telraro.android.R
import ir.telraro.android.network.API
import ir.telraro.android.network.ApiError
import ir.telraro.android.network.JsonRequest
import ir.telraro.android.network.JsonSubscriber
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.Analytics
import ir.telraro.android.EventCategory
import ir.telraro.android.EventLabel
import ir.telraro.android.util.ResponseUtil
import ir.telraro.android.util.ActivityUtils
import ir.telraro.android.view.CustomEditText
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.android.view.CustomTextView
import ir.telraro.android.view.CustomToolbar
import ir.telraro.android.view.LoadingRetryWidget
import org.json.JSONException
import org.json.JSONObject

class PasswordRecoverActivity : AppCompatActivity(),
    View.OnClickListener {

    /**
     * The value 2 means the code-and-password form is shown, and any other value means the
     * identifier form. The field holds 0 until onCreate calls showLayer(1).
     */
    private var activeLayer: Int = 0
    /**
     * Assigned here and again in onCreate. It is passed as the context argument of both
     * JsonRequest.request calls.
     */
    private var context: Context = this

    /**
     * Records an event under the password-recovery category. Both success paths call this with the
     * value 0.
     */
    fun sendTrack(action: AnalyticsAction, label: EventLabel, value: Long) {
        Analytics.trackEvent(EventCategory.RECOVERING_PASSWORD, action, label, value)
    }

    private fun setupToolbar() {
        val toolbar: CustomToolbar = findViewById(R.id.toolbar)
        // The right button calls onBackPressed, so it follows the same layer-aware path as the
        // back key.
        toolbar.setTitle(R.string.toolbarTitle_passwordRecover)
            .setRightButtonOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@PasswordRecoverActivity.onBackPressed()
                }
            })
    }

    /**
     * Only failures whose cause is a VolleyError produce a message. A missing connection gets the
     * internet message, and any other Volley error gets the server message. Any other throwable,
     * including one with a null cause, shows nothing, but the callers have already re-enabled the
     * button and hidden the loading widget.
     */
    fun showError(e: Throwable) {
        if (e.cause is VolleyError) {
            val volleyError = e.cause as VolleyError
            if (JsonRequest.getErrorType(volleyError) === ApiError.NO_CONNECTION_ERROR) {
                val error = getString(R.string.internet_error_message)
                showMessageWithError(error)
            } else {
                val error = getString(R.string.ErrorConnectingServer)
                showMessageWithError(error)
            }
        }
    }

    /**
     * The layer number is stored before the views change so that onBackPressed can read it. Layer
     * 2 hides the instruction text and the identifier group and shows the reset container; any
     * other number does the reverse.
     */
    private fun showLayer(layerNo: Int) {
        this.activeLayer = layerNo
        if (layerNo == 2) {
            findViewById<CustomTextView>(R.id.tvInstruction).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llResetPasswordContainer).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.vgGetMobileEmail).visibility = View.GONE
        } else {
            findViewById<CustomTextView>(R.id.tvInstruction).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llResetPasswordContainer).visibility = View.GONE
            findViewById<LinearLayout>(R.id.vgGetMobileEmail).visibility = View.VISIBLE
        }
    }

    private fun showMessage(message: String) {
        findViewById<CustomSnackbar>(R.id.snackbar).setMessage(message).show()
    }

    fun showMessageWithError(message: String) {
        findViewById<CustomSnackbar>(R.id.snackbar).setMessage(message)
                .setType(CustomSnackbar.SnackbarType.RED).show()
    }

    /**
     * From layer 2, back returns to layer 1 and keeps the typed fields. From any other layer, the
     * activity handles back in the usual way.
     */
    override fun onBackPressed() {
        if (activeLayer == 2) {
            showLayer(1)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        // Each branch compares the clicked id with the id of a looked-up view. tvGoToEnterCode
        // takes a user who already has a code straight to layer 2 without sending a request.
        if (v.id == findViewById<CustomTextView>(R.id.tvGoToEnterCode).id) {
            showLayer(2)
        } else if (v.id == findViewById<CustomTextView>(R.id.tvSend).id) {//send code clicked
            Analytics.hideKeyboard(this)
            // The button stays disabled while the request runs, so it cannot be sent twice;
            // onError and onNext both re-enable it.
            findViewById<CustomTextView>(R.id.tvSend).isEnabled = false
            val param = JSONObject()
            try {
                param.put(
                    FORGOT_PASSWORD_MOBILE_OR_EMAIL_KEY,
                    findViewById<CustomEditText>(R.id.etMobileEmail).text.toString()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The body holds one field, the typed identifier under "mobileOrEmail", sent to the
            // forgot-password URL.
            val url = API.getInstance().forgotPasswordUrl
            findViewById<LoadingRetryWidget>(R.id.wLoadRetry).showLoading()
            JsonRequest.request(context, url, param)
                .subscribe(object : JsonSubscriber {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        findViewById<CustomTextView>(R.id.tvSend).isEnabled = true
                        findViewById<LoadingRetryWidget>(R.id.wLoadRetry).hideLoading()
                        showError(e)
                    }

                    override fun onNext(json: JSONObject) {
                        findViewById<CustomTextView>(R.id.tvSend).isEnabled = true
                        findViewById<LoadingRetryWidget>(R.id.wLoadRetry).hideLoading()
                        try {
                            // On success the server's message is shown and the screen moves to
                            // layer 2 so the code can be entered.
                            if (ResponseUtil.isSuccess(json)) {
                                val message = ResponseUtil.getMessage(json)
                                showMessage(message)
                                showLayer(2)

                                sendTrack(AnalyticsAction.SUCCESS, EventLabel.FORGOT_PASSWORD, 0L)
                            } else {
                                // On failure, "message" is read as an object of error strings, and
                                // each value is appended with a newline. For example,
                                // {"mobileOrEmail":"invalid"} becomes "invalid\n". If "message" is
                                // not an object, getJSONObject throws, the catch only prints the
                                // trace, and no message appears.
                                var error = ""
                                val errorObject = json.getJSONObject("message")
                                val keys = errorObject.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next() as String
                                    error += errorObject.getString(key) + "\n"
                                }
                                showMessageWithError(error)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                })

        } else if (v.id == findViewById<CustomTextView>(R.id.tvSubmit).id) {
            Analytics.hideKeyboard(this)
            findViewById<CustomTextView>(R.id.tvSubmit).isEnabled = false
            // The identifier is read again from etMobileEmail. That field is hidden on layer 2 but
            // keeps its text, so it is sent together with the code and the new password.
            val param = JSONObject()
            try {
                param.put(
                    RESET_PASSWORD_MOBILE_OR_EMAIL_KEY,
                    findViewById<CustomEditText>(R.id.etMobileEmail).text.toString()
                )
                param.put(RESET_PASSWORD_CODE_KEY, findViewById<CustomEditText>(R.id.etCode).text.toString())
                param.put(
                    RESET_PASSWORD_PASSWORD_KEY,
                    findViewById<CustomEditText>(R.id.etNewPassword).text.toString()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val url = API.getInstance().resetPasswordUrl
            findViewById<LoadingRetryWidget>(R.id.wLoadRetry).showLoading()
            JsonRequest.request(context, url, param)
                .subscribe(object : JsonSubscriber {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        findViewById<CustomTextView>(R.id.tvSubmit).isEnabled = true
                        findViewById<LoadingRetryWidget>(R.id.wLoadRetry).hideLoading()
                        showError(e)
                    }

                    override fun onNext(json: JSONObject) {
                        findViewById<CustomTextView>(R.id.tvSubmit).isEnabled = true
                        findViewById<LoadingRetryWidget>(R.id.wLoadRetry).hideLoading()
                        try {
                            if (ResponseUtil.isSuccess(json)) {
                                // A green snackbar with an OK action is shown, and the activity
                                // stays open until OK is tapped. The analytics event below is sent
                                // when the snackbar is shown, not when OK is tapped.
                                findViewById<CustomSnackbar>(R.id.snackbar)
                                    .setMessage(getString(R.string.PasswordChangeSuccess))
                                    .setType(CustomSnackbar.SnackbarType.GREEN)
                                    .setActionButton(getString(R.string.ok), object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            findViewById<CustomSnackbar>(R.id.snackbar).dismiss()
                                            // The extras "newpassword" and "newphoneemail" are
                                            // read from the fields at the moment OK is tapped.
                                            val result = Intent()
                                            result.putExtra(
                                                "newpassword",
                                                findViewById<CustomEditText>(R.id.etNewPassword).text.toString()
                                            )
                                            result.putExtra(
                                                "newphoneemail",
                                                findViewById<CustomEditText>(R.id.etMobileEmail).text.toString()
                                            )
                                            setResult(Activity.RESULT_OK, result)
                                            finish()

                                        }
                                    }).show()
                                sendTrack(AnalyticsAction.SUCCESS, EventLabel.RESET_PASSWORD, 0L)

                            } else {
                                var error = ""
                                val errorObject = json.getJSONObject("message")
                                val keys = errorObject.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next() as String
                                    error += errorObject.getString(key) + "\n"
                                }
                                showMessageWithError(error)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this

        Analytics.trackScreen(EventCategory.RECOVERING_PASSWORD)

        ActivityUtils.setLayout(this, R.layout.activity_password_recover)

        setupToolbar()
        // Forces a left-to-right layout for the whole window, whatever the locale.
        ViewCompat.setLayoutDirection(window.decorView, ViewCompat.LAYOUT_DIRECTION_LTR)
        findViewById<CustomTextView>(R.id.tvSend).setOnClickListener(this)
        findViewById<CustomTextView>(R.id.tvSubmit).setOnClickListener(this)
        findViewById<CustomTextView>(R.id.tvGoToEnterCode).setOnClickListener(this)
        // A caller can pass a mobile number under "mobile". The field is then filled and locked,
        // and performClick starts a send right away. That click only works because the listeners
        // were set just above.
        if (intent != null && intent.hasExtra(INTENT_EXTRA_MOBILE)) {
            findViewById<CustomEditText>(R.id.etMobileEmail).setText(intent.extras!!.getString(INTENT_EXTRA_MOBILE))
            findViewById<CustomEditText>(R.id.etMobileEmail).isEnabled = false
            findViewById<CustomTextView>(R.id.tvSend).performClick()
        }
        // Layer 1 is set even when a send was just triggered. A successful send response moves the
        // screen to layer 2 when onNext runs.
        showLayer(1)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId


        // The home item goes through the same layer-aware back logic.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    }

    /**
     * Both request bodies use the same "mobileOrEmail" key. INTENT_EXTRA_MOBILE is the extra name
     * a caller uses to prefill and lock the identifier.
     */
    companion object {
        val INTENT_EXTRA_MOBILE = "mobile"
        val FORGOT_PASSWORD_MOBILE_OR_EMAIL_KEY = "mobileOrEmail"
        val RESET_PASSWORD_MOBILE_OR_EMAIL_KEY = "mobileOrEmail"
        val RESET_PASSWORD_CODE_KEY = "code"
        val RESET_PASSWORD_PASSWORD_KEY = "password"
    }
}
