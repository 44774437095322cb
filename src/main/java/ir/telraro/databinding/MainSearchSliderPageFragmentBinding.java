/*
 * Declares the binding type for the slider page layout: it holds the bound
 * MainSearchSliderPageViewModel and offers static inflate and bind helpers for
 * R.layout.main_search_slider_page_fragment. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding.
 */
package ir.telraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.telraro.R;
import ir.telraro.dunro.ui.main.viewmodel.MainSearchSliderPageViewModel;

public abstract class MainSearchSliderPageFragmentBinding extends ViewDataBinding {

	/**
	 * Read back through getViewModel; assigned by the subclass's setViewModel, which also
	 * schedules the rebind.
	 */
	@Bindable
	protected MainSearchSliderPageViewModel mViewModel;

	protected MainSearchSliderPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setViewModel(@Nullable MainSearchSliderPageViewModel viewModel);

	@Nullable
	public MainSearchSliderPageViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Inflates into parent; with attachToParent false, the parent only supplies layout parameters
	 * and the root is returned unattached.
	 */
	@NonNull
	public static MainSearchSliderPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MainSearchSliderPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Binds an already inflated view; the layout id goes along with the view so that the matching
	 * binding class is chosen.
	 */
	public static MainSearchSliderPageFragmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static MainSearchSliderPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<MainSearchSliderPageFragmentBinding>inflateInternal(inflater, R.layout.main_search_slider_page_fragment, parent, attachToParent, component);
	}
	@Deprecated
	@NonNull
	public static MainSearchSliderPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<MainSearchSliderPageFragmentBinding>inflateInternal(inflater, R.layout.main_search_slider_page_fragment, null, false, component);
	}
	/**
	 * Casts the base class's untyped bind result to this type.
	 */
	@Deprecated
	public static MainSearchSliderPageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
		return (MainSearchSliderPageFragmentBinding)bind(component, view, R.layout.main_search_slider_page_fragment);
	}
}
