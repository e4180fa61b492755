package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.rumtel.word.search.puzzle.children.R;

import java.util.List;

/**
 * Animations, art and text helpers shared by the screens.
 */
public class AnimUtil {

    /**
     * Receives the result of an animation, a dialog or an ad: the finished Animator, the entered
     * values, or a state text such as "onAdClosed".
     */
    public interface Callback {
        void onResult(Object result);
    }

    public static String getString(int resId) {
        return AppHelper.app.getString(resId);
    }

    /**
     * Shows a number, or a text such as "5x5", in digit art: each character becomes an image of
     * the given height. The coin bars (116 px) use the corn_ digits, the taller level bars the
     * pass_ digits.
     */
    public static void showDigits(Context context, LinearLayout layout, String text, int height) {
        layout.removeAllViews();
        String art = height > 200 ? "pass_" : "corn_";
        for (char c : text.toCharArray()) {
            int resId = c == 'x' ? R.drawable.x
                    : context.getResources().getIdentifier(art + c, "drawable", context.getPackageName());
            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(resId);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height / 2));
            layout.addView(imageView);
        }
        layout.setContentDescription(text);
    }

    /**
     * Scales a view through the given values on both axes; the callback gets the finished
     * animator.
     */
    public static void scale(View view, long duration, Callback callback, float... values) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", values), ObjectAnimator.ofFloat(view, "scaleY", values));
        set.setDuration(duration);
        start(set, callback);
    }

    public static void animate(View view, String property, long duration, TimeInterpolator interpolator,
                               Callback callback, float[] values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        start(animator, callback);
    }

    public static void start(Animator animator, Callback callback) {
        if (callback != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onResult(animation);
                }
            });
        }
        animator.start();
    }

    /**
     * Press feedback: grows to the scale on down, back on release or cancel.
     */
    public static void scaleOnTouch(View view, MotionEvent event, float scale) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scale(view, 100L, null, 1f, scale);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            scale(view, 100L, null, scale, 1f);
        }
    }

    /**
     * The music stream's volume as a share of its maximum, 0 to 1.
     */
    public static float getVolume() {
        AudioManager audioManager = (AudioManager) AppHelper.app.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max > 0 ? (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / max : 1f;
    }

    /**
     * Decodes a drawable at the given width; a height of 0 keeps its proportions.
     */
    public static Bitmap loadBitmap(int width, int height, int resId) {
        Bitmap bitmap = BitmapLoader.decode(resId);
        int h = height > 0 ? height : Math.max(1, width * bitmap.getHeight() / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, h, true);
    }

    public static String join(List<?> list, String separator) {
        StringBuilder builder = new StringBuilder();
        for (Object item : list) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * Replaces the list's items by the stored text's parts.
     */
    public static void loadList(String key, String separator, List<String> list) {
        list.clear();
        for (String item : Preferences.get(key, "").split(separator)) {
            if (!item.isEmpty()) {
                list.add(item);
            }
        }
    }

    /**
     * Seconds as m:ss, e.g. 75 gives 1:15.
     */
    public static String formatTime(long seconds) {
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    public static int toInt(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Opens the app's page in the store.
     */
    public static void rateApp() {
        Activity activity = ActivityUtils.getTopActivity();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
