package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.AvatarContract;
import com.cylero.mjb.app.calculator.SplashContract;
import com.cylero.mjb.app.calculator.ForgetPasswordContract;
import com.cylero.mjb.app.calculator.CodeLoginContract;
import com.cylero.mjb.app.calculator.CollectionItemContract;
import com.cylero.mjb.app.calculator.NicknameContract;
import com.cylero.mjb.app.calculator.GuidePageContract;
import com.cylero.mjb.app.calculator.FollowGZHContract;
import com.cylero.mjb.app.calculator.FindPwdContract;
import com.cylero.mjb.app.calculator.KnowledgeDetailContract;
import com.cylero.mjb.app.calculator.PwdLoginContract;
import com.cylero.mjb.app.calculator.RegisterContract;
import com.cylero.mjb.app.calculator.ResetPasswordContract;
import com.cylero.mjb.app.calculator.CalculateResultContract;
import com.cylero.mjb.app.calculator.UpdateContract;
import com.cylero.mjb.app.calculator.BrowserContract;
import com.cylero.mjb.app.presenter.AvatarPresenter;
import com.cylero.mjb.app.presenter.CodeLoginPresenter;
import com.cylero.mjb.app.presenter.CollectionPresenter;
import com.cylero.mjb.app.presenter.ForgetPasswordPresenter;
import com.cylero.mjb.app.presenter.KnowledgeDetailPresenter;
import com.cylero.mjb.app.presenter.FindPwdPresenter;
import com.cylero.mjb.app.presenter.MainTabPresenter;
import com.cylero.mjb.app.presenter.NicknamePresenter;
import com.cylero.mjb.app.presenter.CalculateResultPresenter;
import com.cylero.mjb.app.presenter.FollowGZHPresenter;
import com.cylero.mjb.app.presenter.GuidePagePresenter;
import com.cylero.mjb.app.presenter.PwdLoginPresenter;
import com.cylero.mjb.app.presenter.RegisterPresenter;
import com.cylero.mjb.app.presenter.ResetPasswordPresenter;
import com.cylero.mjb.app.presenter.UpdatePresenter;
import com.cylero.mjb.app.presenter.BrowserPresenter;

/**
 * Desc  : 将各 Presenter 实现提供为对应的 Contract.Presenter 接口
 */
public class ActivityPresenterModule {

    /**
     * Returns the concrete presenter as its contract interface; the cast is implicit, so the
     * presenter must implement BrowserContract.Presenter or this will not compile.
     */
    public static BrowserContract.Presenter provideBrowserActivityPresenter(BrowserPresenter origin){
        return origin;
    }

    /**
     * Exposes CalculateResultPresenter as CalculateResultContract.Presenter with no wrapping; the same instance is
     * returned.
     */
    public static CalculateResultContract.Presenter provideCalculateResultActivityPresenter(CalculateResultPresenter origin){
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
     * Exposes FindPwdPresenter as FindPwdContract.Presenter for the find-password screen; the
     * same instance is returned.
     */
    public static FindPwdContract.Presenter provideFindPwdActivityPresenter(FindPwdPresenter origin){
        return origin;
    }

    /**
     * Exposes FollowGZHPresenter as FollowGZHContract.Presenter; the same instance is returned.
     */
    public static FollowGZHContract.Presenter provideFollowGZHActivityPresenter(FollowGZHPresenter origin){
        return origin;
    }

    /**
     * Exposes GuidePagePresenter as GuidePageContract.Presenter; the same instance is returned.
     */
    public static GuidePageContract.Presenter provideGuidePageActivityPresenter(GuidePagePresenter origin){
        return origin;
    }

    /**
     * Binds KnowledgeDetailPresenter to KnowledgeDetailContract.Presenter; the presenter must
     * implement that contract for this to compile.
     */
    public static KnowledgeDetailContract.Presenter provideKnowledgeDetailActivityPresenter(KnowledgeDetailPresenter origin){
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
     * Binds ForgetPasswordPresenter to ForgetPasswordContract.Presenter; the same instance is
     * returned.
     */
    public static ForgetPasswordContract.Presenter provideSetPwdActivityPresenter(ForgetPasswordPresenter origin){
        return origin;
    }

    /**
     * Binds MainTabPresenter to SplashContract.Presenter; the same instance is returned.
     */
    public static SplashContract.Presenter provideSplashActivityPresenter(MainTabPresenter origin){
        return origin;
    }

    /**
     * Binds NicknamePresenter to NicknameContract.Presenter; the same instance is returned.
     */
    public static NicknameContract.Presenter provideUpdateNicknameActivityPresenter(NicknamePresenter origin){
        return origin;
    }
}
