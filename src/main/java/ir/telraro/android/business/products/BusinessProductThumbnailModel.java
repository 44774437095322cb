/*
 * Wraps a Product with a selection flag for thumbnail lists. The static helpers treat a list of
 * these wrappers as single-selection. setSelectedItem clears the first selected entry it finds,
 * selects the new one, and returns the old index so callers can update both rows.
 */
package ir.telraro.android.business.products;

import ir.telraro.android.model.Business.Product;

import java.util.List;

public class BusinessProductThumbnailModel {

	private Product product;
	private boolean isSelected;

	public BusinessProductThumbnailModel(Product product){
		this(product, false);
	}

	public BusinessProductThumbnailModel(Product product, boolean isSelected){
		this.product = product;
		this.isSelected = isSelected;
	}

	public Product getProduct() {
		return product;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public static void deSelectAll(List<BusinessProductThumbnailModel> items){
		for(BusinessProductThumbnailModel item : items)
			item.setIsSelected(false);
	}

	/**
	 * Returns the index of the first selected item, or -1 when none is selected or the list is
	 * empty.
	 */
	public static int getSelectedPosition(List<BusinessProductThumbnailModel> items){
		for(int i=0; i<items.size(); i++)
			if(items.get(i).isSelected)
				return i;
		return -1;
	}

	/**
	 * Finds the item with indexOf, which uses equals. Returns -1 and changes nothing if it is
	 * absent; otherwise returns the previously selected index.
	 */
	public static int setSelectedItem(List<BusinessProductThumbnailModel> items, BusinessProductThumbnailModel item){
		int position = items.indexOf(item);
		return position != -1 ? setSelectedItem(items, position) : -1;
	}

	/**
	 * Clears only the first selected entry, then selects position and returns the cleared index,
	 * or -1. Re-selecting the current position returns that same index. position must be in range
	 * or get throws.
	 */
	public static int setSelectedItem(List<BusinessProductThumbnailModel> items, int position){
		int lastSelectedIndex = -1;
		for(int i=0; i<items.size(); i++){
			if(items.get(i).isSelected()){
				items.get(i).setIsSelected(false);
				lastSelectedIndex = i;
				break;
			}
		}
		items.get(position).setIsSelected(true);
		return lastSelectedIndex;
	}
}
