package ir.telraro.dunro.widget.pin

/**
 * Told the entered code once the OtpView holds as many characters as it has items.
 */
fun interface OnOtpCompletionListener {
    fun onOtpCompleted(otp: String)
}
