/*
 * Singleton () -> Unit that records a wall floating-action-button tracking event on each invoke.
 */
package ir.telraro.dunro.ui.sidewalk.viewmodel

import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack

internal object WallFloatingActionTrack : () -> Unit {

	override fun invoke() {
		sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_FLOATING_ACTION_BUTTON)
	}

}
