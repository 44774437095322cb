/*
 * Wraps the category data source so the fetch runs on the IO scheduler and its result arrives on
 * the Android main thread for UI subscribers.
 */
package ir.telraro.dunro.ui.category.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.dunro.dataaccess.CategoryDataSource
import ir.telraro.dunro.dataaccess.model.StandardCategoryModel

class CategoryModel(private val repository: CategoryDataSource) {

    fun getCategoryData(): Single<StandardCategoryModel> {
        return repository.getCategoryData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
