package ir.telraro.android.user

interface UserInfoBirthdayDialogCallback {
    /**
     * timeStamp is in seconds. The other values are decimal strings.
     */
    fun onSelect(timeStamp: Long, day: String, month1Based: String, year: String)
}
