/*
 * Runs a picker scroll animation as a Runnable. It applies a growing signed offset every 5 ms,
 * then settles the scroller at the last offset it applied and snaps to the selection.
 */
package unnamed;

import com.obdaren.ws.view.pickerview.PickerScroller;

public class PickerScrollRunnable implements Runnable {
    public final PickerScroller scroller;
    public final int direction;
    public PickerScrollRunnable(PickerScroller scroller,int direction){
        this.scroller = scroller;
        this.direction = direction;
    }

    @Override
    public void run() {
        int i;
        for (i = 0; i < PickerScroller.getItemHeight(scroller) * 5; i += 10) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException iex) {
                iex.printStackTrace();
            }

            PickerScroller.applyOffsetOf(scroller, direction > 0 ? i : -i);
        }
        // The loop exits one 10-pixel step past the last applied offset, so one step is taken
        // back. For example, item height 40 stops the loop at 200 and settles at 190, or at -190
        // when direction is not positive.
        i = direction > 0 ? i - 10 : -i + 10;
        PickerScroller.settleScrollOf(scroller, i);
        PickerScroller.callSnapToSelection(scroller);
    }
}
