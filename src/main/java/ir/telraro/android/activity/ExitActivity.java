/*
 * Closes the app's task: the companion starts this activity with flags that clear every other
 * activity in the task, keep it out of recents and skip the animation, and the activity then
 * finishes itself at once.
 */
package ir.telraro.android.activity;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitActivity extends AppCompatActivity {

  public static final Companion Companion;

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ir.telraro.android.R.layout.activity_exit);
    // finishAndRemoveTask exists from Lollipop on; older versions only finish, and the recents
    // exclusion flag keeps the task out of the list.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
      finishAndRemoveTask();
    else
    finish();
  }



  static {
    Companion = new Companion(null);
  }

  public static final class Companion {
    public final void exitApplicationAnRemoveFromRecent(android.content.Context mContext) {
      Intrinsics.checkParameterIsNotNull(mContext, "mContext");
      android.content.Intent intent = new android.content.Intent(mContext, ExitActivity.class);
      // CLEAR_TASK only takes effect together with NEW_TASK, which is why both are set.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      mContext.startActivity(intent);
    }

    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }

}
