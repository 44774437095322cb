/*
 * Pager adapter for a five-page product wizard whose pages are inflated from PAGES.
 * instantiateItem binds each page's views to the shared product. Text fields write their trimmed
 * text back on every change. The price radio group sets priceType and which price fields show. The
 * expiration checkbox either clears the date or opens a date picker. The adapter keeps the picture
 * view, the title and description fields and the checkbox, so the activity can show errors or swap
 * the picture later. Pages show the product as it was when they were inflated, while later edits
 * go into whichever product the field holds at that moment.
 */
package ir.telraro.android.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.Locale;

import ir.telraro.android.KtApp;
import ir.telraro.android.R;
import ir.telraro.android.activity.AddEditProductActivity;
import ir.telraro.android.model.Business;

/**
 * The add/edit product wizard's five pages: the picture, title and description, price,
 * expiration date, and the summary (filled by the activity). What the user enters goes straight
 * into the product; the picked picture is kept as URIs until it is sent.
 */
public class ProductPagerAdapter extends PagerAdapter {

    /**
     * The array index is the page position. The switch in instantiateItem binds positions 0 to 3;
     * position 4, the summary, is only inflated here.
     */
    private static final int[] PAGES = {R.layout.product_step_image, R.layout.product_step_info,
            R.layout.product_step_price, R.layout.product_step_expiration, R.layout.product_step_summary};

    private final Context context;
    /**
     * Starts as an empty product so pages can bind before setProduct. The page code calls length()
     * on priceType and expirationDate and size() on images, so those must not be null.
     */
    private Business.Product product = new Business.Product();
    /**
     * The picture the product already had. getUploadImageUri uses it only when no new picture was
     * picked.
     */
    private Uri originalImageUri;
    private Uri selectedImageUri;
    private ImageView imageView;
    private EditText titleText;
    private EditText descriptionText;
    private CheckBox expirationCheckBox;

    public ProductPagerAdapter(Context context) {
        this.context = context;
    }

    public Business.Product getProduct() {
        return product;
    }

    public void setProduct(Business.Product product) {
        this.product = product;
    }

    /** Every page stays built, as the activity reads the summary page before moving to it. */
    public void setPager(ViewPager pager) {
        // With five pages the limit is 5 − 1 = 4, so every other page stays attached and the kept
        // field references stay valid.
        pager.setOffscreenPageLimit(PAGES.length - 1);
    }

    public void setImageUris(Uri originalImageUri, Uri selectedImageUri, boolean show) {
        this.originalImageUri = originalImageUri;
        this.selectedImageUri = selectedImageUri;
        // Without show, only the URIs change. While page 0 is not built yet, imageView is null,
        // and the page loads selectedImageUri itself when it is inflated. With show,
        // selectedImageUri must not be null.
        if (show && imageView != null) {
            KtApp.getImageLoader(context).displayImage(selectedImageUri.toString(), imageView);
        }
    }

    /** The picture picked on this screen, null when none was. */
    public Uri getImageUri() {
        return selectedImageUri;
    }

    public Uri getUploadImageUri() {
        // Prefers the newly picked picture and otherwise falls back to the original one; it is
        // null when there is neither.
        return selectedImageUri != null ? selectedImageUri : originalImageUri;
    }

    public String getTitle() {
        return product.getTitle();
    }

    public String getDescription() {
        return product.getDescription();
    }

    public void setTitleError(int messageRes) {
        // titleText is set only once page 1 is built, so calling this earlier throws
        // NullPointerException; the same holds for descriptionText below.
        titleText.setError(context.getString(messageRes));
    }

    public void setDescriptionError(int messageRes) {
        descriptionText.setError(context.getString(messageRes));
    }

    public CheckBox getExpirationCheckBox() {
        return expirationCheckBox;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is its own key, because instantiateItem returns the inflated view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and added to the container explicitly at the end of
        // this method.
        View page = LayoutInflater.from(context).inflate(PAGES[position], container, false);
        switch (position) {
            case 0:
                imageView = page.findViewById(R.id.imgProductStepImage);
                // A newly picked picture wins over the product's first stored image. With neither,
                // the view keeps what the layout gives it.
                if (selectedImageUri != null) {
                    KtApp.getImageLoader(context).displayImage(selectedImageUri.toString(), imageView);
                } else if (product.getImages().size() > 0) {
                    KtApp.getImageLoader(context).displayImage(product.getImages().get(0).getBiggestImageUrl(), imageView);
                }
                // The context must be an AddEditProductActivity; any other context throws
                // ClassCastException on tap.
                page.findViewById(R.id.btnProductStepSelectImage).setOnClickListener(v ->
                        ((AddEditProductActivity) context).showSelectPictureDialog(false));
                break;
            case 1:
                titleText = page.findViewById(R.id.etProductTitle);
                descriptionText = page.findViewById(R.id.etProductDescription);
                bind(titleText, product.getTitle(), s -> product.setTitle(s));
                bind(descriptionText, product.getDescription(), s -> product.setDescription(s));
                break;
            case 2:
                RadioGroup priceType = page.findViewById(R.id.rgProductPriceType);
                // The button is checked before the listener is attached, so this first check
                // writes nothing. Any value other than "range", including an empty one, selects
                // the fixed price.
                priceType.check("range".equals(product.getPriceType()) ? R.id.rbProductPriceRange : R.id.rbProductPriceFix);
                // An empty priceType is stored as "fix" so that the product matches the checked
                // button.
                if (product.getPriceType().length() == 0) {
                    product.setPriceType("fix");
                }
                final View fixGroup = page.findViewById(R.id.llProductPriceFix);
                final View rangeGroup = page.findViewById(R.id.llProductPriceRange);
                showPriceGroup(fixGroup, rangeGroup);
                priceType.setOnCheckedChangeListener((group, checkedId) -> {
                    product.setPriceType(checkedId == R.id.rbProductPriceRange ? "range" : "fix");
                    showPriceGroup(fixGroup, rangeGroup);
                });
                // Both price forms are bound together. Switching the type only hides a group; what
                // was typed there stays in the product.
                bind(page.findViewById(R.id.etProductPrice), product.getPrice(), s -> product.setPrice(s));
                bind(page.findViewById(R.id.etProductPriceStart), product.getPriceStart(), s -> product.setPriceStart(s));
                bind(page.findViewById(R.id.etProductPriceEnd), product.getPriceEnd(), s -> product.setPriceEnd(s));
                bind(page.findViewById(R.id.etProductQuantity), product.getQuantity(), s -> product.setQuantity(s));
                break;
            case 3:
                expirationCheckBox = page.findViewById(R.id.cbProductExpiration);
                final TextView dateText = page.findViewById(R.id.tvProductExpirationDate);
                // A stored date that is not empty starts the box checked and shows that date.
                expirationCheckBox.setChecked(product.getExpirationDate().length() > 0);
                dateText.setText(product.getExpirationDate());
                // The click listener runs after the box has toggled, so isChecked is the new
                // state. Unchecking clears both the date and its text.
                expirationCheckBox.setOnClickListener(v -> {
                    if (!expirationCheckBox.isChecked()) {
                        product.setExpirationDate("");
                        dateText.setText("");
                        return;
                    }
                    // The picker opens on tomorrow. Calendar.add carries over into the month and
                    // year, so the last day of a month moves to the first day of the next.
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                    new DatePickerDialog(context, (picker, year, month, day) -> {
                        // The picker's months count from 0, hence month + 1. Locale.ENGLISH keeps
                        // the digits ASCII, so month 2 and day 5 give "-03-05" after the year.
                        product.setExpirationDate(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
                        dateText.setText(product.getExpirationDate());
                    }, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH)).show();
                });
                break;
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added, since each page is its own key.
        container.removeView((View) object);
    }

    private void showPriceGroup(View fixGroup, View rangeGroup) {
        // Any priceType other than "range" shows the fixed price group and hides the range group.
        boolean range = "range".equals(product.getPriceType());
        fixGroup.setVisibility(range ? View.GONE : View.VISIBLE);
        rangeGroup.setVisibility(range ? View.VISIBLE : View.GONE);
    }

    private interface OnText {
        void set(String text);
    }

    /**
     * Sets the text before adding the watcher, so the first fill writes nothing back. After that,
     * every change stores the trimmed text; " 12 " is stored as "12".
     */
    private static void bind(EditText field, String value, final OnText onText) {
        field.setText(value);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onText.set(s.toString().trim());
            }
        });
    }
}
