/*
 * Forwards clicks on a MenuActivity view to the activity's onClick, behind ButterKnife's
 * debouncing listener.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obdaren.ws.activity.MenuActivity;
import com.obdaren.ws.activity.MenuActivity_ViewBinding;

public class SignInClickListener extends DebouncingOnClickListener {

    public final MenuActivity_ViewBinding binding;
    public final MenuActivity activity;

    public SignInClickListener(MenuActivity_ViewBinding binding,
                               MenuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base lets one click per main-loop pass through, across every such listener, before
     * calling this.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
