/*
 * Gson model for a named day and the list of working shifts it holds.
 */
package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

data class Day (

	@SerializedName("name") public var name:String? = null,
	@SerializedName("workingShifts") public var workingShifts:List<WorkingShift>? = null
)
