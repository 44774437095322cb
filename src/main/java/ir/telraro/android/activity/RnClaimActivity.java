/*
 * Hosts a React Native claim screen inside a native activity. onCreate reads the init URL extra,
 * and getLoggedInUser either sends the user to LoginActivity or continues to continueLaunching,
 * which fetches the claim string. showRnApp then uses that string as the JS bundle file for a new
 * ReactInstanceManager mounted in vgContainer. The private RnClaimPackage gives JS three methods
 * that close the activity, prompt for profile completion or open the rules page. Lifecycle events,
 * back and menu keys and permission results are forwarded to the React instance, and login or
 * edit-profile results either restart the launch or finish.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;

import ir.telraro.android.R;
import ir.telraro.android.dialog.MessageDialog;
import ir.telraro.android.user.User;
import ir.telraro.android.util.ApiService;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.util.ClaimSection;
import ir.telraro.android.util.PrefsHelper;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.LoadingRetryWidget;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

/**
 * Implements DefaultHardwareBackBtnHandler so React can hand back presses it does not use to the
 * activity, and PermissionAwareActivity so JS permission requests go through requestPermissions
 * below.
 */
public final class RnClaimActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    public static final Companion Companion;
    /**
     * Intent extra key for the URL passed to the JS app as initUrl; onCreate reads it through
     * Companion.
     */
    private static String EXTRA_INIT_URL = "EXTRA_INIT_URL";
    /**
     * Stays empty until onCreate copies the extra, and showRnApp will not start React while it is
     * blank.
     */
    private String initUrl = "";
    /**
     * Null until showRnApp builds it; every lifecycle forward below checks for null because the
     * activity can pause, resume or be destroyed while the user check or the fetch is still
     * pending.
     */
    private ReactInstanceManager mReactInstanceManager;
    /**
     * Set by requestPermissions and invoked from onRequestPermissionsResult.
     */
    private PermissionListener permissionListener;

    public RnClaimActivity() {

    }

    /**
     * Second launch step, reached once a logged-in user exists: shows the loading widget, fetches
     * the claim section and passes each emitted string to showRnApp. On error it hides the loading
     * widget and shows a retryable snackbar whose action runs this method again, so the user can
     * retry as often as needed.
     */
    final void continueLaunching() {
        ((LoadingRetryWidget) findViewById(R.id.wLoadingRetry)).showLoading();
        ApiService.INSTANCE.fetch(ClaimSection.CLAIM).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ((LoadingRetryWidget) findViewById(R.id.wLoadingRetry)).hideLoading();
                ((CustomSnackbar) findViewById(R.id.snackbar)).setRetryable(true).setError(e).setActionButton("تلاش مجدد", v -> continueLaunching()).show();

            }
            @Override
            public void onNext(String t) {
                showRnApp(t);
            }
        });
    }

    /**
     * Starts the React app with token as the JS bundle file. It needs a non-blank email from the
     * restored User, a non-blank stored preference value and a non-blank initUrl. If any of these
     * is missing it returns after scheduling the loading widget to hide, so the screen stays
     * empty.
     */
    final void showRnApp(String token) {
        // Hides the loading widget half a second later on the main thread, whether or not the app
        // below actually starts.
        new Handler(Looper.getMainLooper()).postDelayed(() -> ((LoadingRetryWidget) findViewById(R.id.wLoadingRetry)).hideLoading(),500);
        String u = new User().restore().getEmail();
        String p = PrefsHelper.get(this).getString("fks;kdfkkas;dkof;skdfl;kweroptiwop");


        if (u == null || StringsKt.isBlank(u) || p == null || StringsKt.isBlank(p) || StringsKt.isBlank(initUrl)) {
            return;
        }
        // The same three values go to ApiService and also become the JS app's initial props under
        // the keys u, p and initUrl.
        Bundle bundle = new Bundle();
        bundle.putString( "u",u);
        bundle.putString( "p", p);
        bundle.putString("initUrl",initUrl);

        ApiService.INSTANCE.setArgs(bundle);

        // Each callback is a Kotlin Function0 returning Unit, so every lambda ends by returning
        // Unit.INSTANCE.
        RnClaimPackage rcp = new RnClaimPackage();
        rcp.setOnJsAppClose(() -> {
            finish();
            return Unit.INSTANCE;
        });

        rcp.setOnShouldCompleteProfile(() -> {
            onShouldCompleteProfile();
            return Unit.INSTANCE;
        });
        rcp.setShowRules(() -> {
            showRules();
            return Unit.INSTANCE;
        });

        // A repeated call, for example after returning from EditProfileActivity, would otherwise
        // leave the previous instance alive beside the new one.
        if (this.mReactInstanceManager != null) {
            this.mReactInstanceManager.destroy();
        }
        ReactRootView rootView = new ReactRootView(this);

        // Developer support is off, and the initial state is RESUMED because this runs after the
        // activity has already resumed.
        mReactInstanceManager = ReactInstanceManager.builder().setApplication(getApplication()).setJSBundleFile(token).setJSMainModuleName("ClaimApp").addPackage(new MainReactPackage()).addPackage(rcp).setUseDeveloperSupport(false).setInitialLifecycleState(LifecycleState.RESUMED).build();
        ((RelativeLayout) findViewById(R.id.vgContainer)).addView(rootView);
        rootView.startReactApplication(mReactInstanceManager, "ClaimApp", bundle);
        ReactInstanceManager mReactInstanceManager = this.mReactInstanceManager;
        // onResume has already run by the time the fetch emits, so the new instance is attached to
        // this host here instead.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, (DefaultHardwareBackBtnHandler) this);
        }
    }

    /**
     * Opens WebViewActivity on a fixed terms address, packing the bundle into a JSON string under
     * extraJsonKey.
     */
    private void showRules() {
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url_address", "https://service.example/tos");
        intent.putExtra("extraJsonKey", AppUtils.toJson(bundle).toString());
        startActivity(intent);
    }


    public final String getInitUrl() {
        return this.initUrl;
    }

    /**
     * First launch step: when the lookup yields null it starts LoginActivity with request code 54,
     * and otherwise it goes on to continueLaunching. Errors show a snackbar whose retry action
     * calls this method again.
     */
    public final void getLoggedInUser() {
        ((LoadingRetryWidget) findViewById(R.id.wLoadingRetry)).showLoading();
        User.Companion.getLoggedInUser(this).subscribe(new Observer<User>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ((LoadingRetryWidget) findViewById(R.id.wLoadingRetry)).hideLoading();
                ((CustomSnackbar) findViewById(R.id.snackbar)).setRetryable(true).setError(e).setActionButton("تلاش مجدد", v -> getLoggedInUser()).show();
            }

            @Override
            public void onNext(User user) {
                if (user == null) {
                    Intent intent = new Intent(RnClaimActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 54);
                } else {
                    continueLaunching();
                }
            }
        });
    }

    public final ReactInstanceManager getMReactInstanceManager() {
        return this.mReactInstanceManager;
    }

    public final PermissionListener getPermissionListener() {
        return this.permissionListener;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React calls this when JS does not consume a back press.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // 54 is the login request from getLoggedInUser and 12 is the edit-profile request from
        // onShouldCompleteProfile. For both, success restarts from continueLaunching and any other
        // result closes the activity; other request codes are ignored.
        if (requestCode == 54) {
            if (resultCode == RESULT_OK) {
                continueLaunching();
            } else {
                finish();

            }
        }
        if (requestCode == 12) {
            if (resultCode == RESULT_OK) {

                continueLaunching();

            } else {

                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a React instance exists, back presses go to it first instead of the activity.
        if (mReactInstanceManager != null) {
            ReactInstanceManager mReactInstanceManager = this.mReactInstanceManager;
            if (mReactInstanceManager != null) {
                mReactInstanceManager.onBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rn_claim);
        // The intent extras are read as JSON, and a missing or null init URL closes the activity
        // before any network work starts.
        JSONObject jExt = AppUtils.toJson(getIntent());
        if (jExt.isNull(Companion.getEXTRA_INIT_URL())) {
            finish();
            return;
        }
        String string;
        try {
            string = jExt.getString(Companion.getEXTRA_INIT_URL());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        initUrl = string;
        getLoggedInUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReactInstanceManager mReactInstanceManager = this.mReactInstanceManager;
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        // 82 is KeyEvent.KEYCODE_MENU. With a React instance present, that key opens the React
        // developer options dialog and is reported as handled; every other key gets the default
        // handling.
        if (keyCode != 82 || this.mReactInstanceManager == null) {
            handled = super.onKeyUp(keyCode, event);
        } else {
            ReactInstanceManager mReactInstanceManager = this.mReactInstanceManager;
            if (mReactInstanceManager != null) {
                mReactInstanceManager.showDevOptionsDialog();
                handled = true;
            } else {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReactInstanceManager mReactInstanceManager = this.mReactInstanceManager;
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the listener saved by the last requestPermissions call.
        PermissionListener listener = this.permissionListener;
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReactInstanceManager mReactInstanceManager = this.mReactInstanceManager;
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, (DefaultHardwareBackBtnHandler) this);
        }
    }

    /**
     * Called from the JS module, so the UI work is posted to the main thread. It removes the React
     * view and shows a dialog that cannot be cancelled. The negative button closes the activity;
     * the positive one opens EditProfileActivity with request code 12, and onActivityResult turns
     * that result into a fresh launch or a finish.
     */
    public final void onShouldCompleteProfile() {
        runOnUiThread(() -> {
            ((RelativeLayout) findViewById(R.id.vgContainer)).removeAllViews();
            MessageDialog dialog = new MessageDialog();
            dialog.setContext(this).setCancelable(false).setContent("تکمیل پروفایل", "برای تقاضای مالکیت، ابتدا باید پروفایل خود را کامل کنید! \n\nداشتن شماره موبایل تایید شده الزامی است").setNegativeButton("انصراف", v -> {
                dialog.dismiss();
                finish();

            }).setPositiveButton("تایید", v -> {
                dialog.dismiss();
                startActivityForResult(new Intent(this, EditProfileActivity.class), 12);

            }).show();
        });
    }

    /**
     * Entry point for React permission requests: it keeps the listener for
     * onRequestPermissionsResult and asks the system. A null permissions array is ignored, so its
     * listener is never stored or called.
     */
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        if (permissions != null) {
            this.permissionListener = listener;
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    public final void setInitUrl(String initUrl) {
        this.initUrl = initUrl;
    }

    public final void setMReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        this.mReactInstanceManager = reactInstanceManager;
    }

    public final void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * React package that adds only the RnClaimModule native module and registers no JS modules or
     * view managers. showRnApp sets its three callbacks before the package is added to the
     * instance manager.
     */
    private final class RnClaimPackage implements ReactPackage {
        private RnClaimModule module;

        public void setOnJsAppClose(Function0<Unit> onJsAppClose) {
            this.onJsAppClose = onJsAppClose;
        }

        public void setOnShouldCompleteProfile(Function0<Unit> onShouldCompleteProfile) {
            this.onShouldCompleteProfile = onShouldCompleteProfile;
        }

        public void setShowRules(Function0<Unit> showRules) {
            this.showRules = showRules;
        }

        private Function0<Unit> onJsAppClose;

        private Function0<Unit> onShouldCompleteProfile;

        private Function0<Unit> showRules;

        @Override
        public List<Class<? extends JavaScriptModule>> createJSModules() {
            return new ArrayList();
        }

        public RnClaimPackage() {
        }

        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
            // A new module is created on each call, and only the last one is kept in module.
            module = new RnClaimModule(reactContext);
            return module != null ? CollectionsKt.arrayListOf(new NativeModule[]{this.module}) : new ArrayList();
        }

        public final RnClaimModule getModule() {
            return this.module;
        }

        public final Function0<Unit> getOnJsAppClose() {
            return this.onJsAppClose;
        }

        public final Function0<Unit> getOnShouldCompleteProfile() {
            return this.onShouldCompleteProfile;
        }

        public final Function0<Unit> getShowRules() {
            return this.showRules;
        }

        @Override
        public List<ViewManager<View, ReactShadowNode>> createViewManagers(ReactApplicationContext reactContext) {
            return new ArrayList();
        }

        public void setModule(RnClaimModule rnClaimModule) {
            this.module = rnClaimModule;
        }

        /**
         * Native module that JS reaches under the name RnClaimModule. Each ReactMethod runs the
         * matching callback of the enclosing package and does nothing while that callback is
         * unset.
         */
        public final class RnClaimModule extends ReactContextBaseJavaModule {
            public RnClaimModule(ReactApplicationContext reactContext) {
                super(reactContext);
            }

            @Override
            public String getName() {
                return "RnClaimModule";
            }

            @ReactMethod
            public final void onJsAppClose() {
                Function0<Unit> callback = RnClaimPackage.this.getOnJsAppClose();
                if (callback != null)
                    callback.invoke();
            }

            @ReactMethod
            public final void onShouldCompleteProfile() {
                Function0<Unit> callback = RnClaimPackage.this.getOnShouldCompleteProfile();
                if (callback != null)
                    callback.invoke();
            }

            @ReactMethod
            public final void showRules() {
                Function0<Unit> callback = RnClaimPackage.this.getShowRules();
                if (callback != null)
                    callback.invoke();
            }
        }
    }

    /**
     * Static holder that exposes the extra key in the Kotlin companion-object pattern; the static
     * initializer calls the marker constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getEXTRA_INIT_URL() {
            return RnClaimActivity.EXTRA_INIT_URL;
        }
    }

    static {
        // Runs at class load, creating the Companion instance and setting the key again.
        Companion = new Companion(null);
        EXTRA_INIT_URL = "EXTRA_INIT_URL";
    }

}
