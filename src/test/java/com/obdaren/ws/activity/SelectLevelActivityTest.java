/*
 * Seeds stored progress ("3,2" as the star counts of the passed levels) and a coin balance, opens
 * the level screen and checks each of the first four tiles. It then checks where clicks lead: a
 * locked tile, an open tile, a passed tile and the back button.
 */
package com.obdaren.ws.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdaren.ws.AppTest;
import com.rumtel.word.search.puzzle.children.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.CoinWallet;
import unnamed.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectLevelActivityTest extends AppTest {

    /**
     * Adapter positions are zero-based, so level n sits at position n - 1;
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so call this
     * only for rows on screen.
     */
    public static View tile(SelectLevelActivity screen, int level) {
        return screen.rvSelectLevel.findViewHolderForAdapterPosition(level - 1).itemView;
    }

    @Test
    public void choose() {
        Preferences.put("key_level_passed", "3,2");
        CoinWallet.coins = 123;
        SelectLevelActivity screen = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        idle();
        assertEquals(30, screen.rvSelectLevel.getAdapter().getItemCount());
        assertEquals("123", screen.llCoins.getContentDescription());
        int[] lit = {3, 2};
        for (int level = 1; level <= 4; level++) {
            View tile = tile(screen, level);
            assertEquals(String.valueOf(level), ((TextView) tile.findViewById(R.id.tvLevel)).getText().toString());
            LinearLayout stars = tile.findViewById(R.id.llLevelStars);
            // Stars come from the stored list in order: level 1 expects 3 lit, level 2 expects 2,
            // and levels 3 and 4 expect 0.
            assertEquals(level <= 2 ? lit[level - 1] : 0, GameLevelActivityTest.litStars(stars));
            assertEquals(level <= 2, stars.getVisibility() == View.VISIBLE && stars.getChildCount() == 3);
            // Only level 4 is locked: level 3, the first level not passed, stays open.
            assertEquals(level == 4, tile.findViewById(R.id.ivLevelLock).getVisibility() == View.VISIBLE);
        }
        // A locked level does nothing; the open one starts the game there.
        tile(screen, 4).performClick();
        // No intent was queued, so the locked tile started nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        tile(screen, 3).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameLevelActivity.class.getName(), intent.getComponent().getClassName());
        // passedLevel is the tile's zero-based index: tile 3 gives 2, and tile 1 below gives 0.
        assertEquals(2, intent.getIntExtra("passedLevel", -1));
        assertEquals(2, intent.getIntExtra("notPassedLevel", -1));
        tile(screen, 1).performClick();
        assertEquals(0, shadowOf(screen).getNextStartedActivity().getIntExtra("passedLevel", -1));
        screen.findViewById(R.id.ivBack).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }
}
