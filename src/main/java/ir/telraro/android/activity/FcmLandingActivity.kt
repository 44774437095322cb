/*
 * Receives a tapped push notification, reads its JSON from the "data" extra, opens the screen it
 * names, and then finishes itself in onCreate. NotificationHandler decides whether a type is
 * version 2; those payloads get their target intent from NotificationHandler.createIntent. Older
 * types are matched by name and report the click through pushId. Their target opens on top of
 * SplashActivity by way of startActivityForMe, and links are read from the payload's "_links"
 * object by retrieveLink.
 */
package ir.telraro.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.JsonParser

import ir.telraro.android.model.destination.NotificationRouter
import ir.telraro.android.model.destination.PushStatusType
import ir.telraro.android.util.Util
import ir.telraro.dunro.helper.openBusinessActivity
import ir.telraro.dunro.helper.pushnotificationhandler.NotificationHandler
import ir.telraro.dunro.ui.business.view.BusinessCommentRepliesActivity
import ir.telraro.dunro.ui.notificationcenter.view.NotificationCenterActivity

import org.koin.android.ext.android.inject

class FcmLandingActivity : AppCompatActivity() {

    private val notificationHandler: NotificationHandler by inject()

    val context: Context = this

    private fun handleVersion2Notification(notificationPayload: String) {
        try {
            // isTaskRoot means no other activity of this task lies below, so the app starts
            // through SplashActivity, which gets the raw payload as "data" instead of the target
            // opening directly.
            if (isTaskRoot) {
                startActivity(Intent(this@FcmLandingActivity, SplashActivity::class.java).apply {
                    putExtra("data", notificationPayload)
                })
            } else {
                val intent = notificationHandler.createIntent(JsonParser().parse(notificationPayload).asJsonObject)?.apply {
                    // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the
                    // back stack and clears the activities above it, instead of stacking a new
                    // copy.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                if (intent == null)
                    finish()
                else
                    startActivity(intent)
            }
        } catch (e: Exception) {
            // A payload that fails to parse still opens SplashActivity, without data, when nothing
            // else of the app is running; otherwise this screen just closes.
            if (isTaskRoot) {
                startActivity(Intent(this@FcmLandingActivity, SplashActivity::class.java))
            } else {
                finish()
            }
        }
    }

    private fun importDataFromIntent() {
        // A missing extra falls back to "{}", which parses to an empty object with no "type", so
        // the method returns without opening anything.
        val data = intent?.extras?.getString("data", "{}") ?: "{}"
        val type = JsonParser().parse(data).asJsonObject.get("type")?.asString ?: return

        if (type.isNullOrEmpty()) {
            return
        }

        if (NotificationHandler.isVersion2(type)) {
            handleVersion2Notification(data)
            return
        }

        if (intent.extras!!.containsKey("pushId")) {
            val pushStatusType = intent.extras!!.getString("pushId")!!
            NotificationRouter.sendPushId(pushStatusType, PushStatusType.CLICK)
        }

        val selfLink = retrieveLink(data, "self")


        try {
            var all = ""
            for (key in intent.extras!!.keySet()) {
                all += "$key : ${intent.extras!![key]} ;\n"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (type) {
            "followRequest" -> {
                val intent = Intent(this, FollowersFolloweesActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putString("type", FollowerFolloweeViewType.PENDING)
                    putExtra("extraJsonKey", Util.bundleToJsonObject(bundle).toString())
                }
                startActivityForMe(intent)
                return
            }
            "commentAction" -> {
                try {
                    val splitArray = selfLink.split("/")
                    if (splitArray.isNotEmpty()) {
                        // The business id is the last path segment of the self link, e.g.
                        // ".../business/42" gives "42".
                        val businessId = splitArray[splitArray.lastIndex]
                        val intent = BusinessCommentRepliesActivity.createIntent(context, businessId)
                        startActivityForMe(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            "checkInAvailable" -> {
                val link2 = retrieveLink(data, "self2")
                openBusinessActivity(context, link2, true)
                return
            }
            "message" -> {
                val intent = Intent(this, NotificationCenterActivity::class.java)
                startActivityForMe(intent)
                return
            }
        }
        // Any type not matched above opens SplashActivity only.
        context.startActivity(Intent(context, SplashActivity::class.java))
    }

    /**
     * Returns _links[linkKey] as a string, or "" when the _links object or the key is missing or
     * holds the wrong JSON kind.
     */
    private fun retrieveLink(data: String, linkKey: String): String {
        return try {
            JsonParser().parse(data)
                    .asJsonObject["_links"].asJsonObject[linkKey].asString
        } catch (e: Exception) {
            ""
        }
    }

    private fun startActivityForMe(intent: Intent) {
        startActivity(Intent(context, SplashActivity::class.java))
        // Splash starts at once and the target starts 8000 ms later, so it opens on top of the
        // splash screen.
        Handler().postDelayed({
            startActivity(intent)
        }, 8000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        importDataFromIntent()
        // finish runs after dispatch in every case, including when a delayed start is still
        // pending.
        finish()
    }
}
