/*
 * Lets the user create or edit a clip's text in a dialog. newInstance stores a clip ID in the
 * arguments, with -1 meaning a new clip. Once the view exists, initialize loads the matching entry
 * from ClipHistoryManager, fills the editor and raises the keyboard. Done writes the text to a new
 * or existing entry, inserts it through ClipHistoryManager and announces it with an OnClipUpdated
 * event on EventBus; cancel only dismisses.
 */
package com.valtatec.clipboardmanager.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtatec.clipboardmanager.ClipHistoryManager;
import com.valtatec.clipboardmanager.R;
import com.valtatec.clipboardmanager.event.OnClipUpdated;
import com.valtatec.clipboardmanager.model.ClipHistory;
import com.valtatec.clipboardmanager.util.ExceptionHandler;
import com.valtatec.clipboardmanager.util.KeyboardHelper;
import com.valtatec.clipboardmanager.util.ToastUtils;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.Calendar;

public class ClipboardDialog extends AppCompatDialogFragment {

    public static final String TAG = "ClipboardDialog";
    /**
     * Argument key for the clip ID; the value -1 marks a new clip.
     */
    public static final String KEY_CLIP_ID = "KEY_CLIP_ID";

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.edClipContent)
    EditText edClipContent;

    /**
     * Stays null until an existing clip is loaded or clickDone builds a new one.
     */
    private ClipHistory mClipHistory;

    public static ClipboardDialog newInstance() {
        return newInstance(-1L);
    }

    public static ClipboardDialog newInstance(long clipId) {
        ClipboardDialog retVal = new ClipboardDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_CLIP_ID, clipId);
        retVal.setArguments(bundle);
        return retVal;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside does not close the dialog, so the user leaves it through the buttons or
        // the back key.
        dialog.setCanceledOnTouchOutside(false);
        // The title feature is removed here because requestFeature fails once the fragment has set
        // the window's content view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_clipboard, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initialize, which reads edClipContent.
        ButterKnife.bind(this, view);
        initialize();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Stretches the window to full screen width and keeps its height fitted to the
                // content.
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setLayout(width, height);
            }
        } catch (Exception ex) {
            ExceptionHandler.onException(ex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that were bound in onViewCreated.
        ButterKnife.unbind(this);
    }

    public void initialize() {
        if (getArguments() != null && getArguments().containsKey(KEY_CLIP_ID)) {
            long clipHistoryId = getArguments().getLong(KEY_CLIP_ID);
            // The -1 sentinel skips the lookup and leaves mClipHistory null, so clickDone creates
            // a new entry.
            if (clipHistoryId != -1L) {
                mClipHistory = ClipHistoryManager.find(clipHistoryId);
            }
        }

        // Posting delays the keyboard until the field is attached; by then the text set below is
        // already in place, so the cursor lands at its end.
        edClipContent.post(new Runnable() {
            @Override
            public void run() {
                try {
                    KeyboardHelper.showSoftKeyboard(getActivity(), edClipContent);
                    edClipContent.setSelection(edClipContent.getText().length());
                } catch (Exception ex) {
                    ExceptionHandler.onException(ex);
                }
            }
        });

        if (mClipHistory != null) {
            edClipContent.setText(mClipHistory.getPlainText());
        }
    }

    @OnClick(R.id.btnCancel)
    void clickCancel() {
        try {
            dismiss();
        } catch (Exception ex) {
            ExceptionHandler.onException(ex);
        }
    }

    @OnClick(R.id.btnDone)
    void clickDone() {
        try {
            String content = edClipContent.getText().toString();
            // Empty text shows a message, and the dialog then still closes without saving.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(getActivity(), getString(R.string.dialog_clipboard_msg_text_empty));
            } else {
                if (mClipHistory == null) {
                    // A new entry is filled outside any transaction and takes its ID from
                    // getNextId before the insert.
                    mClipHistory = new ClipHistory();
                    mClipHistory.setId(ClipHistoryManager.getNextId());
                    mClipHistory.setPlainText(content);
                    mClipHistory.setCreatedDate(Calendar.getInstance().getTime());
                } else {
                    // An existing entry is changed inside a Realm write transaction, which Realm
                    // requires for managed objects.
                    Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            mClipHistory.setPlainText(edClipContent.getText().toString());
                            mClipHistory.setCreatedDate(Calendar.getInstance().getTime());
                        }
                    });
                }
                // Both paths end in insert, and the event then lets listeners refresh with the
                // saved entry.
                ClipHistoryManager.insert(mClipHistory);
                EventBus.getDefault().post(new OnClipUpdated(mClipHistory));
            }
            dismiss();
        } catch (Exception ex) {
            ExceptionHandler.onException(ex);
        }
    }
}
