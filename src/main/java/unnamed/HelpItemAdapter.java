package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.obdaren.ws.activity.HelpActivity;
import com.rumtel.word.search.puzzle.children.R;

import java.util.List;

/**
 * The help list: each item_help row shows only the view of its item's type, a title (0), a
 * paragraph (1) or an image (2). helpActivity is the screen, the same activity as context.
 */
public class HelpItemAdapter extends ItemAdapter<HelpActivity.HelpItem> {

    public final HelpItemListener listener;

    public HelpItemAdapter(HelpActivity helpActivity, Activity context, List<HelpActivity.HelpItem> data,
                           HelpItemListener listener) {
        super(context, data, R.layout.item_help);
        this.listener = listener;
    }

    @Override
    public void onBind(ViewBinder holder, HelpActivity.HelpItem item, int position) {
        holder.setVisibility(R.id.tvHelpTitle, item.itemType == 0 ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tvHelpContent, item.itemType == 1 ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.ivHelpImage, item.itemType == 2 ? View.VISIBLE : View.GONE);
        if (item.itemType == 2) {
            ((ImageView) holder.getView(R.id.ivHelpImage)).setImageResource(item.resId);
        } else {
            holder.setText(item.itemType == 0 ? R.id.tvHelpTitle : R.id.tvHelpContent, item.resId);
        }
        holder.root.setOnClickListener(listener);
    }
}
