/*
 * Stateless profile row whose view type resolves to BUTTONS (1).
 */
package ir.telraro.android.user;

final class ProfileButtonsWrapper implements ProfileItem {
   @Override
   public int getTypeValue() {
      return ProfileItem.DefaultImpls.getTypeValue(this);
   }
}
