/*
 * View-type codes for profile list rows; DEFAULT uses 7, outside the 0–6 range that the specific
 * types use.
 */
package ir.telraro.android.user;

enum ProfileAdapterItemType {
   DEFAULT(7),
   TOP(0),
   BUTTONS(1),
   COMMENT(2),
   FAV(3),
   EVENT(4),
   MY_BUSINESS(5),
   LOADING(6);

   private final int value;

   private ProfileAdapterItemType(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
