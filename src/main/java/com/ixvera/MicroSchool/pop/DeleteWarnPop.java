/*
 * Two-button confirmation with one click handler. It dismisses first for either button, then calls
 * the listener only for the sure button and only when one is set. No view field is bound, so the
 * layout is reached only through the click ids.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

/**
 * Asks before deleting; sure dismisses and calls clickDelete, cancel only dismisses.
 */
public class DeleteWarnPop extends BasePopup {
    private DeleteOnClickListener deleteOnClickListener;

    public DeleteWarnPop(Activity activity) {
        super(activity, 2);
    }

    public void setDeleteOnClickListener(DeleteOnClickListener deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_sure && deleteOnClickListener != null) {
            deleteOnClickListener.clickDelete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_delete_warn;
    }

    public interface DeleteOnClickListener {
        void clickDelete();
    }
}
