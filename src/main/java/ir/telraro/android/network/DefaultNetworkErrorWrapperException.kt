/*
 * Marker Throwable that NetworkErrorWrapper holds until a real exception is assigned.
 */
package ir.telraro.android.network

class DefaultNetworkErrorWrapperException : Throwable() {

}
