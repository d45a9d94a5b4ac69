package com.cylero.mjb.app.di;

import com.cylero.mjb.app.calculator.KnowledgeListContract;
import com.cylero.mjb.app.calculator.CalculatorHostContract;
import com.cylero.mjb.app.calculator.SupportRateContract;
import com.cylero.mjb.app.calculator.UserProfileContract;
import com.cylero.mjb.app.presenter.CalculatorPresenter;
import com.cylero.mjb.app.presenter.KnowledgeListPresenter;
import com.cylero.mjb.app.presenter.CalculatorHostPresenter;
import com.cylero.mjb.app.presenter.UserProfilePresenter;

/**
 * Provides the fragment presenters for the settings, rate, banner and profile contracts; each
 * method returns its argument unchanged as the contract type.
 */
public class FragmentPresenterModule {
    public static CalculatorHostContract.Presenter provideCalculatorFragmentPresenter(CalculatorHostPresenter origin){
        return origin;
    }

    /**
     * Binds CalculatorPresenter to SupportRateContract.Presenter; the same instance is returned.
     */
    public static SupportRateContract.Presenter provideCalculatorPagePresenter(CalculatorPresenter origin){
        return origin;
    }

    /**
     * Binds KnowledgeListPresenter to KnowledgeListContract.Presenter; the same instance is returned.
     */
    public static KnowledgeListContract.Presenter provideKnowledgeFragmentPresenter(KnowledgeListPresenter origin){
        return origin;
    }

    public static UserProfileContract.Presenter provideMineFragmentPresenter(UserProfilePresenter origin){
        return origin;
    }
}
