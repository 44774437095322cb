/*
 * Hosts an intro slider that fills the content area and reacts to its callbacks: "go to app"
 * finishes the screen, while login and register start their screens for a result. A successful
 * result from either of them finishes the intro, and the user session is refreshed on every result
 * and on every resume. Back steps to the previous slide; on the first slide, two presses within
 * 1500 ms are needed to leave.
 */
package ir.telraro.android.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import ir.telraro.android.slider.SliderFragment;

public class IntroActivity extends AppCompatActivity implements SliderFragment.SliderListener {

  private ir.telraro.android.slider.SliderFragment sliderFragment;
  private static final java.lang.String SLIDER_FRAGMENT_TAG = "SLIDER_FRAGMENT_TAG";
  private android.content.Context context;
  private boolean doubleBackPressed = false;
  /**
   * Login and register share this code, so a successful result from either finishes the intro in
   * the same way.
   */
  private static final int REQUEST_CODE_LOGIN_OR_SIGNUP = 987;


  @Override
  protected  void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    // The refresh runs for every result, whatever its code, before the success check; context is
    // the activity itself, set in onCreate.
    ir.telraro.android.user.UserSession.refresh(context);
    if (requestCode == IntroActivity.this.REQUEST_CODE_LOGIN_OR_SIGNUP && resultCode == android.app.Activity.RESULT_OK)
    {
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    // sliderFragment is set in onCreate, so this relies on onCreate having run.
    if (sliderFragment.getCurrentPage() == 0) {
      if (doubleBackPressed) {
        super.onBackPressed();
      } else {
        doubleBackPressed = true;
        java.lang.String message = getString(ir.telraro.android.R.string.press_back_again_for_exit);
        ir.telraro.android.ui.SnackbarFactory.make(this.context, findViewById(ir.telraro.android.R.id.introActivityRootView), message).show();

        // The handler is bound to the main thread's looper and clears the flag after 1500 ms, so a
        // second press after that counts as a first press again.
        new android.os.Handler().postDelayed(new java.lang.Runnable() {
          @Override
          public void run() {
            doubleBackPressed = false;
          }
        }, 1500);
      }
    } else {
      sliderFragment.goToPreviousPage();
    }
  }


  @Override
  protected void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ir.telraro.android.R.layout.activity_intro);
    ir.telraro.android.AnalyticsTracker.trackScreen(ir.telraro.android.AnalyticsCategory.SLIDING_INTRO_WITH_CHARACTERS);
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
    {
      getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    // Forces a left-to-right layout on the whole window so the slides keep the same order under a
    // right-to-left locale.
    ViewCompat.setLayoutDirection(getWindow().getDecorView(), ViewCompat.LAYOUT_DIRECTION_LTR);
    sliderFragment = new ir.telraro.android.slider.SliderFragment();
    android.os.Bundle bundle = new android.os.Bundle();
    bundle.putSerializable("slider_type", ir.telraro.android.slider.SliderType.Kind.INTRO);
    sliderFragment.setArguments(bundle);
    getSupportFragmentManager()
        .beginTransaction()
        .replace(android.R.id.content, sliderFragment, SLIDER_FRAGMENT_TAG)
        .commit();
    context = this;
  }

  @Override
  protected void onResume() {
    super.onResume();
    ir.telraro.android.user.UserSession.refresh(context);
  }

  @Override
  protected void onSaveInstanceState(android.os.Bundle outState) {
    // no op
  }

  @Override
  public void tapOnGoToApp() {
    finish();
  }

  @Override
  public void tapOnLogin() {
    android.content.Intent loginIntent = new android.content.Intent(this, ir.telraro.android.activity.LoginActivity.class);
    startActivityForResult(loginIntent, REQUEST_CODE_LOGIN_OR_SIGNUP);
  }

  @Override
  public void tapOnRegister() {
    android.content.Intent signupIntent = new android.content.Intent(this, ir.telraro.android.user.UserRegisterActivity.class);
    startActivityForResult(signupIntent, REQUEST_CODE_LOGIN_OR_SIGNUP);
  }
}
