/*
 * Fragment that inflates the business page layout and holds a fixed, ordered list of the page's
 * section kinds. onViewCreated adds nothing beyond the base class.
 */
package ir.telraro.android.business;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;

import ir.telraro.android.R;

import java.util.List;

public final class BusinessFragment extends Fragment {

    /**
     * The order of the business page's sections, one entry per slot: COMMENT appears three times
     * and SIMILAR three times, so each of those kinds takes three consecutive slots.
     */
    private final List<BusinessSection> INITIAL_SECTIONS = CollectionsKt.listOf(
            BusinessSection.TOP,
            BusinessSection.TITLE,
            BusinessSection.SOCIAL,
            BusinessSection.ADDRESS,
            BusinessSection.INTEGRATION,
            BusinessSection.CONTACTS,
            BusinessSection.EVENTS,
            BusinessSection.DESCRIPTION,
            BusinessSection.HOURS,
            BusinessSection.INFO,
            BusinessSection.PRODUCTS,
            BusinessSection.GALLERY,
            BusinessSection.RATE,

            BusinessSection.COMMENT,
            BusinessSection.COMMENT,
            BusinessSection.COMMENT,

            BusinessSection.ALL_COMMENTS,
            BusinessSection.SIMILAR,
            BusinessSection.SIMILAR,
            BusinessSection.SIMILAR,

            BusinessSection.REPORT_CLAIM);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null inflater no view is created and null is returned. Otherwise the layout is
        // not attached to container, because the fragment manager adds it.
        if (inflater != null) {
            return inflater.inflate(R.layout.fragment_business, container, false);
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
