/*
 * Checked exception with a fixed message about no locally saved user.
 */
package ir.telraro.android.user;

public final class NoLocalUserFoundException extends Exception {
   public NoLocalUserFoundException() {
      super("No Local Saved User Exception");
   }
}
