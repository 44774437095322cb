package ir.telraro.android.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import ir.telraro.android.Analytics;
import ir.telraro.android.view.TouchImageView;

/**
 * One image over the whole screen, read from the "iUrl" argument, with a close button that tells
 * the host activity (through OnCloseButtonListener or OnCloseButtonClickListener) to remove it.
 */
public class FullScreenImageFragment extends Fragment {

    public interface OnCloseButtonListener {
        void onCloseButtonClicked();
    }

    public interface OnCloseButtonClickListener {
        void onCloseButtonClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        root.setClickable(true);
        TouchImageView image = new TouchImageView(inflater.getContext());
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageButton close = new ImageButton(inflater.getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackgroundColor(Color.TRANSPARENT);
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof OnCloseButtonListener) {
                    ((OnCloseButtonListener) getActivity()).onCloseButtonClicked();
                } else if (getActivity() instanceof OnCloseButtonClickListener) {
                    ((OnCloseButtonClickListener) getActivity()).onCloseButtonClicked();
                }
            }
        });
        String url = getArguments() == null ? null : getArguments().getString("iUrl");
        Analytics.imageLoader().displayImage(url, image, Analytics.displayOptions());
        return root;
    }
}
