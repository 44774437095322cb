/*
 * Exception with no message or cause, which callers tell apart only by its type.
 */
package ir.telraro.dunro.util.exception

class ForceUpdateException : Exception()
