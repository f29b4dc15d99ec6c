/*
 * Renders one clip history entry as a grid cell and handles its copy, share and edit buttons.
 * bindData stores the entry, and each button handler then acts on that stored entry, so a click
 * applies to the clip most recently bound.
 */
package com.valtatec.clipboardmanager.view;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtatec.clipboardmanager.AppCommon;
import com.valtatec.clipboardmanager.R;
import com.valtatec.clipboardmanager.base.BaseActivity;
import com.valtatec.clipboardmanager.base.ButterViewHolder;
import com.valtatec.clipboardmanager.model.ClipHistory;
import com.valtatec.clipboardmanager.util.ExceptionHandler;
import com.valtatec.clipboardmanager.util.ToastUtils;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;

public class ClipViewHolder extends ButterViewHolder<ClipHistory> {

    @Bind(R.id.root)
    View root;

    @Bind(R.id.tvCreatedDate)
    TextView tvCreatedDate;

    @Bind(R.id.tvContent)
    TextView tvContent;

    /**
     * Serves as the context for copying, sharing and toasts, and supplies the fragment manager
     * that shows the edit dialog.
     */
    BaseActivity mActivity;

    ClipHistory mClipHistory;

    public ClipViewHolder(BaseActivity activity, View itemView) {
        super(itemView);
        this.mActivity = activity;
    }

    @Override
    public void bindData(ClipHistory dataObj) {
        mClipHistory = dataObj;
        Calendar calendar = Calendar.getInstance();
        Date date = dataObj.getCreatedDate();
        // A missing created date leaves the calendar at the current time, so the cell shows a
        // just-now relative time.
        if (date != null) {
            calendar.setTime(date);
        }
        tvCreatedDate.setText(DateUtils.getRelativeTimeSpanString(calendar.getTimeInMillis()));

        // Null or empty text hides the content view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(dataObj.getPlainText())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(dataObj.getPlainText());
        }
    }

    @OnClick(R.id.viewBtnCopy)
    void clickCopy() {
        try {
            AppCommon.recopy(mActivity, mClipHistory);
            // After re-copying, the entry's created date is moved to now inside a Realm write
            // transaction, because Realm only allows managed objects to change within one.
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    mClipHistory.setCreatedDate(Calendar.getInstance().getTime());
                }
            });
            ToastUtils.showToast(mActivity, mActivity.getString(R.string.common_msg_copied));
        } catch (Exception ex) {
            ExceptionHandler.onException(ex);
        }
    }
    
    @OnClick(R.id.viewBtnShare)
    void clickShare() {
        try {
            AppCommon.share(mActivity, mClipHistory.getPlainText());
        } catch (Exception ex) {
            ExceptionHandler.onException(ex);
        }
    }

    @OnClick(R.id.viewBtnEdit)
    void clickEdit() {
        try {
            // Passes the entry's ID so the dialog loads and edits that same clip.
            ClipboardDialog.newInstance(mClipHistory.getId()).show(mActivity.getSupportFragmentManager(), ClipboardDialog.TAG);
        } catch (Exception ex) {
            ExceptionHandler.onException(ex);
        }
    }
}
