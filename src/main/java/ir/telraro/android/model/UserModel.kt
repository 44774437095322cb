/*
 * Holds editable user profile fields; nullable ones start at zero or an empty set, not null.
 */
package ir.telraro.android.model

import java.io.File
import java.util.HashSet

class UserModel {
	var imageFile: File? = null
	var firstName = ""
	var lastName = ""
	var email = ""
	var bio = ""
	var gender = ""
	var city: Int? = 0
	var province: Int? = 0
	var favoriteCategories: HashSet<Int>? = HashSet()
	var birthday: Long? = 0
	var pageName = ""
}
