package ir.telraro.android;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp, GlideRequests,
 * GlideRequest and GlideOptions beside it, and com.bumptech.glide.GeneratedAppGlideModuleImpl,
 * through which Glide hands out GlideRequests.
 */
@GlideModule
public final class DunroAppGlideModule extends AppGlideModule {
}
