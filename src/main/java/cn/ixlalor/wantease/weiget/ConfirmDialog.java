/*
 * Shows a themed two-button confirmation dialog built from the dialog_custom layout. The
 * constructors only store the title, content, button labels and listener. The views are looked up
 * and filled in onCreate through initViews, so titleView and contentView stay null until the
 * dialog is created. Button clicks travel through OkClickListener and CancelClickListener to the
 * package-visible listener field. An empty title or content hides the matching view, and an empty
 * button label keeps the layout's own text.
 */
package cn.ixlalor.wantease.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;

import org.apache.commons.lang3.StringUtils;

public class ConfirmDialog extends Dialog {

    public interface ConfirmDialogListener {
        void onOk();

        void onCancel();
    }

    /**
     * Defaults are empty strings, so the constructor without button labels leaves both buttons
     * showing the layout's text.
     */
    private String title = "";
    private String content = "";
    private String okText = "";
    private String cancelText = "";

    private Context context;

    /**
     * Package-private so the click listener classes can call it; they call it without a null
     * check, so a null listener fails on click.
     */
    ConfirmDialogListener listener;

    private TextView titleView;
    private TextView contentView;

    private Button okButton;
    private Button cancelButton;

    /**
     * Leaves listener null and all texts empty.
     */
    @SuppressWarnings("unused")
    private ConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ConfirmDialog(Context context, int theme, int titleResId, int contentResId,
                         ConfirmDialogListener listener, String okText, String cancelText) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        // getString runs at construction time, so the resource ids must be valid for this context.
        this.title = context.getString(titleResId);
        this.content = context.getString(contentResId);
        this.okText = okText;
        this.cancelText = cancelText;
    }

    public ConfirmDialog(Context context, int theme, int titleResId, String content,
                         ConfirmDialogListener listener, String okText, String cancelText) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.title = context.getString(titleResId);
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    public ConfirmDialog(Context context, int theme, String title, String content,
                         ConfirmDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.content = content;
    }

    public ConfirmDialog(Context context, int theme, String title, String content,
                         ConfirmDialogListener listener, String okText, String cancelText) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        this.initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        okButton = (Button) findViewById(R.id.btn_ok);
        cancelButton = (Button) findViewById(R.id.btn_cancel);

        okButton.setOnClickListener(new OkClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        // StringUtils.isNotEmpty treats null the same as "", so a null title hides the view
        // instead of failing.
        if (StringUtils.isNotEmpty(title)) {
            TextViewUtils.setTextSafely(titleView, title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(content)) {
            TextViewUtils.setTextSafely(contentView, content);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
        // The label is only overridden when it is non-empty.
        if (StringUtils.isNotEmpty(okText)) {
            okButton.setText(okText);
        }
        if (StringUtils.isNotEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
    }

    /**
     * The stored title is what initViews applies, so text set before onCreate still appears.
     * Visibility is not touched, so a title view hidden at creation for an empty title stays
     * hidden.
     */
    public void setTitleText(String text) {
        title = text;
        TextViewUtils.setTextSafely(titleView, text);
    }

    /**
     * Overrides Dialog.setTitle so a resource title goes to the custom title view, not the window
     * title.
     */
    @Override
    public void setTitle(int resId) {
        title = context.getString(resId);
        TextViewUtils.setTextSafely(titleView, title);
    }

    public void setContentText(String text) {
        content = text;
        TextViewUtils.setTextSafely(contentView, text);
    }

    /**
     * The resolved string is kept for initViews, while the live view is filled from the resource
     * id directly.
     */
    public void setContentText(int resId) {
        content = context.getString(resId);
        TextViewUtils.setTextResource(contentView, resId);
    }
}
