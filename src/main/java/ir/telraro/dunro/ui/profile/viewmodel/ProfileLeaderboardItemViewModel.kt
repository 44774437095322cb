/*
 * Observable holder that exposes a single leaderboard model to data binding, with no logic of its
 * own.
 */
package ir.telraro.dunro.ui.profile.viewmodel

import androidx.databinding.BaseObservable
import ir.telraro.dunro.dataaccess.model.StandardLeaderboardModel

class ProfileLeaderboardItemViewModel(
    val leaderboard: StandardLeaderboardModel
) : BaseObservable()
