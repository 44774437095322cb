/*
 * Common type for profile list rows, where each row reports its adapter view type. Every
 * implementation shown delegates to DefaultImpls.getTypeValue, which picks the code from the row's
 * class.
 */
package ir.telraro.android.user;

interface ProfileItem {
   int getTypeValue();

   final class DefaultImpls {
      // maps each profile item class to its adapter view type
      public static int getTypeValue(ProfileItem item) {
         // Checks run in order and the first instanceof match wins; any other implementation falls
         // through to DEFAULT (7).
         return item instanceof ProfileTopWrapper ? ProfileAdapterItemType.TOP.getValue()
               : item instanceof ProfileButtonsWrapper ? ProfileAdapterItemType.BUTTONS.getValue()
               : item instanceof ProfileLoadingItem ? ProfileAdapterItemType.LOADING.getValue()
               : item instanceof ProfileCommentWrapper ? ProfileAdapterItemType.COMMENT.getValue()
               : item instanceof ProfileFavWrapper ? ProfileAdapterItemType.FAV.getValue()
               : item instanceof ProfileEventWrapper ? ProfileAdapterItemType.EVENT.getValue()
               : item instanceof ProfileMyBusinessWrapper ? ProfileAdapterItemType.MY_BUSINESS.getValue()
               : ProfileAdapterItemType.DEFAULT.getValue();
      }
   }
}
