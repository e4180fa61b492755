package unnamed;

import com.obdaren.ws.view.pickerview.PickerScroller;

/**
 * Slides the items by offset in small steps after a settle, so the chosen item glides into the
 * centre slot instead of jumping there.
 */
public class SnapScrollRunnable implements Runnable {
    public final PickerScroller scroller;
    public final int offset;

    public SnapScrollRunnable(PickerScroller scroller, int offset) {
        this.scroller = scroller;
        this.offset = offset;
    }

    @Override
    public void run() {
        // Steps 10 px every 5 ms towards offset, like PickerScrollRunnable's fling; the last
        // step is cut to land on offset exactly.
        int distance = Math.abs(offset);
        int sign = offset > 0 ? 1 : -1;
        for (int i = 10; i < distance; i += 10) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException iex) {
                iex.printStackTrace();
            }

            PickerScroller.applyOffsetOf(scroller, sign * i);
        }
        // Commits the whole offset: the step offset is dropped and the resting positions move by
        // offset, then the view redraws.
        scroller.setScrollOffset(offset);
    }
}
