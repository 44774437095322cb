/*
 * Base fragment that inflates a data-binding layout, connects a view model's event streams to
 * Android actions, and cleans up its subscriptions. Subclasses implement onBindView, usually by
 * calling a bindView overload; that overload stores the binding and, for a DunroViewModel,
 * subscribes once through observe. onViewCreated then flushes pending bindings and hands off to
 * onViewBound. Every subscription goes into one CompositeDisposable that is disposed in onDestroy,
 * not onDestroyView, so subscriptions outlive view recreation.
 */
package ir.telraro.dunro.core

import android.content.Intent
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
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import ir.telraro.android.R
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.dunroApp
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.helper.openPermissionsDialog
import org.koin.android.ext.android.getKoin

abstract class BaseFragment : Fragment() {

    /**
     * Resolved from Koin's root scope on first access; onDestroy also reads it, so it is always
     * resolved by the end of the lifecycle.
     */
    private val compositeDisposableLazy = lazy {
        getKoin().rootScope.get<CompositeDisposable>()
    }

    protected val compositeDisposable by compositeDisposableLazy

    /**
     * Looked up on each read, so it always belongs to the current view and is null without one.
     */
    protected  val snackbar: CustomSnackbar? get() = view?.findViewById(R.id.snackbar)

    /**
     * Set only by the bindView overloads; it stays uninitialized if a subclass inflates its view
     * another way.
     */
    private lateinit var binding: ViewDataBinding

    /**
     * Remembers which view model already has subscriptions, so a recreated view with the same
     * instance does not subscribe twice.
     */
    private var observedViewModel: DunroViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onBindView(inflater, container, savedInstanceState)

    abstract fun onBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when bindView was never called, since reading an uninitialized lateinit would
        // throw. The hook runs first so subclasses can set binding variables before pending
        // bindings are evaluated in one pass.
        if (::binding.isInitialized) {
            preExecutingBindings()
            binding.executePendingBindings()
        }
        onViewBound(view, savedInstanceState)
    }

    /**
     * Called only when a binding exists, just before pending bindings execute.
     */
    protected open fun preExecutingBindings() = Unit

    abstract fun onViewBound(view: View?, savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Once the container is disposed, it disposes any later additions at once, so streams
        // observed after this point receive nothing.
        compositeDisposable.dispose()
        compositeDisposable.clear()
        super.onDestroy()
    }

    protected fun bindView(
        inflater: LayoutInflater,
        layoutResId: Int,
        container: ViewGroup?,
        variableId: Int,
        viewModel: DunroViewModel
    ): View {
        // Identity check: if onCreateView runs again with the same view model, for example when
        // the fragment returns from the back stack, observe is skipped. A new instance is
        // subscribed in addition to the old one.
        if (observedViewModel !== viewModel) {
            observedViewModel = viewModel
            observe(viewModel)
        }
        // The cast selects the BaseObservable overload, which does the actual inflation.
        return bindView(inflater, layoutResId, container, variableId, viewModel as BaseObservable)
    }

    protected fun bindView(
        inflater: LayoutInflater,
        layoutResId: Int,
        container: ViewGroup?,
        variableId: Int,
        viewModel: BaseObservable
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, layoutResId, container, false)
        binding.setVariable(variableId, viewModel)
        this.binding = binding
        return binding.root
    }

    protected fun bindView(
        inflater: LayoutInflater,
        layoutResId: Int,
        container: ViewGroup?,
        variables: Map<Int, Any>
    ): View {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Each key is a generated binding variable id; unlike the view-model overload, this one
        // observes no event streams.
        variables.forEach { (key, value) ->
            binding.setVariable(key, value)
        }
        this.binding = binding
        return binding.root
    }

    /**
     * Subscribes to all five streams of the view model. No scheduler is applied, so each handler
     * runs on whichever thread emits. Only the snackbar subscription has its own error handler;
     * errors on the other streams go to RxJava's global handler.
     */
    protected fun observe(viewModel: DunroViewModel) {
        viewModel.let {
            // RESTART, like any other unlisted action, is ignored here.
            compositeDisposable.add(it.actionSource.subscribe {
                when (it) {
                    DunroViewModel.Action.FINISH ->
                        activity?.finish()
                    DunroViewModel.Action.ON_BACK_PRESSED ->
                        activity?.onBackPressed()
                    else -> Unit
                }
            })
            compositeDisposable.add(it.navigationSource.subscribe {
                // A request code means the result comes back through onActivityResult below.
                if (it.requestCode != null) {
                    startActivityForResult(it.intent, it.requestCode)
                } else {
                    startActivity(it.intent)
                }
            })
            compositeDisposable.add(it.dialogSource.subscribe { params ->
                activity?.let {
                    DialogStylizer.create(it, params).show()
                }
            })
            compositeDisposable.add(
                it.permissionSource.subscribe { params ->
                    openPermissionsDialog(
                        childFragmentManager,
                        params.type,
                        params.listener
                    )
                }
            )
            // Prefers a snackbar view inside this fragment's layout and falls back to the host
            // BaseActivity; if neither exists, the message is dropped.
            compositeDisposable.add(it.snackbarSource.subscribe({ params ->
                snackbar?.let {
                    it.show(params)
                } ?: (activity as? BaseActivity)?.showSnackbar(params)
            }, ErrorConsumer.instance))
        }

    }

    /**
     * Lets a LoginBaseActivity host see results of activities started from this fragment before
     * the default handling runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (activity as? LoginBaseActivity)?.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Below API 23 nothing is requested and no result callback arrives, because permissions are
     * granted at install time.
     */
    protected fun requestPermissionSafely(requestCode: Int, @Size(min = 1) vararg permissions: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)
        }
    }

    /**
     * Reports true on API levels below 23; otherwise it checks against the application context.
     */
    fun hasPermission(permission: String): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(dunroApp, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Shared handler that prints the stack trace, which keeps snackbar stream errors away from
     * RxJava's default handler.
     */
    private class ErrorConsumer private constructor() : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            e.printStackTrace()
        }

        companion object {

            val instance = BaseFragment.ErrorConsumer()
        }
    }

}
