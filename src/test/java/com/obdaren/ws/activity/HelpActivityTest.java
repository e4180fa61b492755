/*
 * Checks the help screen: the order of its list rows and the close button's press feedback and
 * finish. Each row layout has a title, a paragraph and an image, and shown() turns whichever of
 * them are visible into one string, so the whole list can be compared with one expected list.
 */
package com.obdaren.ws.activity;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdaren.ws.AppTest;
import com.rumtel.word.search.puzzle.children.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HelpActivityTest extends AppTest {
    HelpActivity help;

    @Before
    public void open() {
        help = Robolectric.buildActivity(HelpActivity.class).setup().get();
    }

    /** What a row shows: its visible title, paragraph or image. */
    static String shown(View row) {
        TextView title = row.findViewById(R.id.tvHelpTitle);
        TextView text = row.findViewById(R.id.tvHelpContent);
        ImageView image = row.findViewById(R.id.ivHelpImage);
        // Visible parts are joined together. A row that showed two parts would give one joined
        // string and fail the exact comparison.
        String shown = "";
        if (title.getVisibility() == View.VISIBLE) shown += "title " + title.getText();
        if (text.getVisibility() == View.VISIBLE) shown += "text " + text.getText();
        // The image is identified by the drawable resource its shadow says it was created from.
        if (image.getVisibility() == View.VISIBLE) shown += "image " + shadowOf(image.getDrawable()).getCreatedFromResId();
        return shown;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsThreeTitlesFourParagraphsAndTwoImagesInOrder() {
        RecyclerView.Adapter adapter = help.rvHelp.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a holder for every position, using view type 0, without laying out
            // the list. This reads every row, including those that would be off screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(help.rvHelp, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(shown(holder.itemView));
        }
        // Nine rows: three titles, four paragraphs (the third section has two) and two images,
        // each image right after its section's paragraph.
        assertEquals(Arrays.asList(
                "title " + help.getString(R.string.help_title_1),
                "text " + help.getString(R.string.help_content_1_1),
                "image " + R.drawable.help_1,
                "title " + help.getString(R.string.help_title_2),
                "text " + help.getString(R.string.help_content_2_1),
                "image " + R.drawable.help_2,
                "title " + help.getString(R.string.help_title_3),
                "text " + help.getString(R.string.help_content_3_1),
                "text " + help.getString(R.string.help_content_3_2)), rows);
    }

    @Test
    public void closeGrowsWhenPressedAndFinishes() {
        // Only a DOWN is sent, so the view stays pressed while 300 ms run and its scale reaches
        // 1.2.
        help.findViewById(R.id.ivClose).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1.2f, help.findViewById(R.id.ivClose).getScaleX(), 0.01f);
        help.findViewById(R.id.ivClose).performClick();
        idle();
        // The click finishes the activity once the main looper has run.
        assertTrue(help.isFinishing());
    }
}
