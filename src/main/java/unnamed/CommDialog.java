/*
 * Builds a centered, full-width dialog from one inflated layout that either shows a message or
 * takes one line of text input. A Builder collects texts, limits and listeners through chained
 * setters. Its create() then inflates the view, hides every part whose text is empty and wires the
 * buttons. show() resizes the window each time the dialog is shown. The ok button can keep the
 * dialog open: in input mode an empty field blocks it, and an InputConfirmListener decides by its
 * return value whether the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.rumtel.word.search.puzzle.children.R;

public class CommDialog extends Dialog {

    public CommDialog(Context context, int theResId) {
        super(context, theResId);
    }

    @Override
    public void show() {
        // Window attributes are set after the base show runs. The window fills the width and wraps
        // its height, and the 100-pixel left and right padding on the decor view insets the
        // content from both screen edges.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(100, 0, 100, 0);
        getWindow().setAttributes(lp);
    }

    public static class Builder {

        public Context context;
        public DialogType type;
        public CharSequence title;
        public CharSequence message;
        public String defaultText;
        public String hint;
        public String okText;
        public String cancelText;
        public boolean cancelable = true;
        /**
         * Zero or less, including the default -1, leaves the input field without any length
         * filter.
         */
        public int maxLength = -1;

        public View.OnClickListener cancelListener;
        public InputConfirmListener inputListener;

        public Builder(Context context, DialogType type) {
            this.context = context;
            this.type = type;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setHint(int hintId) {
            hint = (String) context.getText(hintId);
            return this;
        }

        public Builder setMessage(int messageId) {
            message = (String) context.getText(messageId);
            return this;
        }

        public Builder setDefaultText(String text) {
            this.defaultText = text;
            return this;
        }

        /**
         * Scales the view up by 10% over 100 ms on press and back to normal size on release; every
         * other action is ignored.
         */
        public void animateOnTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AnimUtil.scale(view, 100L, null, new float[]{1.0F, 1.1F});
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                AnimUtil.scale(view, 100L, null, new float[]{1.1F, 1.0F});
            }
        }

        /**
         * The dialog is always dismissed after a click; the listener may be null.
         */
        public Builder setCancelButton(int cancelId, View.OnClickListener listener) {
            cancelText = (String) context.getText(cancelId);
            cancelListener = listener;
            return this;
        }

        public Builder setOkButton(int okId, InputConfirmListener listener) {
            okText = (String) context.getText(okId);
            inputListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommDialog create() {
            // Each call allocates a new dialog and view, so one builder can produce several
            // separate dialogs that share the same listeners.
            final CommDialog dialog = new CommDialog(context, R.style.CommonDialog);
            final View view = View.inflate(context, R.layout.dialog_comm_game, null);
            final ViewBinder holder = ViewBinder.create(null, view);

            EditText et = (EditText) holder.getView(R.id.etCommDlg);
            // The mode only sets the starting visibility. The message view is set again below from
            // the message text, so a TYPE_SIMPLE dialog without a message still ends with the
            // message hidden.
            if (DialogType.TYPE_SIMPLE == type) {
                holder.setVisibility(R.id.tvCommDlgMessage, View.VISIBLE);
            } else if (DialogType.TYPE_INPUT == type) {
                holder.setVisibility(R.id.etCommDlg, View.VISIBLE);
                // 设置默认值（光标置于默认值末尾）
                et.setText(defaultText);
                // For TYPE_INPUT, setDefaultText must have been given a non-null string, since its
                // length places the cursor. The keyboard is opened from a posted runnable, so it
                // runs on a later pass of the UI thread rather than inside create.
                et.setSelection(defaultText.length());
                et.post(() -> KeyboardUtil.showKeyboard(et));
            }
            // Title, message and both buttons follow the same rule: non-empty text is shown,
            // otherwise the view is set GONE. A builder that never calls setOkButton therefore
            // yields a dialog with no ok button.
            if (StringUtils.isNotEmpty(title)) {
                holder.setText(R.id.tvCommDlgTitle, title);
            } else {
                holder.setVisibility(R.id.tvCommDlgTitle, View.GONE);
            }
            if (StringUtils.isNotEmpty(hint)) {
                et.setHint(hint);
            }
            if (maxLength > 0) {
                // setFilters replaces any filters already on the field; with maxLength 8, typed or
                // pasted text beyond eight characters is cut off.
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            if (StringUtils.isNotEmpty(message)) {
                holder.setText(R.id.tvCommDlgMessage, message);
                holder.setVisibility(R.id.tvCommDlgMessage, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tvCommDlgMessage, View.GONE);
            }
            if (StringUtils.isNotEmpty(cancelText)) {
                holder.setText(R.id.tvCommDlgCancel, cancelText);
            } else {
                holder.setVisibility(R.id.tvCommDlgCancel, View.GONE);
            }
            if (StringUtils.isNotEmpty(okText)) {
                holder.setText(R.id.tvCommDlgOk, okText);
            } else {
                holder.setVisibility(R.id.tvCommDlgOk, View.GONE);
            }

            // Listeners
            holder.setOnClickListener(R.id.tvCommDlgCancel, (v) -> {
                // The listener runs before dismiss, so it still sees the dialog showing.
                if (StringUtils.isNotEmpty(cancelListener)) {
                    cancelListener.onClick(holder.getView(R.id.tvCommDlgCancel));
                }
                dialog.dismiss();
            });
            holder.setOnClickListener(R.id.tvCommDlgOk, (v) -> {
                // In input mode an empty field keeps the dialog open and shows the field's hint as
                // a toast, or a fixed fallback prompt when the hint is empty.
                if(DialogType.TYPE_INPUT == type
                        && StringUtils.isEmpty(et.getText().toString())) {
                    ToastUtil.show(StringUtils.defaultIfEmpty(et.getHint().toString(), "请输入"));
                    return;
                }
                // With no listener the dialog closes. Otherwise the listener gets the ok view and
                // the field text, which is read in TYPE_SIMPLE too, and returning false keeps the
                // dialog open so the input can be rejected.
                if (!StringUtils.isNotEmpty(inputListener)
                        || inputListener.onConfirm(holder.getView(R.id.tvCommDlgOk), et.getText().toString())) {
                    dialog.dismiss();
                }
            });
            holder.setOnTouchListener(R.id.tvCommDlgCancel, (v, event) -> {
                animateOnTouch(v, event);
                // Returning false leaves the touch event unconsumed, so the click listener still
                // fires once the scale animation has started.
                return false;
            });
            holder.setOnTouchListener(R.id.tvCommDlgOk, (v, event) -> {
                animateOnTouch(v, event);
                return false;
            });

            dialog.setContentView(view);
            // Governs whether the back key can close the dialog; the cancel and ok buttons dismiss
            // it regardless.
            dialog.setCancelable(cancelable);
            return dialog;
        }

    }

    /**
     * Invoked only after the empty-field check of input mode has passed.
     */
    public interface InputConfirmListener {

        /**
         * @return true means argument valid, and can dismiss dialog automatically
         */
        boolean onConfirm(View view, String message);
    }

    public enum DialogType {
        /** just show message */
        TYPE_SIMPLE,
        /** input field with default text */
        TYPE_INPUT
    }

}
