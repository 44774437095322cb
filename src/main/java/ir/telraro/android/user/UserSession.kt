package ir.telraro.android.user

import android.content.Context
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.util.getKoinInstance

/**
 * The older screens' session calls on the current account source.
 */
class UserSession {

    companion object {
        /**
         * Reads the signed-in user's profile from the server again into the app's account cache;
         * nothing while nobody is signed in.
         */
        @JvmStatic
        fun refresh(context: Context) {
            val accounts = getKoinInstance<AccountDataSource>()
            if (accounts.isUserLoggedIn()) {
                accounts.syncUserProfile().subscribeOn(Schedulers.io()).subscribe({}, {})
            }
        }
    }
}
