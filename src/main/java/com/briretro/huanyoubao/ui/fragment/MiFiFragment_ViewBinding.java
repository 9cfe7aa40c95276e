/*
 * Wires eight clickable views in a MiFiFragment layout to the fragment's matching setMifi...View
 * methods, and later unwires them. The constructor finds each view in source, keeps it in its own
 * field and attaches a click listener that calls the target. unbind then removes every listener
 * and drops the references, and it works only once.
 */
package com.briretro.huanyoubao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretro.huanyoubao.R;

/**
 * T lets the listeners call methods declared on MiFiFragment, or on a subclass, without a cast.
 */
public class MiFiFragment_ViewBinding<T extends MiFiFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these eight fields keeps one looked-up view so that unbind can reach it and clear its
   * listener.
   */
  private View view2131231064;

  private View view2131231044;

  private View view2131231046;

  private View view2131231040;

  private View view2131231042;

  private View view2131231053;

  private View view2131231033;

  private View view2131231058;

  @UiThread
  public MiFiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, and the quoted method name
    // goes into that error. A missing view therefore fails at bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.mifi_wlan_view, "method 'setMifiWlanView'");
    view2131231064 = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so a
    // quick double tap calls setMifiWlanView once; the same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMifiWlanView();
      }
    });
    view = Utils.findRequiredView(source, R.id.mifi_pdts_view, "method 'setMifiPdtsView'");
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMifiPdtsView();
      }
    });
    view = Utils.findRequiredView(source, R.id.mifi_pkgs_view, "method 'setMifiPkgsView'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMifiPkgsView();
      }
    });
    view = Utils.findRequiredView(source, R.id.mifi_net_view, "method 'setMifiNetView'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMifiNetView();
      }
    });
    view = Utils.findRequiredView(source, R.id.mifi_pdtid_view, "method 'setMifiPdtidView'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMifiPdtidView();
      }
    });
    view = Utils.findRequiredView(source, R.id.mifi_simmode_view, "method 'setMifiSimmodeView'");
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMifiSimmodeView();
      }
    });
    view = Utils.findRequiredView(source, R.id.mifi_cmode_view, "method 'setMifiCmodeView'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMifiCmodeView();
      }
    });
    view = Utils.findRequiredView(source, R.id.mifi_upgrade_view, "method 'setMifiUpgradeView'");
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMifiUpgradeView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is set to null at the end, so a second unbind throws here instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listener is removed before the field is cleared, because the field is the binding's only
    // handle on the view.
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;

    this.target = null;
  }
}
