package com.ixvera.base.dao.rx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.ixvera.MicroSchool.R;
import com.ixvera.commoncore.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * An RxBasicsObserver that shows a loading dialog while the request runs (when showDialog is
 * true) and closes it when the request ends, either way. Its default error handling also shows
 * the message as a toast, so a refusal the screen has no callback for still reaches the user.
 */
public abstract class RxDialogObserver<T> extends RxBasicsObserver<T> {

    private final Context ctx;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public RxDialogObserver(Context ctx) {
        this(ctx, true);
    }

    public RxDialogObserver(Context ctx, boolean showDialog) {
        this.ctx = ctx;
        this.showDialog = showDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (showDialog && !(ctx instanceof Activity && ((Activity) ctx).isFinishing())) {
            dialog = new ProgressDialog(ctx);
            dialog.setMessage(ctx.getString(R.string.base_loading));
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
        super.onComplete();
    }

    @Override
    protected void error(int code, String msg) {
        super.error(code, msg);
        if (!(ctx instanceof Activity && ((Activity) ctx).isFinishing())) {
            ToastUtils.show(ctx, msg);
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
