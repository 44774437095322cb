/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Messages are routed by their
 * "version" data field: version "2" goes first to a NotificationHandler, and falls back to
 * NotificationRouter with the nested "data" JSON if the handler declines it; any other version
 * shows the whole data map. A new token goes to AdTrace and, for a logged-in user, to the server,
 * with the subscription kept in a CompositeDisposable that onDestroy disposes. Dependencies come
 * lazily from Koin on first use.
 */
package ir.telraro.android.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.adtrace.sdk.AdTrace
import io.reactivex.disposables.CompositeDisposable

import ir.telraro.android.model.destination.LocalNotification
import ir.telraro.android.model.destination.NotificationRouter
import ir.telraro.android.util.ping
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.TokenDataSource
import ir.telraro.dunro.helper.pushnotificationhandler.NotificationHandler

import org.json.JSONObject

import org.koin.android.ext.android.getKoin

class MyFirebaseMessagingService : FirebaseMessagingService() {


    private fun registerToken(newToken: String) {
        ping()
        AdTrace.setPushToken(newToken, applicationContext)

        // When no user is logged in, the token reaches only AdTrace; upload success is ignored and
        // failures are logged.
        if (accountRepo.isUserLoggedIn()) {
            compositeDisposable.add(tokenRepository.saveFirebaseToken(newToken).subscribe(NoOpAction.instance, TokenErrorLogger.instance))
        }
    }

    private val notificationHandler by lazy {
        getKoin().get<NotificationHandler>()
    }
    private val tokenRepository: TokenDataSource by lazy {
        getKoin().get<TokenDataSource>()
    }

    private val accountRepo: AccountDataSource by lazy {
        getKoin().get<AccountDataSource>()
    }

    private val compositeDisposable: CompositeDisposable by lazy {
        getKoin().get<CompositeDisposable>()
    }

    override fun onDestroy() {
        // Once disposed, the composite disposes anything added later at once.
        compositeDisposable.dispose()
        compositeDisposable.clear()
        super.onDestroy()
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // A missing "version" key becomes "", so it takes the else branch.
        when (data["version"] ?: "") {
            "2" -> {
                val params = NotificationHandler.Params.create(remoteMessage)

                val handled = notificationHandler.handle(params)

                if (!handled) {
                    // If the handler declined and there is no "data" entry, the message is dropped
                    // without showing anything.
                    val dataJson = remoteMessage.data["data"] ?: return

                    val notification = LocalNotification.fromFireBaseNotification(remoteMessage.data, remoteMessage.notification)

                    NotificationRouter.show(this, JSONObject(dataJson), notification)
                }
            }

            else -> {
                val notification = LocalNotification.fromFireBaseNotification(remoteMessage.data)

                NotificationRouter.show(this, JSONObject(remoteMessage.data), notification)
            }
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        registerToken(token)
    }

}
