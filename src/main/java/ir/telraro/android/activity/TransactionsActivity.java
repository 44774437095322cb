/*
 * Shows a paged, vertically scrolling list of transactions, taking the first page's address from
 * the launching intent's extras. onCreate reads that address into a TransactionsModel, builds the
 * toolbar and list, then asks for the first page. request lets only one load run at a time, and
 * each result appends the model's new items to the adapter's list and notifies just that range.
 * Scrolling near the end calls request again until the model reports it has all data, and a failed
 * load offers a retry through a snackbar.
 */
package ir.telraro.android.activity;

import kotlin.Unit;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import ir.telraro.android.Analytics;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.CustomToolbar;
import ir.telraro.android.view.LoadingRetryWidget;

import java.util.ArrayList;

import org.json.JSONObject;

import rx.Observer;

public final class TransactionsActivity extends AppCompatActivity {

    /**
     * Holds the layoutManager property descriptor, which the delegate receives on every read and
     * write.
     */
    static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    private static String INIT_URL;
    /**
     * Created in initView. Until then, request treats the list as empty and the scroll listener
     * does nothing.
     */
    TransactionAdapter adapter;
    /**
     * True from the start of a load until its onNext or onError runs, which blocks overlapping
     * loads.
     */
    private boolean isBusy;
    private TransactionsModel transactionModel = new TransactionsModel();
    /**
     * Delegates.notNull throws IllegalStateException if read before setLayoutManager stores a
     * value, so initView must run before anything calls getLayoutManager.
     */
    private final ReadWriteProperty layoutManagerDelegate = Delegates.INSTANCE.notNull();

    /**
     * Converts the intent extras to JSON and reads the string stored under the key from
     * Companion.getINIT_URL. If that extra is missing, getString throws, and the wrapping
     * RuntimeException ends onCreate.
     */
    private final void importDataFromIntent() {
        JSONObject ext = AppUtils.extrasToJson(getIntent());
        try {
            transactionModel.setInitUrl(ext.getString(Companion.getINIT_URL()));
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets a fixed title and makes the toolbar's right button act like the system back action.
     */
    private final void initToolbar() {
        ((CustomToolbar) findViewById(R.id.toolbarTransactions)).setTitle("دخل و خرج");
        ((CustomToolbar) findViewById(R.id.toolbarTransactions)).setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TransactionsActivity.this.onBackPressed();
            }
        });
    }

    private final void initView() {
        // Orientation 1 is vertical and false keeps the order unreversed. The manager is kept so
        // the scroll listener can ask it for the last visible position.
        setLayoutManager(new LinearLayoutManager(this, 1, false));
        ((RecyclerView) findViewById(R.id.rvTransactions)).setLayoutManager(getLayoutManager());
        adapter = new TransactionAdapter(this, new ArrayList());
        ((RecyclerView) findViewById(R.id.rvTransactions)).setAdapter((RecyclerView.Adapter) adapter);
        ((RecyclerView) findViewById(R.id.rvTransactions)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll state change, so it may call request many times; request's
                // isBusy and hasAllData checks drop the extra calls. With 20 items loaded, a
                // visible position of 15 or later triggers a load.
                TransactionAdapter adapter = TransactionsActivity.this.adapter;
                // Load the next page when the list is within five items of its end
                if (adapter != null && TransactionsActivity.this.getLayoutManager().findLastVisibleItemPosition() >= adapter.getItems().size() - 5) {
                    TransactionsActivity.this.request();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });
    }

    /**
     * Returns at once while a load is running or once the model has all data. Otherwise it marks
     * the activity busy, shows the full-screen loader for an empty list or the bottom loader
     * otherwise, and subscribes to the model's next page.
     */
    final void request() {
        boolean empty = true;
        if (!isBusy && !transactionModel.hasAllData()) {
            isBusy = true;
            TransactionAdapter transactionAdapter = adapter;
            if (transactionAdapter != null) {
                ArrayList items = transactionAdapter.getItems();
                if (items != null) {
                    empty = items.isEmpty();
                }
            }

            if (empty) {
                ((LoadingRetryWidget) findViewById(R.id.wLoadRetry)).showLoading();
            } else {
                ((RelativeLayout) findViewById(R.id.vgLoadingMore)).setVisibility(View.VISIBLE);
            }

            transactionModel.request().subscribe((Observer<? super Unit>) new Observer<Unit>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    ((LoadingRetryWidget) findViewById(R.id.wLoadRetry)).hideLoading();
                    // Clearing busy here lets the snackbar's retry, or the next scroll, start a
                    // new load.
                    setBusy(false);
                    CustomSnackbar customSnackbar = (CustomSnackbar) findViewById(R.id.snackbar);
                    String string = getString(R.string.load_error);
                    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.load_error)");
                    customSnackbar.make(string, "تلاش مجدد", new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            request();
                        }
                    }, CustomSnackbar.SnackbarType.RED, true).show();
                    ((RelativeLayout) findViewById(R.id.vgLoadingMore)).setVisibility(View.GONE);
                }

                @Override
                public void onNext(Unit unit) {
                    // oldSize is read before addAll, so it is the position of the first inserted
                    // row. With 20 rows shown and 10 new items, rows 20 to 29 are reported as
                    // inserted.
                    int oldSize = 0;
                    ((LoadingRetryWidget) findViewById(R.id.wLoadRetry)).hideLoading();
                    setBusy(false);
                    TransactionAdapter transactionAdapter = adapter;
                    if (transactionAdapter != null) {
                        ArrayList items = transactionAdapter.getItems();
                        if (items != null) {
                            oldSize = items.size();
                        }
                    }
                    TransactionAdapter transactionAdapter2 = adapter;
                    if (transactionAdapter2 != null) {
                        ArrayList items = transactionAdapter2.getItems();
                        if (items != null) {
                            // getNewItems holds only the page just received, because the model
                            // clears it at the start of each request.
                            items.addAll(getTransactionModel().getNewItems());
                        }
                    }
                    transactionAdapter = adapter;
                    if (transactionAdapter != null) {
                        transactionAdapter.notifyItemRangeInserted(oldSize, getTransactionModel().getNewItems().size());
                    }

                    ((RelativeLayout) findViewById(R.id.vgLoadingMore)).setVisibility(View.GONE);
                }
            });

        }
    }

    public final LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) layoutManagerDelegate.getValue(this, delegatedProperties[0]);
    }

    public final TransactionsModel getTransactionModel() {
        return transactionModel;
    }

    public final boolean isBusy() {
        return isBusy;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must exist before any findViewById, and the address must be read before
        // request uses the model. initView must also create the adapter and layout manager before
        // the first load.
        ActivityUtils.setContentLayout(this, R.layout.activity_transactions);
        importDataFromIntent();
        initToolbar();
        initView();
        request();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.trackScreen(ScreenName.WALLET_TRANSACTIONS);
    }

    public final void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    public final void setLayoutManager(LinearLayoutManager linearLayoutManager) {
        Intrinsics.checkParameterIsNotNull(linearLayoutManager, "<set-?>");
        layoutManagerDelegate.setValue(this, delegatedProperties[0], linearLayoutManager);
    }

    public final void setTransactionModel(TransactionsModel transactionsModel) {
        Intrinsics.checkParameterIsNotNull(transactionsModel, "<set-?>");
        transactionModel = transactionsModel;
    }

    /**
     * Exposes the intent extra key under which the first page address is read.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }

        public final String getINIT_URL() {
            return INIT_URL;
        }

    }


   static {

        INIT_URL = "INIT_URL";
        // Describes the layoutManager property and its getter signature so the notNull delegate
        // can name it.
        delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TransactionsActivity.class), "layoutManager", "getLayoutManager()Landroidx/recyclerview/widget/LinearLayoutManager;"))};
        Companion = new Companion(null);
        INIT_URL = "INIT_URL";
    }
}
