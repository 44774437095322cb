/*
 * Turns a TitleSuggesterResponse into a StandardTitleSuggesterModel through toStandard. It is
 * wrapped as a singleton RxJava Function so getTitleSuggestions can convert the suggestions with
 * map.
 */
package ir.telraro.dunro.dataaccess.remote

import io.reactivex.functions.Function

import ir.telraro.dunro.dataaccess.model.StandardTitleSuggesterModel
import ir.telraro.dunro.dataaccess.remote.model.search.titlesuggester.response.TitleSuggesterResponse
import ir.telraro.dunro.helper.toStandard

    internal object TitleSuggesterMapper : Function<TitleSuggesterResponse, StandardTitleSuggesterModel> {
        override fun apply(it: TitleSuggesterResponse): StandardTitleSuggesterModel {
            return it.toStandard()
        }
    }
