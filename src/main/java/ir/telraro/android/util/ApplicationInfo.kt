/*
 * Bundles an app's icon, label and launch intent as one value.
 */
package ir.telraro.android.util

import android.content.Intent
import android.graphics.drawable.Drawable

data class ApplicationInfo(val icon: Drawable,
                      val label: CharSequence,
                      val intent: Intent)
