/*
 * Holds attachment entries in a single-column list that stays empty until setDownLoadFileBeanList
 * supplies them. A tap first reports the position to the callback, then checks the entry's URL.
 * Only for a non-empty URL does it start a download through the shared FileDownloader into the
 * app-specific external downloads directory. Success and failure toasts are posted back to the
 * activity. The popup stays open during the download, and only the cancel row closes it.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.DataListAdapter;
import com.ixvera.MicroSchool.bean.DownLoadFileBean;
import com.ixvera.MicroSchool.utils.FileDownloader;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing a lesson's attachments; tapping one reports its position and downloads it
 * into the app's download folder.
 */
public class DataListPop extends BasePopup implements OnItemClickListener {
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;

    /**
     * Used for string lookups, the downloads directory and posting the download toasts to the main
     * thread.
     */
    private Activity activity;
    private DataListAdapter dataListAdapter;
    private DownLoadFileCallBack downLoadFileCallBack;

    public DataListPop(Activity activity) {
        super(activity, 1);
        this.activity = activity;
        rlvData.setLayoutManager(new LinearLayoutManager(activity));
        // Starting with an empty list lets the popup be built before the attachments are known.
        dataListAdapter = new DataListAdapter(new ArrayList<DownLoadFileBean>());
        dataListAdapter.setOnItemClickListener(this);
        rlvData.setAdapter(dataListAdapter);
    }

    public void setDownLoadFileBeanList(List<DownLoadFileBean> list) {
        dataListAdapter.setNewInstance(list);
    }

    public void setDownLoadFileCallBack(DownLoadFileCallBack downLoadFileCallBack) {
        this.downLoadFileCallBack = downLoadFileCallBack;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (downLoadFileCallBack != null) {
            // The callback fires before the URL check, so it is told of the tap even when the
            // download is refused.
            downLoadFileCallBack.downLoadFile(position);
        }
        String url = dataListAdapter.getData().get(position).getUrl();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(activity, activity.getString(R.string.tip_download_fail));
            return;
        }
        // The file is named after the URL's last path segment; for a URL ending in
        // /notes/week1.pdf it is saved as week1.pdf in this directory.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        ToastUtils.show(activity, activity.getString(R.string.tip_download_start));
        // The downloader reports on its own thread, so the toasts go back to the main thread.
        FileDownloader.getInstance().download(url, dir.getAbsolutePath(), Uri.parse(url).getLastPathSegment(),
                new FileDownloader.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(activity, activity.getString(R.string.format_download_success, file.getAbsolutePath()));
                            }
                        });
                    }

                    // Progress is ignored, so the user sees only the start toast and then the
                    // success or failure toast.
                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(activity, activity.getString(R.string.tip_download_fail));
                            }
                        });
                    }
                });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_data_list;
    }

    public interface DownLoadFileCallBack {
        void downLoadFile(int position);
    }
}
