/*
 * Shows an app-update dialog built from an UpdateBean and a save path passed in the arguments, and
 * acts as the listener for the download it starts. Tapping the confirm button only notifies the
 * UpdateClickListener; the download begins when the caller calls startDownload. During the
 * download the button is swapped for a progress bar. When the download completes, installation
 * starts at once and the button becomes an install button. When it fails, a toast is shown and the
 * original button comes back. startDownload and the download callbacks all use views that
 * buildDialog creates, so the dialog has to be created before any of them run.
 */
package com.cylero.mjb.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cylero.framework.common.update.DownloadListener;
import com.cylero.framework.common.update.UpdateDownloader;
import com.cylero.framework.common.util.app.ApkInstaller;
import com.cylero.mjb.api.resp.UpdateBean;
import com.cylero.mjb.widgets.UpdateProgress;
import com.cylero.zhwallet.R;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener, DownloadListener {
    private UpdateClickListener listener;
    private Button confirmButton;
    private UpdateBean updateBean;
    private UpdateProgress progressBar;
    private UpdateDownloader downloader;
    private String savePath;

    public interface UpdateClickListener {
        void onUpdateClick();
    }

    public void setOnUpdateClickListener(UpdateClickListener listener){
        this.listener = listener;
    }

    /**
     * These two argument keys must match the ones read in onCreateDialog.
     */
    public static UpdateDialogFragment newInstance(UpdateBean info,String path){
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("UPDATE_KEY", info);
        args.putString("UPDATE_PATH", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fields are read back from the arguments each time the dialog is created, so they
        // come back after recreation. A fragment that was not made through newInstance has no
        // arguments, and this line then fails.
        updateBean = (UpdateBean)this.getArguments().getSerializable("UPDATE_KEY");
        savePath = this.getArguments().getString("UPDATE_PATH");
        // Only the exact value "1" marks a forced update. In that case the dialog cannot be
        // dismissed with back or an outside tap.
        if(TextUtils.equals(updateBean.getIs_coerce_update(),"1")){
            this.setCancelable(false);
        }
        return this.buildDialog(this.getActivity());
    }

    private Dialog buildDialog(Context context) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.layout_version_update, (ViewGroup)null);
        confirmButton = (Button) layoutView.findViewById(R.id.bt_dlg_upapk);
        confirmButton.setOnClickListener(this);
        this.progressBar = (UpdateProgress)layoutView.findViewById(R.id.update_progress);
        TextView versionContent = (TextView)layoutView.findViewById(R.id.content);
        TextView versionTitle = (TextView)layoutView.findViewById(R.id.title);
        String title = "升级到最新版本";
        // For example, a ver_name of "2.1" gives "升级到最新版本（v2.1）". An empty or null name keeps the
        // plain title.
        if(!TextUtils.isEmpty(updateBean.getVer_name())){
            title = String.format("升级到最新版本（v%s）",updateBean.getVer_name());
        }
       versionTitle.setText(title);
        versionContent.setText(updateBean.getVer_text());
        return (new AlertDialog.Builder(context,R.style.appThemeUpdateDialog)).setView(layoutView).create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a running download when the dialog's view is torn down. The field is cleared so
        // a later teardown does not cancel it a second time.
        if(downloader!=null){
            downloader.cancel();
            downloader = null;
        }
    }

    @Override
    public void onProgress(int percent) {
        // Every progress report, including the 0 sent by startDownload, hides the confirm button
        // and shows the bar at the given percent.
        Log.d("update", "" + percent);
        this.confirmButton.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.setPercent(percent);
    }

    @Override
    public void onComplete(final String filepath) {
        Log.d("update", filepath);
        // Installation starts as soon as the file is ready. The button then stays available so the
        // user can start the install again.
        ApkInstaller.with(this.getActivity(), filepath).install();
        this.confirmButton.setText("安装包下载完成，点击安装");
        this.confirmButton.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        this.confirmButton.setEnabled(true);
        this.confirmButton.setClickable(true);
        // This replaces the fragment as the button's click handler, so from now on a tap installs
        // the file instead of notifying the UpdateClickListener.
        this.confirmButton.setOnClickListener((view) -> this.installApk(filepath,view));
    }

    private void installApk(String filepath, View view) {
        ApkInstaller.with(this.getActivity(), filepath).install();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Log.e("update", "fail :" + errorMsg);
        com.cylero.framework.common.utils.ToastUtils.getInstance().show("下载失败,请检测存储权限是否开启，内存容量是否充足，网络是否正常！");
        // The button keeps its original handler after a failure, so a tap notifies the
        // UpdateClickListener again, and the caller can retry with startDownload.
        this.confirmButton.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        this.confirmButton.setEnabled(true);
        this.confirmButton.setClickable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The fragment does not download on its own; it only forwards the tap, and the caller
        // decides whether to call startDownload.
        if(id==R.id.bt_dlg_upapk){
            if(listener!=null){
                listener.onUpdateClick();
            }
        }
    }
    /**
     * Disables the button so it cannot be tapped twice, then starts the download to savePath. The
     * immediate onProgress(0) swaps the button for the progress bar before the first real callback
     * arrives.
     */
    public void startDownload(){
        this.confirmButton.setEnabled(false);
        this.confirmButton.setClickable(false);
        downloader = new UpdateDownloader(getActivity());
        downloader.setListener(this);
        downloader.download(updateBean.getUrl(), savePath);
        this.progressBar.setPercent(0);
        onProgress(0);
    }
}
