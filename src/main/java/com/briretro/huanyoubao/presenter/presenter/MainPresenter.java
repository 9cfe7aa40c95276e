/*
 * A presenter for the main view. It keeps the RetrofitHelper passed to its injected constructor
 * and adds no methods beyond that, relying on RxPresenter for the rest.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.presenter.contract.MainContract;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View>
        implements MainContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(MainPresenter.class);

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MainPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
