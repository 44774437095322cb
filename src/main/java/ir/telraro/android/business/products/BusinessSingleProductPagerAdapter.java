/*
 * Supplies one BusinessSingleProductFragment per product to a fragment pager. Each fragment gets
 * its product as a JSON string and its position in its arguments. setProducts must be called
 * before the pager asks for the count, because getCount reads the list directly.
 */
package ir.telraro.android.business.products;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ir.telraro.android.model.Business.Product;

import java.util.List;

import org.json.JSONException;

public class BusinessSingleProductPagerAdapter extends FragmentStatePagerAdapter {

    private List<Product> products;

    public BusinessSingleProductPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Product product = products.get(position);
        fragment = new BusinessSingleProductFragment();

        Bundle bundle = new Bundle();
        try {
            bundle.putString(BusinessSingleProductFragment.Companion.getPRODUCT_JSON_KEY(), product.generateJsonObject().toString());
            bundle.putInt(BusinessSingleProductFragment.Companion.getPOSITION_KEY(), position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the list without notifying the pager itself.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
