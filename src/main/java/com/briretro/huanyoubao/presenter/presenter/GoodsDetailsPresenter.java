/*
 * A presenter for the goods details view. It stores the RetrofitHelper passed to its injected
 * constructor and defines no request methods of its own, so everything it offers the view comes
 * from RxPresenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.presenter.contract.GoodsDetailsContract;

import javax.inject.Inject;

public class GoodsDetailsPresenter extends RxPresenter<GoodsDetailsContract.View>
        implements GoodsDetailsContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(GoodsDetailsPresenter.class);

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public GoodsDetailsPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
