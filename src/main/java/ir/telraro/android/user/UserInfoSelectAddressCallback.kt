package ir.telraro.android.user

interface UserInfoSelectAddressCallback {
    /**
     * Receives the entry tapped in the currently filtered list.
     */
    fun onSelect(userAddress: UserAddress)
}
