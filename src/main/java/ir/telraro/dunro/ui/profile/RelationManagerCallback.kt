/*
 * Lists the actions the relation button can trigger; each click calls at most one, chosen by
 * relation status.
 */
package ir.telraro.dunro.ui.profile

interface RelationManagerCallback {

    fun follow()

    fun unfollow()

    fun unblock()

    fun cancelFollowRequest()

    fun editProfile()
}
