/*
 * Callback interface with one method receiving the entered password.
 */
package com.briretro.huanyoubao.common.view.keyboard;

/*
 * 当密码输入结束, 密码的Listener
 */
public interface OnPasswordInputFinish {
     void inputFinish(String password);
}
