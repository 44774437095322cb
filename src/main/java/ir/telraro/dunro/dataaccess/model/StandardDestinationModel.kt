package ir.telraro.dunro.dataaccess.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StandardDestinationModel(
    val jsonString: String = "",
    val type: String = "",
    val param: StandardDestinationParamModel = StandardDestinationParamModel()
) : Parcelable
