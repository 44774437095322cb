/*
 * A base activity that inflates data-bound layouts and turns a view model's event streams into
 * activity calls: finishing, restarting, going back, starting activities, and showing dialogs,
 * permission prompts and snackbars. onCreate hands over to the subclass's abstract bindView(). The
 * DunroViewModel overload of bindView subscribes to the streams and then binds the model. Every
 * subscription goes into one CompositeDisposable, which is disposed in onDestroy.
 */
package ir.telraro.dunro.core

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.Size
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.android.R
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.helper.openPermissionsDialog
import org.koin.android.ext.android.getKoin

abstract class BaseActivity : LoginBaseActivity() {


    /**
     * Fetched lazily from Koin's root scope on first use, and shared by every subscription that
     * observe makes.
     */
    val compositeDisposable: CompositeDisposable by lazy {
        getKoin().rootScope.get()
    }
    /**
     * Looked up on every access, so it is null when the current layout has no view with this id,
     * and show calls are then skipped.
     */
    protected val snackbar: CustomSnackbar?
        get() = findViewById(R.id.snackbar)

    fun hasPermission(permission: String): Boolean {
        // Below API 23, permissions are granted at install time, so the check returns true without
        // asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
            this, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Subscribes to the view model's streams before setting the layout and binding the model as a
     * layout variable.
     */
    fun bindView(layoutResId: Int, variableId: Int, viewModel: DunroViewModel) {
        observe(viewModel)
        bindView(layoutResId, variableId, viewModel as BaseObservable)
    }

    fun observe(viewModel: DunroViewModel) {
        compositeDisposable.add(
            viewModel.actionSource.subscribe {
                // Actions other than these three are ignored.
                when (it) {
                    DunroViewModel.Action.FINISH -> {
                        finish()
                    }
                    DunroViewModel.Action.RESTART -> {
                        startActivity(Intent.makeRestartActivityTask(this.intent.component))
                    }
                    DunroViewModel.Action.ON_BACK_PRESSED -> {
                        onBackPressed()
                    }
                    else -> {
                    }
                }
            })
        compositeDisposable.add(viewModel.navigationSource.subscribe {
            // A non-null requestCode starts the activity for a result, and a null one starts it
            // plainly.
            it.requestCode?.let { requestCode ->
                startActivityForResult(it.intent, requestCode)
            } ?: startActivity(it.intent)

        })

        compositeDisposable.add(viewModel.dialogSource.subscribe {
            DialogStylizer.create(this, it).show()
        })

        compositeDisposable.add(viewModel.permissionSource.subscribe {
            openPermissionsDialog(supportFragmentManager, it.type, it.listener)
        })
        compositeDisposable.add(viewModel.snackbarSource.subscribe {
            snackbar?.show(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses set their content here, after the platform onCreate has run.
        bindView()
    }

    override fun onDestroy() {
        // After dispose, every subscription stops, and any disposable added to this container
        // later is disposed at once.
        compositeDisposable.dispose()
        compositeDisposable.clear()
        super.onDestroy()
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissionSafely(requestCode: Int, @Size(min = 1) vararg permissions: String) {
        // On older versions nothing is requested, which matches hasPermission treating those
        // permissions as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)
        }
    }

    fun showSnackbar(params: CustomSnackbar.SnackBarParams?) {
        snackbar?.show(params)
    }

    abstract fun bindView()
    /**
     * A hook that runs just before pending bindings are executed.
     */
    protected open fun preExecutingBindings() {
    }

    fun bindView(layoutResId: Int, variableId: Int, viewModel: BaseObservable) {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutResId)
        // In this overload the hook runs before the variable is set, while the map overload below
        // runs it after its variables are set.
        preExecutingBindings()
        binding.setVariable(variableId, viewModel)
        binding.executePendingBindings()
    }

    fun bindView(layoutResId: Int, variables: Map<Int, BaseObservable>) {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutResId)
        // Each map key is a binding variable id, and each value is the observable bound to it.
        for ((key, value) in variables) {
            binding.setVariable(key, value)
        }
        preExecutingBindings()
        // Applies the bindings right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
