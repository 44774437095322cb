/*
 * Sends a profile update as a multipart request. Each UserModel field becomes a plain-text part,
 * and an optional image is compressed and attached as the avatar part. The call goes through the
 * Koin-resolved API service. It runs on the IO scheduler, and its outcome reaches the update
 * consumers on the main thread, which pass it to the given ConnectionInterface.
 */
package ir.telraro.android.network

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ir.telraro.android.dunroApp
import ir.telraro.android.model.UserModel
import ir.telraro.android.util.Util
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface UserProfileApi {
    companion object {

        /**
         * Returns the subscription so the caller can dispose it, which stops the consumers from
         * being called for a request still in flight.
         */
        fun updateUserProfile(input: UserModel, connectionInterface: ConnectionInterface): Disposable {

            val fName = MediaType.parse("text/plain").let {
                RequestBody.create(it, input.firstName)
            }

            val lName = MediaType.parse("text/plain").let {
                RequestBody.create(it, input.lastName)
            }

            val email = MediaType.parse("text/plain").let {
                RequestBody.create(it, input.email)
            }

            val bio = MediaType.parse("text/plain").let {
                RequestBody.create(it, input.bio)
            }

            val gender = MediaType.parse("text/plain").let {
                RequestBody.create(it, input.gender)
            }

            val pageName = MediaType.parse("text/plain").let {
                RequestBody.create(it, input.pageName)
            }

            // Nullable fields are sent as empty text rather than left out, so a missing city,
            // province or birthday still yields a part; non-null values are sent in their toString
            // form.
            val city = MediaType.parse("text/plain").let {
                if (input.city != null)
                    RequestBody.create(it, input.city.toString())
                else
                    RequestBody.create(it, "")
            }

            val province = MediaType.parse("text/plain").let {
                if (input.province != null)
                    RequestBody.create(it, input.province.toString())
                else
                    RequestBody.create(it, "")
            }

            val birthday = MediaType.parse("text/plain").let {
                if (input.birthday != null)
                    RequestBody.create(it, input.birthday.toString())
                else
                    RequestBody.create(it, "")
            }

            // No part is built when there is no image, and the compressed copy's file name, not
            // the original's, is sent with the avatar.
            val avatar: MultipartBody.Part? = input.imageFile?.let {
                val compressedImageFile = Util.getDefaultCompressor(dunroApp.baseContext).compressToFile(it)
                val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile)
                MultipartBody.Part.createFormData("avatar", compressedImageFile.name, fileBody)
            }

            // An empty or null category list is passed as null, so only a non-empty list is sent.
            val favCat = input.favoriteCategories?.let { list ->
                if (list.isNotEmpty())
                    ArrayList(list)
                else
                    null
            }

            val dunroApiService = KoinDunroApiHolder().value

            return dunroApiService.updateProfile(fName, lName, email, bio, gender, city, province, favCat, birthday, pageName, avatar)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UpdateSuccessConsumer("UserProfileApi", connectionInterface), UpdateErrorConsumer("UserProfileApi", connectionInterface))

        }

    }
}
