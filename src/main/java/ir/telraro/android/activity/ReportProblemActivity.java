/*
 * Screen where the user picks a bug type, writes a message and sends a problem report. onCreate
 * turns the intent extras into a JSONObject, wires the views and calls populateSpinner. Its GET
 * result goes to BugTypesSubscriber, which fills bugTypes and calls setSpinnerAdapter. Picking a
 * type shows or hides the mobile field. The send button posts a JSON report to a URL from the
 * extras, then shows a thank-you layer or an error dialog. Both requests check and set the shared
 * isBusy flag, so only one starts at a time.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import kotlin.collections.CollectionsKt;

import ir.telraro.android.Analytics;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName2;
import ir.telraro.android.dialog.MessageDialog;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.ResponseUtil;
import ir.telraro.android.util.Util;
import ir.telraro.android.view.CustomButton;
import ir.telraro.android.view.CustomEditText;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.CustomSpinner;
import ir.telraro.android.view.CustomToolbar;
import ir.telraro.android.view.LoadingRetryWidget;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportProblemActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
   /**
    * Single instance that hands out the extra key names.
    */
   public static final ReportProblemActivity.Companion companion;
   /**
    * Key names read from the intent-extras JSON. They are set in the static block.
    */
   private static String EXTRA_UUID;
   private static String EXTRA_BUG_TYPES_URL;
   private static String EXTRA_SEND_BUG_URL;
   private static String DEFAULT_BUG_TYPE;
   /**
    * Set by the first back press and cleared by any edit to the message, so an edit brings back
    * the warning before leaving.
    */
   private boolean firstBackPressed;
   /**
    * Package-private so BugTypesSubscriber can clear it. It is set before each request and cleared
    * by every response path except a successful send.
    */
   boolean isBusy;
   /**
    * The constructor sets this to the activity itself. It is used for requests, the toast and the
    * error dialog.
    */
   private Context context;
   /**
    * Empty until onCreate replaces it. getString on a key it lacks throws JSONException.
    */
   private JSONObject intentExtraObject;
   /**
    * Kept in the same order as the spinner rows, which lets a click position index it directly.
    */
   ArrayList<ReportProblemActivity.BugType> bugTypes;
   // Bug type ids for which the mobile number field is shown and required
   private final ArrayList<String> SPECIAL_BUG_ID;
   private String selectedBugType;

   /**
    * Does a linear search by title; if titles repeat, the first match wins. Returns "" when
    * nothing matches, and that value is then sent as bug_type.
    */
   private final String getBugIdByName(String name) {
      for(ReportProblemActivity.BugType type : this.bugTypes) {
         if(type.getTitle().equals(name)) {
            return type.getId();
         }
      }

      return "";
   }

   /**
    * Does nothing while a request is in flight. A missing URL key turns into a RuntimeException,
    * and a null URL is sent as "".
    */
   final void populateSpinner() {
      if(!this.isBusy) {
         this.isBusy = true;
         ((LoadingRetryWidget)this.findViewById(R.id.wLoadRetry)).showLoading();
         Context context = this.context;
         String url;
         try {
            url = this.intentExtraObject.getString(companion.getEXTRA_BUG_TYPES_URL());
         } catch (JSONException e) {
            throw new RuntimeException(e);
         }

         JsonRequest.get(context, url == null ? "" : url, true).subscribe(new BugTypesSubscriber(this));
      }

   }

   /**
    * Checks run in this order: the mobile field (only when it is shown), then a non-empty spinner
    * selection, then building the body. The request goes out only if nothing else is busy.
    */
   private final void sendProblem() {
      Analytics.hideKeyboard(this);
      // isShown is true only when the field and all its ancestors are visible, so a hidden mobile
      // field never blocks sending.
      if(((CustomEditText)this.findViewById(R.id.etMobile)).isShown()
            && ((CustomEditText)this.findViewById(R.id.etMobile)).getText().toString().length() == 0) {
         ((CustomSnackbar)this.findViewById(R.id.snackbar)).make("لطفا موبایلتان را وارد کنید", CustomSnackbar.SnackbarType.RED, false, false).show();
      } else {
         try {
            String string = this.intentExtraObject.getString(companion.getEXTRA_SEND_BUG_URL());
            String url = string != null ? string : "";
            // An empty selected title shows the choose-a-bug-type snackbar instead of sending.
            if(((CustomSpinner)this.findViewById(R.id.problemSpinner)).getSelectedItem().toString().length() > 0) {
               companion.getDEFAULT_BUG_TYPE();
               // A blank message is sent as the literal text "null". For example, empty input
               // gives "message":"null".
               String message = !((CustomEditText)this.findViewById(R.id.problemEditText)).getText().toString().equals("")
                     ? ((CustomEditText)this.findViewById(R.id.problemEditText)).getText().toString()
                     : "null";
               // The id is found from the displayed title, not from selectedBugType.
               String bugId = this.getBugIdByName(((CustomSpinner)this.findViewById(R.id.problemSpinner)).getSelectedItem().toString());
               JSONObject object = new JSONObject();
               object.put("bug_type", bugId);
               object.put("message", message);
               // A missing UUID key throws here and is rethrown as a RuntimeException.
               object.put("uuid", this.intentExtraObject.getString(companion.getEXTRA_UUID()));
               // The mobile value is sent even when its field is hidden, and it may be empty.
               object.put("mobile", ((CustomEditText)this.findViewById(R.id.etMobile)).getText().toString());
               // The body is built before this check, so a press during a request reads the fields
               // but sends nothing.
               if(!this.isBusy) {
                  this.isBusy = true;
                  ((LoadingRetryWidget)this.findViewById(R.id.wLoadRetry)).showLoading();
                  JsonRequest.post(this.context, url, object).subscribe(new JsonSubscriber() {
                     @Override
                     public void onCompleted() {
                     }

                     @Override
                     public void onError(Throwable e) {
                        ((LoadingRetryWidget)ReportProblemActivity.this.findViewById(R.id.wLoadRetry)).hideLoading();
                        ReportProblemActivity.this.isBusy = false;
                        ((CustomSnackbar)ReportProblemActivity.this.findViewById(R.id.snackbar)).showRetryRetrofitError(e).show();
                     }

                     @Override
                     public void onNext(JSONObject json) {
                        try {
                           // On success the loading widget stays visible and isBusy stays true, so
                           // the thank-you layer is the last state and no further send starts.
                           if(ResponseUtil.isSuccessful(json)) {
                              ReportProblemActivity.this.showThankyouMessage();
                           } else {
                              ((LoadingRetryWidget)ReportProblemActivity.this.findViewById(R.id.wLoadRetry)).hideLoading();
                              ReportProblemActivity.this.isBusy = false;
                              String errorMessage = ResponseUtil.getMessage(json);
                              MessageDialog dialog = new MessageDialog();
                              dialog.init(ReportProblemActivity.this.getContext());
                              dialog.setContent(ReportProblemActivity.this.getString(R.string.error), errorMessage);
                              String okText = ReportProblemActivity.this.getString(R.string.ok);
                              dialog.setPositiveButton(okText, new DismissRejectionListener(dialog));
                              dialog.show();
                           }
                        } catch (JSONException e) {
                           // A malformed response is logged and shown as a general error.
                           e.printStackTrace();
                           ((LoadingRetryWidget)ReportProblemActivity.this.findViewById(R.id.wLoadRetry)).hideLoading();
                           ReportProblemActivity.this.isBusy = false;
                           ((CustomSnackbar)ReportProblemActivity.this.findViewById(R.id.snackbar)).make(R.string.error, CustomSnackbar.SnackbarType.RED, false).show();
                        }

                     }
                  });
               }
            } else {
               ((CustomSnackbar)this.findViewById(R.id.snackbar)).make(R.string.choose_bugtype_toast, CustomSnackbar.SnackbarType.RED, false).show();
            }
         } catch (JSONException e) {
            throw new RuntimeException(e);
         }

      }
   }

   /**
    * Builds the rows in bugTypes order; the item click listener in onCreate relies on this to read
    * bugTypes.get(position). Called by BugTypesSubscriber after each rebuild.
    */
   final void setSpinnerAdapter() {
      ArrayList<String> list = new ArrayList<>();

      for(ReportProblemActivity.BugType type : this.bugTypes) {
         list.add(type.getTitle());
      }

      ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
      ((CustomSpinner)this.findViewById(R.id.problemSpinner)).setListAdapter(adapter);
   }

   /**
    * The toolbar back arrow finishes at once and skips the press-back-twice warning.
    */
   private final void setupToolbar() {
      ((CustomToolbar)this.findViewById(R.id.toolbar)).setTitle(R.string.toolbarTitle_reportProblem).setOnBackClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ReportProblemActivity.this.finish();
         }
      });
   }

   /**
    * Shows the thank-you layer. Tapping anywhere on it closes the screen.
    */
   private final void showThankyouMessage() {
      Analytics.hideKeyboard(this);
      ((RelativeLayout)this.findViewById(R.id.thanksForReportingLayer)).setVisibility(View.VISIBLE);
      ((RelativeLayout)this.findViewById(R.id.thanksForReportingLayer)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ReportProblemActivity.this.finish();
         }
      });
   }

   public final Context getContext() {
      return this.context;
   }

   public final boolean getFirstBackPressed() {
      return this.firstBackPressed;
   }

   @Override
   public void onBackPressed() {
      // Zero is View.VISIBLE. Once the thank-you layer shows, back leaves at once.
      if(((RelativeLayout)this.findViewById(R.id.thanksForReportingLayer)).getVisibility() == 0) {
         super.onBackPressed();
      } else if(!this.firstBackPressed) {
         // The first back press only warns; the next one leaves
         this.firstBackPressed = true;
         MessageDialog.Companion dialogCompanion = MessageDialog.Companion;
         Context context = this.context;
         Toast toast = Toast.makeText(this.context, R.string.press_back_again_for_exit, Toast.LENGTH_LONG);
         dialogCompanion.styleToast(context, toast).show();
      } else {
         super.onBackPressed();
      }

   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      Analytics.trackPage(ScreenName2.PAGE_REPORT_PROBLEM);
      // This must come before populateSpinner, which reads the bug-types URL from this object.
      JSONObject object = Util.intentExtraToJsonObject(this.getIntent());
      this.intentExtraObject = object;
      ActivityUtils.setContentView(this, R.layout.activity_report_problem);
      this.setupToolbar();
      // Zero is the left-to-right layout direction, forced on the whole window.
      ViewCompat.setLayoutDirection(this.getWindow().getDecorView(), 0);
      ((CustomButton)this.findViewById(R.id.problemSendButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ReportProblemActivity.this.sendProblem();
         }
      });
      ((CustomEditText)this.findViewById(R.id.problemEditText)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            // Any edit to the message clears firstBackPressed, so the next back press warns again.
            ReportProblemActivity.this.setFirstBackPressed(false);
         }

         @Override
         public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
         }
      });
      ((CustomButton)this.findViewById(R.id.cancelBtn)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ReportProblemActivity.this.finish();
         }
      });
      ((CustomSpinner)this.findViewById(R.id.problemSpinner)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes bugTypes directly, as set up in setSpinnerAdapter. A special id
            // shows the mobile field, and any other type hides it.
            ReportProblemActivity.this.selectedBugType = ReportProblemActivity.this.bugTypes.get(position).getId();
            if(ReportProblemActivity.this.SPECIAL_BUG_ID.contains(ReportProblemActivity.this.selectedBugType)) {
               ((CustomEditText)ReportProblemActivity.this.findViewById(R.id.etMobile)).setVisibility(View.VISIBLE);
            } else {
               ((CustomEditText)ReportProblemActivity.this.findViewById(R.id.etMobile)).setVisibility(View.GONE);
            }

         }
      });
      // Runs last so that every view and listener is ready before the response can arrive.
      this.populateSpinner();
   }

   @Override
   public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
   }

   @Override
   public void onNothingSelected(AdapterView<?> adapterView) {
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      // The home item sets firstBackPressed first, so onBackPressed leaves without the toast
      // unless the thank-you layer is already showing.
      if(item.getItemId() == android.R.id.home) {
         this.firstBackPressed = true;
         this.onBackPressed();
         handled = true;
      } else {
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   public final void setContext(Context context) {
      this.context = context;
   }

   public final void setFirstBackPressed(boolean firstBackPressed) {
      this.firstBackPressed = firstBackPressed;
   }

   static {
      DEFAULT_BUG_TYPE = "no-type";
      EXTRA_BUG_TYPES_URL = "EXTRA_BUG_TYPES_URL";
      EXTRA_SEND_BUG_URL = "EXTRA_SEND_BUG_URL";
      EXTRA_UUID = "EXTRA_UUID";
      companion = new ReportProblemActivity.Companion();
      EXTRA_UUID = "EXTRA_UUID";
      EXTRA_BUG_TYPES_URL = "EXTRA_BUG_TYPES_URL";
      EXTRA_SEND_BUG_URL = "EXTRA_SEND_BUG_URL";
      DEFAULT_BUG_TYPE = "no-type";
   }

   /**
    * Defaults let the fields be read safely before onCreate: an empty extras object, an empty
    * bugTypes list and an empty selection.
    */
   public ReportProblemActivity() {
      this.context = this;
      this.intentExtraObject = new JSONObject();
      this.bugTypes = new ArrayList<>();
      // Only bug type id "8" shows the mobile field and makes it required.
      this.SPECIAL_BUG_ID = CollectionsKt.arrayListOf(new String[]{"8"});
      this.selectedBugType = "";
   }

   /**
    * Two request stages: loading the bug types and posting the report.
    */
   public static enum ProblemReportErrorType {
      GET_BUG_TYPES,
      POST;
   }

   /**
    * One spinner entry. Id and title start as "", so getters return "" until set.
    */
   public static final class BugType {
      private String id = "";
      private String title = "";

      public final String getId() {
         return this.id;
      }

      public final String getTitle() {
         return this.title;
      }

      public final void setId(String id) {
         this.id = id;
      }

      public final void setTitle(String title) {
         this.title = title;
      }
   }

   /**
    * Its private constructor limits it to the one instance in the companion field. Each getter
    * reads the matching static field of the activity.
    */
   public static final class Companion {
      private Companion() {
      }

      private final String getDEFAULT_BUG_TYPE() {
         return ReportProblemActivity.DEFAULT_BUG_TYPE;
      }

      public final String getEXTRA_BUG_TYPES_URL() {
         return ReportProblemActivity.EXTRA_BUG_TYPES_URL;
      }

      public final String getEXTRA_SEND_BUG_URL() {
         return ReportProblemActivity.EXTRA_SEND_BUG_URL;
      }

      public final String getEXTRA_UUID() {
         return ReportProblemActivity.EXTRA_UUID;
      }
   }
}
