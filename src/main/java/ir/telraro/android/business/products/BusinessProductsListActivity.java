/*
 * Lists a business's products in a ListView. The launching intent supplies a JSON product array,
 * toolbar title and subtitle, and an optional page UUID. Tapping a row opens the single-product
 * screen with the whole list and the tapped position. With a UUID, a toolbar plus button opens the
 * add/edit screen. A RESULT_OK from either child reloads the business and sets productsModified,
 * which survives recreation and becomes this screen's RESULT_OK on back.
 */
package ir.telraro.android.business.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ir.telraro.android.Analytics;
import ir.telraro.android.AnalyticsAction2;
import ir.telraro.android.EventLabel;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName2;
import ir.telraro.android.activity.AddEditProductActivity;
import ir.telraro.android.model.Business;
import ir.telraro.android.model.Business.Product;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.view.CustomToolbar;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BusinessProductsListActivity extends AppCompatActivity{

    /**
     * Null until parsed from the intent; replaced by each successful refresh.
     */
    private List<Product> products;
    private ListView lstProductsList;
    private Context context;
    private CustomToolbar toolbar;
    /**
     * Title and subtitle stay empty strings when the intent lacks them. A null businessUuid hides
     * the add button and leaves pageUuid off the detail intent.
     */
    private String businessTitle = "", businessSubtitle = "", businessUuid;
    /**
     * True once a child screen reported a change; saved in onSaveInstanceState and restored in
     * onCreate.
     */
    private boolean productsModified = false;
    private View rlLoadingLayer;

    private static final String PRODUCTS_MODIFIED_SIS_KEY = "modified";
    /**
     * Request codes that onActivityResult uses to tell the detail screen from the add screen.
     */
    private static final int SINGLE_PRODUCT_ACTIVITY_REQUEST_CODE = 21;
    private static final int ADD_PRODUCT_REQUEST_CODE = 23;
    /**
     * Intent extra keys the caller uses to pass in the products and toolbar text.
     */
    public static final String PRODUCTS_JSON_KEY = "JProducts";
    public static final String TOOLBAR_TITLE_KEY = "TTitle";
    public static final String TOOLBAR_SUBTITLE_KEY = "TSubtitle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.trackScreen(ScreenName2.PAGE_PRODUCTS_LIST);
        context = this;
        ActivityUtils.setContentLayout(this, R.layout.activity_page_products);
        lstProductsList = (ListView) findViewById(R.id.lstProductsList);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        rlLoadingLayer = findViewById(R.id.rlLoadingLayer);

        // Restoring the flag lets a recreated screen still report RESULT_OK on back.
        if (savedInstanceState != null && savedInstanceState.containsKey(PRODUCTS_MODIFIED_SIS_KEY)) {
            productsModified = savedInstanceState.getBoolean(PRODUCTS_MODIFIED_SIS_KEY);
        }

        // Must run before the adapter and toolbar setup below, because it fills products, title,
        // subtitle and businessUuid.
        processIntent();

        // When the product extra is absent or fails to parse, the list gets no adapter.
        if (products != null) {
            lstProductsList.setAdapter(new BusinessProductsListAdapter(context, products));
        }

        lstProductsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(context, BusinessSingleProductActivity.class);
                try {

                    // Logs the click with the tapped row position as the event value.
                    sendTracks(position);

                    // The whole list is serialized again so the detail screen can page through
                    // every product, starting at the clicked row.
                    intent.putExtra(BusinessSingleProductActivity.Companion.getPRODUCTS_ARRAY_JSON_KEY(), Product.convertToJsonArray(products).toString());
                    intent.putExtra(BusinessSingleProductActivity.Companion.getSELECTED_PRODUCT_POSITION_KEY(), position);
                    intent.putExtra(BusinessSingleProductActivity.Companion.getTOOLBAR_TITLE_KEY(), businessTitle);
                    intent.putExtra(BusinessSingleProductActivity.Companion.getTOOLBAR_SUBTITLE_KEY(), businessSubtitle);

                    if (businessUuid != null) {
                        intent.putExtra("pageUuid", businessUuid);
                    }

                    startActivityForResult(intent, SINGLE_PRODUCT_ACTIVITY_REQUEST_CODE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

        toolbar.setTitleText(businessTitle);
        toolbar.setSubtitle(businessSubtitle);

        // The add button is offered only when a page UUID is known, because the add screen is
        // handed that UUID.
        if (businessUuid != null) {
            toolbar.addActionButton(R.drawable.plus, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendTrack("Add Product");

                    Intent intent = new Intent(context, AddEditProductActivity.class);
                    intent.putExtra("pageUuid", businessUuid);
                    startActivityForResult(intent, ADD_PRODUCT_REQUEST_CODE);
                }
            });
        }

        toolbar.setOnBackClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Copies each extra only when its key is present, so absent keys leave the field defaults. A
     * JSONException from the product array is printed and leaves products null. The title,
     * subtitle and UUID reads come after it in the same try block, so they are skipped as well.
     */
    private void processIntent() {
        try {
            if (getIntent().getExtras() != null) {

                if (getIntent().getExtras().containsKey(PRODUCTS_JSON_KEY)) {
                    products = Product.parseProducts(new JSONArray(getIntent().getExtras().getString(PRODUCTS_JSON_KEY)));
                }

                if (getIntent().getExtras().containsKey(TOOLBAR_TITLE_KEY)) {
                    businessTitle = getIntent().getExtras().getString(TOOLBAR_TITLE_KEY);
                }

                if (getIntent().getExtras().containsKey(TOOLBAR_SUBTITLE_KEY)) {
                    businessSubtitle = getIntent().getExtras().getString(TOOLBAR_SUBTITLE_KEY);
                }
                if (getIntent().getExtras().containsKey("pageUuid")) {
                    businessUuid = getIntent().getExtras().getString("pageUuid");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading layer and fetches the business by businessUuid; both onNext and onError
     * hide the layer again. If the fetched business has no products, this screen finishes with
     * RESULT_OK. Otherwise the list is rebound to the fresh products.
     */
    private void refreshBusinessProducts() {
        rlLoadingLayer.setVisibility(View.VISIBLE);
        Business.Companion.getBusiness(context, businessUuid, "", null).subscribe(new rx.Subscriber<Business>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                rlLoadingLayer.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Business business) {
                rlLoadingLayer.setVisibility(View.GONE);
                if (business.getProducts() == null || business.getProducts().size() == 0) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                products = business.getProducts();
                lstProductsList.setAdapter(new BusinessProductsListAdapter(context, products));

            }
        });
    }

    /**
     * Logs a click with the given label and a value of zero, passing the enums' string values.
     * sendTracks instead passes the enums themselves and the row position.
     */
    private void sendTrack(String label) {
        Analytics.trackEvent(ScreenName2.PAGE_PRODUCTS_LIST.getValue(),
                AnalyticsAction2.CLICK.getValue(),
                label, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both children trigger the same reload and flag. Other request codes and cancelled
        // results change nothing.
        if (requestCode == ADD_PRODUCT_REQUEST_CODE && resultCode == RESULT_OK) {
            refreshBusinessProducts();
            productsModified = true;
        } else if (requestCode == SINGLE_PRODUCT_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            refreshBusinessProducts();
            productsModified = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Only a modified list reports RESULT_OK; otherwise the caller gets the default result.
        if (productsModified) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the flag for restoration in onCreate after recreation.
        outState.putBoolean(PRODUCTS_MODIFIED_SIS_KEY, productsModified);
        super.onSaveInstanceState(outState);
    }

    private void sendTracks(int position) {
        Analytics.trackEvent(ScreenName2.PAGE_PRODUCTS_LIST, AnalyticsAction2.CLICK, EventLabel.PRODUCTS_LIST, position);
    }

}
