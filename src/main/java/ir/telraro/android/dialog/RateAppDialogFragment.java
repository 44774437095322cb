/*
 * Shows a list of the app stores installed on the device, through which the user can rate the app,
 * alongside "not now" and "never" buttons. Once the view is created, views are bound, the store
 * list is built from a string-array resource and the adapter is attached, in that order. The list
 * keeps only names RateOnMarket recognises whose store app is installed. Every choice sends a
 * tracking event, reports a PressedButton to the optional listener and dismisses the dialog.
 * Picking a store also starts that store's rating intent. On each resume the window is resized to
 * a fraction of the display.
 */
package ir.telraro.android.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ir.telraro.android.ApplicationKt;
import ir.telraro.android.R;
import ir.telraro.android.TrackAction;
import ir.telraro.android.TrackZone;
import ir.telraro.android.model.RateOnMarket;
import ir.telraro.android.util.DeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RateAppDialogFragment extends DialogFragment {

    public enum PressedButton {
        RATE, NEVER, NOT_NOW
    }

    /**
     * Reads the outer markets list directly, so markets must be filled before this adapter is
     * attached. It also serves as the list's item-click handler.
     */
    class MarketListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        /**
         * Caches one row's child views. It is stored as the row's tag so recycled rows skip
         * findViewById.
         */
        class MarketViewHolder {
            public ImageView logo;
            public TextView label;
        }

        @Override
        public int getCount() {
            return markets.size();
        }

        @Override
        public Object getItem(int position) {
            return markets.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. No code here reads the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MarketViewHolder holder;
            // A new row is inflated and its holder built here. A recycled row gets its holder back
            // from the tag set below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_rate_market, parent, false);
                holder = new MarketViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.tvMarketName);
                holder.logo = (ImageView) convertView.findViewById(R.id.imgMarketLogo);
            } else {
                holder = (MarketViewHolder) convertView.getTag();
            }

            RateOnMarket market = markets.get(position);
            holder.label.setText(market.getMarketLabel());
            holder.logo.setImageDrawable(market.getMarketIcon());

            convertView.setTag(holder);

            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tracking label is the enum's toString, which is the constant name (for example
            // "PLAY_STORE") rather than the package string.
            ApplicationKt.sendTrack(TrackZone.RATE_APPLICATION.getValue(), TrackAction.CLICK.getValue(), markets.get(position).getPackageName().toString(), 0L, null, null);
            Intent intent = markets.get(position).getMarketRateIntent();
            startActivity(intent);
            // The listener is optional, so a null listener only skips the notification.
            if (listener != null)
                listener.onRateAppDialogButtonClick(PressedButton.RATE);
            dismiss();
        }
    }
    /**
     * Stays null unless setListener is called, in which case all button notifications are skipped.
     */
    private OnRateAppDialogButtonClickListener listener;
    private MarketListAdapter adapter;
    private ListView listView;
    private List<RateOnMarket> markets;
    private View neverButton;
    private View notNowButton;

    /**
     * The layout must contain a ListView with id android.R.id.list, plus the two skip buttons.
     */
    private void bindViews(View view) {
        this.listView = (ListView) view.findViewById(android.R.id.list);
        this.notNowButton = view.findViewById(R.id.vNotNow);
        this.neverButton = view.findViewById(R.id.vNever);

        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the skip with the label "Later". The "never" button below records
                // "Never".
                ApplicationKt.sendTrack(TrackZone.RATE_APPLICATION.getValue(), TrackAction.SKIP.getValue(), "Later", 0L, null, null);
                if (listener != null)
                    listener.onRateAppDialogButtonClick(PressedButton.NOT_NOW);
                dismiss();
            }
        });

        neverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationKt.sendTrack(TrackZone.RATE_APPLICATION.getValue(), TrackAction.SKIP.getValue(), "Never", 0L, null, null);
                if (listener != null)
                    listener.onRateAppDialogButtonClick(PressedButton.NEVER);
                dismiss();
            }
        });
    }

    /**
     * Rebuilds markets in the order of the resource array. A name that MarketPackageName.from does
     * not recognise returns null and is skipped. A store whose app is not installed throws
     * NameNotFoundException in the RateOnMarket constructor and is left out. If no store
     * qualifies, the list is empty.
     */
    private void loadMarkets() {
        markets = new ArrayList<>();
        List<String> marketPackages = Arrays.asList(getResources().getStringArray(R.array.markets_package_name));
        for (String name : marketPackages) {
            try {
                RateOnMarket.MarketPackageName packageName = RateOnMarket.MarketPackageName.from(name);
                if (packageName != null) {
                    RateOnMarket market = new RateOnMarket(getContext(), packageName);
                    markets.add(market);
                }
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            }
        }
    }

    private void setupList() {
        adapter = new MarketListAdapter();
        listView.setOnItemClickListener(adapter);
        listView.setAdapter(adapter);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to container here; the dialog hosts it.
        return inflater.inflate(R.layout.activity_rate_app, container, false);
    }

    @Override
    public void onResume() {
        // Index 0 of getDisplayMetric is used as width and index 1 as height. For example, 1080 x
        // 1920 gives a window of 928 x 1440 px, with fractions truncated.
        int width = DeviceInfo.getInstance(getContext()).getDisplayMetric()[0];
        int height = DeviceInfo.getInstance(getContext()).getDisplayMetric()[1];
        getDialog().getWindow().setLayout((int) (width * 0.86), (int) (height * 0.75));
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupList uses listView from bindViews and the markets from loadMarkets.
        bindViews(view);
        loadMarkets();
        setupList();
    }

    /**
     * Should be set before the user taps anything. Passing null turns the notifications off.
     */
    public void setListener(OnRateAppDialogButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnRateAppDialogButtonClickListener {
        void onRateAppDialogButtonClick(PressedButton button);
    }
}
