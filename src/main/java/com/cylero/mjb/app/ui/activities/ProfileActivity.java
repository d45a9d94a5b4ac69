/*
 * Shows and edits the user's profile. showProfile fills the avatar, nickname and formatted phone
 * number; tapping the nickname row opens an editor whose returned name replaces the label, and
 * tapping the avatar offers camera or album as the image source. Both avatar paths are RxJava
 * chains that obtain an image path, compress it to a 200 by 200 target, and hand the resulting
 * file to the presenter's uploadAvatar, running on the schedulers from SchedulerTransformer and
 * subscribed with an EmptyObserver. The presenter reports back through showProfile and showAvatar,
 * which write to the views bound by ButterKnife.
 */
package com.cylero.mjb.app.ui.activities;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.cylero.framework.base.BaseMvpActivity;
import com.cylero.framework.common.rx.observer.EmptyObserver;
import com.cylero.framework.common.activityresult.ActivityResultCallback;
import com.cylero.framework.common.activityresult.ActivityResultHelper;
import com.cylero.framework.common.util.image.ImageHelper;
import com.cylero.framework.common.util.rx.transformer.SchedulerTransformer;
import com.cylero.mjb.api.resp.interfaces.IUserProfile;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.AvatarContract;
import com.cylero.mjb.dialog.BottomCancelListDialog;
import com.cylero.mjb.util.TextFormatUtils;
import com.cylero.zhwallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * <p> 个人资料管理页 </p>
 *
 **/
public class ProfileActivity extends BaseMvpActivity<AvatarContract.Presenter> implements AvatarContract.View {
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_nickname)
    AppCompatTextView tvNickname;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;

    @Override
    protected void inject() {
        AppComponent.create().injectProfileActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_profile);
    }

    @OnClick({R.id.btn_to_setting_nickname, R.id.iv_head_image})
    public void onViewClicked(View view) {
        // Both ids come from the @OnClick list; dispatch is by view id, and any other id falls to
        // the default branch and is ignored.
        switch (view.getId()) {
            case R.id.btn_to_setting_nickname:
                startNicknameEdit();
                break;
            case R.id.iv_head_image:
                showHeadImageDialog();
                break;
            default:
                break;
        }
    }

    private void startNicknameEdit() {
        // The current label, trimmed, is passed to the editor as its starting value; the callback
        // changes the label only on RESULT_OK, reading the new name from the "name" extra, so a
        // cancelled edit leaves it as it was.
        ActivityResultHelper.startForResult(this, UpdateNicknameActivity.createIntent(this, tvNickname.getText().toString().trim()),
                new ActivityResultCallback() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            String nickName = data.getStringExtra("name");
                            tvNickname.setText(nickName);
                        }
                    }
                });
    }

    private void showHeadImageDialog() {
        // The item mapper returns each string unchanged as its label; the option's position, not
        // its text, decides the action in onHeadImageOptionPicked.
        BottomCancelListDialog.create(item -> item, new String[]{"拍照", "从相册选择"})
                .setSelectListener((item, pos) -> onHeadImageOptionPicked(item, pos))
                .show(getSupportFragmentManager(), "changeHeadImageDialog");
    }

    /**
     * Position 0 is the camera option and 1 the album option, matching the array order in
     * showHeadImageDialog; any other position does nothing, and true is returned in every case.
     */
    private boolean onHeadImageOptionPicked(String item, int pos) {
        if (pos == 0) {
            takePhoto();
        } else if (pos == 1) {
            pickFromAlbum();
        }
        return true;
    }

    /**
     * 设置头像-拍照
     */
    private void takePhoto() {
        // Order matters: capture yields a path, flatMap swaps it for the compressed image's path,
        // and doOnNext uploads that path before the observer sees it; nothing runs until
        // subscribe.
        ImageHelper.capturePhoto(this)
                .flatMap(this::compressCameraImage)
                .doOnNext(this::uploadCameraPhoto)
                .compose(SchedulerTransformer.create())
                .subscribe(new EmptyObserver());
    }

    private ObservableSource<String> compressCameraImage(String imagePath) throws Exception {
        // Uses the same 200 by 200 target and flag as the album path, so both sources produce
        // avatars of the same size.
        return ImageHelper.compress(this, imagePath, 200, 200, true);
    }

    private void uploadCameraPhoto(String compressedImagePath) throws Exception {
        // Wraps the compressed path in a File for the presenter, exactly as uploadAlbumPhoto does.
        mvpPresenter.uploadAvatar(new File(compressedImagePath));
    }

    /**
     * 设置头像-相册选
     */
    private void pickFromAlbum() {
        // 为图片选择器设置图片加载器
        BoxingMediaLoader.getInstance().init(new IBoxingMediaLoader() {
            @Override
            public void displayThumbnail(ImageView imageView, String absolutePath, int requestWidth, int requestHeight) {
                // Glide loads the absolute path straight into the picker's view, for thumbnails
                // and full images alike.
                Glide.with(imageView).load(absolutePath).into(imageView);
            }

            @Override
            public void displayRaw(ImageView imageView, String absolutePath, int requestWidth, int requestHeight, IBoxingCallback imageLoaderPreference) {
                Glide.with(imageView).load(absolutePath).into(imageView);
            }
        });
        // The album opens only after the permission check emits; every later step runs once for
        // each image path the picker emits.
        ImageHelper.checkAlbumPermission(this).flatMap(this::openAlbum)
                .flatMap(this::compressAlbumImage)
                .doOnNext(this::uploadAlbumPhoto)
                .compose(SchedulerTransformer.create())
                .subscribe(new EmptyObserver());
    }

    private ObservableSource<String> openAlbum(Boolean granted) throws Exception {
        // Observable.create defers launching the picker until subscription and turns the activity
        // result into emissions through the emitter.
        return Observable.create(this::pickAlbumImage);
    }

    private void pickAlbumImage(ObservableEmitter<String> emitter) throws Exception {
        // Single-image mode means at most one pick is expected; only the first entry of the result
        // is used.
        Intent intent = Boxing.of(BoxingConfig.Mode.SINGLE_IMG)
                .withIntent(this, BoxingActivity.class)
                .getIntent();
        ActivityResultHelper.startForResult(this, intent,
                new ActivityResultCallback() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        // onComplete is called whatever the outcome, so a cancelled pick or an
                        // empty result ends the chain with no emission and nothing is compressed
                        // or uploaded.
                        if (resultCode == RESULT_OK) {
                            ArrayList<BaseMedia> result = Boxing.getResult(data);
                            if (result != null && result.size() > 0) {
                                BaseMedia baseMedia = result.get(0);
                                emitter.onNext(baseMedia.getPath());
                            }
                        }
                        emitter.onComplete();
                    }
                });
    }

    private ObservableSource<String> compressAlbumImage(String originImagePath) throws Exception {
        // Same 200 by 200 target and flag as compressCameraImage.
        return ImageHelper.compress(this, originImagePath, 200, 200, true);
    }

    private void uploadAlbumPhoto(String compressedImagePath) throws Exception {
        mvpPresenter.uploadAvatar(new File(compressedImagePath));
    }

    @Override
    public void showProfile(IUserProfile userProfile) {
        // A null or empty URL shows the default avatar icon directly; otherwise Glide uses that
        // icon as placeholder while loading and as the image on error.
        if (!TextUtils.isEmpty(userProfile._getHeadImageUrl())) {
            Glide.with(ivHeadImage).load(userProfile._getHeadImageUrl()).apply(new RequestOptions().placeholder(R.mipmap.icon_grzl_tx).error(R.mipmap.icon_grzl_tx)).into(ivHeadImage);
        } else {
            ivHeadImage.setImageResource(R.mipmap.icon_grzl_tx);
        }
        tvNickname.setText(userProfile._getNickName());
        // The raw number goes through TextFormatUtils before display, so the shown text may differ
        // from the stored value.
        tvPhone.setText(TextFormatUtils.formatPhoneNumber(userProfile._getPhoneNumber()));
    }

    @Override
    public void showAvatar(File file) {
        // Loads the given local file into the avatar view, without the placeholder and error
        // options used in showProfile.
        Glide.with(ivHeadImage).load(file).into(ivHeadImage);
    }
}
