/*
 * Lets list items release resources; DefaultImpls supplies an empty default freeMemory.
 */
package ir.telraro.android.activity;

public interface MarketListItem {
   void freeMemory();

   public final class DefaultImpls {
      public static void freeMemory(MarketListItem item) {
      }
   }
}
