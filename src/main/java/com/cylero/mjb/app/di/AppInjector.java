/*
 * Declares one members-injection method per screen. Calling one fills the injected fields of an
 * activity or fragment that already exists, in place, and returns nothing, so a screen must call
 * its method before it reads those fields. The implementing component decides what objects go into
 * each field. Giving a new screen injected fields means adding a method here that takes that
 * screen's class. A screen passed to a method for its superclass gets only the fields that
 * superclass and its own parents declare.
 */
package com.cylero.mjb.app.di;

import com.cylero.mjb.app.ui.activities.BrowserActivity;
import com.cylero.mjb.app.ui.activities.CalculateResultActivity;
import com.cylero.mjb.app.ui.activities.CollectionsActivity;
import com.cylero.mjb.app.ui.activities.FindPwdActivity;
import com.cylero.mjb.app.ui.activities.FollowGZHActivity;
import com.cylero.mjb.app.ui.activities.GuidePageActivity;
import com.cylero.mjb.app.ui.activities.KnowledgeDetailActivity;
import com.cylero.mjb.app.ui.activities.MainActivity;
import com.cylero.mjb.app.ui.activities.MsgCodeLoginActivity;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivity;
import com.cylero.mjb.app.ui.activities.ProfileActivity;
import com.cylero.mjb.app.ui.activities.RegisterActivity;
import com.cylero.mjb.app.ui.activities.ResetPwdActivity;
import com.cylero.mjb.app.ui.activities.SetPwdActivity;
import com.cylero.mjb.app.ui.activities.SplashActivity;
import com.cylero.mjb.app.ui.activities.UpdateNicknameActivity;
import com.cylero.mjb.app.ui.fragments.BusinessCalculatorFragment;
import com.cylero.mjb.app.ui.fragments.CalculatorFragment;
import com.cylero.mjb.app.ui.fragments.BaseCalculatorFragment;
import com.cylero.mjb.app.ui.fragments.KnowledgeFragment;
import com.cylero.mjb.app.ui.fragments.MineFragment;
import com.cylero.mjb.app.ui.fragments.ToolbarWebFragment;
import com.cylero.mjb.app.ui.fragments.WebFragment;

/**
 * Injection entry points for screens. Every activity or fragment that receives injected fields
 * needs a method here taking that exact class, since members are injected by the declared
 * parameter type and not by the runtime subclass. Each method is named after the class it takes;
 * the fund and combination calculator pages use injectBaseCalculatorFragment, which takes their
 * base class.
 */
public interface AppInjector {
    void injectSplashActivity(SplashActivity target);

    void injectMainActivity(MainActivity target);

    void injectFollowGZHActivity(FollowGZHActivity target);

    void injectGuidePageActivity(GuidePageActivity target);

    void injectWebFragment(WebFragment target);

    void injectKnowledgeFragment(KnowledgeFragment target);

    /**
     * Fields declared only on the subclasses passed here stay unset, because injection goes no
     * lower than BaseCalculatorFragment.
     */
    void injectBaseCalculatorFragment(BaseCalculatorFragment target);

    /**
     * Injects CalculatorFragment along with any injected fields it inherits from its superclasses.
     */
    void injectCalculatorFragment(CalculatorFragment target);

    void injectBusinessCalculatorFragment(BusinessCalculatorFragment target);

    void injectProfileActivity(ProfileActivity target);

    void injectMineFragment(MineFragment target);

    void injectUpdateNicknameActivity(UpdateNicknameActivity target);

    void injectMsgCodeLoginActivity(MsgCodeLoginActivity target);

    void injectPassWordLoginActivity(PassWordLoginActivity target);

    void injectRegisterActivity(RegisterActivity target);

    void injectFindPwdActivity(FindPwdActivity target);

    void injectResetPwdActivity(ResetPwdActivity target);

    void injectSetPwdActivity(SetPwdActivity target);

    void injectCalculateResultActivity(CalculateResultActivity target);

    void injectCollectionsActivity(CollectionsActivity target);

    void injectKnowledgeDetailActivity(KnowledgeDetailActivity target);

    /**
     * The parameter is named fragment rather than target, and the name has no effect on injection.
     */
    void injectToolbarWebFragment(ToolbarWebFragment fragment);

    void injectBrowserActivity(BrowserActivity target);
}
