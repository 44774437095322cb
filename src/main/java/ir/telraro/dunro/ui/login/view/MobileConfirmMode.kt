/*
 * Enumerates the LOGIN, REGISTER and CONFIRM modes of mobile confirmation.
 */
package ir.telraro.dunro.ui.login.view

enum class MobileConfirmMode {

    LOGIN,REGISTER, CONFIRM
}
