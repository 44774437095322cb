/*
 * Checked Throwable subtype with no members beyond those it inherits.
 */
package ir.telraro.android.model;

public final class SearchResultException extends Throwable {
}
