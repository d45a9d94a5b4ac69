package com.cylero.mjb.app.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import com.cylero.framework.base.BaseActivityInjector;
import com.cylero.framework.base.BaseFragmentInjector;
import com.cylero.framework.base.BaseMvpActivityInjector;
import com.cylero.framework.base.BaseMvpFragmentInjector;
import com.cylero.framework.common.ui.CommonUi;
import com.cylero.mjb.app.presenter.AvatarPresenter;
import com.cylero.mjb.app.presenter.AvatarPresenterFactory;
import com.cylero.mjb.app.presenter.AvatarPresenterInjector;
import com.cylero.mjb.app.presenter.CalculatorPresenter;
import com.cylero.mjb.app.presenter.CalculatorPresenterFactory;
import com.cylero.mjb.app.presenter.CalculatorPresenterInjector;
import com.cylero.mjb.app.presenter.CodeLoginPresenter;
import com.cylero.mjb.app.presenter.CodeLoginPresenterFactory;
import com.cylero.mjb.app.presenter.CodeLoginPresenterInjector;
import com.cylero.mjb.app.presenter.CollectionPresenter;
import com.cylero.mjb.app.presenter.CollectionPresenterFactory;
import com.cylero.mjb.app.presenter.CollectionPresenterInjector;
import com.cylero.mjb.app.presenter.GuidePagePresenter;
import com.cylero.mjb.app.presenter.ForgetPasswordPresenter;
import com.cylero.mjb.app.presenter.ForgetPasswordPresenterFactory;
import com.cylero.mjb.app.presenter.ForgetPasswordPresenterInjector;
import com.cylero.mjb.app.presenter.FollowGZHPresenter;
import com.cylero.mjb.app.presenter.KnowledgeDetailInjector;
import com.cylero.mjb.app.presenter.KnowledgeDetailPresenter;
import com.cylero.mjb.app.presenter.KnowledgeDetailPresenterFactory;
import com.cylero.mjb.app.presenter.KnowledgeListInjector;
import com.cylero.mjb.app.presenter.KnowledgeListPresenter;
import com.cylero.mjb.app.presenter.KnowledgeListPresenterFactory;
import com.cylero.mjb.app.presenter.FindPwdPresenter;
import com.cylero.mjb.app.presenter.FindPwdPresenterFactory;
import com.cylero.mjb.app.presenter.FindPwdPresenterInjector;
import com.cylero.mjb.app.presenter.MainTabPresenter;
import com.cylero.mjb.app.presenter.MainTabPresenterFactory;
import com.cylero.mjb.app.presenter.MainTabPresenterInjector;
import com.cylero.mjb.app.presenter.NicknamePresenter;
import com.cylero.mjb.app.presenter.NicknamePresenterFactory;
import com.cylero.mjb.app.presenter.NicknamePresenterInjector;
import com.cylero.mjb.app.presenter.PwdLoginPresenter;
import com.cylero.mjb.app.presenter.PwdLoginPresenterFactory;
import com.cylero.mjb.app.presenter.PwdLoginPresenterInjector;
import com.cylero.mjb.app.presenter.RegisterPresenter;
import com.cylero.mjb.app.presenter.RegisterPresenterFactory;
import com.cylero.mjb.app.presenter.RegisterPresenterInjector;
import com.cylero.mjb.app.presenter.ResetPasswordPresenter;
import com.cylero.mjb.app.presenter.ResetPasswordPresenterFactory;
import com.cylero.mjb.app.presenter.ResetPasswordPresenterInjector;
import com.cylero.mjb.app.presenter.CalculateResultPresenter;
import com.cylero.mjb.app.presenter.CalculatorHostPresenter;
import com.cylero.mjb.app.presenter.UpdateInjector;
import com.cylero.mjb.app.presenter.UpdatePresenter;
import com.cylero.mjb.app.presenter.UpdatePresenterFactory;
import com.cylero.mjb.app.presenter.UserProfileInjector;
import com.cylero.mjb.app.presenter.UserProfilePresenter;
import com.cylero.mjb.app.presenter.UserProfilePresenterFactory;
import com.cylero.mjb.app.presenter.BrowserPresenter;
import com.cylero.mjb.app.ui.activities.BrowserActivity;
import com.cylero.mjb.app.ui.activities.CalculateResultActivity;
import com.cylero.mjb.app.ui.activities.CollectionsActivity;
import com.cylero.mjb.app.ui.activities.FindPwdActivity;
import com.cylero.mjb.app.ui.activities.FollowGZHActivity;
import com.cylero.mjb.app.ui.activities.GuidePageActivity;
import com.cylero.mjb.app.ui.activities.KnowledgeDetailActivity;
import com.cylero.mjb.app.ui.activities.KnowledgeDetailActivityInjector;
import com.cylero.mjb.app.ui.activities.MainActivity;
import com.cylero.mjb.app.ui.activities.MsgCodeLoginActivity;
import com.cylero.mjb.app.ui.activities.MsgCodeLoginActivityInjector;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivity;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivityInjector;
import com.cylero.mjb.app.ui.activities.ProfileActivity;
import com.cylero.mjb.app.ui.activities.RegisterActivity;
import com.cylero.mjb.app.ui.activities.RegisterActivityInjector;
import com.cylero.mjb.app.ui.activities.ResetPwdActivity;
import com.cylero.mjb.app.ui.activities.SetPwdActivity;
import com.cylero.mjb.app.ui.activities.SplashActivity;
import com.cylero.mjb.app.ui.activities.UpdateNicknameActivity;
import com.cylero.mjb.app.ui.fragments.BusinessCalculatorFragment;
import com.cylero.mjb.app.ui.fragments.CalculatorFragment;
import com.cylero.mjb.app.ui.fragments.CalculatorFragmentHelper;
import com.cylero.mjb.app.ui.fragments.KnowledgeFragment;
import com.cylero.mjb.app.ui.fragments.KnowledgeFragmentHelper;
import com.cylero.mjb.app.ui.fragments.MineFragment;
import com.cylero.mjb.app.ui.fragments.MineFragmentHelper;
import com.cylero.mjb.app.ui.fragments.CalculatorFragment2;
import com.cylero.mjb.app.ui.fragments.ToolbarWebFragment;
import com.cylero.mjb.app.ui.fragments.WebFragment;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.util.track.ApiPresenterFactory;
import com.cylero.mjb.util.track.ApiPresenterInjector;
import com.cylero.mjb.util.track.BasePresenter;

/**
 * Dependency graph that builds presenters and injects them, together with the
 * shared UI helper, into the app's activities and fragments.
 */
public final class AppComponent implements AppInjector
{
    /**
     * The five graph-wide dependencies. Each is wrapped in DoubleCheck, so one component hands out
     * a single shared instance of each, while every presenter below is built fresh on each
     * request.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Context> contextProvider;
    private Provider<MjbApi> apiServiceProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<CommonUi> dispatcherProvider;

    /**
     * Only the nested Builder can call this, so create() is the one way to obtain a graph.
     */
    private AppComponent(Builder builder)
    {
        initialize(builder);
    }

    /**
     * Each call builds a separate graph with its own singletons. Two graphs never share a
     * CommonUi, OkHttpClient, Retrofit or MjbApi instance.
     */
    public static AppInjector create()
    {
        return new Builder().build();
    }

    private static AppInjector instance;

    /**
     * Builds the one graph of the process; the Application calls this when the process starts, so
     * the graph reads the Context and CommonUi it has just set up.
     */
    public static synchronized AppInjector init()
    {
        instance = create();
        return instance;
    }

    /**
     * The graph of the process; its singletons are shared by every screen injected through it.
     */
    public static synchronized AppInjector getInstance()
    {
        return instance;
    }

    /**
     * Presenter provision is unscoped. Every call makes a new PwdLoginPresenter with its own
     * reference to the shared MjbApi, so separate injections never share presenter state.
     */
    private PwdLoginPresenter providePwdLoginPresenter()
    {
        return injectPwdLoginPresenter(PwdLoginPresenterFactory.newInstance());
    }

    /**
     * Wraps a fresh PwdLoginPresenter in the contract type that the MVP base activity expects. It
     * is a new object per call, like every provide method here.
     */
    private com.cylero.mjb.app.calculator.PwdLoginContract.Presenter providePwdLoginContractPresenter()
    {
        return TermAdapterFactory.provideTermAdapter(providePwdLoginPresenter());
    }

    /**
     * Makes a new ApiPresenter for each call. Screens that receive it alongside their contract
     * presenter hold two separate presenter objects.
     */
    private BasePresenter provideApiPresenter()
    {
        return injectApiPresenter(ApiPresenterFactory.create());
    }

    /**
     * Adapts a fresh ApiPresenter to BasePresenter. Several activities and fragments take this as
     * their second presenter. No instance is shared between them, or with their MVP presenter.
     */
    private BasePresenter provideBasePresenter()
    {
        return ModelAdapterFactory.provideModelAdapter(provideApiPresenter());
    }

    private UpdatePresenter provideUpdatePresenter()
    {
        return injectUpdatePresenter(UpdatePresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.UpdateContract.Presenter provideUpdateContractPresenter()
    {
        return UserAdapterFactory.provideUserAdapter(provideUpdatePresenter());
    }

    private FindPwdPresenter provideLoginCodePresenter()
    {
        return injectLoginCodePresenter(FindPwdPresenterFactory.newFindPwdPresenter());
    }

    private com.cylero.mjb.app.calculator.FindPwdContract.Presenter provideImageCodePresenter()
    {
        return FeeAdapterFactory.provideFeeAdapter(provideLoginCodePresenter());
    }

    private ForgetPasswordPresenter provideForgetPasswordPresenter()
    {
        return injectForgetPasswordPresenter(ForgetPasswordPresenterFactory.newForgetPasswordPresenter());
    }

    private com.cylero.mjb.app.calculator.ForgetPasswordContract.Presenter provideChangePasswordPresenter()
    {
        return StatusAdapterFactory.provideStatusAdapter(provideForgetPasswordPresenter());
    }

    private RegisterPresenter provideRegisterPresenter()
    {
        return injectRegisterPresenter(RegisterPresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.RegisterContract.Presenter provideRegisterContractPresenter()
    {
        return ProductAdapterFactory.provideProductAdapter(provideRegisterPresenter());
    }

    private CodeLoginPresenter provideCodeLoginPresenter()
    {
        return injectCodeLoginPresenter(CodeLoginPresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.CodeLoginContract.Presenter provideCodeLoginContractPresenter()
    {
        return PlanAdapterFactory.providePlanAdapter(provideCodeLoginPresenter());
    }

    /**
     * CalculateResultPresenter is built with new and gets no injection, so it has no MjbApi reference from
     * this graph.
     */
    private com.cylero.mjb.app.calculator.CalculateResultContract.Presenter provideScanContractPresenter()
    {
        return BusinessAdapterFactory.provideBusinessAdapter(new CalculateResultPresenter());
    }

    private KnowledgeDetailPresenter provideKnowledgeDetailPresenter()
    {
        return injectKnowledgeDetailPresenter(KnowledgeDetailPresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.KnowledgeDetailContract.Presenter providePasswordResetPresenter()
    {
        return OrderAdapterFactory.provideOrderAdapter(provideKnowledgeDetailPresenter());
    }

    private AvatarPresenter provideAvatarPresenter()
    {
        return injectAvatarPresenter(AvatarPresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.AvatarContract.Presenter provideAvatarContractPresenter()
    {
        return PaymentAdapterFactory.providePaymentAdapter(provideAvatarPresenter());
    }

    private CollectionPresenter provideCollectionPresenter()
    {
        return injectCollectionPresenter(CollectionPresenterFactory.newCollectionPresenter());
    }

    private com.cylero.mjb.app.calculator.CollectionItemContract.Presenter provideCollectionItemPresenter()
    {
        return EntryAdapterFactory.provideEntryAdapter(provideCollectionPresenter());
    }

    private ResetPasswordPresenter provideResetPasswordPresenter()
    {
        return injectResetPasswordPresenter(ResetPasswordPresenterFactory.newResetPasswordPresenter());
    }

    private com.cylero.mjb.app.calculator.ResetPasswordContract.Presenter provideResetPasswordContractPresenter()
    {
        return ReportAdapterFactory.provideReportAdapter(provideResetPasswordPresenter());
    }

    private NicknamePresenter provideNicknamePresenter()
    {
        return injectNicknamePresenter(NicknamePresenterFactory.newNicknamePresenter());
    }

    private com.cylero.mjb.app.calculator.NicknameContract.Presenter provideCommentPresenter()
    {
        return UnitAdapterFactory.provideUnitAdapter(provideNicknamePresenter());
    }

    private MainTabPresenter provideMainTabPresenter()
    {
        return injectMainTabPresenter(MainTabPresenterFactory.newMainTabPresenter());
    }

    private com.cylero.mjb.app.calculator.SplashContract.Presenter provideCategoryPresenter()
    {
        return TaskAdapterFactory.provideTaskAdapter(provideMainTabPresenter());
    }

    /**
     * BrowserPresenter is built directly with no injection step. Unlike the factory-built
     * presenters, it gets no MjbApi here.
     */
    private com.cylero.mjb.app.calculator.BrowserContract.Presenter provideWelcomePresenter()
    {
        return AccountAdapterFactory.provideAccountAdapter(new BrowserPresenter());
    }

    /**
     * Built with new, so it receives nothing from this graph.
     */
    private com.cylero.mjb.app.calculator.GuidePageContract.Presenter provideFeedbackPresenter()
    {
        return HelperAdapterFactory.provideHelperAdapter(new GuidePagePresenter());
    }

    /**
     * Built with new, so it receives nothing from this graph.
     */
    private com.cylero.mjb.app.calculator.FollowGZHContract.Presenter provideHistoryPresenter()
    {
        return MemberAdapterFactory.provideMemberAdapter(new FollowGZHPresenter());
    }

    /**
     * Built with new, so it receives nothing from this graph. The calculator fragment's contract
     * presenter therefore has no MjbApi reference from here.
     */
    private com.cylero.mjb.app.calculator.CalculatorHostContract.Presenter provideSettingsPresenter()
    {
        return ItemAdapterFactory.provideItemAdapter(new CalculatorHostPresenter());
    }

    /**
     * Each call yields a separate CalculatorPresenter. The business calculator fragment and the
     * support rate fragment each get their own instance, even if both are on screen.
     */
    private CalculatorPresenter provideCalculatorPresenter()
    {
        return injectCalculatorPresenterBase(CalculatorPresenterFactory.newCalculatorPresenter());
    }

    private com.cylero.mjb.app.calculator.SupportRateContract.Presenter provideSupportRatePresenter()
    {
        return SupportAdapterFactory.provideSupportAdapter(provideCalculatorPresenter());
    }

    private KnowledgeListPresenter provideKnowledgeListPresenter()
    {
        return injectKnowledgeListPresenter(KnowledgeListPresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.KnowledgeListContract.Presenter provideBannerPresenter()
    {
        return RateAdapterFactory.provideRateAdapter(provideKnowledgeListPresenter());
    }

    private UserProfilePresenter provideUserProfilePresenter()
    {
        return injectUserProfilePresenter(UserProfilePresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.UserProfileContract.Presenter provideUserProfileContractPresenter()
    {
        return LimitAdapterFactory.provideLimitAdapter(provideUserProfilePresenter());
    }

    /**
     * Assignment order matters. Each factory captures the provider field passed to it at this
     * point, so a provider must be assigned before any later line uses it. For example, moving the
     * Retrofit line above the OkHttpClient line would hand it a null provider. DoubleCheck only
     * wraps the providers, so nothing is built until the first get(). The first injection that
     * reaches apiServiceProvider.get() builds the Context, then the OkHttpClient, then Retrofit,
     * then MjbApi, in that order, and caches each one.
     */
    private void initialize(final Builder builder)
    {
        // CommonUi does not depend on the other singletons, so its position in this sequence is
        // free.
        this.dispatcherProvider = DoubleCheck.provider(CommonUiFactory.create());
        this.contextProvider = DoubleCheck.provider(ContextFactory.create());
        // Needs contextProvider, which must already be assigned above.
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(contextProvider));
        // Needs okHttpClientProvider, so it has to follow the OkHttpClient line.
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(okHttpClientProvider));
        // Needs retrofitProvider, so it has to come last.
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(retrofitProvider));
    }

    @Override
    public void injectPassWordLoginActivity(PassWordLoginActivity arg)
    {
        injectPassWordLoginActivity2(arg);
    }

    @Override
    public void injectMainActivity(MainActivity arg)
    {
        injectMainActivity2(arg);
    }

    @Override
    public void injectFindPwdActivity(FindPwdActivity arg)
    {
        injectFindPwdActivity2(arg);
    }

    @Override
    public void injectSetPwdActivity(SetPwdActivity arg)
    {
        injectSetPwdActivity2(arg);
    }

    @Override
    public void injectRegisterActivity(RegisterActivity arg)
    {
        injectRegisterActivity2(arg);
    }

    @Override
    public void injectMsgCodeLoginActivity(MsgCodeLoginActivity arg)
    {
        injectMsgCodeLoginActivity2(arg);
    }

    @Override
    public void injectCalculateResultActivity(CalculateResultActivity arg)
    {
        injectCalculateResultActivity2(arg);
    }

    @Override
    public void injectKnowledgeDetailActivity(KnowledgeDetailActivity arg)
    {
        injectKnowledgeDetailActivity2(arg);
    }

    @Override
    public void injectProfileActivity(ProfileActivity arg)
    {
        injectProfileActivity2(arg);
    }

    @Override
    public void injectCollectionsActivity(CollectionsActivity arg)
    {
        injectCollectionsActivity2(arg);
    }

    @Override
    public void injectResetPwdActivity(ResetPwdActivity arg)
    {
        injectResetPwdActivity2(arg);
    }

    @Override
    public void injectUpdateNicknameActivity(UpdateNicknameActivity arg)
    {
        injectUpdateNicknameActivity2(arg);
    }

    @Override
    public void injectSplashActivity(SplashActivity arg)
    {
        injectSplashActivity2(arg);
    }

    @Override
    public void injectBrowserActivity(BrowserActivity arg)
    {
        injectBrowserActivity2(arg);
    }

    @Override
    public void injectGuidePageActivity(GuidePageActivity arg)
    {
        injectGuidePageActivity2(arg);
    }

    @Override
    public void injectFollowGZHActivity(FollowGZHActivity arg)
    {
        injectFollowGZHActivity2(arg);
    }

    @Override
    public void injectCalculatorFragment(CalculatorFragment arg)
    {
        injectCalculatorFragment2(arg);
    }

    /**
     * The method name and the parameter type differ. A WebFragment is injected here and receives
     * only the shared CommonUi, with no presenter.
     */
    @Override
    public void injectHomeFragment(WebFragment arg)
    {
        injectFragmentBase(arg);
    }

    @Override
    public void injectBusinessCalculatorFragment(BusinessCalculatorFragment arg)
    {
        injectBusinessCalculatorFragment2(arg);
    }

    /**
     * This receives a SupportRateFragment and wires it exactly like the business calculator
     * fragment: CommonUi, a fresh support rate presenter, and a fresh BasePresenter.
     */
    @Override
    public void injectAccountFragment(CalculatorFragment2 arg)
    {
        injectSupportRateFragment(arg);
    }

    @Override
    public void injectKnowledgeFragment(KnowledgeFragment arg)
    {
        injectKnowledgeFragment2(arg);
    }

    @Override
    public void injectMineFragment(MineFragment arg)
    {
        injectMineFragment2(arg);
    }

    /**
     * This receives a ToolbarWebFragment, which gets only the shared CommonUi.
     */
    @Override
    public void injectSearchFragment(ToolbarWebFragment arg)
    {
        injectToolbarWebFragment(arg);
    }

    /**
     * The pattern for every presenter injector below: set the shared MjbApi on the instance and
     * return the same instance. Calling get() here is what first triggers the network singletons
     * to be built.
     */
    private PwdLoginPresenter injectPwdLoginPresenter(PwdLoginPresenter instance)
    {
        PwdLoginPresenterInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private BasePresenter injectApiPresenter(BasePresenter instance)
    {
        ApiPresenterInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private UpdatePresenter injectUpdatePresenter(UpdatePresenter instance)
    {
        UpdateInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private FindPwdPresenter injectLoginCodePresenter(FindPwdPresenter instance)
    {
        FindPwdPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    /**
     * Activity wiring order: the CommonUi field first, then the MVP base presenter, then any
     * screen-specific second presenter. Each presenter passed in is newly created by its provide
     * call.
     */
    private PassWordLoginActivity injectPassWordLoginActivity2(PassWordLoginActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, providePwdLoginContractPresenter());
        // This second presenter field is separate from the MVP presenter set just above. The two
        // are distinct objects, each with its own MjbApi reference.
        PassWordLoginActivityInjector.injectPresenter(instance, provideBasePresenter());
        return instance;
    }

    /**
     * Sets CommonUi and the contract presenter only. No BasePresenter is injected for this
     * activity.
     */
    private MainActivity injectMainActivity2(MainActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideUpdateContractPresenter());
        return instance;
    }

    private FindPwdActivity injectFindPwdActivity2(FindPwdActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideImageCodePresenter());
        return instance;
    }

    private ForgetPasswordPresenter injectForgetPasswordPresenter(ForgetPasswordPresenter instance)
    {
        ForgetPasswordPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private SetPwdActivity injectSetPwdActivity2(SetPwdActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideChangePasswordPresenter());
        return instance;
    }

    private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance)
    {
        RegisterPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private RegisterActivity injectRegisterActivity2(RegisterActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideRegisterContractPresenter());
        // As with the password login screen, the activity also gets an independent BasePresenter
        // alongside its contract presenter.
        RegisterActivityInjector.injectPresenter(instance, provideBasePresenter());
        return instance;
    }

    private CodeLoginPresenter injectCodeLoginPresenter(CodeLoginPresenter instance)
    {
        CodeLoginPresenterInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private MsgCodeLoginActivity injectMsgCodeLoginActivity2(MsgCodeLoginActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideCodeLoginContractPresenter());
        // A separate BasePresenter instance, unrelated to the code login presenter injected on the
        // line above.
        MsgCodeLoginActivityInjector.injectPresenter(instance, provideBasePresenter());
        return instance;
    }

    private CalculateResultActivity injectCalculateResultActivity2(CalculateResultActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        // The presenter injected here has no MjbApi from this graph, because CalculateResultPresenter is not
        // passed through an injector.
        BaseMvpActivityInjector.injectPresenter(instance, provideScanContractPresenter());
        return instance;
    }

    private KnowledgeDetailPresenter injectKnowledgeDetailPresenter(KnowledgeDetailPresenter instance)
    {
        KnowledgeDetailInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private KnowledgeDetailActivity injectKnowledgeDetailActivity2(KnowledgeDetailActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, providePasswordResetPresenter());
        // The second field gets its own fresh BasePresenter. It is not the presenter injected on
        // the line above.
        KnowledgeDetailActivityInjector.injectPresenter(instance, provideBasePresenter());
        return instance;
    }

    private AvatarPresenter injectAvatarPresenter(AvatarPresenter instance)
    {
        AvatarPresenterInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideAvatarContractPresenter());
        return instance;
    }

    private CollectionPresenter injectCollectionPresenter(CollectionPresenter instance)
    {
        CollectionPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private CollectionsActivity injectCollectionsActivity2(CollectionsActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideCollectionItemPresenter());
        return instance;
    }

    private ResetPasswordPresenter injectResetPasswordPresenter(ResetPasswordPresenter instance)
    {
        ResetPasswordPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private ResetPwdActivity injectResetPwdActivity2(ResetPwdActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideResetPasswordContractPresenter());
        return instance;
    }

    private NicknamePresenter injectNicknamePresenter(NicknamePresenter instance)
    {
        NicknamePresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private UpdateNicknameActivity injectUpdateNicknameActivity2(UpdateNicknameActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideCommentPresenter());
        return instance;
    }

    private MainTabPresenter injectMainTabPresenter(MainTabPresenter instance)
    {
        MainTabPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideCategoryPresenter());
        return instance;
    }

    private BrowserActivity injectBrowserActivity2(BrowserActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideWelcomePresenter());
        return instance;
    }

    private GuidePageActivity injectGuidePageActivity2(GuidePageActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideFeedbackPresenter());
        return instance;
    }

    private FollowGZHActivity injectFollowGZHActivity2(FollowGZHActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideHistoryPresenter());
        return instance;
    }

    /**
     * Fragments use the fragment-side base injectors in the same order as activities: CommonUi
     * first, then the MVP presenter.
     */
    private CalculatorFragment injectCalculatorFragment2(CalculatorFragment instance)
    {
        BaseFragmentInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpFragmentInjector.injectPresenter(instance, provideSettingsPresenter());
        return instance;
    }

    /**
     * Sets only the CommonUi field. The fragment is returned untouched otherwise.
     */
    private WebFragment injectFragmentBase(WebFragment instance)
    {
        BaseFragmentInjector.injectCommonUi(instance, dispatcherProvider.get());
        return instance;
    }

    private CalculatorPresenter injectCalculatorPresenterBase(CalculatorPresenter instance)
    {
        CalculatorPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    /**
     * The same three steps as the support rate fragment. Both go through CalculatorFragmentHelper
     * for the BasePresenter field, and each call produces new presenter instances.
     */
    private BusinessCalculatorFragment injectBusinessCalculatorFragment2(BusinessCalculatorFragment instance)
    {
        BaseFragmentInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpFragmentInjector.injectPresenter(instance, provideSupportRatePresenter());
        CalculatorFragmentHelper.injectPresenter(instance, provideBasePresenter());
        return instance;
    }

    /**
     * Identical wiring to the business calculator fragment. Neither fragment shares its
     * CalculatorPresenter or BasePresenter with the other.
     */
    private CalculatorFragment2 injectSupportRateFragment(CalculatorFragment2 instance)
    {
        BaseFragmentInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpFragmentInjector.injectPresenter(instance, provideSupportRatePresenter());
        CalculatorFragmentHelper.injectPresenter(instance, provideBasePresenter());
        return instance;
    }

    private KnowledgeListPresenter injectKnowledgeListPresenter(KnowledgeListPresenter instance)
    {
        KnowledgeListInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private KnowledgeFragment injectKnowledgeFragment2(KnowledgeFragment instance)
    {
        BaseFragmentInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpFragmentInjector.injectPresenter(instance, provideBannerPresenter());
        // The helper's field receives a new BasePresenter, separate from the knowledge list
        // presenter injected on the line above.
        KnowledgeFragmentHelper.injectAnalytics(instance, provideBasePresenter());
        return instance;
    }

    private UserProfilePresenter injectUserProfilePresenter(UserProfilePresenter instance)
    {
        UserProfileInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private MineFragment injectMineFragment2(MineFragment instance)
    {
        BaseFragmentInjector.injectCommonUi(instance, dispatcherProvider.get());
        BaseMvpFragmentInjector.injectPresenter(instance, provideUserProfileContractPresenter());
        // A fresh BasePresenter, distinct from the user profile presenter set on the line above.
        MineFragmentHelper.injectPresenter(instance, provideBasePresenter());
        return instance;
    }

    /**
     * Only CommonUi is set here. This fragment gets no presenter from the graph.
     */
    private ToolbarWebFragment injectToolbarWebFragment(ToolbarWebFragment instance)
    {
        BaseFragmentInjector.injectCommonUi(instance, dispatcherProvider.get());
        return instance;
    }

    /**
     * Holds no settings. build() just constructs the component, and that construction assigns all
     * the singleton providers.
     */
    public static final class Builder
    {
        private Builder()
        {
        }

        /**
         * Returns a new, independent graph on every call.
         */
        public AppInjector build()
        {
            return new AppComponent(this);
        }
    }
}
