/*
 * Shows two choice rows and a cancel row. A click on any of them first dismisses the popup. A
 * choice row then passes its current text and a fixed code to the listener set through
 * setSexClickListener. Cancel passes nothing.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

/**
 * Bottom sheet to pick a sex: the label shown on the row and its code, "1" for male and "2" for
 * female, go to the listener.
 */
public class ChangeSexPop extends BasePopup {
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;

    /**
     * Optional; when it is null, a choice still dismisses the popup but nothing is reported.
     */
    private SexClickListener sexClickListener;

    public ChangeSexPop(Activity activity) {
        super(activity, 1);
    }

    public void setSexClickListener(SexClickListener sexClickListener) {
        this.sexClickListener = sexClickListener;
    }

    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        // Cancel has no case here, so it only dismisses.
        switch (view.getId()) {
            case R.id.tv_man:
                if (sexClickListener != null)
                    sexClickListener.changeSex(tvMan.getText().toString(), "1");
                break;
            case R.id.tv_woman:
                if (sexClickListener != null)
                    sexClickListener.changeSex(tvWoman.getText().toString(), "2");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_change_sex;
    }

    public interface SexClickListener {
        void changeSex(String label, String type);
    }
}
