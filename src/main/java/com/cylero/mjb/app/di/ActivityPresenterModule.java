package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.AvatarContract;
import com.cylero.mjb.app.calculator.CategoryContract;
import com.cylero.mjb.app.calculator.ChangePasswordContract;
import com.cylero.mjb.app.calculator.CodeLoginContract;
import com.cylero.mjb.app.calculator.CollectionItemContract;
import com.cylero.mjb.app.calculator.CommentContract;
import com.cylero.mjb.app.calculator.FeedbackContract;
import com.cylero.mjb.app.calculator.HistoryContract;
import com.cylero.mjb.app.calculator.ImageCodeContract;
import com.cylero.mjb.app.calculator.PasswordResetContract;
import com.cylero.mjb.app.calculator.PwdLoginContract;
import com.cylero.mjb.app.calculator.RegisterContract;
import com.cylero.mjb.app.calculator.ResetPasswordContract;
import com.cylero.mjb.app.calculator.ScanContract;
import com.cylero.mjb.app.calculator.UpdateContract;
import com.cylero.mjb.app.calculator.WelcomeContract;
import com.cylero.mjb.app.presenter.AvatarPresenter;
import com.cylero.mjb.app.presenter.CodeLoginPresenter;
import com.cylero.mjb.app.presenter.CollectionPresenter;
import com.cylero.mjb.app.presenter.ForgetPasswordPresenter;
import com.cylero.mjb.app.presenter.KnowledgeDetailPresenter;
import com.cylero.mjb.app.presenter.LoginCodePresenter;
import com.cylero.mjb.app.presenter.MainTabPresenter;
import com.cylero.mjb.app.presenter.NicknamePresenter;
import com.cylero.mjb.app.presenter.ScanPresenter;
import com.cylero.mjb.app.presenter.HistoryPresenter;
import com.cylero.mjb.app.presenter.FeedbackPresenter;
import com.cylero.mjb.app.presenter.PwdLoginPresenter;
import com.cylero.mjb.app.presenter.RegisterPresenter;
import com.cylero.mjb.app.presenter.ResetPasswordPresenter;
import com.cylero.mjb.app.presenter.UpdatePresenter;
import com.cylero.mjb.app.presenter.WelcomePresenter;

/**
 * Desc  : 将各 Presenter 实现提供为对应的 Contract.Presenter 接口
 */
public class ActivityPresenterModule {

    /**
     * Returns the concrete presenter as its contract interface; the cast is implicit, so the
     * presenter must implement WelcomeContract.Presenter or this will not compile.
     */
    public static WelcomeContract.Presenter provideBrowserActivityPresenter(WelcomePresenter origin){
        return origin;
    }

    /**
     * Exposes ScanPresenter as ScanContract.Presenter with no wrapping; the same instance is
     * returned.
     */
    public static ScanContract.Presenter provideCalculateResultActivityPresenter(ScanPresenter origin){
        return origin;
    }

    /**
     * Exposes CollectionPresenter as CollectionItemContract.Presenter; the same instance is
     * returned.
     */
    public static CollectionItemContract.Presenter provideCollectionsActivityPresenter(CollectionPresenter origin){
        return origin;
    }

    /**
     * Exposes LoginCodePresenter as ImageCodeContract.Presenter for the find-password screen; the
     * same instance is returned.
     */
    public static ImageCodeContract.Presenter provideFindPwdActivityPresenter(LoginCodePresenter origin){
        return origin;
    }

    /**
     * Exposes HistoryPresenter as HistoryContract.Presenter; the same instance is returned.
     */
    public static HistoryContract.Presenter provideFollowGZHActivityPresenter(HistoryPresenter origin){
        return origin;
    }

    /**
     * Exposes FeedbackPresenter as FeedbackContract.Presenter; the same instance is returned.
     */
    public static FeedbackContract.Presenter provideGuidePageActivityPresenter(FeedbackPresenter origin){
        return origin;
    }

    /**
     * Binds KnowledgeDetailPresenter to PasswordResetContract.Presenter; the presenter must
     * implement that contract for this to compile.
     */
    public static PasswordResetContract.Presenter provideKnowledgeDetailActivityPresenter(KnowledgeDetailPresenter origin){
        return origin;
    }

    /**
     * Exposes UpdatePresenter as UpdateContract.Presenter; the same instance is returned.
     */
    public static UpdateContract.Presenter provideMainActivityPresenter(UpdatePresenter origin){
        return origin;
    }

    /**
     * Exposes CodeLoginPresenter as CodeLoginContract.Presenter; the same instance is returned.
     */
    public static CodeLoginContract.Presenter provideMsgCodeLoginActivityPresenter(CodeLoginPresenter origin){
        return origin;
    }

    /**
     * Exposes PwdLoginPresenter as PwdLoginContract.Presenter; the same instance is returned.
     */
    public static PwdLoginContract.Presenter providePassWordLoginActivityPresenter(PwdLoginPresenter origin){
        return origin;
    }

    /**
     * Exposes AvatarPresenter as AvatarContract.Presenter; the same instance is returned.
     */
    public static AvatarContract.Presenter provideProfileActivityPresenter(AvatarPresenter origin){
        return origin;
    }

    /**
     * Exposes RegisterPresenter as RegisterContract.Presenter; the same instance is returned.
     */
    public static RegisterContract.Presenter provideRegisterActivityPresenter(RegisterPresenter origin){
        return origin;
    }

    /**
     * Exposes ResetPasswordPresenter as ResetPasswordContract.Presenter; the same instance is
     * returned.
     */
    public static ResetPasswordContract.Presenter provideResetPwdActivityPresenter(ResetPasswordPresenter origin){
        return origin;
    }

    /**
     * Binds ForgetPasswordPresenter to ChangePasswordContract.Presenter; the same instance is
     * returned.
     */
    public static ChangePasswordContract.Presenter provideSetPwdActivityPresenter(ForgetPasswordPresenter origin){
        return origin;
    }

    /**
     * Binds MainTabPresenter to CategoryContract.Presenter; the same instance is returned.
     */
    public static CategoryContract.Presenter provideSplashActivityPresenter(MainTabPresenter origin){
        return origin;
    }

    /**
     * Binds NicknamePresenter to CommentContract.Presenter; the same instance is returned.
     */
    public static CommentContract.Presenter provideUpdateNicknameActivityPresenter(NicknamePresenter origin){
        return origin;
    }
}
