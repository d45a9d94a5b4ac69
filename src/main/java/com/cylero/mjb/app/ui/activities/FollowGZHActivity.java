/*
 * Shows a QR code page with two actions. One copies a fixed text to the system clipboard. The
 * other asks for permission to write to external storage and, once the answer arrives, renders the
 * QR view to a bitmap and writes it as a JPEG under a ZHWallet folder on external storage. Both
 * failures and a denied permission are reported by throwing MessageException from saveImage inside
 * the permission result chain, rather than by showing an error directly.
 */
package com.cylero.mjb.app.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylero.framework.base.BaseMvpActivity;
import com.cylero.framework.common.exception.MessageException;
import com.cylero.framework.common.rx.observer.EmptyObserver;
import com.cylero.framework.common.utils.ToastUtils;
import com.cylero.framework.common.utils.file.FileUtils;
import com.cylero.framework.common.util.rx.transformer.MainSchedulers;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.FollowGZHContract;
import com.cylero.zhwallet.R;

import java.io.File;

public class FollowGZHActivity extends BaseMvpActivity<FollowGZHContract.Presenter> implements FollowGZHContract.View {
    /**
     * Bound as a plain View by FollowGZHActivity_ViewBinding; only its drawn content is used, when
     * saving.
     */
    @BindView(R.id.iv_qrcode)
    View ivQrcode;

    @Override
    protected void inject() {
        AppComponent.create().injectFollowGZHActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_follow_gzh);
    }


    @OnClick({R.id.btn_follow_gzh, R.id.btn_save})
    public void onClick(View view) {
        // Both bound buttons arrive here, so the view id decides the action; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_follow_gzh:
                copyToClipboard("示例助手");
                break;
            case R.id.btn_save:
                requestSaveImage(ivQrcode);
                break;
        }
    }

    private void copyToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("GZH", text);
        // getSystemService can return null. In that case nothing is copied and no success toast is
        // shown.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.getInstance().showSuccess("已复制链接");
        }
    }

    @SuppressLint("CheckResult")
    private void requestSaveImage(View view) {
        // The lambda receives whether the permission was granted and hands it to saveImage, so
        // saving never starts before the permission answer arrives.
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .compose(bindToLifecycle())
                .doOnNext(granted -> saveImage(view, granted))
                .compose(MainSchedulers.create())
                .subscribe(new EmptyObserver());
    }

    /**
     * Declared to throw because it runs inside the permission result lambda. A denied permission
     * also throws, so both cases take the same failure path.
     */
    private void saveImage(View view, Boolean granted) throws Exception {
        if (granted) {
            try {
                // The drawing cache is enabled only for this capture. Passing false to
                // buildDrawingCache builds it at the view's own size rather than the auto-scaled
                // size.
                view.setDrawingCacheEnabled(true);
                view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                view.buildDrawingCache(false);
                Bitmap bitmap = view.getDrawingCache();

                String imgName = FileUtils.generateFileName() + ".jpg";
                // The generated name plus .jpg sits under /ZHWallet on external storage, and the
                // file is created first if it does not yet exist.
                File f = new File(Environment.getExternalStorageDirectory(), "/ZHWallet/" + imgName);

                if (!f.exists()) {
                    FileUtils.createFile(f);
                }

                f = FileUtils.saveBitmap(bitmap, f);
                // Asking the media scanner to scan the new file lets gallery and media listings
                // pick it up.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
                getToaster().showSuccess("已保存图片");
            } catch (Exception e) {
                e.printStackTrace();
                throw new MessageException("保存失败");
            } finally {
                view.setDrawingCacheEnabled(false);
                view.destroyDrawingCache();
            }
        } else {
            throw new MessageException("请在授予存储权限后重试");
        }
    }
}
