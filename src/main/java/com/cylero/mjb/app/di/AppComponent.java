/*
 * Builds the app's dependency graph and uses it to fill the fields of activities and fragments.
 * initialize wires five lazily created singletons: CommonUi, Context, OkHttpClient, Retrofit and
 * MjbApi. Each sits behind a DoubleCheck, so one instance of each serves the whole graph. Every
 * public inject method forwards to a private members method, which always sets CommonUi and, on
 * screens that have one, a presenter made new for that call. Most of those presenters first get
 * the shared MjbApi through their injector, and several screens also get a separate
 * TrackingPresenter. One process-wide graph lives in a static field that init writes and
 * getInstance reads, so init has to run before any screen asks for the graph.
 */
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
import com.cylero.mjb.app.ui.fragments.BaseCalculatorFragmentInjector;
import com.cylero.mjb.app.ui.fragments.KnowledgeFragment;
import com.cylero.mjb.app.ui.fragments.KnowledgeFragmentInjector;
import com.cylero.mjb.app.ui.fragments.MineFragment;
import com.cylero.mjb.app.ui.fragments.MineFragmentInjector;
import com.cylero.mjb.app.ui.fragments.BaseCalculatorFragment;
import com.cylero.mjb.app.ui.fragments.ToolbarWebFragment;
import com.cylero.mjb.app.ui.fragments.WebFragment;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.util.track.TrackingPresenterFactory;
import com.cylero.mjb.util.track.TrackingPresenterInjector;
import com.cylero.mjb.util.track.TrackingPresenter;

/**
 * Dependency graph that builds presenters and injects them, together with the
 * shared UI helper, into the app's activities and fragments.
 */
public final class AppComponent implements AppInjector
{
    /**
     * Holds this graph's single OkHttpClient. It is built from the Context provider on the first
     * get() and reused after that.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Wrapped so that ContextFactory is asked at most once per graph; OkHttpClientFactory is the
     * only factory here that is handed this provider.
     */
    private Provider<Context> contextProvider;
    /**
     * Read by every presenter injector in this class. All presenters that pass through an injector
     * therefore hold the same MjbApi object for the life of the graph.
     */
    private Provider<MjbApi> apiServiceProvider;
    /**
     * Built from the shared OkHttpClient, and handed only to ApiServiceFactory, which makes MjbApi
     * from it.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * Every activity and fragment injected here gets this one CommonUi object, the same across all
     * screens of the graph.
     */
    private Provider<CommonUi> commonUiProvider;

    /**
     * Private, so graphs are made only through Builder, which create() uses.
     */
    private AppComponent(Builder builder)
    {
        // All five provider fields are assigned here, before the constructor returns, so none of
        // them is null by the time an inject method can run.
        initialize(builder);
    }

    /**
     * Each call builds a wholly new graph with its own singletons and leaves the static instance
     * alone. Screens injected from two different graphs would hold different MjbApi and CommonUi
     * objects.
     */
    public static AppInjector create()
    {
        return new Builder().build();
    }

    /**
     * Null until init runs, so getInstance returns null before that. Only init writes this field.
     */
    private static AppInjector instance;

    /**
     * Builds the one graph of the process; the Application calls this when the process starts, so
     * the graph reads the Context and CommonUi it has just set up.
     */
    public static synchronized AppInjector init()
    {
        // A second call replaces the stored graph. Screens already injected keep the objects of
        // the old graph, and only later injections use the new singletons.
        instance = create();
        return instance;
    }

    /**
     * The graph of the process; its singletons are shared by every screen injected through it.
     */
    public static synchronized AppInjector getInstance()
    {
        // Shares the class lock with init, so a caller on another thread sees the graph stored by
        // the last finished init.
        return instance;
    }

    /**
     * Pattern used for most screens: the factory makes a bare presenter, the matching inject
     * method sets MjbApi on it, and the caller passes it to a per-screen factory that returns it
     * as the contract presenter. Every call yields a new presenter.
     */
    private PwdLoginPresenter providePwdLoginPresenter()
    {
        return injectPwdLoginPresenter(PwdLoginPresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.PwdLoginContract.Presenter providePwdLoginContractPresenter()
    {
        // Returns the presenter typed as the login contract, which is the form
        // BaseMvpActivityInjector receives in injectPassWordLoginActivityMembers.
        return PassWordLoginActivityPresenterFactory.providePassWordLoginActivityPresenter(providePwdLoginPresenter());
    }

    /**
     * Makes a new TrackingPresenter for each call. Screens that receive it alongside their contract
     * presenter hold two separate presenter objects.
     */
    private TrackingPresenter provideTrackingPresenter()
    {
        // The MjbApi set on each tracker is the graph's shared one, so only the tracker object
        // itself is per screen.
        return injectTrackingPresenter(TrackingPresenterFactory.create());
    }

    /**
     * Hands on a fresh TrackingPresenter as a screen's event tracker. Several activities and
     * fragments take this as their second presenter. No instance is shared between them, or with
     * their MVP presenter.
     */
    private TrackingPresenter provideEventTracker()
    {
        // Called once per injection by eight members methods: password login, register, code
        // login, knowledge detail, knowledge, mine and both calculator fragments.
        return EventTrackerFactory.provideEventTracker(provideTrackingPresenter());
    }

    private UpdatePresenter provideUpdatePresenter()
    {
        // The UpdatePresenter made here becomes MainActivity's contract presenter through
        // provideUpdateContractPresenter.
        return injectUpdatePresenter(UpdatePresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.UpdateContract.Presenter provideUpdateContractPresenter()
    {
        // Feeds injectMainActivityMembers. The contract and the activity carry different names, so
        // trace this method rather than the names when changing MainActivity's presenter.
        return MainActivityPresenterFactory.provideMainActivityPresenter(provideUpdatePresenter());
    }

    private FindPwdPresenter provideFindPwdPresenter()
    {
        // The FindPwd injector sets MjbApi through injectApi rather than injectApiService. Both
        // injector method names occur across this class.
        return injectFindPwdPresenter(FindPwdPresenterFactory.newFindPwdPresenter());
    }

    private com.cylero.mjb.app.calculator.FindPwdContract.Presenter provideFindPwdActivityPresenter()
    {
        // Used only by injectFindPwdActivityMembers, and each call gives a new presenter.
        return FindPwdActivityPresenterFactory.provideFindPwdActivityPresenter(provideFindPwdPresenter());
    }

    private ForgetPasswordPresenter provideForgetPasswordPresenter()
    {
        // The ForgetPasswordPresenter made here is what SetPwdActivity receives, through
        // provideSetPwdActivityPresenter.
        return injectForgetPasswordPresenter(ForgetPasswordPresenterFactory.newForgetPasswordPresenter());
    }

    private com.cylero.mjb.app.calculator.ForgetPasswordContract.Presenter provideSetPwdActivityPresenter()
    {
        // SetPwdActivity's contract presenter is a ForgetPasswordPresenter that already carries
        // the shared MjbApi.
        return SetPwdActivityPresenterFactory.provideSetPwdActivityPresenter(provideForgetPasswordPresenter());
    }

    private RegisterPresenter provideRegisterPresenter()
    {
        // A new RegisterPresenter with MjbApi set, made once per injection of RegisterActivity.
        return injectRegisterPresenter(RegisterPresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.RegisterContract.Presenter provideRegisterContractPresenter()
    {
        return RegisterActivityPresenterFactory.provideRegisterActivityPresenter(provideRegisterPresenter());
    }

    private CodeLoginPresenter provideCodeLoginPresenter()
    {
        // A new CodeLoginPresenter with MjbApi set, used by MsgCodeLoginActivity.
        return injectCodeLoginPresenter(CodeLoginPresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.CodeLoginContract.Presenter provideCodeLoginContractPresenter()
    {
        return MsgCodeLoginActivityPresenterFactory.provideMsgCodeLoginActivityPresenter(provideCodeLoginPresenter());
    }

    /**
     * CalculateResultPresenter is built with new and gets no injection, so it has no MjbApi reference from
     * this graph.
     */
    private com.cylero.mjb.app.calculator.CalculateResultContract.Presenter provideCalculateResultActivityPresenter()
    {
        return CalculateResultActivityPresenterFactory.provideCalculateResultActivityPresenter(new CalculateResultPresenter());
    }

    private KnowledgeDetailPresenter provideKnowledgeDetailPresenter()
    {
        // A new KnowledgeDetailPresenter with MjbApi set, used by KnowledgeDetailActivity.
        return injectKnowledgeDetailPresenter(KnowledgeDetailPresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.KnowledgeDetailContract.Presenter provideKnowledgeDetailActivityPresenter()
    {
        return KnowledgeDetailActivityPresenterFactory.provideKnowledgeDetailActivityPresenter(provideKnowledgeDetailPresenter());
    }

    private AvatarPresenter provideAvatarPresenter()
    {
        // ProfileActivity's contract presenter is built from this AvatarPresenter.
        return injectAvatarPresenter(AvatarPresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.AvatarContract.Presenter provideAvatarContractPresenter()
    {
        return ProfileActivityPresenterFactory.provideProfileActivityPresenter(provideAvatarPresenter());
    }

    private CollectionPresenter provideCollectionPresenter()
    {
        // A new CollectionPresenter with MjbApi set, used by CollectionsActivity.
        return injectCollectionPresenter(CollectionPresenterFactory.newCollectionPresenter());
    }

    private com.cylero.mjb.app.calculator.CollectionItemContract.Presenter provideCollectionItemPresenter()
    {
        return CollectionsActivityPresenterFactory.provideCollectionsActivityPresenter(provideCollectionPresenter());
    }

    private ResetPasswordPresenter provideResetPasswordPresenter()
    {
        // A new ResetPasswordPresenter with MjbApi set, used by ResetPwdActivity.
        return injectResetPasswordPresenter(ResetPasswordPresenterFactory.newResetPasswordPresenter());
    }

    private com.cylero.mjb.app.calculator.ResetPasswordContract.Presenter provideResetPasswordContractPresenter()
    {
        return ResetPwdActivityPresenterFactory.provideResetPwdActivityPresenter(provideResetPasswordPresenter());
    }

    private NicknamePresenter provideNicknamePresenter()
    {
        // UpdateNicknameActivity's contract presenter is built from this NicknamePresenter.
        return injectNicknamePresenter(NicknamePresenterFactory.newNicknamePresenter());
    }

    private com.cylero.mjb.app.calculator.NicknameContract.Presenter provideUpdateNicknameActivityPresenter()
    {
        return UpdateNicknameActivityPresenterFactory.provideUpdateNicknameActivityPresenter(provideNicknamePresenter());
    }

    private MainTabPresenter provideMainTabPresenter()
    {
        // The MainTabPresenter made here is what the splash screen receives, through
        // provideSplashActivityPresenter.
        return injectMainTabPresenter(MainTabPresenterFactory.newMainTabPresenter());
    }

    private com.cylero.mjb.app.calculator.SplashContract.Presenter provideSplashActivityPresenter()
    {
        // The splash screen's contract presenter is a MainTabPresenter that carries MjbApi, and
        // each splash injection builds a new one.
        return SplashActivityPresenterFactory.provideSplashActivityPresenter(provideMainTabPresenter());
    }

    /**
     * BrowserPresenter is built directly with no injection step. Unlike the factory-built
     * presenters, it gets no MjbApi here.
     */
    private com.cylero.mjb.app.calculator.BrowserContract.Presenter provideBrowserActivityPresenter()
    {
        return BrowserActivityPresenterFactory.provideBrowserActivityPresenter(new BrowserPresenter());
    }

    private com.cylero.mjb.app.calculator.GuidePageContract.Presenter provideGuidePageActivityPresenter()
    {
        // GuidePagePresenter is made with new and never passes through an injector, so it gets no
        // MjbApi from this graph.
        return GuidePageActivityPresenterFactory.provideGuidePageActivityPresenter(new GuidePagePresenter());
    }

    private com.cylero.mjb.app.calculator.FollowGZHContract.Presenter provideFollowGZHActivityPresenter()
    {
        // FollowGZHPresenter is likewise made with new and gets no MjbApi from this graph.
        return FollowGZHActivityPresenterFactory.provideFollowGZHActivityPresenter(new FollowGZHPresenter());
    }

    private com.cylero.mjb.app.calculator.CalculatorHostContract.Presenter provideCalculatorFragmentPresenter()
    {
        // CalculatorHostPresenter is made with new and gets no MjbApi from this graph, unlike the
        // CalculatorPresenter behind provideSupportRatePresenter.
        return CalculatorFragmentPresenterFactory.provideCalculatorFragmentPresenter(new CalculatorHostPresenter());
    }

    private CalculatorPresenter provideCalculatorPresenter()
    {
        // A new CalculatorPresenter with MjbApi set, made for each calculator fragment injection.
        return injectCalculatorPresenter(CalculatorPresenterFactory.newCalculatorPresenter());
    }

    private com.cylero.mjb.app.calculator.SupportRateContract.Presenter provideSupportRatePresenter()
    {
        // Used by both calculator fragments, so neither of them shares its CalculatorPresenter
        // with the other.
        return CalculatorPagePresenterFactory.provideCalculatorPagePresenter(provideCalculatorPresenter());
    }

    private KnowledgeListPresenter provideKnowledgeListPresenter()
    {
        // A new KnowledgeListPresenter with MjbApi set, used by KnowledgeFragment.
        return injectKnowledgeListPresenter(KnowledgeListPresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.KnowledgeListContract.Presenter provideKnowledgeFragmentPresenter()
    {
        return KnowledgeFragmentPresenterFactory.provideKnowledgeFragmentPresenter(provideKnowledgeListPresenter());
    }

    private UserProfilePresenter provideUserProfilePresenter()
    {
        return injectUserProfilePresenter(UserProfilePresenterFactory.newInstance());
    }

    private com.cylero.mjb.app.calculator.UserProfileContract.Presenter provideUserProfileContractPresenter()
    {
        // MineFragment's contract presenter is built from a UserProfilePresenter that carries
        // MjbApi.
        return MineFragmentPresenterFactory.provideMineFragmentPresenter(provideUserProfilePresenter());
    }

    private void initialize(final Builder builder)
    {
        // CommonUi depends on no other provider here. The other four must be assigned in this
        // order, because each factory is given the field set on the line before it, and a field
        // assigned later would still be null at that point.
        this.commonUiProvider = DoubleCheck.provider(CommonUiFactory.create());
        this.contextProvider = DoubleCheck.provider(ContextFactory.create());
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(contextProvider));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(okHttpClientProvider));
        // With DoubleCheck, MjbApi, Retrofit and OkHttpClient are each built at most once per
        // graph, on the first get(). Later get() calls return the cached object, on any thread.
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(retrofitProvider));
    }

    @Override
    public void injectPassWordLoginActivity(PassWordLoginActivity arg)
    {
        // Each public inject method only forwards here. The members method returns the instance,
        // but that return value is dropped.
        injectPassWordLoginActivityMembers(arg);
    }

    @Override
    public void injectMainActivity(MainActivity arg)
    {
        injectMainActivityMembers(arg);
    }

    @Override
    public void injectFindPwdActivity(FindPwdActivity arg)
    {
        injectFindPwdActivityMembers(arg);
    }

    @Override
    public void injectSetPwdActivity(SetPwdActivity arg)
    {
        injectSetPwdActivityMembers(arg);
    }

    @Override
    public void injectRegisterActivity(RegisterActivity arg)
    {
        injectRegisterActivityMembers(arg);
    }

    @Override
    public void injectMsgCodeLoginActivity(MsgCodeLoginActivity arg)
    {
        injectMsgCodeLoginActivityMembers(arg);
    }

    @Override
    public void injectCalculateResultActivity(CalculateResultActivity arg)
    {
        injectCalculateResultActivityMembers(arg);
    }

    @Override
    public void injectKnowledgeDetailActivity(KnowledgeDetailActivity arg)
    {
        injectKnowledgeDetailActivityMembers(arg);
    }

    @Override
    public void injectProfileActivity(ProfileActivity arg)
    {
        injectProfileActivityMembers(arg);
    }

    @Override
    public void injectCollectionsActivity(CollectionsActivity arg)
    {
        injectCollectionsActivityMembers(arg);
    }

    @Override
    public void injectResetPwdActivity(ResetPwdActivity arg)
    {
        injectResetPwdActivityMembers(arg);
    }

    @Override
    public void injectUpdateNicknameActivity(UpdateNicknameActivity arg)
    {
        injectUpdateNicknameActivityMembers(arg);
    }

    @Override
    public void injectSplashActivity(SplashActivity arg)
    {
        injectSplashActivityMembers(arg);
    }

    @Override
    public void injectBrowserActivity(BrowserActivity arg)
    {
        injectBrowserActivityMembers(arg);
    }

    @Override
    public void injectGuidePageActivity(GuidePageActivity arg)
    {
        injectGuidePageActivityMembers(arg);
    }

    @Override
    public void injectFollowGZHActivity(FollowGZHActivity arg)
    {
        injectFollowGZHActivityMembers(arg);
    }

    @Override
    public void injectCalculatorFragment(CalculatorFragment arg)
    {
        // The calculator host fragment gets CommonUi and a CalculatorHostPresenter but no
        // TrackingPresenter.
        injectCalculatorFragmentMembers(arg);
    }

    /**
     * A WebFragment is injected here and receives only the shared CommonUi, with no presenter.
     */
    @Override
    public void injectWebFragment(WebFragment arg)
    {
        injectWebFragmentMembers(arg);
    }

    @Override
    public void injectBusinessCalculatorFragment(BusinessCalculatorFragment arg)
    {
        // Wired with the same three steps as BaseCalculatorFragment; see the two members methods
        // for the details.
        injectBusinessCalculatorFragmentMembers(arg);
    }

    /**
     * This receives a calculator page and wires it exactly like the business calculator
     * fragment: CommonUi, a fresh support rate presenter, and a fresh TrackingPresenter.
     */
    @Override
    public void injectBaseCalculatorFragment(BaseCalculatorFragment arg)
    {
        injectBaseCalculatorFragmentMembers(arg);
    }

    @Override
    public void injectKnowledgeFragment(KnowledgeFragment arg)
    {
        injectKnowledgeFragmentMembers(arg);
    }

    @Override
    public void injectMineFragment(MineFragment arg)
    {
        injectMineFragmentMembers(arg);
    }

    @Override
    public void injectToolbarWebFragment(ToolbarWebFragment arg)
    {
        // Like WebFragment, this fragment receives only the shared CommonUi, with no presenter.
        injectToolbarWebFragmentMembers(arg);
    }

    private PwdLoginPresenter injectPwdLoginPresenter(PwdLoginPresenter instance)
    {
        // On the first MjbApi request in a graph, the DoubleCheck around it runs its factory.
        // Every injector after that gets the same object.
        PwdLoginPresenterInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private TrackingPresenter injectTrackingPresenter(TrackingPresenter instance)
    {
        // This is the only injector that every tracked screen reaches, once for each
        // TrackingPresenter handed out by provideEventTracker.
        TrackingPresenterInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private UpdatePresenter injectUpdatePresenter(UpdatePresenter instance)
    {
        UpdateInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private FindPwdPresenter injectFindPwdPresenter(FindPwdPresenter instance)
    {
        FindPwdPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private PassWordLoginActivity injectPassWordLoginActivityMembers(PassWordLoginActivity instance)
    {
        // Order is CommonUi, then the contract presenter, then the tracker. Both presenters are
        // new for this call, so injecting the same activity a second time passes it brand-new
        // instances again.
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, providePwdLoginContractPresenter());
        PassWordLoginActivityInjector.injectEventTracker(instance, provideEventTracker());
        return instance;
    }

    /**
     * Sets CommonUi and the contract presenter only. No TrackingPresenter is injected for this
     * activity.
     */
    private MainActivity injectMainActivityMembers(MainActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // The contract presenter here comes from UpdatePresenter.
        BaseMvpActivityInjector.injectPresenter(instance, provideUpdateContractPresenter());
        return instance;
    }

    private FindPwdActivity injectFindPwdActivityMembers(FindPwdActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // Sets CommonUi and the contract presenter only; FindPwdActivity gets no
        // TrackingPresenter.
        BaseMvpActivityInjector.injectPresenter(instance, provideFindPwdActivityPresenter());
        return instance;
    }

    private ForgetPasswordPresenter injectForgetPasswordPresenter(ForgetPasswordPresenter instance)
    {
        ForgetPasswordPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private SetPwdActivity injectSetPwdActivityMembers(SetPwdActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // SetPwdActivity gets its ForgetPasswordPresenter-based contract presenter and no tracker.
        BaseMvpActivityInjector.injectPresenter(instance, provideSetPwdActivityPresenter());
        return instance;
    }

    private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance)
    {
        RegisterPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private RegisterActivity injectRegisterActivityMembers(RegisterActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideRegisterContractPresenter());
        // As with the password login screen, the activity also gets an independent TrackingPresenter
        // alongside its contract presenter.
        RegisterActivityInjector.injectEventTracker(instance, provideEventTracker());
        return instance;
    }

    private CodeLoginPresenter injectCodeLoginPresenter(CodeLoginPresenter instance)
    {
        CodeLoginPresenterInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private MsgCodeLoginActivity injectMsgCodeLoginActivityMembers(MsgCodeLoginActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideCodeLoginContractPresenter());
        // A separate TrackingPresenter instance, unrelated to the code login presenter injected on the
        // line above.
        MsgCodeLoginActivityInjector.injectEventTracker(instance, provideEventTracker());
        return instance;
    }

    private CalculateResultActivity injectCalculateResultActivityMembers(CalculateResultActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // The presenter injected here has no MjbApi from this graph, because CalculateResultPresenter is not
        // passed through an injector.
        BaseMvpActivityInjector.injectPresenter(instance, provideCalculateResultActivityPresenter());
        return instance;
    }

    private KnowledgeDetailPresenter injectKnowledgeDetailPresenter(KnowledgeDetailPresenter instance)
    {
        KnowledgeDetailInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private KnowledgeDetailActivity injectKnowledgeDetailActivityMembers(KnowledgeDetailActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        BaseMvpActivityInjector.injectPresenter(instance, provideKnowledgeDetailActivityPresenter());
        // The second field gets its own fresh TrackingPresenter. It is not the presenter injected on
        // the line above.
        KnowledgeDetailActivityInjector.injectEventTracker(instance, provideEventTracker());
        return instance;
    }

    private AvatarPresenter injectAvatarPresenter(AvatarPresenter instance)
    {
        AvatarPresenterInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private ProfileActivity injectProfileActivityMembers(ProfileActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // ProfileActivity's presenter is the AvatarPresenter-based contract presenter, with no
        // tracker.
        BaseMvpActivityInjector.injectPresenter(instance, provideAvatarContractPresenter());
        return instance;
    }

    private CollectionPresenter injectCollectionPresenter(CollectionPresenter instance)
    {
        CollectionPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private CollectionsActivity injectCollectionsActivityMembers(CollectionsActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // CollectionsActivity receives the collection contract presenter built from
        // CollectionPresenter.
        BaseMvpActivityInjector.injectPresenter(instance, provideCollectionItemPresenter());
        return instance;
    }

    private ResetPasswordPresenter injectResetPasswordPresenter(ResetPasswordPresenter instance)
    {
        ResetPasswordPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private ResetPwdActivity injectResetPwdActivityMembers(ResetPwdActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // No TrackingPresenter is set for ResetPwdActivity.
        BaseMvpActivityInjector.injectPresenter(instance, provideResetPasswordContractPresenter());
        return instance;
    }

    private NicknamePresenter injectNicknamePresenter(NicknamePresenter instance)
    {
        NicknamePresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private UpdateNicknameActivity injectUpdateNicknameActivityMembers(UpdateNicknameActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // UpdateNicknameActivity receives the NicknamePresenter-based presenter and no tracker.
        BaseMvpActivityInjector.injectPresenter(instance, provideUpdateNicknameActivityPresenter());
        return instance;
    }

    private MainTabPresenter injectMainTabPresenter(MainTabPresenter instance)
    {
        MainTabPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    private SplashActivity injectSplashActivityMembers(SplashActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // SplashActivity receives the MainTabPresenter-based presenter and no tracker.
        BaseMvpActivityInjector.injectPresenter(instance, provideSplashActivityPresenter());
        return instance;
    }

    private BrowserActivity injectBrowserActivityMembers(BrowserActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // The browser presenter set here carries no MjbApi from this graph.
        BaseMvpActivityInjector.injectPresenter(instance, provideBrowserActivityPresenter());
        return instance;
    }

    private GuidePageActivity injectGuidePageActivityMembers(GuidePageActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // GuidePageActivity receives a presenter with no MjbApi and no tracker.
        BaseMvpActivityInjector.injectPresenter(instance, provideGuidePageActivityPresenter());
        return instance;
    }

    private FollowGZHActivity injectFollowGZHActivityMembers(FollowGZHActivity instance)
    {
        BaseActivityInjector.injectCommonUi(instance, commonUiProvider.get());
        // FollowGZHActivity receives a presenter with no MjbApi and no tracker.
        BaseMvpActivityInjector.injectPresenter(instance, provideFollowGZHActivityPresenter());
        return instance;
    }

    private CalculatorFragment injectCalculatorFragmentMembers(CalculatorFragment instance)
    {
        BaseFragmentInjector.injectCommonUi(instance, commonUiProvider.get());
        // Fragments go through BaseFragmentInjector and BaseMvpFragmentInjector, the fragment
        // counterparts of the activity injectors used above.
        BaseMvpFragmentInjector.injectPresenter(instance, provideCalculatorFragmentPresenter());
        return instance;
    }

    private WebFragment injectWebFragmentMembers(WebFragment instance)
    {
        // No presenter or tracker is set; the shared CommonUi is the fragment's only injected
        // value.
        BaseFragmentInjector.injectCommonUi(instance, commonUiProvider.get());
        return instance;
    }

    private CalculatorPresenter injectCalculatorPresenter(CalculatorPresenter instance)
    {
        // Each calculator fragment injection passes through here once, via
        // provideSupportRatePresenter.
        CalculatorPresenterInjector.injectApi(instance, apiServiceProvider.get());
        return instance;
    }

    /**
     * The same three steps as the support rate fragment. Both go through BaseCalculatorFragmentInjector
     * for the TrackingPresenter field, and each call produces new presenter instances.
     */
    private BusinessCalculatorFragment injectBusinessCalculatorFragmentMembers(BusinessCalculatorFragment instance)
    {
        // Each injection builds one new CalculatorPresenter and one new TrackingPresenter, both
        // holding the shared MjbApi.
        BaseFragmentInjector.injectCommonUi(instance, commonUiProvider.get());
        BaseMvpFragmentInjector.injectPresenter(instance, provideSupportRatePresenter());
        BaseCalculatorFragmentInjector.injectEventTracker(instance, provideEventTracker());
        return instance;
    }

    /**
     * Identical wiring to the business calculator fragment. Neither fragment shares its
     * CalculatorPresenter or TrackingPresenter with the other.
     */
    private BaseCalculatorFragment injectBaseCalculatorFragmentMembers(BaseCalculatorFragment instance)
    {
        // Any change to these three steps most likely belongs in
        // injectBusinessCalculatorFragmentMembers too, since the two methods are kept identical.
        BaseFragmentInjector.injectCommonUi(instance, commonUiProvider.get());
        BaseMvpFragmentInjector.injectPresenter(instance, provideSupportRatePresenter());
        BaseCalculatorFragmentInjector.injectEventTracker(instance, provideEventTracker());
        return instance;
    }

    private KnowledgeListPresenter injectKnowledgeListPresenter(KnowledgeListPresenter instance)
    {
        // A new KnowledgeListPresenter gets the shared MjbApi here before reaching
        // KnowledgeFragment.
        KnowledgeListInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private KnowledgeFragment injectKnowledgeFragmentMembers(KnowledgeFragment instance)
    {
        BaseFragmentInjector.injectCommonUi(instance, commonUiProvider.get());
        BaseMvpFragmentInjector.injectPresenter(instance, provideKnowledgeFragmentPresenter());
        // The helper's field receives a new TrackingPresenter, separate from the knowledge list
        // presenter injected on the line above.
        KnowledgeFragmentInjector.injectEventTracker(instance, provideEventTracker());
        return instance;
    }

    private UserProfilePresenter injectUserProfilePresenter(UserProfilePresenter instance)
    {
        // The UserProfilePresenter for MineFragment gets the shared MjbApi here.
        UserProfileInjector.injectApiService(instance, apiServiceProvider.get());
        return instance;
    }

    private MineFragment injectMineFragmentMembers(MineFragment instance)
    {
        BaseFragmentInjector.injectCommonUi(instance, commonUiProvider.get());
        BaseMvpFragmentInjector.injectPresenter(instance, provideUserProfileContractPresenter());
        // A fresh TrackingPresenter, distinct from the user profile presenter set on the line above.
        MineFragmentInjector.injectEventTracker(instance, provideEventTracker());
        return instance;
    }

    private ToolbarWebFragment injectToolbarWebFragmentMembers(ToolbarWebFragment instance)
    {
        // ToolbarWebFragment receives the same CommonUi object as every other screen of the graph,
        // and nothing else.
        BaseFragmentInjector.injectCommonUi(instance, commonUiProvider.get());
        return instance;
    }

    /**
     * Holds no settings. Its only role is to let create() reach the private constructor of
     * AppComponent.
     */
    public static final class Builder
    {
        private Builder()
        {
        }

        public AppInjector build()
        {
            // Each build call makes a separate graph with its own singletons.
            return new AppComponent(this);
        }
    }
}
