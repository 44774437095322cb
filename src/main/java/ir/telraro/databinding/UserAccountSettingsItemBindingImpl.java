/*
 * Pushes a StandardUserAccountSettingsItemModel into the row's SettingsItemView. setSetting stores
 * the model, sets bit 0x1 and requests a rebind, and executeBindings then copies the model's
 * title, description and value into the view. The model has no registration slot and onFieldChange
 * returns false, so changes to its fields are not picked up until setSetting or invalidateAll runs
 * again.
 */
package ir.telraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserAccountSettingsItemBindingImpl extends UserAccountSettingsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UserAccountSettingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view, which is read back at index 0 as the SettingsItemView
        // stored in siv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private UserAccountSettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ir.telraro.android.view.SettingsItemView) bindings[0]
            );
        this.siv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 triggers a full pass because the group mask 0x3 covers it together with
                // the setting bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setSetting((ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(@Nullable ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsItemModel Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.telraro.dunro.dataaccess.model.StandardUserAccountSettingsItemModel setting = mSetting;
        java.lang.String settingDescription = null;
        boolean settingValue = false;
        java.lang.String settingTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null setting, the view receives a null title, a null subtitle and a
                // status of false.
                if (setting != null) {
                    // read setting.title
                    settingTitle = setting.getTitle();
                    // read setting.description
                    settingDescription = setting.getDescription();
                    // read setting.value
                    settingValue = setting.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The model's description goes to the subtitle; all three view setters run together
            // whenever either bit is dirty.
            this.siv.setSubtitle(settingDescription);
            this.siv.setTitle(settingTitle);
            this.siv.setStatus(settingValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
    flag mapping end*/
}
