/*
 * Wraps the account and token data sources in RxJava streams that work on the io scheduler and
 * deliver results on the Android main thread. The three sign-in methods share one chain:
 * authenticate, sync the user profile, then on success register the Firebase instance token, and
 * finally reduce everything to a Completable. Token registration runs as its own subscription, so
 * its outcome never changes the sign-in result.
 */
package ir.telraro.dunro.ui.login.model

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.TokenDataSource
import org.json.JSONObject

class LoginModel(private val accountSource: AccountDataSource, private val tokenSource: TokenDataSource) {

    /**
     * Chained by flatMap after each sign-in call, so the profile sync starts only once
     * authentication has emitted a value.
     */
    private fun loadUserProfile(): Single<JSONObject> {
        return accountSource.syncUserProfile()
    }

    private fun registerFirebaseToken() {
        val instanceId = FirebaseInstanceId.getInstance()

        // Play Services calls this listener on the main thread, so subscribeOn moves the save to
        // io. If the instance id lookup fails, nothing is registered. Save errors only print a
        // stack trace.
        instanceId.instanceId.addOnSuccessListener(OnSuccessListener<InstanceIdResult> { instanceIdResult ->
            tokenSource.saveFirebaseToken(instanceIdResult.token)
                    .subscribeOn(Schedulers.io())
                    .subscribe(FirebaseTokenSentAction, FirebaseTokenErrorHandler)
        })
    }

    /**
     * Where subscribeOn sits in the chain does not matter in RxJava, so work runs on io and
     * results arrive on the main thread, the same as in login.
     */
    fun forgetPassword(email: String) = accountSource.forgetPassword(email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    fun isMobileRegistered(mobile: String) = accountSource.isMobileRegistered(mobile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    fun login(mobile: String, code: String): Completable = accountSource.login(mobile, code)
            .flatMap { loadUserProfile() }
            .doOnSuccess { registerFirebaseToken() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()

    fun loginWithEmail(email: String, password: String, deviceId: String): Completable {
        return accountSource.loginWithEmail(email, password, deviceId)
                .flatMap { loadUserProfile() }
                .doOnSuccess { registerFirebaseToken() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .ignoreElement()
    }

    fun register(mobile: String, code: String): Completable {
        return accountSource.register(mobile, code)
                .flatMap { loadUserProfile() }
                .doOnSuccess { registerFirebaseToken() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .ignoreElement()
    }

    fun validationMobile(mobile: String) = accountSource.validationMobile(mobile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    fun verify(mobile: String, code: String) = accountSource.verify(mobile, code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
}
