/*
 * Carries the category id and initial title into CategoryLandingViewModel.
 */
package ir.telraro.dunro.ui.categorylanding.viewmodel

data class CategoryLandingViewModelParams(val categoryId: Int, val categoryTitle: String)
