/*
 * Declares the binding type for the large discount badge layout: it holds a nullable Integer
 * percentage and offers static inflate and bind helpers for R.layout.menu_item_discount_badge_big.
 * The overloads without a component forward to the deprecated ones with DataBindingUtil's default
 * component, and those call into ViewDataBinding.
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

public abstract class MenuItemDiscountBadgeBigBinding extends ViewDataBinding {

	/**
	 * Boxed, so it may be null; getPercentage returns whatever setPercentage last stored.
	 */
	@Bindable
	protected Integer mPercentage;

	protected MenuItemDiscountBadgeBigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setPercentage(@Nullable Integer percentage);

	@Nullable
	public Integer getPercentage() {
		return mPercentage;
	}

	/**
	 * Inflates into parent; with attachToParent false, the parent only supplies layout parameters.
	 */
	@NonNull
	public static MenuItemDiscountBadgeBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuItemDiscountBadgeBigBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Binds an existing view from this layout using the default component.
	 */
	public static MenuItemDiscountBadgeBigBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static MenuItemDiscountBadgeBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return ViewDataBinding.<MenuItemDiscountBadgeBigBinding>inflateInternal(inflater, R.layout.menu_item_discount_badge_big, parent, attachToParent, component);
	}
	@Deprecated
	@NonNull
	public static MenuItemDiscountBadgeBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<MenuItemDiscountBadgeBigBinding>inflateInternal(inflater, R.layout.menu_item_discount_badge_big, null, false, component);
	}
	@Deprecated
	public static MenuItemDiscountBadgeBigBinding bind(@NonNull View view, @Nullable Object component) {
		return (MenuItemDiscountBadgeBigBinding)bind(component, view, R.layout.menu_item_discount_badge_big);
	}
}
