package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds GoodsDetailsPresenter instances for injection. get() pulls a RetrofitHelper from the
 * provider, constructs the presenter with it, and runs the members injector on the result before
 * returning it. Each call yields a new presenter; this factory holds only the two collaborators.
 */
public final class GoodsDetailsPresenter_Factory implements Factory<GoodsDetailsPresenter> {
  private final MembersInjector<GoodsDetailsPresenter> goodsDetailsPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public GoodsDetailsPresenter_Factory(
      MembersInjector<GoodsDetailsPresenter> goodsDetailsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // With assertions disabled, a null injector or provider is accepted here and only surfaces as
    // a NullPointerException when get() runs.
    assert goodsDetailsPresenterMembersInjector != null;
    this.goodsDetailsPresenterMembersInjector = goodsDetailsPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public GoodsDetailsPresenter get() {
    return MembersInjectors.injectMembers(
        goodsDetailsPresenterMembersInjector, new GoodsDetailsPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * A static alternative to the constructor that takes the same two arguments, returned as the
   * Factory interface type.
   */
  public static Factory<GoodsDetailsPresenter> create(
      MembersInjector<GoodsDetailsPresenter> goodsDetailsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new GoodsDetailsPresenter_Factory(goodsDetailsPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
