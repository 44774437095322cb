/*
 * Registers the Koin definitions for the contribution model and its view models. Each get() is
 * resolved from the container by constructor parameter type, and androidContext() supplies the
 * Context given to Koin at startup. The rate and comment dialog view models take a business, plus
 * a list of rate questions for rating, as caller parameters in that order.
 */
package ir.telraro.dunro.ui.contribution.di

import io.reactivex.subjects.PublishSubject
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel
import ir.telraro.dunro.ui.contribution.model.ContributionModel
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCommentDialogViewModel
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionCongratDialogViewModel
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionIntroViewModel
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionRateDialogViewModel
import ir.telraro.dunro.ui.contribution.viewmodel.ContributionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Typed as a function of Module so that ContributionModule can pass it straight in as the module
 * declaration.
 */
object ContributionModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory {
            ContributionModel(
                    get(),
                    get())
        }
        module.factory {
            ContributionViewModel(
                    androidContext(),
                    get(),
                    get())
        }
        module.factory { (business: StandardBusinessModel, backgrounds: List<StandardRateQuestionModel>) ->
            ContributionRateDialogViewModel(
                    androidContext(),
                    get(),
                    get(),
                    business, backgrounds)
        }
        module.factory { (business: StandardBusinessModel) ->
            ContributionCommentDialogViewModel(
                    androidContext(),
                    get(),
                    get(),
                    business)
        }
        module.factory {
            ContributionCongratDialogViewModel(
                    get(),
                    get())
        }
        // As a single, the intro view model is created once, and the subject from the first
        // request is kept while later parameters are ignored.
        module.single { (subject: PublishSubject<String>) ->
            ContributionIntroViewModel(
                    androidContext(),
                    subject)
        }
    }
}
