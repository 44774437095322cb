/*
 * Shows a one-time introduction panel that fades in, and on a tap of the continue view pops it
 * apart with a PopField effect and closes two seconds later without a transition animation. The
 * companion writes and reads a stored boolean under SEEN_SPKEY, so callers can record that the
 * screen was shown and check it before showing it again. popField is assigned in onCreate, and
 * both getPopField and explodeAndFinish throw if it is read earlier. The exploded flag makes the
 * pop-and-finish sequence run only once per instance.
 */
package ir.telraro.android.activity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DunroRenameIntroductionActivity extends AppCompatActivity {

  private static java.lang.String SEEN_SPKEY;
  public static final Companion Companion;
  /**
   * Created in the constructor as a fade from fully transparent to opaque; initAnim sets its 250
   * ms duration and easing before onCreate starts it on vgAlert.
   */
  private final android.view.animation.AlphaAnimation alphaAnim;
  public rb.popview.PopField popField;
  private boolean exploded;

  public final android.view.animation.AlphaAnimation getAlphaAnim() {
    return alphaAnim;
  }

  public final boolean getExploded() {
    return exploded;
  }

  public final void setExploded(boolean exploded) {
    this.exploded = exploded;
  }

  public final rb.popview.PopField getPopField() {
    rb.popview.PopField result = popField;
    if (result == null)
      Intrinsics.throwUninitializedPropertyAccessException("popField");
    return result;
  }

  public final void setPopField(rb.popview.PopField popField) {
    Intrinsics.checkParameterIsNotNull(popField, "<set-?>");
    this.popField = popField;
  }

  private final void initAnim() {
    alphaAnim.setDuration(250L);
    alphaAnim.setInterpolator((android.view.animation.Interpolator)new android.view.animation.AccelerateDecelerateInterpolator());
  }

  private final void finishIt() {
    finish();
    // Passing 0 for both animations right after finish removes the closing transition; onResume
    // does the same for the opening one.
    overridePendingTransition(0, 0);
  }

  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ir.telraro.android.R.layout.activity_dunro_rename_introduction);
    // On Lollipop and later the status bar turns translucent and the content draws under it, so
    // the vStatusBar view is shown to fill that strip; older versions hide it.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      ((android.view.View) findViewById(ir.telraro.android.R.id.vStatusBar)).setVisibility(android.view.View.VISIBLE);
    } else
    {
      ((android.view.View) findViewById(ir.telraro.android.R.id.vStatusBar)).setVisibility(android.view.View.GONE);
    }
    initAnim();
    rb.popview.PopField attached = rb.popview.PopField.attach2Window((android.app.Activity)this);
    Intrinsics.checkExpressionValueIsNotNull(attached, "PopField.attach2Window(this)");
    popField = attached;
    ((ir.telraro.android.view.CustomTextView) findViewById(ir.telraro.android.R.id.vContinue)).setOnClickListener((android.view.View.OnClickListener)new android.view.View.OnClickListener() {

      @Override
      public final void onClick(android.view.View view) {
        explodeAndFinish();
      }
    });
    ((android.widget.RelativeLayout) findViewById(ir.telraro.android.R.id.vgAlert)).startAnimation((android.view.animation.Animation)alphaAnim);
  }

  @Override
  protected void onResume() {
    super.onResume();
    overridePendingTransition(0, 0);
  }

  public final void explodeAndFinish() {
    // Taps made during the two-second wait are ignored, and since the flag is never reset only one
    // finish is ever scheduled.
    if (!exploded) {
      exploded = true;
      rb.popview.PopField popField = this.popField;
      if (popField == null)
        Intrinsics.throwUninitializedPropertyAccessException("popField");
      popField.popView((android.widget.RelativeLayout) findViewById(ir.telraro.android.R.id.vgAlert));
      android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
      // The 2000 ms delay lets the pop effect play before the activity closes; the handler uses
      // the main looper, so finishIt runs on the UI thread.
      mainHandler.postDelayed((java.lang.Runnable)new java.lang.Runnable() {

        @Override
        public final void run() {
          finishIt();
        }
      }
      , 2000L);
    }
  }



  static {
    SEEN_SPKEY = "DUNRO_RENAME_INTRODUCTION_ACTIVITY_SEEN_SPKEY";
    Companion = new Companion(null);
  }

  public DunroRenameIntroductionActivity() {
    super();
    alphaAnim = new android.view.animation.AlphaAnimation(0.0F, 1.0F);

  }

  public static final class Companion {
    /**
     * Stores true under SEEN_SPKEY; haveSeenOnce returns whatever is stored under that same key.
     */
    public final void doSeen(android.content.Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      ir.telraro.android.util.PrefsHelper.getInstance(context).putBoolean(getSEEN_SPKEY(), true);
    }

    public final boolean haveSeenOnce(android.content.Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      return ir.telraro.android.util.PrefsHelper.getInstance(context).getBoolean(getSEEN_SPKEY());
    }

    public final java.lang.String getSEEN_SPKEY() {
      return DunroRenameIntroductionActivity.SEEN_SPKEY;
    }

    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }

}
