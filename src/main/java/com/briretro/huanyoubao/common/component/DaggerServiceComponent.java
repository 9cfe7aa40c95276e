/*
 * Builds a ServiceComponent that exposes nothing, so the instance keeps no fields. The builder
 * still requires a TravelComponent before build, but the constructor reads nothing from it.
 */
package com.briretro.huanyoubao.common.component;

import com.briretro.huanyoubao.common.component.module.ServiceModule;

import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {
  private DaggerServiceComponent(Builder builder) {
    // The builder is only asserted non-null; none of its values are stored.
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TravelComponent travelComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming TravelComponent when the setter was never called. A null
     * passed to the setter already fails there.
     */
    public ServiceComponent build() {
      if (travelComponent == null) {
        throw new IllegalStateException(TravelComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * @deprecated The module is not used by this component; the argument is only checked for
     *     null and then ignored.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder travelComponent(TravelComponent travelComponent) {
      this.travelComponent = Preconditions.checkNotNull(travelComponent);
      return this;
    }
  }
}
