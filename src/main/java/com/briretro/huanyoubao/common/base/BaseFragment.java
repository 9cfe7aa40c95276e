/*
 * Base for fragments that own a presenter. onCreateView inflates getLayout without attaching it to
 * the container and binds ButterKnife views. onActivityCreated then builds a fragment-level Dagger
 * component, lets the subclass inject, attaches the fragment as the presenter's view and runs
 * initView. onDestroyView detaches the presenter and unbinds the views, so the presenter is tied
 * to the view's lifetime.
 */
package com.briretro.huanyoubao.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briretro.huanyoubao.common.component.DaggerFragmentComponent;
import com.briretro.huanyoubao.common.component.FragmentComponent;
import com.briretro.huanyoubao.common.component.module.FragmentModule;
import com.briretro.huanyoubao.common.support.TravelApplication;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 功    能：带Presenter的Fragment基类
 */
public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends Fragment {

    @Inject
    protected T mPersenter;

    protected FragmentComponent mFragmentComponent;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // The Unbinder is kept so onDestroyView can release these bound views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    //此时布局已加入Activity，子类可用getActivity().findViewById
    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFragmentComponent = DaggerFragmentComponent.builder()
                .travelComponent(TravelApplication.getInstance().getTravelComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        // Injection runs here, not in onCreateView, so mPersenter is null until onActivityCreated.
        // The subclass must inject through mFragmentComponent.
        initInjector();
        // This cast needs the subclass to implement BaseContract.BaseView, or it throws
        // ClassCastException.
        mPersenter.attachView((BaseContract.BaseView) this);
        initView();
    }

    @Override
    public void onDestroyView() {
        mPersenter.detachView();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayout();

    protected abstract void initInjector();

    protected abstract void initView();
}
