/*
 * Implements AppComponent and its four child components by wiring javax.inject providers by hand.
 * At construction the root builds one chain of providers: Gson, a TokenInterceptor fed the
 * Context, a logging interceptor, an OkHttpClient built from those two interceptors, and last an
 * ApiService built from Gson and the client. Each child component holds a reference to the root
 * and builds its repositories on the root's ApiService provider. It then hands view models to
 * activities and fragments through their MembersInjector classes. A provider wrapped in
 * DoubleCheck caches its first result, so that cache lasts as long as the component object that
 * owns the wrapper.
 */
package com.miverix.altarbell.di;

import android.content.Context;

import com.miverix.altarbell.ChangePasswordFragment;
import com.miverix.altarbell.ChangePasswordFragment_MembersInjector;
import com.miverix.altarbell.CreateAccountActivity;
import com.miverix.altarbell.CreateAccountActivity_MembersInjector;
import com.miverix.altarbell.CreateNotificationActivity;
import com.miverix.altarbell.CreateNotificationActivity_MembersInjector;
import com.miverix.altarbell.HomeActivity;
import com.miverix.altarbell.LoginActivity;
import com.miverix.altarbell.LoginActivity_MembersInjector;
import com.miverix.altarbell.RestoreNotificationActivity;
import com.miverix.altarbell.RestoreNotificationActivity_MembersInjector;
import com.miverix.altarbell.SelectAlbumFragment;
import com.miverix.altarbell.SelectAlbumFragment_MembersInjector;
import com.miverix.altarbell.SettingsActivity;
import com.miverix.altarbell.SignUpActivity;
import com.miverix.altarbell.SignUpActivity_MembersInjector;
import com.miverix.altarbell.UpdateNotificationActivity;
import com.miverix.altarbell.UpdateNotificationActivity_MembersInjector;
import com.miverix.altarbell.api.ApiService;
import com.miverix.altarbell.api.TokenInterceptor;
import com.miverix.altarbell.api.TokenInterceptor_Factory;
import com.miverix.altarbell.repositories.AlbumRepository;
import com.miverix.altarbell.repositories.CategoryRepository;
import com.miverix.altarbell.repositories.CategoryRepository_Factory;
import com.miverix.altarbell.repositories.FeedsRepository;
import com.miverix.altarbell.repositories.FeedsRepository_Factory;
import com.miverix.altarbell.repositories.LoginRepository;
import com.miverix.altarbell.repositories.LoginRepository_Factory;
import com.miverix.altarbell.repositories.NotificationRepository;
import com.miverix.altarbell.repositories.NotificationRepository_Factory;
import com.miverix.altarbell.repositories.RegisterRepository;
import com.miverix.altarbell.repositories.RegisterRepository_Factory;
import com.miverix.altarbell.repositories.UserRepository;
import com.miverix.altarbell.repositories.UserRepository_Factory;
import com.miverix.altarbell.ui.feed.FeedFragment;
import com.miverix.altarbell.ui.feed.FeedFragment_MembersInjector;
import com.miverix.altarbell.ui.feed.FeedViewModel;
import com.miverix.altarbell.ui.feed.FeedViewModel_Factory;
import com.miverix.altarbell.ui.notification.NotificationFragment;
import com.miverix.altarbell.ui.notification.NotificationFragment_MembersInjector;
import com.miverix.altarbell.ui.notification.NotificationViewModel;
import com.miverix.altarbell.ui.notification.NotificationViewModel_Factory;
import com.miverix.altarbell.ui.profile.ProfileFragment;
import com.miverix.altarbell.ui.profile.ProfileFragment_MembersInjector;
import com.miverix.altarbell.viewmodel.AlbumCategoriesViewModel;
import com.miverix.altarbell.viewmodel.AlbumCategoriesViewModel_Factory;
import com.miverix.altarbell.viewmodel.AlbumsViewModel;
import com.miverix.altarbell.viewmodel.LoginViewModel;
import com.miverix.altarbell.viewmodel.LoginViewModel_Factory;
import com.miverix.altarbell.viewmodel.RegisterViewModel;
import com.miverix.altarbell.viewmodel.RegisterViewModel_Factory;
import com.miverix.altarbell.viewmodel.UserViewModel;
import com.miverix.altarbell.viewmodel.UserViewModel_Factory;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference handed to each child factory so child components can read the root's provider
   * fields.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Cached Gson, read only by the ApiService provider; one instance per root component.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached TokenInterceptor built from contextProvider; it feeds the OkHttpClient provider.
   */
  private Provider<TokenInterceptor> tokenInterceptorProvider;

  /**
   * Wraps the Context given to Factory.create; it is assigned inside the expression that builds
   * tokenInterceptorProvider.
   */
  private Provider<Context> contextProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingProvider;

  /**
   * Cached OkHttpClient combining the token and logging interceptors; the ApiService provider is
   * its only reader here, so the client is built the first time an ApiService is requested.
   */
  private Provider<OkHttpClient> provideOkhttpProvider;

  /**
   * Cached ApiService at the end of the chain; every child repository provider is built on this
   * same field, so all children of one root share a single ApiService.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Private, so instances come only from Factory.create, which supplies a fresh NetworkModule.
   */
  private DaggerAppComponent(NetworkModule networkModuleParam, Context contextParam) {

    initialize(networkModuleParam, contextParam);
  }

  /**
   * Entry point for the graph: call factory().create(context) once and keep the result, since each
   * call builds new providers and therefore new app-wide objects.
   */
  public static AppComponent.Factory factory() {
    return new DaggerAppComponent.Factory();
  }

  /**
   * Assigns providers in dependency order: each create call receives a field's current value, so a
   * provider must be assigned before it is passed on, or the dependent factory would capture null.
   * The DoubleCheck wrappers defer building each object until its first get().
   */
  private void initialize(final NetworkModule networkModuleParam, final Context contextParam) {
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // Checked again here so the wrapped contextProvider never holds null.
    Objects.requireNonNull(contextParam, "instance cannot be null");
    // The assignment to contextProvider sits inside the argument, so the field is set before
    // TokenInterceptor_Factory receives it.
    this.tokenInterceptorProvider =
        DoubleCheck.provider(TokenInterceptor_Factory.create(contextProvider = InstanceFactory.create(contextParam)));
    this.provideLoggingProvider =
        DoubleCheck.provider(NetworkModule_ProvideLoggingFactory.create(networkModuleParam));
    // Reads both interceptor providers, so it must come after both of their assignments.
    this.provideOkhttpProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkhttpFactory.create(
                networkModuleParam, tokenInterceptorProvider, provideLoggingProvider));
    // Last in the chain because it reads provideGsonProvider and provideOkhttpProvider; child
    // components read this field when they are created, which is after initialize has finished.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(
                networkModuleParam, provideGsonProvider, provideOkhttpProvider));
  }

  /**
   * Each call returns a new factory bound to this root; that factory's create then builds a new
   * child whose caches start empty.
   */
  @Override
  public UserComponent.Factory userComponent() {
    return new DaggerAppComponent.UserComponentFactory(appComponent);
  }

  @Override
  public LoginComponent.Factory loginComponent() {
    return new DaggerAppComponent.LoginComponentFactory(appComponent);
  }

  @Override
  public RegisterComponent.Factory registerComponent() {
    return new DaggerAppComponent.RegisterComponentFactory(appComponent);
  }

  /**
   * Albums child; AlbumsComponentImpl shows which objects are cached and which are rebuilt on each
   * injection.
   */
  @Override
  public AlbumsComponent.Factory albumsComponent() {
    return new DaggerAppComponent.AlbumsComponentFactory(appComponent);
  }

  /**
   * The only way to obtain a root component, because the DaggerAppComponent constructor is
   * private.
   */
  public static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(final Context contextParam) {
      // A null Context fails here, before any NetworkModule or provider is made.
      Objects.requireNonNull(contextParam);
      // A fresh NetworkModule for each root: two create calls give two independent graphs, each
      // with its own Gson, OkHttpClient and ApiService.
      return new DaggerAppComponent(new NetworkModule(), contextParam);
    }

    /**
     * Private so the static factory() method is the only source of this class.
     */
    private Factory() {}
  }

  /**
   * Each create call returns a new RegisterComponentImpl, whose repository and view model caches
   * start empty.
   */
  public static final class RegisterComponentFactory implements RegisterComponent.Factory {
    private final DaggerAppComponent appComponent;

    private RegisterComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RegisterComponent create() {
      return new DaggerAppComponent.RegisterComponentImpl(appComponent);
    }
  }

  /**
   * Each create call returns a new LoginComponentImpl with empty caches; the root's ApiService is
   * still shared.
   */
  public static final class LoginComponentFactory implements LoginComponent.Factory {
    private final DaggerAppComponent appComponent;

    private LoginComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginComponent create() {
      return new DaggerAppComponent.LoginComponentImpl(appComponent);
    }
  }

  /**
   * Each create call returns a new AlbumsComponentImpl, so its NotificationViewModel and
   * AlbumCategoriesViewModel caches are per call.
   */
  public static final class AlbumsComponentFactory implements AlbumsComponent.Factory {
    private final DaggerAppComponent appComponent;

    private AlbumsComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlbumsComponent create() {
      return new DaggerAppComponent.AlbumsComponentImpl(appComponent);
    }
  }

  /**
   * Each create call returns a new UserComponentImpl with its own feed, notification and user view
   * model caches.
   */
  public static final class UserComponentFactory implements UserComponent.Factory {
    private final DaggerAppComponent appComponent;

    private UserComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserComponent create() {
      return new DaggerAppComponent.UserComponentImpl(appComponent);
    }
  }

  /**
   * Register child: caches one RegisterRepository and one RegisterViewModel per instance, both
   * built on the root's ApiService.
   */
  public static final class RegisterComponentImpl implements RegisterComponent {
    private final DaggerAppComponent appComponent;

    private final RegisterComponentImpl registerComponentImpl = this;

    private Provider<RegisterRepository> registerRepositoryProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private RegisterComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;

      initialize();
    }

    /**
     * Repository first, because the view model factory receives registerRepositoryProvider's
     * current value.
     */
    private void initialize() {
      this.registerRepositoryProvider =
          DoubleCheck.provider(RegisterRepository_Factory.create(appComponent.provideApiServiceProvider));
      this.registerViewModelProvider =
          DoubleCheck.provider(RegisterViewModel_Factory.create(registerRepositoryProvider));
    }

    @Override
    public void inject(CreateAccountActivity createAccountActivity) {
      injectCreateAccountActivity(createAccountActivity);
    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
      injectSignUpActivity(signUpActivity);
    }

    private CreateAccountActivity injectCreateAccountActivity(
        CreateAccountActivity instance) {
      // CreateAccountActivity and SignUpActivity injected through the same RegisterComponentImpl
      // receive the same RegisterViewModel object because the provider is cached; a new component
      // gives a new view model.
      CreateAccountActivity_MembersInjector.injectRegisterViewModel(instance, registerViewModelProvider.get());
      return instance;
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectRegisterViewModel(instance, registerViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Login child: one cached LoginRepository and one cached LoginViewModel per instance, shared by
   * its two injection targets.
   */
  public static final class LoginComponentImpl implements LoginComponent {
    private final DaggerAppComponent appComponent;

    private final LoginComponentImpl loginComponentImpl = this;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private LoginComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;

      initialize();
    }

    /**
     * Order matters as in the root: the repository provider must exist before the view model
     * factory is given it.
     */
    private void initialize() {
      this.loginRepositoryProvider =
          DoubleCheck.provider(LoginRepository_Factory.create(appComponent.provideApiServiceProvider));
      this.loginViewModelProvider =
          DoubleCheck.provider(LoginViewModel_Factory.create(loginRepositoryProvider));
    }

    @Override
    public void inject(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment(changePasswordFragment);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    private ChangePasswordFragment injectChangePasswordFragment(
        ChangePasswordFragment instance) {
      // This is the same LoginViewModel that injectLoginActivity hands out when both go through
      // one LoginComponentImpl.
      ChangePasswordFragment_MembersInjector.injectLoginViewModel(instance, loginViewModelProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginViewModel(instance, loginViewModelProvider.get());
      return instance;
    }
  }

  /**
   * Albums child: mixes cached view models with an AlbumsViewModel that is rebuilt on each
   * injection.
   */
  public static final class AlbumsComponentImpl implements AlbumsComponent {
    private final DaggerAppComponent appComponent;

    private final AlbumsComponentImpl albumsComponentImpl = this;

    private Provider<CategoryRepository> categoryRepositoryProvider;

    private Provider<AlbumCategoriesViewModel> albumCategoriesViewModelProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private AlbumsComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;

      initialize();
    }

    /**
     * Builds a new AlbumRepository on every call; only the ApiService inside it is shared, taken
     * from the root's cached provider.
     */
    private AlbumRepository albumRepository() {
      return new AlbumRepository(appComponent.provideApiServiceProvider.get());
    }

    /**
     * Uncached: each call yields a new AlbumsViewModel over a new AlbumRepository.
     */
    private AlbumsViewModel albumsViewModel() {
      return new AlbumsViewModel(albumRepository());
    }

    private void initialize() {
      // Stored without the DoubleCheck.provider wrapper used for the view model. The repository is reached only
      // through albumCategoriesViewModelProvider.
      this.categoryRepositoryProvider =
          CategoryRepository_Factory.create(appComponent.provideApiServiceProvider);

      this.albumCategoriesViewModelProvider =
          DoubleCheck.provider(AlbumCategoriesViewModel_Factory.create(categoryRepositoryProvider));

      // Also left unwrapped; it is read only through notificationViewModelProvider, whose
      // DoubleCheck caches the view model built from it.
      this.notificationRepositoryProvider =
          NotificationRepository_Factory.create(appComponent.provideApiServiceProvider);
      // One NotificationViewModel per AlbumsComponentImpl, shared by the
      // CreateNotificationActivity and UpdateNotificationActivity injections made through it; it
      // is separate from the one in UserComponentImpl, which keeps its own cache.
      this.notificationViewModelProvider =
          DoubleCheck.provider(NotificationViewModel_Factory.create(notificationRepositoryProvider));
    }

    @Override
    public void inject(SelectAlbumFragment selectAlbumFragment) {
      injectSelectAlbumFragment(selectAlbumFragment);
    }

    @Override
    public void inject(CreateNotificationActivity createNotificationActivity) {
      injectCreateNotificationActivity(createNotificationActivity);
    }

    @Override
    public void inject(UpdateNotificationActivity createNotificationActivity) {
      injectUpdateNotificationActivity(createNotificationActivity);
    }

    /**
     * The album view model is fresh per call while the categories view model comes from the cache:
     * two fragments injected through one component get two different AlbumsViewModel objects but
     * the same AlbumCategoriesViewModel.
     */
    private SelectAlbumFragment injectSelectAlbumFragment(SelectAlbumFragment instance) {
      SelectAlbumFragment_MembersInjector.injectAlbumViewModel(instance, albumsViewModel());
      SelectAlbumFragment_MembersInjector.injectAlbumCategoriesViewModel(
          instance, albumCategoriesViewModelProvider.get());
      return instance;
    }

    private CreateNotificationActivity injectCreateNotificationActivity(
        CreateNotificationActivity instance) {
      CreateNotificationActivity_MembersInjector.injectNotificationViewModel(instance, notificationViewModelProvider.get());
      return instance;
    }

    private UpdateNotificationActivity injectUpdateNotificationActivity(
        UpdateNotificationActivity instance) {
      UpdateNotificationActivity_MembersInjector.injectNotificationViewModel(instance, notificationViewModelProvider.get());
      return instance;
    }
  }

  /**
   * User child: caches feed, notification and user view models per instance; of its repository
   * providers only the notification one is not wrapped in DoubleCheck.
   */
  public static final class UserComponentImpl implements UserComponent {
    private final DaggerAppComponent appComponent;

    private final UserComponentImpl userComponentImpl = this;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserViewModel> userViewModelProvider;

    private Provider<FeedsRepository> feedsRepositoryProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private UserComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;

      initialize();
    }

    /**
     * Three independent chains, each repository before its view model; the order between chains
     * does not matter, since none reads another chain's fields.
     */
    private void initialize() {
      this.feedsRepositoryProvider =
          DoubleCheck.provider(FeedsRepository_Factory.create(appComponent.provideApiServiceProvider));
      this.feedViewModelProvider =
          DoubleCheck.provider(FeedViewModel_Factory.create(feedsRepositoryProvider));

      this.notificationRepositoryProvider =
          NotificationRepository_Factory.create(appComponent.provideApiServiceProvider);
      this.notificationViewModelProvider =
          DoubleCheck.provider(NotificationViewModel_Factory.create(notificationRepositoryProvider));

      this.userRepositoryProvider =
          DoubleCheck.provider(UserRepository_Factory.create(appComponent.provideApiServiceProvider));
      this.userViewModelProvider =
          DoubleCheck.provider(UserViewModel_Factory.create(userRepositoryProvider));
    }

    /**
     * Empty body: injecting a HomeActivity through this component sets nothing on it.
     */
    @Override
    public void inject(HomeActivity homeActivity) {}

    @Override
    public void inject(CreateNotificationActivity createNotificationActivity) {
      injectCreateNotificationActivity(createNotificationActivity);
    }

    @Override
    public void inject(UpdateNotificationActivity updateNotificationActivity) {
      injectUpdateNotificationActivity(updateNotificationActivity);
    }

    @Override
    public void inject(RestoreNotificationActivity restoreNotificationActivity) {
      injectRestoreNotificationActivity(restoreNotificationActivity);
    }

    @Override
    public void inject(NotificationFragment notificationFragment) {
      injectNotificationFragment(notificationFragment);
    }

    @Override
    public void inject(FeedFragment feedFragment) {
      injectFeedFragment(feedFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    /**
     * Empty body, as for HomeActivity: nothing is set on a SettingsActivity.
     */
    @Override
    public void inject(SettingsActivity settingsActivity) {}

    private CreateNotificationActivity injectCreateNotificationActivity(
        CreateNotificationActivity instance) {
      // CreateNotificationActivity, UpdateNotificationActivity, RestoreNotificationActivity and
      // NotificationFragment all share one NotificationViewModel per UserComponentImpl; the same
      // activity injected through AlbumsComponentImpl gets that component's view model instead.
      CreateNotificationActivity_MembersInjector.injectNotificationViewModel(instance, notificationViewModelProvider.get());
      return instance;
    }

    private UpdateNotificationActivity injectUpdateNotificationActivity(
        UpdateNotificationActivity instance) {
      UpdateNotificationActivity_MembersInjector.injectNotificationViewModel(instance, notificationViewModelProvider.get());
      return instance;
    }

    private RestoreNotificationActivity injectRestoreNotificationActivity(
        RestoreNotificationActivity instance) {
      RestoreNotificationActivity_MembersInjector.injectNotificationViewModel(instance, notificationViewModelProvider.get());
      return instance;
    }

    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      NotificationFragment_MembersInjector.injectNotificationViewModel(instance, notificationViewModelProvider.get());
      return instance;
    }

    private FeedFragment injectFeedFragment(FeedFragment instance) {
      // FeedFragment is the only reader of feedViewModelProvider here, so the cached FeedViewModel
      // goes to every FeedFragment injected through this component.
      FeedFragment_MembersInjector.injectFeedViewModel(instance, feedViewModelProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // ProfileFragment gets the component's cached UserViewModel; userViewModelProvider has no
      // other reader here.
      ProfileFragment_MembersInjector.injectUserViewModel(instance, userViewModelProvider.get());
      return instance;
    }
  }
}
