/*
 * One Handler.Callback serves whichever game screen built it: the constructor used sets one
 * activity and leaves the other null, and handleMessage routes by that. Each 1001 tick updates the
 * timer text and posts the next 1001 one second later, so the timer keeps itself going; the level
 * timer stops at game over by not posting again. Every message is reported as handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obdaren.ws.activity.GameLevelActivity;
import com.obdaren.ws.activity.GameRankActivity;
import com.rumtel.word.search.puzzle.children.R;

/**
 * The game screens' handler: 1000 shows the coin balance, 1001 is the one-second timer tick. The
 * level game counts down to game over; the rank game counts up.
 */
public class MessageCallback implements Handler.Callback {

    public final GameLevelActivity levelActivity;
    public final GameRankActivity rankActivity;

    public MessageCallback(GameLevelActivity activity) {
        this.levelActivity = activity;
        this.rankActivity = null;
    }

    public MessageCallback(GameRankActivity activity) {
        this.levelActivity = null;
        this.rankActivity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (levelActivity != null) {
            handleLevel(levelActivity, msg.what);
        } else {
            handleRank(rankActivity, msg.what);
        }
        return true;
    }

    public static void handleLevel(GameLevelActivity activity, int what) {
        if (what == 1000) {
            AnimUtil.showDigits(activity, activity.llCoins, String.valueOf(CoinWallet.coins), 116);
        } else if (what == 1001) {
            // Example: timeLeft 11 becomes 10, is shown and plays the tick sound; at 1 it becomes
            // 0, shows formatTime(0) and onGameOver ends the loop without a new tick.
            activity.timeLeft--;
            // Math.max keeps the display at zero if timeLeft has already dropped below it.
            activity.tvCurrTimer.setText(AnimUtil.formatTime(Math.max(activity.timeLeft, 0)));
            if (activity.timeLeft <= 0) {
                activity.onGameOver();
                return;
            }
            // The last ten seconds tick audibly.
            if (activity.timeLeft <= 10) {
                GameHelper.playSound(R.raw.count_time, 1.0f);
            }
            GameLevelActivity.getHandler(activity).sendEmptyMessageDelayed(1001, 1000L);
        }
    }

    public static void handleRank(GameRankActivity activity, int what) {
        if (what == 1000) {
            AnimUtil.showDigits(activity, activity.llCoins, String.valueOf(CoinWallet.coins), 116);
        } else if (what == 1001) {
            activity.elapsedSeconds++;
            activity.tvCurrTimer.setText(AnimUtil.formatTime(activity.elapsedSeconds));
            // Nothing here stops the count-up; it repeats for as long as the handler keeps
            // receiving the posted ticks.
            GameRankActivity.getHandler(activity).sendEmptyMessageDelayed(1001, 1000L);
        }
    }
}
