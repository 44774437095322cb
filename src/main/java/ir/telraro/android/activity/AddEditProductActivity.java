/*
 * Runs a five-page wizard that creates a new product or edits an existing one, moving through
 * picture, title and description, price, expiration date and a summary page. The activity owns a
 * ProductPagerAdapter that holds the form's product and image state. The Next button checks the
 * current page before it advances. On the last page it builds a JSON body from the adapter's
 * product and sends it. An edit without a new image goes as a plain JsonRequest with its own
 * callbacks. Uploads that include an image go through BitmapUtils.uploadProduct and report back to
 * this activity's Observer methods. A success returns RESULT_OK with the response's "data" object
 * as a string and closes the screen.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import ir.telraro.android.Analytics;
import ir.telraro.android.KtApp;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName2;
import ir.telraro.android.adapter.ProductPagerAdapter;
import ir.telraro.android.dialog.CustomProgressDialog;
import ir.telraro.android.model.Business;
import ir.telraro.android.network.API;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.util.BitmapUtils;
import ir.telraro.android.util.CalendarUtils;
import ir.telraro.android.util.Logger;
import ir.telraro.android.util.ResponseUtil;
import ir.telraro.android.view.CustomButton;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.LockableViewPager;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

/**
 * Implements Observer<JsonObject> so that the observable returned by BitmapUtils.uploadProduct can
 * be subscribed with this activity, which delivers upload results to onNext and onError below.
 */
public class AddEditProductActivity extends PictureHelperActivity implements Observer<JsonObject> {
    public static final String SELECT_PICTURE_DIALOG_TAG = "select_picture";

    /**
     * Bundle keys for the two image URIs; onSaveInstanceState writes them and onCreate reads them
     * back.
     */
    private static final String ORIGINAL_IMAGE_URI_KEY = "originalUri";
    private static final String SELECTED_IMAGE_URI_KEY = "selectedUri";
    private static final String HEIGHT_KEY = "height";
    private static final String ROTATION_KEY = "rotation";
    private static final String WIDTH_KEY = "width";
    private static final String X_KEY = "x";
    private static final String Y_KEY = "y";

    /**
     * Intent extra holding a product as a JSON string; a non-empty value that parses switches the
     * wizard into edit mode.
     */
    public static final String ARGUMENT_JSON_KEY = "json";
    public static final int ADD_REQUEST_CODE = 233;
    public static final int EDIT_REQUEST_CODE = 322;

    /**
     * Both URIs are set to the same cropped image in onCropDone and survive activity recreation
     * through the saved-instance bundle.
     */
    private Uri originalImageUri;
    private Uri selectedImageUri;
    private ProductPagerAdapter adapter;
    private static final int REQUEST_PIC = 126;
    private LockableViewPager pager;
    private CustomButton btnNextStep, btnPreviousStep, btnCancel;
    private CustomTextView txtStepTitle;
    /**
     * Read from the "pageUuid" extra and passed into both the edit URL and the upload call.
     */
    private String pageUuid;
    private CustomSnackbar snackbar;
    private Context context;
    /**
     * Non-null only in edit mode; its id selects the product to update on the send step.
     */
    private Business.Product senderProduct;
    private View rootLayout;
    /**
     * Created only on the edit path without a new image, and dismissed in that request's onError
     * and onNext.
     */
    private CustomProgressDialog progressDialog;

    @Override
    public void onBackPressed()
    {
        // Back goes to the previous step whenever that button is visible, which is on every page
        // but the first. On the first page it acts as Cancel, which sets RESULT_CANCELED and
        // finishes.
        if (btnPreviousStep.getVisibility() == View.VISIBLE) {
            btnPreviousStep.performClick();
        }
        else {
            btnCancel.performClick();
        }
    }

    /**
     * Picture-selection errors are deliberately not handled here.
     */
    @Override
    public void onSelectPictureError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Cleared first so that a fresh launch starts with no picture; only a restored bundle
        // refills them.
        selectedImageUri = null;
        originalImageUri = null;

        if (savedInstanceState != null) {
            // containsKey is checked because onSaveInstanceState writes each key only when its URI
            // is non-null.
            originalImageUri = savedInstanceState.containsKey(ORIGINAL_IMAGE_URI_KEY) ? (Uri) savedInstanceState.getParcelable(ORIGINAL_IMAGE_URI_KEY) : null;
            selectedImageUri = savedInstanceState.containsKey(SELECTED_IMAGE_URI_KEY) ? (Uri) savedInstanceState.getParcelable(SELECTED_IMAGE_URI_KEY) : null;
        }

        Analytics.logScreen(ScreenName2.ADD_PRODUCT);
        ActivityUtils.setupLayout(this, R.layout.activity_add_edit_product);

        if (getIntent() != null) {
            // getExtras() is dereferenced directly, so callers must start this activity with
            // extras present.
            pageUuid = getIntent().getExtras().getString("pageUuid");
        }

        if (getIntent() != null) {
            // A JSONException while parsing leaves senderProduct null, so the screen falls back to
            // add mode rather than failing.
            String senderProductJsonString = getIntent().getExtras().getString(ARGUMENT_JSON_KEY);

            if (senderProductJsonString != null && senderProductJsonString.length() > 0) {
                try {
                    senderProduct = Business.Product.parseProduct(new JSONObject(senderProductJsonString));
                } catch (JSONException e) {
                    e.printStackTrace();
                    senderProduct = null;
                }
            }
        }

        rootLayout = findViewById(R.id.AddEditProductRootLayout);

        pager = (LockableViewPager) findViewById(R.id.pager);
        btnNextStep = (CustomButton) findViewById(R.id.btnNextStep);
        btnPreviousStep = (CustomButton) findViewById(R.id.btnPreviousStep);
        btnCancel = (CustomButton) findViewById(R.id.btnCancel);
        txtStepTitle = (CustomTextView) findViewById(R.id.txtStepTitle);
        snackbar = (CustomSnackbar) findViewById(R.id.productSnackbar);

        // The product is handed to the adapter before the adapter is attached to the pager, so the
        // pages first render with the existing values.
        adapter = new ProductPagerAdapter(context);

        if (senderProduct != null) {
            adapter.setProduct(senderProduct);
        }

        adapter.setPager(pager);
        pager.setAdapter(adapter);

        // Restored URIs are applied only after the adapter is attached, so a recreated activity
        // shows the previously cropped image again.
        if (selectedImageUri != null || originalImageUri != null) {
            adapter.setImageUris(originalImageUri, selectedImageUri, true);
        }

        // Button state and title are refreshed on every scroll callback, with position as the page
        // at the left edge. Page 0 hides Previous and page 4 turns Next into Send. The title key
        // is built from the one-based index, so position 2 gives "product_step_3_title". Each page
        // index 0 to 4 therefore needs a matching string resource.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    btnPreviousStep.setVisibility(View.INVISIBLE);
                } else {
                    btnPreviousStep.setVisibility(View.VISIBLE);
                }

                if (position == 4) {
                    btnNextStep.setText(R.string.send);
                } else {
                    btnNextStep.setText(R.string.next_step);
                }

                String stepTitleKey = String.format(Locale.ENGLISH, "product_step_%d_title", position + 1);
                String stepTitle = getString(context.getResources().getIdentifier(stepTitleKey, "string", context.getPackageName()));

                txtStepTitle.setText(stepTitle);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case checks its own page and either moves forward or shows a message and
                // stays.
                switch (pager.getCurrentItem()) {
                    case 0:
                        // Page 0 passes when a new image has been picked or the product already
                        // has at least one image.
                        if (adapter.getImageUri() != null || adapter.getProduct().getImages().size() > 0) {
                            pager.setCurrentItem(1, true);
                        } else {
                            try {
                                snackbar.setMessage(R.string.enter_required_fields).show();
                            } catch (Exception ignored) {
                            }
                        }
                        break;

                    case 1:
                        // If either field is empty, both error hints are set together and the user
                        // stays on page 1.
                        if (adapter.getDescription().length() == 0 || adapter.getTitle().length() == 0) {
                            adapter.setDescriptionError(R.string.product_description_req);
                            adapter.setTitleError(R.string.product_name_req);

                            try {
                                snackbar.setMessage(R.string.enter_required_fields).show();
                            } catch (Exception ignored) {
                            }
                        } else {
                            pager.setCurrentItem(2, true);
                        }
                        break;

                    case 2:
                        // When no price, start price or end price is entered, the expiration page
                        // is skipped. The date is cleared, the summary is built, and the pager
                        // jumps straight from page 2 to page 4. Any price value leads on to page
                        // 3.
                        if (adapter.getProduct().getPrice().length() == 0 && adapter.getProduct().getPriceStart().length() == 0 && adapter.getProduct().getPriceEnd().length() == 0) {
                            adapter.getProduct().setExpirationDate("");
                            setSummaryView();

                            pager.setCurrentItem(4, true);
                        } else {

                            // With no stored date but a checked box, clicking the box toggles it
                            // off, so the checkbox matches the empty date before page 3 is shown.
                            if ((adapter.getProduct().getExpirationDate() == null || adapter.getProduct().getExpirationDate().length() == 0)
                                    && adapter.getExpirationCheckBox().isChecked() && adapter.getExpirationCheckBox() != null) {
                                adapter.getExpirationCheckBox().performClick();
                            }

                            pager.setCurrentItem(3, true);
                        }
                        break;

                    case 3:
                        // The date is expected to start with year-month-day separated by "-". The
                        // month is made zero-based for Calendar; for example, a month part of "07"
                        // becomes 6.
                        String expirationDate = adapter.getProduct().getExpirationDate();

                        if (expirationDate.length() > 0) {
                            Calendar cal = Calendar.getInstance();

                            // Calendar months are zero-based
                            cal.set(
                                    Integer.parseInt(expirationDate.split("-")[0]),
                                    Integer.parseInt(expirationDate.split("-")[1]) - 1,
                                    Integer.parseInt(expirationDate.split("-")[2])
                            );
                            // Moving to the last millisecond of the day means a date equal to
                            // today still passes the check below.
                            cal.set(Calendar.HOUR_OF_DAY, 23);
                            cal.set(Calendar.MINUTE, 59);
                            cal.set(Calendar.SECOND, 59);
                            cal.set(Calendar.MILLISECOND, 999);

                            // The parsed calendar is moved to the last moment of its day, and a
                            // fresh instance is compared against it. Any earlier day
                            // is rejected, and the break keeps the user on page 3 without building
                            // the summary.
                            if (Calendar.getInstance().compareTo(cal) > 0) {
                                try {
                                    snackbar.setMessage(R.string.expiration_date_error).show();
                                } catch (Exception ignored) {
                                }

                                break;
                            }
                        }

                        // Reached with an empty date or a date that is not yet past; the summary
                        // must be filled before page 4 is shown.
                        setSummaryView();
                        pager.setCurrentItem(4, true);
                        break;

                    case 4:
                        // Disabled to block a second submission while a request is in flight;
                        // every result callback enables it again.
                        btnNextStep.setEnabled(false);

                        // Edit mode: only non-empty fields are put into the body.
                        if (senderProduct != null) {
                            Business.Product formProduct = adapter.getProduct();
                            Uri imageUri = adapter.getUploadImageUri();

                            JSONObject jsonObject = new JSONObject();

                            try {
                                if (formProduct.getTitle().length() > 0) {
                                    jsonObject.put("title", formProduct.getTitle());
                                }

                                if (formProduct.getDescription().length() > 0) {
                                    jsonObject.put("description", formProduct.getDescription());
                                }

                                if (formProduct.getQuantity().length() > 0) {
                                    jsonObject.put("quantity", formProduct.getQuantity());
                                }

                                // Unlike add mode, edit mode always sends price_type and falls
                                // back to "fix" when it is empty.
                                jsonObject.put("price_type", formProduct.getPriceType().length() > 0 ? formProduct.getPriceType() : "fix");

                                if (formProduct.getPrice().length() > 0) {
                                    jsonObject.put("price", formProduct.getPrice());
                                }

                                if (formProduct.getPriceStart().length() > 0) {
                                    jsonObject.put("price_start", formProduct.getPriceStart());
                                }

                                if (formProduct.getPriceEnd().length() > 0) {
                                    jsonObject.put("price_end", formProduct.getPriceEnd());
                                }

                                if (formProduct.getExpirationDate().length() > 0) {
                                    jsonObject.put("expired_at", formProduct.getExpirationDate());
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Without a new image, the edit goes as a plain JSON request with a
                            // progress dialog. With an image, BitmapUtils.uploadProduct carries
                            // the body together with the file.
                            if (imageUri == null) {
                                progressDialog = new CustomProgressDialog(context, getString(R.string.sending_product_information));
                                progressDialog.setIndeterminate(true);
                                progressDialog.show();

                                String editProductUrl = API.getInstance().getEditProductUrl(pageUuid, senderProduct.getId());

                                JsonRequest.request(context, editProductUrl, jsonObject).subscribe(new JsonSubscriber() {

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        progressDialog.dismiss();

                                        // A message is shown only when the cause is a VolleyError;
                                        // the name of its error-type enum is used as the text.
                                        if (e.getCause() instanceof VolleyError) {
                                            String message = JsonRequest.getErrorType((VolleyError) e.getCause()).name();

                                            Toast.makeText(context, message, Toast.LENGTH_SHORT);

                                            snackbar.setMessage(message).show();
                                        }

                                        btnNextStep.setEnabled(true);
                                    }

                                    @Override
                                    public void onNext(JSONObject jsonObject) {
                                        // Dismissal and re-enabling come first, so the UI is
                                        // released whichever branch below runs.
                                        progressDialog.dismiss();
                                        btnNextStep.setEnabled(true);

                                        try {
                                            // On success the response is processed and the "data"
                                            // object is returned to the caller as a JSON string
                                            // under "data".
                                            if (ResponseUtil.isSuccess(jsonObject)) {
                                                ResponseUtil.processResponse(jsonObject);

                                                Intent intent = new Intent();
                                                intent.putExtra("data", jsonObject.getJSONObject("data").toString());
                                                setResult(Activity.RESULT_OK, intent);

                                                finish();
                                            } else {
                                                String errorTitle = getString(R.string.error);
                                                String errorBody = "";

                                                // A failed response carries "message" as an object
                                                // that maps each field to an array of messages. The
                                                // first entry of each array is joined with newlines,
                                                // so {"title":["a","b"],"price":["c"]} gives
                                                // "a\nc\n", in the object's key order. The red
                                                // persistent snackbar stays until OK is tapped.
                                                JSONObject errors = jsonObject.getJSONObject("message");
                                                Iterator<String> keys = errors.keys();

                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    errorBody += errors.getJSONArray(key).getString(0) + "\n";
                                                }

                                                snackbar.setType(CustomSnackbar.SnackbarType.RED)
                                                        .setPersistent(true).setMessage(errorBody).setAction(getString(R.string.ok), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        snackbar.dismiss();
                                                    }
                                                }).show();

                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            } else {
                                // The upload result is delivered to this activity's onNext and
                                // onError, not to the inline subscriber above.
                                BitmapUtils.uploadProduct(context, pageUuid, senderProduct.getId(), imageUri, jsonObject).subscribe(AddEditProductActivity.this);
                            }

                        } else {
                            // Add mode builds the same body, but it puts price_type only when the
                            // form has one.
                            Business.Product formProduct = adapter.getProduct();
                            Uri imageUri = adapter.getUploadImageUri();

                            JSONObject jsonObject = new JSONObject();

                            try {
                                if (formProduct.getTitle().length() > 0) {
                                    jsonObject.put("title", formProduct.getTitle());
                                }

                                if (formProduct.getDescription().length() > 0) {
                                    jsonObject.put("description", formProduct.getDescription());
                                }

                                if (formProduct.getQuantity().length() > 0) {
                                    jsonObject.put("quantity", formProduct.getQuantity());
                                }

                                if (formProduct.getPriceType().length() > 0) {
                                    jsonObject.put("price_type", formProduct.getPriceType());
                                }

                                if (formProduct.getPrice().length() > 0) {
                                    jsonObject.put("price", formProduct.getPrice());
                                }

                                if (formProduct.getPriceStart().length() > 0) {
                                    jsonObject.put("price_start", formProduct.getPriceStart());
                                }

                                if (formProduct.getPriceEnd().length() > 0) {
                                    jsonObject.put("price_end", formProduct.getPriceEnd());
                                }

                                if (formProduct.getExpirationDate().length() > 0) {
                                    jsonObject.put("expired_at", formProduct.getExpirationDate());
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // A null product id makes uploadProduct create a product rather than
                            // update one.
                            BitmapUtils.uploadProduct(context, pageUuid, null /* productId */, imageUri, jsonObject).subscribe(AddEditProductActivity.this);
                        }

                        break;
                }
            }
        });
        // Normally moves back one page. On the summary page, a product with no usable price skips
        // back to page 2, because page 3 was skipped on the way forward. That means a "fix" type
        // with no price, or a "range" type with neither bound. setSummaryView forces "fix" when no
        // price is entered, which makes the first condition match.
        btnPreviousStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager.getCurrentItem() > 0) {

                    if ((pager.getCurrentItem() == 4
                            && ("fix".equals(adapter.getProduct().getPriceType()) && adapter.getProduct().getPrice().length() == 0
                            || "range".equals(adapter.getProduct().getPriceType()) && adapter.getProduct().getPriceStart().length() == 0 && adapter.getProduct().getPriceEnd().length() == 0))) {
                        pager.setCurrentItem(2, true);
                    } else {
                        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                    }
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling returns RESULT_CANCELED with no data.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Returns the cropped image URI held by the activity, or null before any crop.
     */
    public Uri getOriginalImageUri() {
        return originalImageUri;
    }

    public Uri getSelectedImageUri() {
        return selectedImageUri;
    }

    /**
     * Completion of the upload observable is only logged; the result itself is handled in onNext.
     */
    @Override
    public void onCompleted() {
        Logger.log("retrofit", "Complete");
    }

    /**
     * A failed upload re-enables Send and shows a generic load-error message without details from
     * the exception.
     */
    @Override
    public void onError(Throwable e) {
        btnNextStep.setEnabled(true);

        Logger.log("Retrofit", e.getMessage());
        this.snackbar.setMessage(getString(R.string.load_error)).show();
    }

    /**
     * The Gson JsonObject is turned into an org.json JSONObject through its string form, so the
     * same ResponseUtil checks as the edit path apply.
     */
    @Override
    public void onNext(JsonObject result) {
        btnNextStep.setEnabled(true);

        try {
            String resultBody = result.toString();
            JSONObject jsonObject = new JSONObject(resultBody);

            if (ResponseUtil.isSuccess(jsonObject)) {
                ResponseUtil.processResponse(jsonObject);

                Intent intent = new Intent();
                intent.putExtra("data", jsonObject.getJSONObject("data").toString());
                setResult(Activity.RESULT_OK, intent);

                finish();

            } else {
                // The same error aggregation as the edit path: the first message of each field
                // array, one per line, shown in a persistent red snackbar.
                String errorTitle = getString(R.string.error);
                String errorBody = "";

                JSONObject errors = jsonObject.getJSONObject("message");
                Iterator<String> keys = errors.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    errorBody += errors.getJSONArray(key).getString(0) + "\n";
                }

                snackbar.setType(CustomSnackbar.SnackbarType.RED)
                        .setPersistent(true).setMessage(errorBody).setAction(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                    }
                }).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only delegates to the base class; removeExisting is passed through unchanged.
     */
    @Override
    public void showSelectPictureDialog(boolean removeExisting) {
        super.showSelectPictureDialog(removeExisting);
    }

    @Override
    public void onCropDone(Uri croppedImageUri) {
        // Original and selected URIs both point to the cropped file, so the adapter and the saved
        // state see one image.
        this.originalImageUri = croppedImageUri;
        this.selectedImageUri = croppedImageUri;

        // Guarded because the adapter exists only once onCreate has created it.
        if (adapter != null) {
            adapter.setImageUris(originalImageUri, selectedImageUri, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Null URIs are left out of the bundle, which is why onCreate checks containsKey.
        if (originalImageUri != null) {
            outState.putParcelable(ORIGINAL_IMAGE_URI_KEY, originalImageUri);
        }

        if (selectedImageUri != null) {
            outState.putParcelable(SELECTED_IMAGE_URI_KEY, selectedImageUri);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Fills the summary page from the adapter's product and image. It runs before the pager moves
     * to page 4, from both page 2 and page 3, so the summary reflects the latest edits.
     */
    private void setSummaryView() {
        final Business.Product product = adapter.getProduct();
        Uri imageUri = adapter.getImageUri();

        View summaryView = findViewById(R.id.summaryView);
        // Images are cached on disk but not in memory, and EXIF orientation is applied.
        DisplayImageOptions imageLoaderOptions = new DisplayImageOptions.Builder()
                .considerExifParams(true)
                .cacheOnDisk(true)
                .cacheInMemory(false)
                .build();

        final ProgressBar progress = (ProgressBar) summaryView.findViewById(R.id.productProgress);
        ImageView imgProductImage = (ImageView) summaryView.findViewById(R.id.imgProductImage);
        CustomTextView txtProductTitle = (CustomTextView) summaryView.findViewById(R.id.txtProductTitle);
        CustomTextView txtProductDescription = (CustomTextView) summaryView.findViewById(R.id.txtProductDescription);
        CustomTextView txtProductPrice = (CustomTextView) summaryView.findViewById(R.id.txtProductPrice);
        CustomTextView txtProductExpirationTime = (CustomTextView) summaryView.findViewById(R.id.txtProductExpirationDate);
        // The summary reuses a product layout whose edit controls are hidden here.
        summaryView.findViewById(R.id.editContainer).setVisibility(View.GONE);

        txtProductTitle.setText(product.getTitle());
        txtProductDescription.setText(product.getDescription());

        // The price text depends on which of price, start and end are filled, plus the quantity;
        // see getEnteredPriceString.
        String priceText = getEnteredPriceString(product.getPrice(), product.getPriceStart(), product.getPriceEnd(), product.getQuantity());

        // With no price, the product's type is forced to "fix". The Previous button relies on this
        // to jump back past the skipped expiration page.
        if (priceText == null || priceText.length() == 0) {
            product.setPriceType("fix");
            priceText = context.getString(R.string.has_no_price);
        }

        txtProductPrice.setText(priceText);

        if (product.getExpirationDate().length() > 0) {
            // Only the part before a space is parsed, so a stored value that has a time after the
            // date still works. Month is made zero-based for CalendarDate.
            int year = Integer.parseInt(product.getExpirationDate().split(" ")[0].split("-")[0]);
            int month = Integer.parseInt(product.getExpirationDate().split(" ")[0].split("-")[1]) - 1;
            int day = Integer.parseInt(product.getExpirationDate().split(" ")[0].split("-")[2]);

            CalendarUtils.CalendarDate date = new CalendarUtils.CalendarDate(year, month, day);

            // The date goes through CalendarUtils.convertDate before display, and the month is
            // shifted back to one-based. A month index of 2 prints as "03".
            date = CalendarUtils.convertDate(date);

            txtProductExpirationTime.setText(String.format(context.getString(R.string.product_expiration_date_format), String.format("%d/%02d/%02d", date.getYear(), date.getMonth() + 1, date.getDay())));

            summaryView.findViewById(R.id.expirationDateContainer).setVisibility(View.VISIBLE);

        } else {
            summaryView.findViewById(R.id.expirationDateContainer).setVisibility(View.GONE);
        }

        if (imageUri != null) {
            String Uri = AppUtils.getPathFromUri(context, imageUri);

            KtApp.getImageLoader(context).displayImage("file://" + Uri, imgProductImage, imageLoaderOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progress.setVisibility(View.GONE);
                    super.onLoadingComplete(imageUri, view, loadedImage);
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    progress.setVisibility(View.VISIBLE);
                    super.onLoadingStarted(imageUri, view);
                }
            });
        } else if (product.getImages() != null && product.getImages().size() > 0) {
            KtApp.getImageLoader(context).displayImage(product.getImages().get(0).getFullSize(), imgProductImage, imageLoaderOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progress.setVisibility(View.GONE);
                    super.onLoadingComplete(imageUri, view, loadedImage);
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    progress.setVisibility(View.VISIBLE);
                    super.onLoadingStarted(imageUri, view);
                }

            }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {

                    progress.setMax(total);
                    progress.setProgress(current);
                }
            });
        }
    }

    /**
     * Builds the summary's price line from raw strings and returns "" when nothing is entered,
     * which the caller turns into the no-price text. A fixed price wins over start and end. If
     * only the start is set, it gives the minimum form; only the end gives the maximum form; both
     * give the from-to form. A non-empty quantity adds a per-quantity prefix.
     */
    private String getEnteredPriceString(String price, String priceStart, String priceEnd, String quantity) {
        if (price.length() == 0 && priceStart.length() == 0 && priceEnd.length() == 0) {
            return "";
        }

        String moneyPrice = AppUtils.formatPrice(price);
        String moneyPriceStart = AppUtils.formatPrice(priceStart);
        String moneyPriceEnd = AppUtils.formatPrice(priceEnd);

        String priceString = "";

        // A fixed price gives the formatted price followed by the currency string resource,
        // ignoring start and end. For example, a price with quantity "2" gives the per-quantity
        // prefix, then "2", then that text.
        if (moneyPrice != null && moneyPrice.length() > 0) {
            priceString = moneyPrice + " " + context.getString(R.string.price_tuman);

            if (quantity.length() > 0) {
                priceString = "به ازای هر " + quantity + " " + priceString;
            }

        } else if (moneyPriceStart.length() == 0 && moneyPriceEnd.length() == 0) {
            return "";
        } else if (moneyPriceStart.length() > 0 && moneyPriceEnd.length() == 0) {
            priceString = "حداقل " + moneyPriceStart + " تومان";

            if (quantity.length() > 0) {
                priceString = "به ازای هر " + quantity + " " + priceString;
            }
        } else if (moneyPriceStart.length() == 0 && moneyPriceEnd.length() > 0) {
            priceString = "حداکثر " + moneyPriceEnd + " تومان";

            if (quantity.length() > 0) {
                priceString = "به ازای هر " + quantity + " " + priceString;
            }
        } else if (moneyPriceStart.length() > 0 && moneyPriceEnd.length() > 0) {

            // Both bounds use the currency string resource here, while the single-bound forms
            // above use an inline currency word.
            priceString = "از " + moneyPriceStart + " تا " + moneyPriceEnd + " " + context.getString(R.string.price_tuman);

            if (quantity.length() > 0) {
                priceString = "به ازای هر " + quantity + " " + priceString;
            }
        }

        return priceString;
    }
}
