/*
 * Builds a pager whose pages are made in code. Only the INTRO kind under "slider_type" adds a
 * page: three buttons that call the host activity through SliderListener. Any other kind, or no
 * arguments, leaves the pager with no pages. getCurrentPage and goToPreviousPage work on the pager
 * made in onCreateView, so they need the view to exist first.
 */
package ir.telraro.android.slider;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the kind given under "slider_type"; the intro's page offers login, sign-up and going on
 * to the app, reported to the host activity through SliderListener.
 */
public class SliderFragment extends Fragment {

    /**
     * The host activity is cast to this type when the intro page is built, so it must implement
     * it.
     */
    public interface SliderListener {
        void tapOnGoToApp();

        void tapOnLogin();

        void tapOnRegister();
    }

    private ViewPager pager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<View> pages = new ArrayList<>();
        // Comparing with == is enough because each enum constant is a single instance.
        if (getArguments() != null && getArguments().getSerializable("slider_type") == SliderType.Kind.INTRO) {
            // Taken once here and kept as final so the click callbacks below can call it.
            final SliderListener listener = (SliderListener) getActivity();
            LinearLayout page = new LinearLayout(inflater.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            // The buttons stack vertically and centered, in the order login, register, go to app.
            page.addView(button(page, "ورود", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.tapOnLogin();
                }
            }));
            page.addView(button(page, "ثبت نام", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.tapOnRegister();
                }
            }));
            page.addView(button(page, "ورود به برنامه", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.tapOnGoToApp();
                }
            }));
            pages.add(page);
        }
        pager = new ViewPager(inflater.getContext());
        pager.setId(View.generateViewId());
        // The adapter hands out the views built above. Each view is its own key, matched by
        // identity in isViewFromObject. Pages are added to and removed from the container, never
        // rebuilt.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return pager;
    }

    /**
     * Creates the button in the parent's context; the caller adds it.
     */
    private static Button button(ViewGroup parent, String text, View.OnClickListener onClick) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    /**
     * Needs onCreateView to have set pager.
     */
    public int getCurrentPage() {
        return pager.getCurrentItem();
    }

    /**
     * On the first page this asks for -1, which ViewPager clamps to 0, so the pager stays where it
     * is.
     */
    public void goToPreviousPage() {
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }
}
