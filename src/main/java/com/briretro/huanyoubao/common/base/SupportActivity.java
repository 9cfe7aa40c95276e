/*
 * Activity base without a presenter: onCreate sets the layout from getLayout and then calls
 * initView, so subclasses can look up views there.
 */
package com.briretro.huanyoubao.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 功    能：不带Presenter的Activity基类
 */
public abstract class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        initView();
    }

    protected abstract int getLayout();

    protected abstract void initView();
}
