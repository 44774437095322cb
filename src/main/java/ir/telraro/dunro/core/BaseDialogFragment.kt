/*
 * Dialog fragment base that inflates a data-binding layout and, when given a DunroViewModel,
 * carries out what its action, navigation, dialog, permission and snackbar streams emit.
 * Subclasses build the view in onBindView, usually through a bindView overload, and finish setup
 * in onViewBound once the view exists. Subscriptions collect in a CompositeDisposable from the
 * Koin root scope, resolved on first use and cleared in onDestroyView.
 */
package ir.telraro.dunro.core

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Size
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import ir.telraro.android.dunroApp
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.helper.openPermissionsDialog
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialogParams
import org.koin.android.ext.android.getKoin

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Kept as a Lazy so onDestroyView can test isInitialized instead of resolving the disposable
     * from Koin just to clear it.
     */
    private val compositeDisposableLazy = lazy { getKoin().rootScope.get<CompositeDisposable>() }
    protected val compositeDisposable by compositeDisposableLazy

    private fun observe(viewModel: DunroViewModel) {
        // Only FINISH is handled, and it dismisses this dialog; any other action does nothing
        // here.
        compositeDisposable.add(viewModel.actionSource.subscribe { action ->
            when (action) {
                DunroViewModel.Action.FINISH -> dismiss()
            }
        })
        // A non-null requestCode sends the intent through startActivityForResult so the result
        // returns to this fragment.
        compositeDisposable.add(viewModel.navigationSource.subscribe { model ->
            if (model.requestCode != null) {
                startActivityForResult(model.intent, model.requestCode)
            } else {
                startActivity(model.intent)
            }
        })
        compositeDisposable.add(viewModel.dialogSource.subscribe {
            // Skipped while detached, since DialogStylizer needs an activity.
            activity?.let { activity -> DialogStylizer.create(activity, it).show() }
        })
        compositeDisposable.add(viewModel.permissionSource.subscribe {
            // childFragmentManager hosts the permissions dialog under this fragment.
            openPermissionsDialog(childFragmentManager, it.type, it.listener)
        })
        // Only this subscription has an error handler; the snackbar shows only when the host is a
        // BaseActivity.
        compositeDisposable.add(viewModel.snackbarSource.subscribe({ (activity as? BaseActivity)?.showSnackbar(it) }, StackTraceLogger.instance))
    }

    /**
     * Single shared instance used as the snackbar error consumer; it only prints the stack trace.
     */
    private class StackTraceLogger : Consumer<Throwable> {
        companion object {
            val instance = StackTraceLogger()
        }

        override fun accept(error: Throwable) {
            error.printStackTrace()
        }
    }

    abstract fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    abstract fun onViewBound(view: View?, savedInstanceState: Bundle?)

    fun hasPermission(permission: String): Boolean {
        // Below API 23 permissions are granted at install time, so the check returns true.
        return if (Build.VERSION.SDK_INT >= 23) {
            ContextCompat.checkSelfPermission(dunroApp, permission) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    /**
     * True only while attached to an activity.
     */
    fun isValid(): Boolean = (null != activity && isAdded)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = onBindView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewBound(view, savedInstanceState)
    }

    @TargetApi(23)
    protected fun requestPermissionSafely(requestCode: Int, @Size(min = 1) vararg permissions: String) {
        // Below API 23 nothing is requested and no result callback arrives, so callers should
        // check hasPermission.
        if (Build.VERSION.SDK_INT >= 23) requestPermissions(permissions, requestCode)
    }

    protected fun bindView(inflater: LayoutInflater, layoutResId: Int, container: ViewGroup?, variableId: Int, viewModel: BaseObservable): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResId, container, false)
        binding.setVariable(variableId, viewModel)
        // Applies the bound variables now, so the returned view already shows view-model data.
        binding.executePendingBindings()
        return binding.root
    }

    protected fun bindView(inflater: LayoutInflater, layoutResId: Int, container: ViewGroup?,
                           variables: Map<Int, BaseObservable>): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResId, container, false)
        for ((key, value) in variables) {
            binding.setVariable(key, value)
        }
        binding.executePendingBindings()
        return binding.root
    }

    protected fun bindView(inflater: LayoutInflater, layoutResId: Int, container: ViewGroup?, variableId: Int,
                           viewModel: DunroViewModel): View {
        // Each call adds another set of subscriptions, which last until onDestroyView clears them.
        observe(viewModel)
        return bindView(inflater, layoutResId, container, variableId, viewModel as BaseObservable)
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable when a recreated view subscribes
        // again.
        if (compositeDisposableLazy.isInitialized()) compositeDisposable.clear()
        super.onDestroyView()
    }
}
