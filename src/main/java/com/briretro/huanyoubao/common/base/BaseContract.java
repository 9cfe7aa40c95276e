/*
 * Pairs a presenter that attaches to and detaches from a typed view with a view that can show an
 * error message.
 */
package com.briretro.huanyoubao.common.base;

public interface BaseContract {


    interface BasePresenter<T extends BaseView> {

        void attachView(T view);

        void detachView();
    }



    interface BaseView {

        /**
         * 显示错误信息
         *
         * @param msg
         */
        void showError(String msg);


    }

}
