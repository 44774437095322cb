package me.toptas.fancyshowcase;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Stand-in for FancyShowCaseView's queue: shows its showcases one after another, each once the
 * previous one is dismissed or skipped.
 */
public class FancyShowCaseQueue {

    private final Queue<FancyShowCaseView> queue = new LinkedList<>();

    public FancyShowCaseQueue add(FancyShowCaseView showCaseView) {
        queue.add(showCaseView);
        return this;
    }

    public void show() {
        FancyShowCaseView next = queue.poll();
        if (next != null) {
            next.setQueueListener(this::show);
            next.show();
        }
    }
}
