/*
 * Profile tabs, each numbered with the same code as the matching ProfileAdapterItemType constant.
 */
package ir.telraro.android.user;

public enum ProfileAdapterTab {
   COMMENT(2),
   FAV(3),
   EVENT(4),
   MY_BUSINESS(5);

   private final int value;

   private ProfileAdapterTab(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
