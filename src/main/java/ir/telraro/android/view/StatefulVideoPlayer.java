/*
 * Extends the base player so that each of six overridden callbacks first runs its base behavior
 * and then pushes a matching PlayerState into one subject, which getState exposes. Both setup
 * overloads delegate and then hide the views aa and ah. b(int) ignores its argument and calls d().
 */
package ir.telraro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Video player that publishes its playback state changes through a subject.
 */
public final class StatefulVideoPlayer extends cn.jzvd.g_2 {

    /**
     * A single subject for the player's lifetime; getState returns this same instance, so every
     * subscriber sees states emitted after it subscribes.
     */
    private final rx.h.a_2<PlayerState> stateSubject = rx.e.a.a_2.a();

    public StatefulVideoPlayer(Context context) {
        this(context, null);
    }

    public StatefulVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void hideIndicators() {
        aa.setVisibility(View.GONE);
        ah.setVisibility(View.GONE);
    }

    @Override
    public void a(String url, int screen, Object... objects) {
        // Passes a copy of the varargs array rather than the caller's array.
        super.a(url, screen, Arrays.copyOf(objects, objects.length));
        // Hiding runs after the base call, so these views end up gone whatever the base setup set.
        hideIndicators();
    }

    @Override
    public void a(LinkedHashMap<?, ?> urlMap, int defaultUrlMapIndex,
                  int screen, Object... objects) {
        super.a(urlMap, defaultUrlMapIndex, screen, Arrays.copyOf(objects, objects.length));
        hideIndicators();
    }

    @Override
    public void b(int position) {
        // The position argument is not used.
        d();
    }

    @Override
    public void f() {
        super.f();
        // Each state is emitted only after the base method returns, so subscribers react once base
        // handling is complete.
        stateSubject.onNext(PlayerState.NORMAL);
    }

    @Override
    public void g() {
        super.g();
        stateSubject.onNext(PlayerState.PREPARING);
    }

    public final rx.h.a_2<PlayerState> getState() {
        return stateSubject;
    }

    @Override
    public void i() {
        super.i();
        stateSubject.onNext(PlayerState.PLAYING);
    }

    @Override
    public void j() {
        super.j();
        stateSubject.onNext(PlayerState.PAUSE);
    }

    @Override
    public void k() {
        super.k();
        stateSubject.onNext(PlayerState.ERROR);
    }


    @Override
    public void l() {
        super.l();
        stateSubject.onNext(PlayerState.FINISHED);
    }



}
