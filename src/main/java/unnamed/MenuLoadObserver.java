package unnamed;

import com.obdaren.ws.activity.MenuActivity;

/**
 * Hears that the menu's sounds are loaded and its music is set up; the music starts if it is
 * switched on.
 */
public class MenuLoadObserver extends ResultCallback<Object> {

    public final MenuActivity activity;

    public MenuLoadObserver(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // MediaPlayer.create prepares the player before startBgMusic sets its prepared listener,
        // so the music is started here, on the main thread.
        GameHelper.playBgMusicIfEnabled();
    }
}
