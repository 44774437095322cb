/*
 * Maps one question from JSON, with id, title, text and a Float overall value, each nullable and
 * null by default.
 */
package ir.telraro.dunro.dataaccess.remote.model.nearestbusiness

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("id")   var id: Int?= null,
    @SerializedName("title") var title: String?= null,
    @SerializedName("text") var text: String?= null,
    @SerializedName("overall") var overall :Float?=null

    )
