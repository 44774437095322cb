/*
 * Base for the setups that attach behavior to one button section's root view.
 */
package ir.telraro.android.business.sectionbuttons;

import android.view.View;

import ir.telraro.android.model.Business;

public abstract class ButtonsSectionSetup {

    public abstract void ignite(View rootView, Business business);
}
