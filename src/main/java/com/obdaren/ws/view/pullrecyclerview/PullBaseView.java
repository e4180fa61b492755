/*
 * A vertical LinearLayout that wraps a RecyclerView with a pull-down header for refreshing and a
 * pull-up footer for loading more. The header is the first child, and its negative top margin
 * equal to its height starts it hidden. Both gestures only change that margin, which shifts the
 * header, the subclass content and the footer together. onInterceptTouchEvent stores the down
 * position and takes over a move once canPull finds an edge and sets pullDirection. onTouchEvent
 * then moves the margin and updates the labels, and on release starts a refresh or load or snaps
 * back.
 */
package com.obdaren.ws.view.pullrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rumtel.word.search.puzzle.children.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class PullBaseView<T extends RecyclerView> extends LinearLayout {

    /**
     * Arrow rotations about the image center: flipUp turns from 0 to -180 degrees when a release
     * would trigger, and flipDown turns back.
     */
    public RotateAnimation flipDownAnimation,flipUpAnimation;
    public LayoutInflater inflater;
    public FooterRefreshListener footerListener;
    public HeaderRefreshListener headerListener;
    /**
     * Raw screen Y of the last handled touch, set on down in onInterceptTouchEvent and on each
     * move in onTouchEvent.
     */
    public int lastY;
    /**
     * moveFooter runs on a move only while this is true, and it starts false.
     */
    public boolean pullUpEnabled = false;
    public View headerView,footerView;
    public ProgressBar headerProgress,footerProgress;
    public ImageView headerImage,footerImage;
    public TextView headerText,footerText,updatedAtText;
    /**
     * Measured heights of header and footer, from which every margin threshold is built.
     */
    public int headerHeight,footerHeight;
    /**
     * pullDirection is 1 for a downward header pull and 0 for an upward footer pull; as an int
     * field it is 0 until canPull sets it.
     */
    public int headerState,pullDirection,footerState;

    private static final int STATE_PULL_TO_REFRESH = 2;
    private static final int STATE_RELEASE_TO_REFRESH = 3;
    private static final int STATE_REFRESHING = 4;
    /**
     * Shares the value 4 with STATE_REFRESHING, so the busy checks compare headerState and
     * footerState against the same number.
     */
    private static final int STATE_LOAD_MORE = 4;

    public T recyclerView;

    /**
     * Formats the current time with the given pattern in the default locale, building a new
     * SimpleDateFormat on each call.
     */
    public static final String formatDate(String pattern) {
        DateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date());
    }

    private int getHeaderTopMargin() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView
                .getLayoutParams();
        return params.topMargin;
    }

    /**
     * Because the header is the first child of this vertical layout, changing its top margin moves
     * every later child with it.
     */
    private void setHeaderTopMargin(int headerTopMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView
                .getLayoutParams();
        params.topMargin = headerTopMargin;
        headerView.setLayoutParams(params);
        invalidate();
    }



    /**
     * Unlike the two-argument constructor, this one skips initView, so the header, animations and
     * recyclerView stay null.
     */
    public PullBaseView(Context context) {
        super(context);
    }

    public PullBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // 初始化动画，松开上滑，向下滑动，恢复
        flipUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(250);
        // fillAfter keeps the arrow at its end angle after the 250 ms linear turn.
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(250);
        flipDownAnimation.setFillAfter(true);
        //初始化
        inflater = LayoutInflater.from(getContext());
        // The header must be added before the subclass layout so it is child 0 and can push the
        // content down.
        initHeader();
        LinearLayout createLayout = createLayout(context, attrs);
        // Index 1 is a contract with createLayout, and the cast to T is unchecked.
        recyclerView = (T) createLayout.getChildAt(1);
        // The list shows no over-scroll effect at its ends.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(createLayout);
    }

    /**
     * Builds the content placed between header and footer; child 1 of the returned layout must be
     * the RecyclerView.
     */
    public abstract LinearLayout createLayout(Context context, AttributeSet attrs);



    /**
     * Moves the header by the drag delta, then chooses the label from the new margin. At 0 or
     * above the header is fully shown and a release will refresh; between -headerHeight and 0 it
     * is partly shown. With headerHeight 100, a margin of -40 gives the pull label and 5 gives the
     * release label. The arrow only animates when the state enters or leaves release.
     */
    public final void moveHeaderState(int rawY) {
        int top = moveHeaderBy(rawY);
        if (top >= 0 && headerState != STATE_RELEASE_TO_REFRESH) {
            headerText.setText(R.string.pull_to_refresh_release_label);
            updatedAtText.setVisibility(VISIBLE);
            headerImage.clearAnimation();
            headerImage.startAnimation(flipUpAnimation);
            headerState = STATE_RELEASE_TO_REFRESH;
        } else if (top < 0&& top > -headerHeight) {
            // The arrow flips back down only when the header leaves the release state.
            if (headerState == STATE_RELEASE_TO_REFRESH) {
                headerImage.clearAnimation();
                headerImage.startAnimation(flipDownAnimation);
            }
            headerText.setText(R.string.pull_to_refresh_pull_label);
            headerState = STATE_PULL_TO_REFRESH;
        }
    }

    /**
     * Adds 30 percent of the delta to the top margin and returns the result: margin -100 and delta
     * 50 give -85. During an upward footer pull, a downward move leaves the margin unchanged once
     * its size is at most headerHeight. During a downward header pull, an upward move leaves it
     * unchanged once the header is at or past fully hidden.
     */
    public final int moveHeaderBy(int rawY) {
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) headerView
                .getLayoutParams();
        float topMargin = headerParams.topMargin + rawY * 0.3f;
        if (rawY > 0 && pullDirection == 0&& Math.abs(headerParams.topMargin) <= headerHeight) {
            return headerParams.topMargin;
        } else if (rawY < 0 && pullDirection == 1&& Math.abs(headerParams.topMargin) >= headerHeight) {
            return headerParams.topMargin;
        }
        headerParams.topMargin = (int) (topMargin);
        headerView.setLayoutParams(headerParams);
        invalidate();
        return headerParams.topMargin;
    }

    /**
     * Refuses while a refresh or load runs, and for moves of 20 px or less either way, which acts
     * as a touch slop. A downward move qualifies when item 0 is visible and the first child's top
     * is 0 or within 20 px of the list's top padding. An upward move qualifies when the last
     * child's bottom fits inside this view and the last adapter item is visible.
     */
    public final boolean canPull(int deltaY) {
        if (headerState == STATE_REFRESHING || footerState == STATE_LOAD_MORE) {
            return false;
        }
        if (deltaY <= 20 && deltaY >= -20) {
            return false;
        }
        ViewGroup pullRootView = recyclerView;
        if (pullRootView != null) {
            if (deltaY > 0) {
                View childAt = pullRootView.getChildAt(0);
                // With no child laid out there is nothing to pull against.
                if (childAt == null) {
                    return false;
                }
                if (isAtTop() && childAt.getTop() == 0) {
                    pullDirection = 1;
                    return true;
                } else {
                    int top = childAt.getTop();
                    int paddingTop = pullRootView.getPaddingTop();
                    if (isAtTop() && Math.abs(top - paddingTop) <= 20) {
                        pullDirection = 1;
                        return true;
                    }
                }
            } else if (deltaY < 0) {
                View lastChild = pullRootView.getChildAt(pullRootView
                        .getChildCount() - 1);
                if (lastChild == null) {
                    return false;
                }
                if (lastChild.getBottom() <= getHeight() && isAtBottom()) {
                    pullDirection = 0;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs a LinearLayoutManager and a set adapter, or the cast and calls fail; true when the
     * last visible position is the adapter's last index.
     */
    public boolean isAtBottom() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                == recyclerView.getAdapter().getItemCount() - 1;
    }

    /**
     * True when position 0 is at least partly visible; canPull's child-top checks decide whether
     * it is fully in.
     */
    public boolean isAtTop() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager())
                .findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While busy, moves are consumed here so neither the list nor onTouchEvent sees them; down
        // and up still pass through.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (headerState == STATE_REFRESHING || footerState == STATE_LOAD_MORE) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both touch handlers use raw screen Y, so the lastY stored in one is comparable in the
        // other.
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A header pulled to 0 or beyond refreshes, a footer pull at
                // headerHeight+footerHeight or deeper loads more, and anything short returns the
                // header to -headerHeight.
                int topMargin = getHeaderTopMargin();
                if (pullDirection == 1) {
                    if (topMargin >= 0) {
                        // 开始刷新
                        startRefresh();
                    } else {
                        // 还没有执行刷新，重新隐藏
                        setHeaderTopMargin(-headerHeight);
                    }
                } else if (pullDirection == 0) {
                    // With header 100 and footer 80, a margin of -180 or below loads more, while
                    // -150 snaps back to -100.
                    if (Math.abs(topMargin) >= headerHeight+ footerHeight) {
                        // 开始执行footer 刷新
                        startLoadMore();
                    } else {
                        // 还没有执行刷新，重新隐藏
                        setHeaderTopMargin(-headerHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move here is measured from the down position, because
                // onInterceptTouchEvent does not update lastY on moves.
                int deltaY = rawY - lastY;
                if (pullDirection == 1) {
                    moveHeaderState(deltaY);
                } else if (pullDirection == 0) {
                    if (pullUpEnabled) {
                        moveFooter(deltaY);
                    }
                }
                // Later deltas are then relative to the previous move, not to the down point.
                lastY = rawY;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastY stays at this value during intercepted moves, so the delta grows until it
                // passes the 20 px check in canPull.
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY > 0 是向下运动,< 0是向上运动
                int deltaY = rawY - lastY;
                if (canPull(deltaY)) {
                    // Returning true sends this and later events of the gesture to onTouchEvent
                    // and cancels them for the list.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        return false;
    }

    public void setOnFooterRefreshListener(
            FooterRefreshListener footerListener) {
        this.footerListener = footerListener;
    }

    public void setOnHeaderRefreshListener(
            HeaderRefreshListener headerListener) {
        this.headerListener = headerListener;
    }


    @Override
    public void onFinishInflate() {
        // Runs only after inflation from XML, so a view built purely in code never creates its
        // footer.
        super.onFinishInflate();
        initFooter();
    }

    public final void initFooter() {
        // Inflated with this as parent for layout params but not attached; added after the
        // content, so it sits below the list.
        footerView = inflater.inflate(R.layout.pullrecyclerview_footer, this, false);
        footerImage = footerView.findViewById(R.id.pull_to_load_image);
        footerText = footerView.findViewById(R.id.pull_to_load_text);
        footerProgress = footerView.findViewById(R.id.pull_to_load_progress);
        // measure 之后才能拿到控件的高度
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);

        addView(footerView, params);

    }

    public final void initHeader() {
        headerView = inflater.inflate(R.layout.pullrecyclerview_header, this, false);
        headerImage = headerView.findViewById(R.id.pull_to_refresh_image);
        headerText = headerView.findViewById(R.id.pull_to_refresh_text);
        updatedAtText = headerView.findViewById(R.id.pull_to_refresh_updated_at);
        headerProgress = headerView.findViewById(R.id.pull_to_refresh_progress);
        // The timestamp is taken once, when the header is built.
        updatedAtText.setText("最近更新:"+formatDate("yyyy-MM-dd HH:mm:ss"));
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // A negative margin of the header's own height hides it above this view's top edge.
        params.topMargin = -headerHeight;
        addView(headerView, params);

    }

    /**
     * Measures a view before layout so its height can be read. A positive fixed height is measured
     * exactly; match or wrap is measured unspecified, so the view reports its natural height.
     * Width gets a zero, unspecified parent size, since only height is used.
     */
    public final void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;

        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Uses the same margin shift as moveHeaderState with a footer threshold: with header 100 and
     * footer 80, a margin of -180 or lower means the footer is fully out and a release will load
     * more.
     */
    public final void moveFooter(int rawY) {
        int top = moveHeaderBy(rawY);
        if (Math.abs(top) >= headerHeight + footerHeight && footerState != STATE_RELEASE_TO_REFRESH) {
            footerText.setText(R.string.pull_to_refresh_footer_release_label);
            footerImage.clearAnimation();
            footerImage.startAnimation(flipUpAnimation);
            footerState = STATE_RELEASE_TO_REFRESH;
        } else if (Math.abs(top) < headerHeight + footerHeight) {
            if (footerState == STATE_RELEASE_TO_REFRESH) {
                footerImage.clearAnimation();
                footerImage.startAnimation(flipDownAnimation);
            }
            footerText.setText(R.string.pull_to_refresh_footer_pull_label);
            footerState = STATE_PULL_TO_REFRESH;
        }

    }
    /**
     * State is set first so canPull and dispatchTouchEvent block drags. A margin of
     * -(headerHeight+footerHeight), for example -180, then shifts everything up by footerHeight so
     * the footer shows during the load.
     */
    public final void startLoadMore() {
        footerState = STATE_LOAD_MORE;
        // 加载的时候让footer显示
        setHeaderTopMargin(-(headerHeight+footerHeight));
        footerImage.setVisibility(View.GONE);
        footerImage.clearAnimation();
        footerImage.setImageDrawable(null);
        footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);
        footerProgress.setVisibility(View.VISIBLE);
        if (footerListener != null) {
            footerListener.onLoadMore(this);
        }
    }
    public void startRefresh() {
        // headerState stays 4, and pulls stay blocked, until other code changes it.
        headerState = STATE_REFRESHING;
        // 刷新的时候让header显示
        setHeaderTopMargin(0);
        headerImage.setVisibility(View.GONE);
        headerImage.clearAnimation();
        headerImage.setImageDrawable(null);
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText(R.string.pull_to_refresh_refreshing_label);
        if (headerListener != null) {
            headerListener.onRefresh(this);
        }
    }

    /**
     * Called by startRefresh with this view once the header is shown and marked busy.
     */
    public interface HeaderRefreshListener {
        void onRefresh(PullBaseView view);
    }

    /**
     * Called by startLoadMore with this view once the footer is shown and marked busy.
     */
    public interface FooterRefreshListener {
        void onLoadMore(PullBaseView view);
    }

}
