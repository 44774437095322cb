/*
 * Wraps one UserEvents.Event as a profile row; its view type resolves through
 * ProfileItem.DefaultImpls to EVENT (4).
 */
package ir.telraro.android.user;

public final class ProfileEventWrapper implements ProfileItem {
   private final UserEvents.Event events;

   public ProfileEventWrapper(UserEvents.Event events) {
      this.events = events;
   }

   public final UserEvents.Event getEvents() {
      return this.events;
   }

   @Override
   public int getTypeValue() {
      return ProfileItem.DefaultImpls.getTypeValue(this);
   }
}
