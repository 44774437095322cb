/*
 * Stateless header row whose view type resolves to TOP (0).
 */
package ir.telraro.android.user;

final class ProfileTopWrapper implements ProfileItem {
   @Override
   public int getTypeValue() {
      return ProfileItem.DefaultImpls.getTypeValue(this);
   }
}
