/*
 * Stores the RetrofitHelper given to its @Inject constructor but starts no requests of its own.
 * Everything the view sees comes from the inherited RxPresenter and the MineContract.Presenter
 * contract.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.presenter.contract.MineContract;

import javax.inject.Inject;

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    public static final String TAG = LogUtil.makeLogTag(MinePresenter.class);

    @Inject
    public MinePresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }
}
