/*
 * Declares the Koin module for the category screen. One factory builds a CategoryModel from a
 * resolved data source. Another takes the activity as a parameter and resolves the model,
 * disposable container and destination handler to build a CategoryViewModel.
 */
@file:JvmName("CategoryModuleKt")

package ir.telraro.dunro.ui.category.di

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.helper.DestinationHandler
import ir.telraro.dunro.ui.category.model.CategoryModel
import ir.telraro.dunro.ui.category.viewmodel.CategoryViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val module: Module = module {
    factory { CategoryModel(get()) }
    // The activity must be passed through parametersOf at injection time, while the other three
    // come from the container.
    factory { (activity: AppCompatActivity) ->
        val compositeDisposable: CompositeDisposable = get()
        val categoryModel: CategoryModel = get()
        val destinationHandler: DestinationHandler = get()
        CategoryViewModel(activity, categoryModel, compositeDisposable, destinationHandler)
    }
}

val categoryModule: Module
  get() {
    return module
  }
