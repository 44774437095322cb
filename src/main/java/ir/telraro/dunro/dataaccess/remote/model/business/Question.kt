package ir.telraro.dunro.dataaccess.remote.model.business

import com.google.gson.annotations.SerializedName

/**
 * One rating question. The overall fields come with the business rate, value with a user's own rate.
 */
data class Question(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("overall")
    var overall: Float? = null,
    @SerializedName("value")
    var value: Int? = null
)
