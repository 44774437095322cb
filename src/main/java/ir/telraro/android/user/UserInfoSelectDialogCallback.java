/*
 * Callback that receives the selection as varargs ints, which may be empty.
 */
package ir.telraro.android.user;

public interface UserInfoSelectDialogCallback {
   void onSelect(int... selected);
}
