/*
 * A drop-down control: a text showing the current choice and an arrow, both of which open a
 * ListPopupWindow listing an adapter's items. Opening and dismissing share the isPopupShowing
 * flag, which also picks the arrow's rotation. A picked item is stored as text, shown, then passed
 * to an optional outside listener. setListAdapter must be called before the popup has anything to
 * list, and it is also where a preset default index turns into a selection.
 */
package ir.telraro.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import ir.telraro.android.R;
import ir.telraro.android.util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CustomSpinner extends LinearLayout {
    private TextView arrowView;

    /**
     * Read only in setListAdapter, so setDefaultItem, setDefaultItemIndex or the XML attribute
     * must come before that call to have any effect.
     */
    private int defaultItemIndex = -2;

    /**
     * Changes only on an item click or in setListAdapter. Text set from XML leaves it at "", so
     * getSelectedItem can disagree with what is shown.
     */
    private String selectedItem = "";

    private CustomTextView selectedItemView;

    private AdapterView.OnItemClickListener onItemClickListener;

    private ListPopupWindow popupWindow;

    private BaseAdapter adapter;

    /**
     * Written from the Timer thread after a dismiss as well as from the UI thread, hence volatile.
     * While it is true, clicks that would open the popup are ignored.
     */
    private volatile boolean isPopupShowing;

    class OpenPopupClickListener implements View.OnClickListener {
        OpenPopupClickListener() {
        }

        public void onClick(View view) {
            if (!CustomSpinner.this.isPopupShowing) {
                // rotateArrow runs while the flag is still false, so it turns the arrow to 180;
                // setting the flag first would turn it to 0 instead.
                CustomSpinner.this.popupWindow.show();
                CustomSpinner.this.rotateArrow();
                CustomSpinner.this.findViewById(R.id.root).setBackgroundResource(R.color.spinner_opened_background);
                CustomSpinner.this.isPopupShowing = true;
            }
        }
    }

    public CustomSpinner(Context context) {
        super(context);
        init();
    }

    private void init() {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner, null));
        this.arrowView = (TextView) findViewById(R.id.imgArrow);
        this.selectedItemView = (CustomTextView) findViewById(R.id.txtSelectedItem);
        if (!isInEditMode()) {
            this.popupWindow = new ListPopupWindow(getContext());
            this.popupWindow.setAnchorView(findViewById(R.id.root));
            this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                class ResetShowingTask extends TimerTask {
                    private final Timer timer;

                    ResetShowingTask(Timer timer) {
                        this.timer = timer;
                    }

                    public void run() {
                        CustomSpinner.this.isPopupShowing = false;
                        this.timer.cancel();
                    }
                }

                public void onDismiss() {
                    // The flag is still true here, so rotateArrow turns the arrow back to 0.
                    CustomSpinner.this.findViewById(R.id.root).setBackgroundResource(R.color.spinner_closed_background);
                    CustomSpinner.this.rotateArrow();
                    // The flag is cleared 100 ms later on the Timer's own thread, and the task
                    // then cancels that Timer. Until then, a click on the text does not reopen the
                    // popup.
                    Timer timer = new Timer();
                    timer.schedule(new ResetShowingTask(timer), 100L);
                }
            });
            this.popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // getItem uses the adapter stored by setListAdapter, and this listener can
                    // only fire once that same adapter is on the popup. The text is updated after
                    // dismiss, and the outside listener gets the same arguments.
                    CustomSpinner.this.selectedItem = CustomSpinner.this.adapter.getItem(position).toString();
                    CustomSpinner.this.popupWindow.dismiss();
                    CustomSpinner.this.selectedItemView.setText(CustomSpinner.this.selectedItem);
                    if (CustomSpinner.this.onItemClickListener != null) {
                        CustomSpinner.this.onItemClickListener.onItemClick(adapterView, view, position, id);
                    }
                }
            });
        }
        if (!isInEditMode()) {
            this.arrowView.setTypeface(AppUtils.getTypeface(getContext(), AppUtils.FontFace.FONT_AWESOME));
        }
        this.selectedItemView.setOnClickListener(new OpenPopupClickListener());
        this.arrowView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The arrow and the text both open the popup through the same
                // OpenPopupClickListener.
                CustomSpinner.this.selectedItemView.performClick();
            }
        });
        this.isPopupShowing = false;
        this.selectedItem = "";
    }

    private void rotateArrow() {
        // Animates over 200 ms from the current rotation to 180 when the popup is not yet marked
        // showing, and to 0 when it is. The update listener pushes each frame's value through
        // ViewHelper.
        float targetAngle = this.isPopupShowing ? 0.0f : 180.0f;
        new ObjectAnimator();
        ValueAnimator animator = ObjectAnimator.ofFloat(this.arrowView, "rotation", new float[]{targetAngle});
        animator.setDuration(200L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            @SuppressLint({"NewApi"})
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setRotation(CustomSpinner.this.arrowView, ((Float) animation.getAnimatedValue()).floatValue());
            }
        });
        animator.start();
    }

    /**
     * Returns the stored item text, which is "" until an item is picked or a default is applied.
     */
    public Object getSelectedItem() {
        return this.selectedItem;
    }

    public CustomSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CustomSpinner, 0, 0);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Attribute 0 sets the shown text only. Attributes 1 and 2 both set defaultItemIndex,
        // falling back to -2 when no integer is given. Any other attribute is ignored.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            switch (index) {
                case 0:
                    this.selectedItemView.setText(obtainStyledAttributes.getString(index));
                    break;
                case 1:
                    this.defaultItemIndex = obtainStyledAttributes.getInteger(index, -2);
                    break;
                case 2:
                    this.defaultItemIndex = obtainStyledAttributes.getInteger(index, -2);
                    break;
                default:
                    break;
            }
        }
        // Sets the text from attribute 0 again, whether or not the loop already did. recycle
        // releases the TypedArray after its last read.
        this.selectedItemView.setText(obtainStyledAttributes.getString(0));
        obtainStyledAttributes.recycle();
    }

    public void setListAdapter(BaseAdapter baseAdapter) {
        this.adapter = baseAdapter;
        this.popupWindow.setAdapter(this.adapter);
        // With -2 or an empty adapter the text and selection are left unchanged. With -1 and 5
        // items, item 4 is shown and selected.
        if (this.defaultItemIndex != -2 && baseAdapter.getCount() > 0) {
            // -1 selects the last item
            this.selectedItem = String.valueOf(this.adapter.getItem(this.defaultItemIndex == -1 ? this.adapter.getCount() - 1 : this.defaultItemIndex));
            this.selectedItemView.setText(this.selectedItem);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDefaultItem(DefaultItemPosition defaultItemPosition) {
        this.defaultItemIndex = defaultItemPosition.getValue();
    }

    public void setDefaultItemIndex(int defaultItemIndex) {
        this.defaultItemIndex = defaultItemIndex;
    }

    /**
     * Named presets for defaultItemIndex: FIRST_ITEM is position 0, and LAST_ITEM is -1, which
     * setListAdapter turns into the last position.
     */
    public enum DefaultItemPosition {
        FIRST_ITEM(0),
        LAST_ITEM(-1);

        int value;

        DefaultItemPosition(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
