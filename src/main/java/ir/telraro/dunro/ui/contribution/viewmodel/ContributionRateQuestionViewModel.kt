/*
 * Holds one question's answer as a bindable vote, where -1 means not yet answered. A non-zero
 * stored value seeds the vote at creation; setRate records a choice and signals moveNext; getRate
 * copies the question with the current vote.
 */
package ir.telraro.dunro.ui.contribution.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.dunro.dataaccess.model.StandardRateQuestionModel

class ContributionRateQuestionViewModel constructor(val context: Context, val question: StandardRateQuestionModel) :
    BaseObservable() {
    // 81 is the generated binding id of "vote"
    @get:Bindable
    var vote = -1
        set(vote) {
            field = vote
            notifyPropertyChanged(BR.vote)
        }
    val moveNext : PublishSubject<Unit> = PublishSubject.create()

    fun getRate(): StandardRateQuestionModel {
        return StandardRateQuestionModel(question.id, question.title, question.text, value = vote)
    }

    init {
        if (question.value != 0){
            vote = question.value
        }
    }

    fun setRate(rate:Int){
        // moveNext fires before vote changes, so subscribers still see the previous vote.
        moveNext.onNext(Unit)
        vote = rate
    }
}
