package com.cylero.mjb.app.ui.activities;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import b.a.f_2;
import b.a.g_2;
import b.a.i_2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.a.f;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.cylero.framework.base.BaseMvpActivity;
import com.cylero.framework.common.rx.observer.SimpleObserver;
import com.cylero.framework.common.activityresult.ActivityResultCallback;
import com.cylero.framework.common.activityresult.ActivityResultHelper;
import com.cylero.framework.common.util.image.ImageHelper;
import com.cylero.framework.common.util.rx.schedulers.RxSchedulers;
import com.cylero.mjb.api.resp.interfaces.IUserProfile;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.AvatarContract;
import com.cylero.mjb.dialog.BottomCancelListDialog;
import com.cylero.mjb.util.PhoneFormatter;
import com.cylero.zhwallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * <p> 个人资料管理页 </p>
 *
 **/
public class ProfileActivity extends BaseMvpActivity<AvatarContract.Presenter> implements AvatarContract.IView {
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_nickname)
    AppCompatTextView tvNickname;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;

    @Override
    protected void injectDependencies() {
        AppComponent.create().injectProfileActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateContent(R.layout.activity_profile);
    }

    @OnClick({R.id.btn_to_setting_nickname, R.id.iv_head_image})
    public void onViewClicked(View view) {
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
        BottomCancelListDialog.create(item -> item, new String[]{"拍照", "从相册选择"})
                .setSelectListener((item, pos) -> onHeadImageOptionPicked(item, pos))
                .show(getSupportFragmentManager(), "changeHeadImageDialog");
    }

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
        ImageHelper.capturePhoto(this)
                .a(this::compressCameraImage)
                .b(this::uploadCameraPhoto)
                .a(RxSchedulers.ioToMain())
                .a(new SimpleObserver());
    }

    private i_2<String> compressCameraImage(String imagePath) throws Exception {
        return ImageHelper.compress(this, imagePath, 200, 200, true);
    }

    private void uploadCameraPhoto(String compressedImagePath) throws Exception {
        mPresenter.uploadHeadImage(new File(compressedImagePath));
    }

    /**
     * 设置头像-相册选
     */
    private void pickFromAlbum() {
        // 为图片选择器设置图片加载器
        f.a().a(new com.bilibili.a.a.c_2() {
            @Override
            public void a(ImageView imageView, String absolutePath, int requestWidth, int requestHeight) {
                com.a.a.c_2.a(imageView).a(absolutePath).a(imageView);
            }

            @Override
            public void a(ImageView imageView, String absolutePath, int requestWidth, int requestHeight, com.bilibili.a.a.a_2 imageLoaderPreference) {
                com.a.a.c_2.a(imageView).a(absolutePath).a(imageView);
            }
        });
        ImageHelper.checkAlbumPermission(this).a(this::requestStoragePermission)
                .a(this::compressAlbumImage)
                .b(this::uploadAlbumPhoto)
                .a(RxSchedulers.ioToMain())
                .a(new SimpleObserver());
    }

    private i_2<String> requestStoragePermission(Boolean granted) throws Exception {
        return f_2.a(this::pickAlbumImage);
    }

    private void pickAlbumImage(g_2<String> emitter) throws Exception {
        Intent intent = com.bilibili.a.d_2.a(com.bilibili.a.b.b.a_2.a_3.SINGLE_IMG)
                .a(this, BoxingActivity.class)
                .b();
        ActivityResultHelper.startForResult(this, intent,
                new ActivityResultCallback() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            ArrayList<com.bilibili.a.b.c.b_2> result = com.bilibili.a.d_2.a(data);
                            if (result != null && result.size() > 0) {
                                com.bilibili.a.b.c.b_2 baseMedia = result.get(0);
                                emitter.a(baseMedia.c());
                            }
                        }
                        emitter.t_();
                    }
                });
    }

    private i_2<String> compressAlbumImage(String originImagePath) throws Exception {
        return ImageHelper.compress(this, originImagePath, 200, 200, true);
    }

    private void uploadAlbumPhoto(String compressedImagePath) throws Exception {
        mPresenter.uploadHeadImage(new File(compressedImagePath));
    }

    @Override
    public void showProfile(IUserProfile userProfile) {
        if (!TextUtils.isEmpty(userProfile._getHeadImageUrl())) {
            com.a.a.c_2.a(ivHeadImage).a(userProfile._getHeadImageUrl()).a(new com.a.a.g.e().a(R.mipmap.icon_grzl_tx).b(R.mipmap.icon_grzl_tx)).a(ivHeadImage);
        } else {
            ivHeadImage.setImageResource(R.mipmap.icon_grzl_tx);
        }
        tvNickname.setText(userProfile._getNickName());
        tvPhone.setText(PhoneFormatter.format(userProfile._getPhoneNumber()));
    }

    @Override
    public void showHeadImageFile(File file) {
        com.a.a.c_2.a(ivHeadImage).a(file).a(ivHeadImage);
    }
}
