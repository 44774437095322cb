/*
 * A framed text field with a font-icon label beside it. An inflated layout supplies a
 * CustomEditText and a FontAwesomeTextView, and most public setters forward straight to the edit
 * text. The constructor reads the icet_ attributes to style both parts, and the frame itself
 * listens for focus on the edit text to recolor the text, hint and icon. The inflated layout is
 * added to the frame only after styling finishes.
 */
package ir.telraro.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ir.telraro.android.R;
import ir.telraro.android.util.AppUtils;

public class IconicCustomEditText extends FrameLayout implements View.OnFocusChangeListener {
    private CustomEditText editText;
    private FontAwesomeTextView iconView;

    public IconicCustomEditText(Context context) {
        this(context, null);
    }

    /**
     * The chosen face is applied to the edit text only. 0 gives MAIN_REGULAR, 1 and 3 give
     * MAIN_BOLD, 2 and 4 give MAIN_LIGHT, and 5 gives FONT_AWESOME; any other value keeps
     * MAIN_REGULAR.
     */
    private void setIconTextTypeFace(int fontFace) {
        AppUtils.FontFace face = AppUtils.FontFace.MAIN_REGULAR;
        switch (fontFace) {
            case 0:
                face = AppUtils.FontFace.MAIN_REGULAR;
                break;
            case 1:
                face = AppUtils.FontFace.MAIN_BOLD;
                break;
            case 2:
                face = AppUtils.FontFace.MAIN_LIGHT;
                break;
            case 3:
                face = AppUtils.FontFace.MAIN_BOLD;
                break;
            case 4:
                face = AppUtils.FontFace.MAIN_LIGHT;
                break;
            case 5:
                face = AppUtils.FontFace.FONT_AWESOME;
                break;
        }
        this.editText.setTypeface(AppUtils.getTypeface(getContext(), face));
    }

    /**
     * Returns the inner field's Editable, so changes made through it change the field directly.
     */
    public Editable getText() {
        return this.editText.getText();
    }

    /**
     * Registered on the edit text in the constructor, so it runs for that field's focus changes.
     * Gaining focus makes the text and hint edit_text_active and the icon blue_hover. Losing focus
     * sets all three to edit_text_inactive. The background drawable is reapplied either way.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        this.editText.setBackgroundResource(R.drawable.edittext_selector);
        if (hasFocus) {
            this.editText.setTextColor(getContext().getResources().getColor(R.color.edit_text_active));
            this.editText.setHintTextColor(getContext().getResources().getColor(R.color.edit_text_active));
            this.iconView.setTextColor(getContext().getResources().getColor(R.color.blue_hover));
            return;
        }
        this.editText.setTextColor(getContext().getResources().getColor(R.color.edit_text_inactive));
        this.editText.setHintTextColor(getContext().getResources().getColor(R.color.edit_text_inactive));
        this.iconView.setTextColor(getContext().getResources().getColor(R.color.edit_text_inactive));
    }

    /**
     * Only the inner edit text changes. super.setEnabled is not called, so the frame's own enabled
     * state stays as it was.
     */
    public void setEnabled(boolean enabled) {
        this.editText.setEnabled(enabled);
    }

    public void setHint(String hint) {
        this.editText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        this.editText.setHintTextColor(color);
    }

    public void setInputType(int type) {
        this.editText.setInputType(type);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        this.editText.setOnEditorActionListener(onEditorActionListener);
    }

    public void setSingleLine(boolean singleLine) {
        this.editText.setSingleLine(singleLine);
    }

    public void setText(String text) {
        this.editText.setText(text);
        // Also clears the frame's will-not-draw flag, so the frame's own onDraw is called from
        // then on.
        setWillNotDraw(false);
    }

    public void setTextSize(float size) {
        this.editText.setTextSize(size);
    }

    public IconicCustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated without a parent and added only at the end, so the fields below can be styled
        // before the view is attached.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.iconic_edittext, null);
        this.iconView = (FontAwesomeTextView) inflate.findViewById(R.id.txtIcon);
        this.editText = (CustomEditText) inflate.findViewById(R.id.etxtEditText);
        this.editText.setOnFocusChangeListener(this);
        // The regular face is set before attributes are read, so icet_typeface can replace it.
        setIconTextTypeFace(0);
        // The one-argument constructor arrives here with null attributes and gets the layout
        // unstyled.
        if (attributeSet == null) {
            addView(inflate);
            return;
        }
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.IconicCustomEditText, 0, 0);
        try {
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                switch (index) {
                    case R.styleable.IconicCustomEditText_icet_textAppearance:
                        if (!isInEditMode()) {
                            // Skipped in edit mode, as is icet_iconSize; the fallback is a fixed
                            // style id.
                            this.editText.setTextAppearance(getContext(), obtainStyledAttributes.getResourceId(index, 16973892));
                            break;
                        }
                        break;
                    case R.styleable.IconicCustomEditText_icet_textSize:
                        this.editText.setTextSize(0, obtainStyledAttributes.getDimension(index, 20.0f));
                        break;
                    case R.styleable.IconicCustomEditText_icet_gravity:
                        this.editText.setGravity(obtainStyledAttributes.getInt(index, 17));
                        break;
                    case R.styleable.IconicCustomEditText_icet_hint:
                        this.editText.setHint(obtainStyledAttributes.getString(index));
                        break;
                    case R.styleable.IconicCustomEditText_icet_singleLine:
                        this.editText.setSingleLine(obtainStyledAttributes.getBoolean(index, false));
                        break;
                    case R.styleable.IconicCustomEditText_icet_inputType:
                        this.editText.setInputType(obtainStyledAttributes.getInt(index, 0));
                        break;
                    case R.styleable.IconicCustomEditText_icet_imeOptions:
                        this.editText.setImeOptions(obtainStyledAttributes.getInt(index, 0));
                        break;
                    case R.styleable.IconicCustomEditText_icet_iconColor:
                        // The fallback color is read from the edittext_text_color_selector
                        // resource through getColor.
                        this.iconView.setTextColor(obtainStyledAttributes.getColor(index, getContext().getResources().getColor(R.color.edittext_text_color_selector)));
                        break;
                    case R.styleable.IconicCustomEditText_icet_iconGravity:
                        // The icon is laid out again with a bottom margin of padding_medium. Value
                        // 1, which is also the fallback, selects gravity 83, and any other value
                        // selects 85.
                        LayoutParams layoutParams = new LayoutParams(-2, -2);
                        layoutParams.setMargins(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium));
                        if (obtainStyledAttributes.getInteger(index, 1) == 1) {
                            layoutParams.gravity = 83;
                        } else {
                            layoutParams.gravity = 85;
                        }
                        this.iconView.setLayoutParams(layoutParams);
                        break;
                    case R.styleable.IconicCustomEditText_icet_iconSize:
                        if (!isInEditMode()) {
                            this.iconView.setTextSize(0, obtainStyledAttributes.getDimension(index, getContext().getResources().getDimension(R.dimen.text_large)));
                            break;
                        }
                        break;
                    case R.styleable.IconicCustomEditText_icet_iconText:
                        this.iconView.setText(obtainStyledAttributes.getString(index));
                        break;
                    case R.styleable.IconicCustomEditText_icet_typeface:
                        setIconTextTypeFace(obtainStyledAttributes.getInteger(index, 0));
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws; the addView after it then runs only on success.
            obtainStyledAttributes.recycle();
        }
        addView(inflate);
    }

    public void addTextChangedListener(android.text.TextWatcher watcher) {
        this.editText.addTextChangedListener(watcher);
    }
}
