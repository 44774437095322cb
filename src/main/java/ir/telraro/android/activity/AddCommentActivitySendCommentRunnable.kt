/*
 * Sends the user's comment to the server, using a multipart upload when images are selected and a
 * plain request otherwise. Each selected image path is compressed before it is attached. The
 * success and error consumers both receive this runnable so they can reach the activity.
 */
package ir.telraro.android.activity

import com.google.gson.JsonElement
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.telraro.android.util.Util
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class AddCommentActivitySendCommentRunnable(
    val activity: AddCommentActivity
) : Runnable {
    public override fun run() {
        val message: String = activity.tvComment.text.toString()
        val commentResult: Single<JsonElement>
        // With no images, the text and UUID go through sendCommentWithoutImage, even when the text
        // is empty.
        if (activity.selectedImages.isNotEmpty()) {

            val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("uuid", activity.getUUID())
                    .apply {
                        // An empty comment leaves out the body field, so an images-only post
                        // carries just the uuid and images.
                        if (message.isNotEmpty())
                            addFormDataPart("body", message)
                    }

            val body: MultipartBody = mutableListOf<MultipartBody.Part>().let { imagesParts ->

                for (path in activity.selectedImages) {
                    val file = File(path)
                    val compressed: File? = Util.getDefaultCompressor(activity.context)
                        .compressToFile(file)
                    val extension: RequestBody = RequestBody.create(MediaType.parse(
                            "multipart/form-data"),
                            compressed)


                    imagesParts.add(MultipartBody.Part.createFormData("images[]",
                        compressed?.name,
                            extension))

                    // Every image is added under the repeated field name images[], using the
                    // compressed file's name.
                    requestBody.addFormDataPart("images[]",
                        compressed?.name,
                            extension)
                }
                requestBody.build()
            }

            commentResult = activity.dunroApiService.sendCommentWithImage(body)

        } else {
            commentResult = activity.dunroApiService.sendCommentWithoutImage(activity.getUUID(), message)
        }
        // subscribeOn runs the network call on the io pool, while observeOn delivers the result to
        // the main thread.
        commentResult.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddCommentActivitySendCommentSuccessConsumer(this),
                    AddCommentActivitySendCommentErrorConsumer(this))
    }

}
