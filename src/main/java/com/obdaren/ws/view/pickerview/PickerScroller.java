/*
 * A vertical wheel picker view that turns a list of NameValue pairs into Item rows stacked
 * itemHeight apart, draws the rows near the middle slot larger and in the selected colour, and
 * reports highlights and selections to a SelectListener. Each Item keeps a committed position
 * (offsetY) and a temporary drag offset (scrollOffset). A touch move sets the drag offset on every
 * item. A release commits it and starts a SnapScrollRunnable, or a PickerScrollRunnable for a
 * quick flick, on a new thread. The centre-slot test in isInCenter drives highlighting, selection,
 * snapping and every getSelected method. Methods that post to handler instead of calling
 * invalidate can be used off the view's thread.
 */
package com.obdaren.ws.view.pickerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rumtel.word.search.puzzle.children.R;
import com.obdaren.ws.dataclass.bean.NameValue;

import java.util.ArrayList;

import unnamed.PickerScrollRunnable;
import unnamed.SnapScrollRunnable;

public class PickerScroller extends View {

    /**
     * Highlighted fires during a drag for each row in the centre slot; selected fires when a
     * release or a snap settles on a row, passing its data index and name.
     */
    public interface SelectListener {
        void onItemSelected(int id, String text);
        void onItemHighlighted(int id, String text);
    }

    /**
     * One row; its drawn top is offsetY + scrollOffset in view pixels, so row i starts at i ×
     * itemHeight after rebuildItems.
     */
    public class Item {
        public int index = 0;
        public String text = "";
        public String value = "";
        public int offsetX = 0;
        public int offsetY = 0;
        public int scrollOffset = 0;
        public Paint textPaint;
        public Rect textBounds;

        public void draw(Canvas canvas) {
            if (textPaint == null) {
                textPaint = new Paint();
                textPaint.setAntiAlias(true);
            }
            if (textBounds == null) textBounds = new Rect();

            // A row touching the centre slot grows with closeness: size = min + (max − min) × (1 −
            // |d| / itemHeight). With sizes 14 and 22, itemHeight 32 and d = 8 this is 14 + 8 ×
            // 0.75 = 20; d = 0 gives 22.
            if (isInCenter()) {
                textPaint.setColor(selectedTextColor);

                float distance = getDistanceFromCenter();
                if (distance <= 0) distance *= -1;

                float textSize = minTextSize + (maxTextSize - minTextSize) * (1 - distance / itemHeight);
                textPaint.setTextSize(textSize);
            } else {
                textPaint.setColor(normalTextColor);
                textPaint.setTextSize(minTextSize);
            }

            // Bounds must be measured before isVisible, which reads textBounds.height().
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            if (!isVisible()) return;

            // Centres the text horizontally and sets the baseline so the text sits in the middle
            // of the row's slot.
            canvas.drawText(text,
                    getViewWidth() / 2 + offsetX - textBounds.width() / 2,
                    getItemHeight() / 2 + textBounds.height() / 2 + scrollOffset + offsetY,
                    textPaint
            );
        }

        public void setScrollOffset(int scrollOffset) {
            this.scrollOffset = scrollOffset;
        }

        /**
         * Drops the drag offset and shifts the committed position by extra; settleScroll passes
         * the release delta, so a dragged row stays where it was shown.
         */
        public void commitOffset(int extra) {
            scrollOffset = 0;
            offsetY += extra;
        }

        /**
         * A row is skipped when its top is below the view or its text baseline is above the top
         * edge.
         */
        public boolean isVisible() {
            if (offsetY + scrollOffset > getViewHeight()) return false;
            if (offsetY + scrollOffset + getItemHeight() / 2 + textBounds.height() / 2 < 0) return false;

            return true;
        }

        /**
         * Pixels the row must move to sit in the centre slot, whose top is height/2 −
         * itemHeight/2; a positive value means the row is above it. With height 224 and itemHeight
         * 32 the slot top is 96, so a row at 160 gives −64.
         */
        public float getDistanceFromCenter() {
            return (getViewHeight() / 2 - getItemHeight() / 2) - (this.offsetY + this.scrollOffset);
        }

        /**
         * The band runs from 2 px below the slot top to 2 px above the slot bottom, 98 to 126 for
         * 224/32. A row counts if its top or bottom falls in the band or it spans the band, so two
         * neighbours can both match, such as rows at 78 and 110.
         */
        public boolean isInCenter() {
            if (this.offsetY + this.scrollOffset >= getViewHeight() / 2 - getItemHeight() / 2 + 2
                    && this.offsetY + this.scrollOffset <= getViewHeight() / 2 + getItemHeight() / 2 - 2) return true;

            if (this.offsetY + this.scrollOffset + getItemHeight() >= getViewHeight() / 2 - getItemHeight() / 2 + 2
                    && this.offsetY + this.scrollOffset + getItemHeight() <= getViewHeight() / 2 + getItemHeight() / 2 - 2) return true;

            if (this.offsetY + this.scrollOffset <= getViewHeight() / 2 - getItemHeight() / 2 + 2
                    && this.offsetY + this.scrollOffset + getItemHeight() >= getViewHeight() / 2 + getItemHeight() / 2 - 2) return true;

            return false;
        }
    }

    public boolean dragging = false;
    public ArrayList<Item> items = new ArrayList<>();
    public ArrayList<NameValue> data = new ArrayList<>();
    /**
     * touchDownTime, clickTimeout (ms) and clickSlop (px) decide between a fling and a settle on
     * release.
     */
    public long touchDownTime = 0;
    public long clickTimeout = 200;
    public int clickSlop = 100;

    public int lineColor = 0xFF000000;
    public float minTextSize = 14;
    public float maxTextSize = 22;
    public int itemHeight = 50;
    public int visibleCount = 7;
    public int normalTextColor = 0xFF000000;
    public int selectedTextColor = 0xFFFF0000;
    public float fadeHeight = 48.0f;
    public boolean enabled = true;
    public boolean autoSnap = false;

    /**
     * width comes from layout; height is visibleCount × itemHeight, not the measured height, and
     * places the centre slot, the fades and the separators.
     */
    public float width;
    public float height;
    public int lastY;
    public SelectListener selectListener;
    /**
     * Set while items is rebuilt, so drawItems skips a half-built list.
     */
    public boolean rebuilding = false;

    /**
     * Every message only invalidates, on the looper of the thread that created the view, so code
     * on another thread can request a redraw through it.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            invalidate();
            return true;
        }
    });

    public PickerScroller(Context context) {
        super(context);
        height = visibleCount * itemHeight;
        rebuildItems();
    }

    public PickerScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        rebuildItems();
    }

    public PickerScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        rebuildItems();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);

        // indices into the NumberPicker styleable
        itemHeight = (int)a.getDimension(9, 32);

        minTextSize = a.getDimension(6, 14);
        maxTextSize = a.getDimension(8, 22);

        visibleCount = a.getInt(1, 7);
        normalTextColor = a.getColor(5, 0xFF000000);
        selectedTextColor = a.getColor(7, 0xFFFF0000);
        lineColor = a.getColor(2, 0xFF000000);
        fadeHeight = a.getDimension(3, 48);

        autoSnap = a.getBoolean(4, false);
        enabled = a.getBoolean(0, true);

        // A TypedArray must be recycled once it has been read.
        a.recycle();

        // With the defaults this is 7 × 32 = 224 px. The one-argument constructor gives 7 × 50.
        height = visibleCount * itemHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getWidth() is 0 before the first layout, so the size from super stands until then; after
        // that the height is forced to visibleCount rows.
        this.width = getWidth();

        if (this.width != 0) {
            setMeasuredDimension(getWidth(), visibleCount * itemHeight);
            this.width = getWidth();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The order sets the layering: separators first, rows over them, and fades on top so rows
        // dim toward the edges.
        drawSeparators(canvas);
        drawItems(canvas);
        drawFadeGradients(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled the events are still consumed, so the gesture goes nowhere else.
        if (!this.enabled) return true;

        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // lastY is set only here, so each move offset is the total distance from the
                // touch-down point, not a per-event step.
                lastY = (int) event.getY();
                touchDownTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                offsetItems(y - lastY);
                notifySelected();
                break;

            // A drag that a parent takes over ends as a release does.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int deltaY = (y - lastY) > 0 ? (y - lastY) : (y - lastY) * -1;

                // A release within 200 ms after travelling more than 100 px flings: 150 ms and 120
                // px flings, while 300 ms and 120 px settles.
                if ((System.currentTimeMillis() - touchDownTime) < clickTimeout && deltaY > clickSlop) {
                    flingScroll(y - lastY);
                } else {
                    settleScroll(y - lastY);
                }
                // Runs straight after the settle or fling thread starts, and acts only when
                // autoSnap is set and no row is in the centre slot.
                snapToSelection();

                dragging = false;
                break;
        }

        return true;
    }

    /**
     * Replaces the list and rebuilds the rows from the top, discarding the current scroll
     * position.
     */
    public void setData(ArrayList<NameValue> data) {
        this.data = data;

        rebuildItems();
    }

    public ArrayList<NameValue> getData() {
        return this.data;
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Shifts every row so the row at position lands in the centre slot: with 224/32, position 5 at
     * 160 moves everything up 64. An index past the end only redraws.
     */
    public void setDefault(int position) {
        if (items.size() > position)
            setScrollOffset((int) items.get(position).getDistanceFromCenter());
        else
            handler.sendEmptyMessage(1);
    }

    /**
     * Commits a shift of _offset to every row, then posts a redraw instead of invalidating.
     */
    public final void setScrollOffset(int _offset) {
        for (Item item : items) {
            item.commitOffset(_offset);
        }

        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * An index outside data gets a new empty NameValue instead of an exception.
     */
    public NameValue getNameValueAt(int _index) {
        if ((_index >= 0) && (_index < data.size())) {
            return data.get(_index);
        } else {
            return (new NameValue("", ""));
        }
    }

    public void setOnSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Sets, not adds, the drag offset and then invalidates directly; offsetItemsAndRedraw does the
     * same but posts the redraw to handler.
     */
    public final void offsetItems(int offset) {
        for (Item item: items) {
            item.setScrollOffset(offset);
        }

        invalidate();
    }

    public final void offsetItemsAndRedraw(int offset) {
        for (Item item: items) {
            item.setScrollOffset(offset);
        }

        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Rows are stacked from the top of the view, row i at i × itemHeight, with no drag offset.
     */
    public final void rebuildItems() {
        rebuilding = true;

        items.clear();
        for (int i = 0; i < data.size(); i++) {
            Item _item = new Item();
            _item.index = i;
            _item.text = data.get(i).name;
            _item.value = data.get(i).value;
            _item.offsetX = 0;
            _item.offsetY = i * itemHeight;

            items.add(_item);
        }

        rebuilding = false;
    }

    /**
     * Synchronized with animateScrollTo and flingScroll on this view. An exception from one row
     * ends drawing of the later rows for that frame.
     */
    public final synchronized void drawItems(Canvas canvas) {
        if (rebuilding) return;

        try {
            for (Item item : items) {
                item.draw(canvas);
            }
        } catch (Exception e) {
            // drawing errors are ignored
        }
    }

    /**
     * Covers fadeHeight px at the top and the bottom with a gradient from opaque 0xf2f2f2 to
     * transparent toward the middle, building a new shader and paint on each draw.
     */
    public final void drawFadeGradients(Canvas canvas) {
        LinearGradient fadeIn = new LinearGradient(0, 0, 0, fadeHeight, 0xfff2f2f2, 0x00f2f2f2, Shader.TileMode.MIRROR);
        Paint fadeInPaint = new Paint();
        fadeInPaint.setShader(fadeIn);
        canvas.drawRect(0, 0, width, fadeHeight, fadeInPaint);

        LinearGradient fadeOut = new LinearGradient(0, height - fadeHeight, 0, height, 0x00f2f2f2, 0xfff2f2f2, Shader.TileMode.MIRROR);
        Paint fadeOutPaint = new Paint();
        fadeOutPaint.setShader(fadeOut);
        canvas.drawRect(0, height - fadeHeight, width, height, fadeOutPaint);
    }

    public Paint linePaint;

    /**
     * The two lines mark the edges of the band that isInCenter uses; lineColor is read only when
     * the paint is first created.
     */
    public final void drawSeparators(Canvas canvas) {
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);

            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(1);
        }

        canvas.drawLine(0, height/2 - itemHeight/2 + 2, width, height/2 - itemHeight/2 + 2, linePaint);
        canvas.drawLine(0, height/2 + itemHeight/2 - 2, width, height/2 + itemHeight/2 - 2, linePaint);
    }

    private float getViewHeight() {
        return height;
    }

    private float getViewWidth() {
        return width;
    }

    private int getItemHeight() {
        return itemHeight;
    }

    // Static doors for the scroll runnables in package unnamed.
    public static int getItemHeight(PickerScroller scroller) {
        return scroller.getItemHeight();
    }

    public static void applyOffsetOf(PickerScroller scroller, int offset) {
        scroller.offsetItemsAndRedraw(offset);
    }

    public static void settleScrollOf(PickerScroller scroller, int offset) {
        scroller.settleScroll(offset);
    }

    public static void callSnapToSelection(PickerScroller scroller) {
        scroller.snapToSelection();
    }

    /**
     * Reports every row in the centre slot, so one move can fire two highlights.
     */
    public final void notifySelected() {
        if (selectListener == null) return;

        for (Item item: items) {
            if (item.isInCenter()) {
                selectListener.onItemHighlighted(item.index, item.text);
            }
        }
    }

    /**
     * Acts only on a list dragged past its ends. If the first row is at or below the centre slot
     * (distance ≤ 0) the list shifts so that row is centred; otherwise the last row is centred.
     * The first centred row is then reported as selected.
     */
    public final void snapToSelection() {
        if (!autoSnap) return;
        if (items.isEmpty()) return;

        boolean needSnapping = true;
        for (Item item: items) {
            if (item.isInCenter()) {
                needSnapping = false;
                break;
            }
        }

        if (needSnapping) {
            int offset = (int) items.get(0).getDistanceFromCenter();
            if (offset <= 0)
                setScrollOffset(offset);
            else {
                offset = (int) items.get(items.size() - 1).getDistanceFromCenter();
                setScrollOffset(offset);
            }

            for (Item item: items) {
                if (item.isInCenter()) {
                    if (selectListener != null) selectListener.onItemSelected(item.index, item.text);
                    break;
                }
            }
        }
    }

    /**
     * Chooses the row by drag direction: for a downward drag (offset > 0) the first centred row
     * from the top, otherwise the first from the bottom, and reports it selected. Its distance,
     * taken before the commit, goes to animateScrollTo; with no centred row that distance is 0.
     */
    public final void settleScroll(final int offset) {
        int scrollExtra = 0;

        if (offset > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isInCenter()) {
                    scrollExtra = (int) items.get(i).getDistanceFromCenter();

                    if (selectListener != null) selectListener.onItemSelected(items.get(i).index, items.get(i).text);
                    break;
                }
            }
        } else {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).isInCenter()) {
                    scrollExtra = (int) items.get(i).getDistanceFromCenter();

                    if (selectListener != null) selectListener.onItemSelected(items.get(i).index, items.get(i).text);
                    break;
                }
            }
        }

        for (Item item: items) {
            item.commitOffset(offset);
        }

        animateScrollTo(scrollExtra);

        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Each call starts its own thread running a SnapScrollRunnable for this view and offset.
     */
    public final synchronized void animateScrollTo(final int offset) {
        new Thread(new SnapScrollRunnable(this, offset)).start();
    }

    public final synchronized void flingScroll(final int scrollPos) {
        new Thread(new PickerScrollRunnable(this, scrollPos)).start();
    }

    /**
     * Counts rows, which match data as of the last rebuild.
     */
    public int getListSize() {
        if (items == null) return 0;

        return items.size();
    }

    /**
     * Each getSelected method returns data from the first centred row in list order, or "", -1 or
     * an empty NameValue when no row is in the slot.
     */
    public String getSelectedName() {
        for (Item item: items) {
            if (item.isInCenter()) {
                return item.text;
            }
        }

        return "";
    }

    public String getSelectedValue() {
        for (Item item: items) {
            if (item.isInCenter()) {
                return item.value;
            }
        }

        return "";
    }

    public int getSelectedId() {
        for (Item item: items) {
            if (item.isInCenter()) {
                return item.index;
            }
        }

        return -1;
    }

    public NameValue getSelectedNameValue()
    {
        for (Item item: items) {
            if (item.isInCenter()) {
                return (new NameValue(item.text, item.value));
            }
        }

        return (new NameValue("", ""));
    }
}
