package unnamed;

import android.view.View;

import com.obdaren.ws.activity.HelpActivity;

/**
 * Set by HelpItemAdapter on each row: a tapped row goes to the screen's onClick, like its other
 * views (no row has an action there, so a tap only reaches it).
 */
public class HelpItemListener implements View.OnClickListener {

    public final HelpActivity activity;

    public HelpItemListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
