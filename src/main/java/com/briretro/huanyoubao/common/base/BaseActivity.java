/*
 * Base for activities that own a presenter. onCreate sets the layout from getLayout, builds an
 * activity-level Dagger component on top of the application's global one, and lets the subclass
 * inject through initInjector. It then attaches the activity as the presenter's view, runs
 * initView and registers with AppManager. onDestroy undoes the attach and the registration, and
 * the toolbar home button finishes the activity.
 */
package com.briretro.huanyoubao.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.briretro.huanyoubao.common.component.ActivityComponent;
import com.briretro.huanyoubao.common.component.DaggerActivityComponent;
import com.briretro.huanyoubao.common.component.module.ActivityModule;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.AppManager;

import javax.inject.Inject;

/**
 * 功    能：带Presenter的Activity基类
 */
public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends AppCompatActivity {

    /**
     * Null until the subclass's initInjector injects this instance, so injection must happen there
     * before attachView runs.
     */
    @Inject
    protected T mPersenter;

    protected ActivityComponent mActivityComponent;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mActivityComponent = DaggerActivityComponent.builder()
                .travelComponent(TravelApplication.getInstance().getTravelComponent())
                .activityModule(new ActivityModule(this))
                .build();
        initInjector();
        // This cast needs every subclass to implement BaseContract.BaseView, or it throws
        // ClassCastException.
        mPersenter.attachView((BaseContract.BaseView) this);
        initView();
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // For RxPresenter subclasses, detaching also cancels their pending subscriptions.
        mPersenter.detachView();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    //Toolbar返回键
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract int getLayout();

    protected abstract void initInjector();

    protected abstract void initView();
}
