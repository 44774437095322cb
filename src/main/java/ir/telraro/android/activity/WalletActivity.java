/*
 * Shows the user's coin wallet. The screen holds a balance and a list of category cards. onCreate
 * sets up the layout and toolbar, starts the wallet load and shows the balance stored with the
 * user. onResume fetches a fresh balance from the server each time. A finished wallet load builds
 * a RecyclerView: one card for each active category, then one archive card. Clicking a card, or
 * the toolbar's scan button, opens a screen with request code 432. An OK result from that screen
 * shows an optional coin message and reloads the wallet. The wallet field and the isBusy flag are
 * shared by the load callbacks, onActivityResult and the adapter.
 */
package ir.telraro.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mikepenz.iconics.view.IconicsImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import ir.telraro.android.AnalyticsAction;
import ir.telraro.android.AnalyticsAction2;
import ir.telraro.android.AnalyticsCategory;
import ir.telraro.android.Analytics;
import ir.telraro.android.R;
import ir.telraro.android.ScreenName;
import ir.telraro.android.ScreenName2;
import ir.telraro.android.model.Wallet;
import ir.telraro.android.model.WalletActiveItems;
import ir.telraro.android.model.WalletArchiveItems;
import ir.telraro.android.network.API;
import ir.telraro.android.network.JsonRequest;
import ir.telraro.android.network.JsonSubscriber;
import ir.telraro.android.user.User;
import ir.telraro.android.util.ActivityUtils;
import ir.telraro.android.util.AppUtils;
import ir.telraro.android.view.CustomSnackbar;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.CustomToolbar;
import ir.telraro.android.view.LoadingRetryWidget;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.functions.Actions;

public final class WalletActivity extends AppCompatActivity {
    /**
     * Alias for the activity itself, passed to network requests and exposed through getContext for
     * the anonymous listeners.
     */
    private final Context context = this;
    /**
     * Starts as an empty Wallet that requestWallet fills. onActivityResult swaps in a new one
     * before reloading, but only when no load is running.
     */
    private Wallet wallet = new Wallet();
    /**
     * Set while a wallet load is in flight so that requestWallet ignores calls that overlap it.
     */
    private boolean isBusy;
    /**
     * Stored user, read once at construction. It supplies the cached balance shown in onCreate and
     * receives updated balances from requestBalance.
     */
    private final User user = new User().restore();

    /**
     * Sets the title, makes the right button act like system back, and adds an action button that
     * opens the code scanner.
     */
    private final void initToolbar() {
        CustomToolbar customToolbar = (CustomToolbar) findViewById(R.id.toolbarWallet);
        customToolbar.setTitle("جیب من");
        ((CustomToolbar) findViewById(R.id.toolbarWallet)).setRightButtonOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                WalletActivity.this.onBackPressed();
            }
        });
        ((CustomToolbar) findViewById(R.id.toolbarWallet)).addActionButton(R.drawable.add_coin, new View.OnClickListener() {
            // Logs the scan event, then launches the scanner with a message bundled as JSON under
            // "extraJsonKey". Request code 432 routes its result to onActivityResult.
            public final void onClick(View view) {
                Analytics.logEvent(AnalyticsCategory.MY_WALLET, AnalyticsAction.MY_WALLET_QR_CODE_SCAN, "", 0);
                Intent intent = new Intent(WalletActivity.this.getContext(), PBCodeScannerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_EXTRA_MESSAGE", "با اسکن کردن بارکد نمونه در فروشگاه\u200cها و نمایشگاه\u200cهای مرتبط می\u200cتوانید سکه بیشتری به جیب بزنید!");
                intent.putExtra("extraJsonKey", AppUtils.bundleToJson(bundle).toString());
                WalletActivity.this.startActivityForResult(intent, 432);
            }
        });
    }

    /**
     * Runs after each successful wallet load. It wires the transactions row and gives the card
     * list a new adapter over the current wallet field, replacing any earlier adapter.
     */
    final void initView() {
        ((RelativeLayout) findViewById(R.id.vgSeeTransactions)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Analytics.logEvent(AnalyticsCategory.MY_WALLET, AnalyticsAction.MY_WALLET_SHOW_TRANSACTIONS, "", 0);
                Intent intent = new Intent(WalletActivity.this, TransactionsActivity.class);
                Bundle bundle = new Bundle();
                // The transaction URL is read when the row is clicked, so it comes from whatever
                // Wallet the field holds at that moment.
                bundle.putString(TransactionsActivity.Companion.getINIT_URL(), WalletActivity.this.getWallet().getTransactionUrl());
                intent.putExtra("extraJsonKey", AppUtils.bundleToJson(bundle).toString());
                WalletActivity.this.startActivity(intent);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvCards);
        // Stops the list from taking part in nested scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView = (RecyclerView) findViewById(R.id.rvCards);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(WalletActivity.this, 1, false));
        recyclerView = (RecyclerView) findViewById(R.id.rvCards);
        // The adapter keeps the Wallet reference passed here. A later replacement of the field
        // only reaches the list when initView runs again.
        recyclerView.setAdapter(new WalletCategoryRecyclerViewAdapte(WalletActivity.this, this.wallet));
    }

    /**
     * Shared by active and archive cards. It logs the click with the card title and passes the
     * items JSON and the numeric type. It uses request code 432, so an OK return reloads the
     * wallet.
     */
    final void openCategoryItemsActivity(WalletCategoryItemsActivity.CategoryItemsType categoryItemsType, JSONObject itemsJson, String title) {
        Analytics.logCustomEvent(ScreenName2.WALLET.getValue(), AnalyticsAction2.CLICK.getValue(), title, 0);
        Intent intent = new Intent(WalletActivity.this, WalletCategoryItemsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("items_key", itemsJson.toString());
        bundle.putInt("type_key", categoryItemsType.getType());
        intent.putExtra("extraJsonKey", AppUtils.bundleToJson(bundle).toString());
        startActivityForResult(intent, 432);
    }

    /**
     * Fetches the balance with a GET request. Completion and errors are ignored, so on failure the
     * screen keeps showing whatever balance it already had.
     */
    private final void requestBalance() {
        String balanceUrl = new API().USER_BALNACE;
        JsonRequest.get(this.context, balanceUrl).subscribe((Observer) new JsonSubscriber() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
            }

            public void onNext(JSONObject json) {
                // A missing or null "balance" key leaves the text and the stored user unchanged.
                if (!json.isNull("balance")) {
                    int i;
                    try {
                        i = json.getInt("balance");
                    } catch (JSONException e) {
                        // A non-integer balance is rethrown unchecked from inside onNext.
                        throw new RuntimeException(e);
                    }
                    // Six or more digits get a smaller text size. For example, 100000 passes this
                    // check, while 99999 keeps the layout's size.
                    if (i > 99999) {
                        CustomTextView customTextView = (CustomTextView) WalletActivity.this.findViewById(R.id.tvBalance);
                        customTextView.setTextSize(AppUtils.dpToPx(WalletActivity.this, 25.0f));
                    }
                    // Calls setText only when the shown text differs from the new value.
                    if (!String.valueOf(i).equals(((CustomTextView) WalletActivity.this.findViewById(R.id.tvBalance)).getText())) {
                        ((CustomTextView) WalletActivity.this.findViewById(R.id.tvBalance)).setText(String.valueOf(i));
                    }
                    // The stored user is updated only when it is not empty, so the next onCreate
                    // can show this value at once.
                    if (!WalletActivity.this.getAppUser().isEmpty()) {
                        WalletActivity.this.getAppUser().updateBalance(i);
                    }
                }
            }
        });
    }

    /**
     * Starts a wallet load unless one is already running. The flag is set before the request is
     * sent and cleared in either callback.
     */
    final void requestWallet() {
        if (!this.isBusy) {
            this.isBusy = true;
            ((LoadingRetryWidget) findViewById(R.id.wLoadRetry)).showLoading();
            // The wallet URL comes from a freshly restored User rather than the user field read at
            // construction.
            this.wallet.setInitUrl(new User().restore().getWalletUrl());
            this.wallet.getWallet(this.context).subscribe((Observer<Wallet>) new Observer<Wallet>() {
                public void onCompleted() {
                }

                // Clears the flag before offering retry, so the snackbar's retry action can start
                // a new load right away.
                public void onError(Throwable e) {
                    WalletActivity.this.isBusy = false;
                    ((LoadingRetryWidget) WalletActivity.this.findViewById(R.id.wLoadRetry)).hideLoading();
                    ((CustomSnackbar) WalletActivity.this.findViewById(R.id.snackbar)).make(e, "تلاش مجدد", new View.OnClickListener() {
                        public final void onClick(View view) {
                            WalletActivity.this.requestWallet();
                        }
                    }, true).show();
                }

                // The emitted value is not stored. initView builds from the wallet field, the same
                // object whose getWallet produced this load.
                public void onNext(Wallet wallet) {
                    WalletActivity.this.isBusy = false;
                    ((LoadingRetryWidget) WalletActivity.this.findViewById(R.id.wLoadRetry)).hideLoading();
                    WalletActivity.this.initView();
                }
            });
            // The flag is cleared in onNext or onError, so it blocks calls until the load ends.
        }
    }

    public final User getAppUser() {
        return this.user;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Wallet getWallet() {
        return this.wallet;
    }

    public final void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public final boolean isBusy() {
        return this.isBusy;
    }

    /**
     * Setting false lets requestWallet start another load even while one is still running.
     */
    public final void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 432 is shared by the scanner and the category
        // items screen, so either one can return a coin message and trigger a reload.
        if (resultCode == RESULT_OK && requestCode == 432) {
            // A null intent or one without the message extra skips the snackbar, but the reload
            // below still runs.
            if (intent != null && intent.hasExtra("add_coin_message")) {
                CustomSnackbar customSnackbar = (CustomSnackbar) findViewById(R.id.snackbar);
                String stringExtra = intent.getStringExtra("add_coin_message");
                customSnackbar.make(stringExtra, CustomSnackbar.SnackbarType.GREEN, false, false).show();
            }
        }
        if (resultCode == RESULT_OK && requestCode == 432) {
            // While a load is running, the current Wallet is kept and requestWallet returns at
            // once, so that load's result stands.
            if (!this.isBusy) {
                this.wallet = new Wallet();
            }
            requestWallet();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The layout must be set before any findViewById. The wallet load runs asynchronously, and the
     * cached balance fills tvBalance in the meantime.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setContentLayout(this, R.layout.activity_wallet);
        initToolbar();
        requestWallet();
        if (this.user.getBalance() > 99999) {
            CustomTextView customTextView = (CustomTextView) findViewById(R.id.tvBalance);
            customTextView.setTextSize(AppUtils.dpToPx(this, 25.0f));
        }
        ((CustomTextView) findViewById(R.id.tvBalance)).setText(String.valueOf(this.user.getBalance()));
    }

    /**
     * Runs on first start and on every return to the screen, so the balance is refreshed each
     * time, including after the scanner or category screens close.
     */
    protected void onResume() {
        super.onResume();
        requestBalance();
        Analytics.logScreen(ScreenName.MY_WALLET);
    }

    /**
     * Binds active categories to the first rows and the archive summary to the single last row.
     */
    public final class WalletCategoryRecyclerViewAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context context;
        private final LayoutInflater inflater;
        private final Wallet wallet;

        public final class ActiveItemViewHolder extends RecyclerView.ViewHolder {
            public ActiveItemViewHolder(View view) {
                super(view);
            }

            /**
             * Binds one active category. The dashed line shows only on the first row. A click
             * marks the category read and opens its items. The card is tinted, the logo loaded and
             * the counts filled in.
             */
            public final void update(final WalletActiveItems walletActiveItems, int position) {
                if (position == 0) {
                    ImageView imageView = (ImageView) this.itemView.findViewById(R.id.vDashedLine);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    ImageView imageView = (ImageView) this.itemView.findViewById(R.id.vDashedLine);
                    imageView.setVisibility(View.GONE);
                }
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        Analytics.logEvent(AnalyticsCategory.MY_WALLET, AnalyticsAction.MY_WALLET_SHOW_CODES, "", 0);
                        // Marks this category as read with an empty JSON body (sent once subscribed
                        // to). The response is not observed.
                        JsonRequest.post(WalletCategoryRecyclerViewAdapte.this.getContext(), walletActiveItems.getMarkAsRead(), new JSONObject()).subscribe(Actions.empty(), Actions.empty());
                        // The category screen is opened right after the mark-as-read request is
                        // started. The request's result is not awaited.
                        WalletActivity.this.openCategoryItemsActivity(WalletCategoryItemsActivity.CategoryItemsType.ACTIVE_ITEM, walletActiveItems.getItemsJson(), walletActiveItems.getTitle());
                        // One second later, sets the model's item count to 0 and hides the
                        // new-items badge on this row's view.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public final void run() {
                                walletActiveItems.setItemsCount(0);
                                LinearLayout linearLayout = (LinearLayout) ActiveItemViewHolder.this.itemView.findViewById(R.id.vgNewItemCount);
                                linearLayout.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }
                });
                ((ImageView) this.itemView.findViewById(R.id.ivLogo)).setBackgroundResource(android.R.color.transparent);
                ((ImageView) this.itemView.findViewById(R.id.ivActiveBackground)).setColorFilter(Color.parseColor(walletActiveItems.getCardColor()));
                ((IconicsImageView) this.itemView.findViewById(R.id.iivActiveArrow)).setColorFilter(Color.parseColor(walletActiveItems.getCardColor()));
                // Only a completed load changes the logo view. Failed, started and cancelled loads
                // leave it as is, with the transparent background set just before.
                Analytics.getImageLoader().displayImage(walletActiveItems.getLogo(), (ImageView) this.itemView.findViewById(R.id.ivLogo), new ImageLoadingListener() {
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }

                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    public void onLoadingCancelled(String imageUri, View view) {
                    }

                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        // scale the logo width so it keeps its aspect ratio at the view's height
                        float scale = ((ImageView) ActiveItemViewHolder.this.itemView.findViewById(R.id.ivLogo)).getHeight() / (float) bitmap.getHeight();
                        // For example, a 60 px high view and a 240×120 bitmap give a scale of 0.5
                        // and a width of 120 px.
                        int width = (int) (bitmap.getWidth() * scale);
                        ((ImageView) ActiveItemViewHolder.this.itemView.findViewById(R.id.ivLogo)).getLayoutParams().width = width;
                        ((ImageView) ActiveItemViewHolder.this.itemView.findViewById(R.id.ivLogo)).setImageBitmap(bitmap);
                    }
                });
                CustomTextView customTextView = (CustomTextView) this.itemView.findViewById(R.id.tvActiveCount);
                customTextView.setText(String.valueOf(walletActiveItems.getItemsCount()) + " عدد");
                // With no new items the badge is INVISIBLE, so it keeps its space, unlike the GONE
                // used after a click.
                if (walletActiveItems.getNewItemsCount() > 0) {
                    LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(R.id.vgNewItemCount);
                    linearLayout.setVisibility(View.VISIBLE);
                    customTextView = (CustomTextView) this.itemView.findViewById(R.id.tvNewItemCount);
                    customTextView.setText(String.valueOf(walletActiveItems.getNewItemsCount()) + " جدید");
                } else {
                    LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(R.id.vgNewItemCount);
                    linearLayout.setVisibility(View.INVISIBLE);
                }
            }
        }

        public final class ArchiveItemViewHolder extends RecyclerView.ViewHolder {
            public ArchiveItemViewHolder(View view) {
                super(view);
            }

            /**
             * Binds the single archive summary. Every click opens the archive list with the
             * ARCHIVE_ITEM type.
             */
            public final void update(final WalletArchiveItems walletArchiveItems) {
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        Analytics.logEvent(AnalyticsCategory.MY_WALLET, AnalyticsAction.MY_WALLET_SHOW_ARCHIVED, "", 0);
                        WalletActivity.this.openCategoryItemsActivity(WalletCategoryItemsActivity.CategoryItemsType.ARCHIVE_ITEM, walletArchiveItems.getItemsJson(), walletArchiveItems.getTitle());
                    }
                });
                ((ImageView) this.itemView.findViewById(R.id.ivArchiveBackground)).setColorFilter(Color.parseColor(walletArchiveItems.getCardColor()));
                CustomTextView customTextView = (CustomTextView) this.itemView.findViewById(R.id.tvTitle);
                customTextView.setText(walletArchiveItems.getTitle());
                customTextView = (CustomTextView) this.itemView.findViewById(R.id.tvArchiveCount);
                customTextView.setText(String.valueOf(walletArchiveItems.getItemsCount()) + " عدد");
            }
        }

        public WalletCategoryRecyclerViewAdapte(Context context, Wallet wallet) {
            this.context = context;
            this.wallet = wallet;
            this.inflater = LayoutInflater.from(this.context);
        }

        public final Context getContext() {
            return this.context;
        }

        public final LayoutInflater getInflater() {
            return this.inflater;
        }

        public final Wallet getWallet() {
            return this.wallet;
        }

        /**
         * Positions below the active count are active cards and the rest are archive. With 3
         * active items, positions 0–2 are active and position 3 is the archive card.
         */
        public int getItemViewType(int position) {
            return position < this.wallet.getWalletActiveItems().size() ? WalletCategoryItemsActivity.CategoryItemsType.ACTIVE_ITEM.getType() : WalletCategoryItemsActivity.CategoryItemsType.ARCHIVE_ITEM.getType();
        }

        // one extra row at the end for the archive card
        public int getItemCount() {
            // With no active items the list holds only the archive row.
            return this.wallet.getWalletActiveItems().size() + 1;
        }

        /**
         * Picks the layout from the type that getItemViewType returns. Any other type yields null.
         */
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            if (viewType == WalletCategoryItemsActivity.CategoryItemsType.ACTIVE_ITEM.getType()) {
                View inflate = this.inflater.inflate(R.layout.wallet_category_item_view, viewGroup, false);
                viewHolder = new ActiveItemViewHolder(inflate);
            } else if (viewType == WalletCategoryItemsActivity.CategoryItemsType.ARCHIVE_ITEM.getType()) {
                View inflate = this.inflater.inflate(R.layout.wallet_archive_item_view, viewGroup, false);
                viewHolder = new ArchiveItemViewHolder(inflate);
            } else {
                viewHolder = null;
            }
            return viewHolder;
        }

        /**
         * The position indexes the active list directly, which is in range only because
         * getItemViewType marks just the positions below its size as active.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ActiveItemViewHolder) {
                ((ActiveItemViewHolder) holder).update(this.wallet.getWalletActiveItems().get(position), position);
            } else if (holder instanceof ArchiveItemViewHolder) {
                ((ArchiveItemViewHolder) holder).update(this.wallet.getWalletArchiveItems());
            }
        }
    }
}
