/*
 * Binds each level tile from its map: the level number, a lock when "stars" is -2, and for a
 * passed level a row of three star images lit up to its count. Tapping an unlocked tile plays the
 * button sound and starts GameLevelActivity with the tile's position and the count from
 * SelectLevelActivity.getPassedCount.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.internal.LinkedTreeMap;
import com.obdaren.ws.activity.GameLevelActivity;
import com.obdaren.ws.activity.SelectLevelActivity;
import com.rumtel.word.search.puzzle.children.R;

import java.util.List;

/**
 * The level tiles of SelectLevelActivity. "stars" holds a passed level's stars ("0" to "3"), "-1"
 * for the open level and "-2" for a locked one.
 */
public class LevelAdapter extends ItemAdapter<LinkedTreeMap<String, Object>> {

    public final SelectLevelActivity activity;

    public LevelAdapter(SelectLevelActivity activity, Activity context, List<LinkedTreeMap<String, Object>> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void onBind(ViewBinder holder, LinkedTreeMap<String, Object> item, final int position) {
        int stars = AnimUtil.toInt(item.get("stars"));
        holder.setText(R.id.tvLevel, String.valueOf(item.get("level")));
        // Only -2 shows the lock; the open level (-1) shows neither the lock nor stars, yet it
        // still reacts to a tap.
        holder.setVisibility(R.id.ivLevelLock, stars == -2 ? View.VISIBLE : View.GONE);
        LinearLayout llStars = (LinearLayout) holder.getView(R.id.llLevelStars);
        // The row may be recycled, so the previous item's star images are removed before new ones
        // are added.
        llStars.removeAllViews();
        // Only a passed level shows its three stars, the first `stars` of them lit.
        llStars.setVisibility(stars >= 0 ? View.VISIBLE : View.GONE);
        // With stars 2, index 0 and 1 get win_star_on and index 2 gets win_star_off; each has
        // weight 1 and width 0, so the three share the row equally.
        for (int index = 0; stars >= 0 && index < 3; index++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(index < stars ? R.drawable.win_star_on : R.drawable.win_star_off);
            llStars.addView(imageView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        holder.root.setOnClickListener(view -> {
            // A locked level does nothing.
            if (stars == -2) {
                return;
            }
            GameHelper.playSound(R.raw.common_btn, 0.5f);
            Intent intent = new Intent(context, GameLevelActivity.class);
            // The tile's list position is sent as passedLevel, not its "level" value.
            intent.putExtra("passedLevel", position);
            intent.putExtra("notPassedLevel", SelectLevelActivity.getPassedCount(activity));
            context.startActivity(intent);
        });
    }
}
