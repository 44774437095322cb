/*
 * Transparent frame layout that creates a single AdWebView, centers it, and forwards configuration
 * calls to it. Construction failure leaves the web view null and sets loadFailed, which is why
 * every forwarding method checks for null first. The read methods take the adUnitId, expandable,
 * childEntranceType and transformable attributes from the BaseView styleable. Each one falls back
 * to a fixed default on any error. Exceptions in setType and start are logged and, if a listener
 * is already set, reported as a load failure.
 */
package com.pelnebex.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BaseView extends FrameLayout {
    private AdWebView adView;
    private boolean loadFailed = false;
    private AdListener adListener;

    public BaseView(Context context) {
        super(context);
        initAdView(context);
    }

    private void initAdView(Context context) {
        try {
            // "#00ffffff" has zero alpha, so the frame is fully transparent behind the ad.
            setBackgroundColor(Color.parseColor("#00ffffff"));
            adView = new AdWebView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            params.gravity = Gravity.CENTER;
            adView.setPadding(0, 0, 0, 0);
            addView(adView, params);
        } catch (Exception e) {
            loadFailed = true;
            adView = null;
            SdkLog.logException(e);
        }
    }

    boolean readExpandable(AttributeSet attrs) {
        boolean expandable = false;

        try {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseView);
            if (array != null) {
                // The result is true only when the attribute is present and set to true; absent or
                // false gives false.
                expandable = array.hasValue(R.styleable.BaseView_expandable) && array.getBoolean(R.styleable.BaseView_expandable, false);
                array.recycle();
            }
            return expandable;
        } catch (Exception e) {
            SdkLog.logException(e);
            return false;
        }
    }

    int readEntranceType(AttributeSet attrs) {
        int childEntranceType = 0;

        try {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseView);
            if (array != null) {
                // The entrance type is read as a string and parsed; a non-numeric value throws, is
                // logged, and the method returns 0, which is entrance type none.
                childEntranceType = array.hasValue(R.styleable.BaseView_childEntranceType)
                        ?
                        Integer.parseInt(array.getString(R.styleable.BaseView_childEntranceType))
                        :
                        0;
                array.recycle();
            }
            return childEntranceType;
        } catch (Exception e) {
            SdkLog.logException(e);
            return 0;
        }
    }

    boolean readTransformable(AttributeSet attrs) {
        boolean transformable = true;

        try {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseView);
            if (array != null) {
                // The result is true when the attribute is absent; when present, its own value is
                // used.
                transformable = !array.hasValue(R.styleable.BaseView_transformable) || array.getBoolean(R.styleable.BaseView_transformable, true);
                array.recycle();
            }
            return transformable;
        } catch (Exception e) {
            SdkLog.logException(e);
            return true;
        }
    }

    /**
     * Called by BannerAdView.dispatchWindowFocusChanged with the new focus state.
     */
    protected void handleWindowFocusChanges(boolean isInWindow) {
        try {
            if (adView != null) {
                adView.onVisibilityChanged(isInWindow);
            }
        } catch (Exception e) {
            SdkLog.logException(e);
        }
    }

    public void setAdListener(AdListener adListener) {
        try {
            this.adListener = adListener;
            if (adView != null) {
                adView.setAdListener(adListener);
            } else if (loadFailed) {
                adListener.onAdFailedToLoad();
            }
        } catch (Exception e) {
            SdkLog.logException(e);
        }
    }

    protected void setAdUnitId(String adUnitId) {
        try {
            if (adView != null) {
                adView.setAdUnitId(adUnitId);
            }
        } catch (Exception e) {
            SdkLog.logException(e);
        }
    }

    protected void setExpandableAdOptions(ExpandableAdOptions expandableAdOptions) {
        try {
            if (adView != null) {
                adView.setExpandableOptions(expandableAdOptions);
            }
        } catch (Exception e) {
            SdkLog.logException(e);
        }
    }

    void setType(int adType) {
        try {
            if (adView != null) {
                adView.setAdType(adType);
            }
        } catch (Exception e) {
            SdkLog.logException(e);

            // Subclass constructors call setType and start before any listener can be set, so
            // during construction a failure here is only logged.
            if (adListener != null) {
                adListener.onAdFailedToLoad();
            }
        }
    }

    protected void start() {
        try {
            if (adView != null) {
                adView.restartNetworkWatch();
            }
        } catch (Exception e) {
            SdkLog.logException(e);

            if (adListener != null) {
                adListener.onAdFailedToLoad();
            }
        }
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdView(context);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdView(context);
    }

    String readAdUnitId(AttributeSet attrs) {
        String adUnitId = null;

        try {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseView);
            if (array != null) {
                // Returns null when the attribute is unset; the web view then receives a null unit
                // id.
                adUnitId = array.hasValue(R.styleable.BaseView_adUnitId) ? array.getString(R.styleable.BaseView_adUnitId) : null;
                array.recycle();
            }
            return adUnitId;
        } catch (Exception e) {
            SdkLog.logException(e);
            return null;
        }
    }
}
