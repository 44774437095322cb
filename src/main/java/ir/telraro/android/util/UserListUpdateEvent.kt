/*
 * Carries a user list item detail and whether it was deleted.
 */
package ir.telraro.android.util

import ir.telraro.dunro.dataaccess.model.StandardUserListsItemDetailModel

data class UserListUpdateEvent(val userListsItemDetail: StandardUserListsItemDetailModel, val isDeleted: Boolean)
