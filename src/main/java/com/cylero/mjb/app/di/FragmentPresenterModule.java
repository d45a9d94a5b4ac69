package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.BannerContract;
import com.cylero.mjb.app.calculator.SettingsContract;
import com.cylero.mjb.app.calculator.SupportRateContract;
import com.cylero.mjb.app.calculator.UserProfileContract;
import com.cylero.mjb.app.presenter.CalculatorPresenter;
import com.cylero.mjb.app.presenter.KnowledgeListPresenter;
import com.cylero.mjb.app.presenter.SettingsPresenter;
import com.cylero.mjb.app.presenter.UserProfilePresenter;

/**
 * Provides the fragment presenters for the settings, rate, banner and profile contracts; each
 * method returns its argument unchanged as the contract type.
 */
public class FragmentPresenterModule {
    public static SettingsContract.Presenter provideCalculatorFragmentPresenter(SettingsPresenter origin){
        return origin;
    }

    /**
     * Binds CalculatorPresenter to SupportRateContract.Presenter; the same instance is returned.
     */
    public static SupportRateContract.Presenter provideCalculatorPagePresenter(CalculatorPresenter origin){
        return origin;
    }

    /**
     * Binds KnowledgeListPresenter to BannerContract.Presenter; the same instance is returned.
     */
    public static BannerContract.Presenter provideKnowledgeFragmentPresenter(KnowledgeListPresenter origin){
        return origin;
    }

    public static UserProfileContract.Presenter provideMineFragmentPresenter(UserProfilePresenter origin){
        return origin;
    }
}
