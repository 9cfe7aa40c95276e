// 替身：代替城市选择库的 com.lljjcoder.style.citypickerview.CityPickerView。
// 弹出对话框，三列 NumberPicker 联动选省、市、区，数据来自同目录的 region.json。
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

public class CityPickerView {

    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;
    private ProvinceBean[] mProvinces;
    private NumberPicker mProvincePicker;
    private NumberPicker mCityPicker;
    private NumberPicker mDistrictPicker;

    public void init(Context context) {
        mContext = context;
        //读取地区数据
        InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream("region.json"), Charset.forName("UTF-8"));
        mProvinces = new Gson().fromJson(reader, ProvinceBean[].class);
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        mProvincePicker = addPicker(layout);
        mCityPicker = addPicker(layout);
        mDistrictPicker = addPicker(layout);

        String[] names = new String[mProvinces.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mProvinces[i].getName();
        }
        fill(mProvincePicker, names, mConfig.getProvince(), mConfig.isProvinceCyclic());
        fillCities(mConfig.getCity(), mConfig.getDistrict());
        //联动：换省刷新市和区，换市刷新区
        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        mCityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });

        // Shown as an AlertDialog with a title and OK and Cancel buttons, whereas the library
        // shows a bottom popup with wheel views. Closing it with back also calls onCancel.
        new AlertDialog.Builder(mContext)
                .setTitle("选择地区")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProvinceBean province = mProvinces[mProvincePicker.getValue()];
                        CityBean city = province.getCityList().get(mCityPicker.getValue());
                        DistrictBean district = city.getCityList().get(mDistrictPicker.getValue());
                        if (mListener != null) {
                            mListener.onSelected(province, city, district);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mListener != null) {
                            mListener.onCancel();
                        }
                    }
                })
                .show();
    }

    private NumberPicker addPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(mContext);
        //只能滚动选择，不弹键盘
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void fillCities(String selectCity, String selectDistrict) {
        List<CityBean> cities = mProvinces[mProvincePicker.getValue()].getCityList();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        fill(mCityPicker, names, selectCity, mConfig.isCityCyclic());
        fillDistricts(selectDistrict);
    }

    private void fillDistricts(String selectDistrict) {
        List<DistrictBean> districts = mProvinces[mProvincePicker.getValue()].getCityList()
                .get(mCityPicker.getValue()).getCityList();
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).getName();
        }
        fill(mDistrictPicker, names, selectDistrict, mConfig.isDistrictCyclic());
    }

    /**
     * 换一列的内容，选中名为 select 的一项（没有则第一项）
     */
    private static void fill(NumberPicker picker, String[] names, String select, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        int index = 0;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(select)) {
                index = i;
            }
        }
        picker.setValue(index);
        picker.setWrapSelectorWheel(cyclic);
    }
}
