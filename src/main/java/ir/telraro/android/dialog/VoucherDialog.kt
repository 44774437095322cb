package ir.telraro.android.dialog

/** Tells that a discount voucher comes with ordering from the page through a service; continuing opens the order. */
class VoucherDialog : FirstVisitDialog() {
    override val ending = "با کد تخفیف همراه است."
    override val button = "سفارش"
}
