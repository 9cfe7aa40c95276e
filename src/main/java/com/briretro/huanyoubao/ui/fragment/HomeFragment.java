/*
 * Builds the home screen. On start it requests the home info, logs in silently when a phone and
 * password are stored, and checks the version. Each request goes through the presenter with a
 * freshly built created value and its base sign. Replies come back through the View callbacks.
 * getMainInfoSuccess rebuilds one button per area, which opens that area's package list.
 * loginSuccess stores the returned user data. getVersionSuccess shows a notice when the server's
 * version string differs from the installed one.
 */
package com.briretro.huanyoubao.ui.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseFragment;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.view.FunctionButton;
import com.briretro.huanyoubao.model.bean.CheckVersionBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.MainInfoBean;
import com.briretro.huanyoubao.presenter.contract.HomeContract;
import com.briretro.huanyoubao.presenter.presenter.HomePresenter;
import com.briretro.huanyoubao.ui.activity.PackageListActivity;

/**
 * 首页：地区入口、自动登录、版本检测
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    private TextView homeTitle; // 标题栏标题
    private LinearLayout homeAreaLayout; // 地区按钮容器
    private TextView homeVersionText; // 新版本提示

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        homeTitle = (TextView) getView().findViewById(R.id.home_title);
        homeTitle.setText(getResources().getString(R.string.home_title));
        homeAreaLayout = (LinearLayout) getView().findViewById(R.id.home_area_layout);
        homeVersionText = (TextView) getView().findViewById(R.id.home_version_text);

        // Runs regardless of login state; each of the three requests here builds its own created
        // and sign pair.
        getMainInfo();
        // 保存过账号密码则静默登录，刷新用户信息
        if (!TravelApplication.isEmpty(UserUtil.getPhone()) && !TravelApplication.isEmpty(UserUtil.getPassword())) {
            // sign comes from getBaseSign(created), so the two must travel together; every request
            // builds a new pair and never reuses an older one.
            String created = UserUtil.getCreated();
            String sign = UserUtil.getBaseSign(created);
            // The reply goes to loginSuccess, which only stores data and leaves the screen
            // unchanged.
            mPersenter.login(UserUtil.getAPPOid(), created, sign, UserUtil.getPhone(), UserUtil.getPassword());
        }
        // Version checking also needs no login and runs on every initView.
        checkVersion();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 首页信息
     */
    public void getMainInfo() {
        String created = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(created);
        // The reply lands in getMainInfoSuccess, which clears and rebuilds the area buttons, so
        // calling this again refreshes them.
        mPersenter.mainInfo(UserUtil.getAPPOid(), created, sign);
    }

    /**
     * 版本检测
     */
    public void checkVersion() {
        String created = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(created);
        // The reply is handled by getVersionSuccess.
        mPersenter.getVersion(UserUtil.getAPPOid(), created, sign, "1", UserUtil.getAPPOid());
    }

    @Override
    public void getMainInfoSuccess(MainInfoBean mainInfoBean) {
        // Any code other than 0 leaves the buttons already shown in place.
        if (mainInfoBean.getCode() == 0) {
            // Clearing first makes this callback repeatable: a second reply replaces the buttons
            // instead of adding duplicates.
            homeAreaLayout.removeAllViews();
            for (final MainInfoBean.DataBean.AreasBean areasBean : mainInfoBean.getData().getAreas()) {
                // 每个地区一行，点击进入该地区套餐列表
                FunctionButton areaButton = new FunctionButton(getActivity(), null);
                // Every area gets the same icon; only the text differs.
                areaButton.setFuncImageResource(R.mipmap.tabbar_pkg_normal);
                areaButton.setFuncText(areasBean.getAreaname());
                areaButton.setGravity(Gravity.CENTER_VERTICAL);
                // setPadding takes raw pixels, not dp, so the spacing looks different on screens
                // of different density.
                areaButton.setPadding(30, 20, 30, 20);
                // areasBean is final so each listener captures its own area, and each button opens
                // the package list for that area with its name as the title plus its areacode.
                areaButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PackageListActivity.class);
                        intent.putExtra("title", areasBean.getAreaname());
                        intent.putExtra("areacode", areasBean.getAreacode());
                        startActivity(intent);
                    }
                });
                // Each button spans the full width and wraps its height, stacked in the order of
                // the server's area list.
                homeAreaLayout.addView(areaButton, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        if (loginBean.getCode() == 0) {
            // Only code 0 updates the stored user info; a failed silent login leaves the saved
            // data as it was.
            UserUtil.setUserInfo(loginBean.getData());
        }
    }

    @Override
    public void getVersionSuccess(CheckVersionBean checkVersionBean) {
        if (checkVersionBean.getCode() == 0) {
            // The comparison is plain string inequality, not an ordering, so installed "2.0"
            // against server "1.9" still shows the notice.
            String versionNum = TravelApplication.getInstance().getVersion();
            String newVersionNum = checkVersionBean.getData().getVerid();
            // 有新版本时提示
            if (!versionNum.equals(newVersionNum)) {
                // Formats the server version into the home_new_version string and makes the view
                // visible; nothing here hides it again.
                homeVersionText.setText(getResources().getString(R.string.home_new_version, newVersionNum));
                homeVersionText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void noNetWork(String msg) {
        // The presenter's message is ignored; the toast always shows the fixed noNetWork string
        // resource.
        ToastUtil.showShort(getActivity(), getResources().getString(R.string.noNetWork));
    }
}
