// Stand-in for the host platform's AbstractCoreCodeType: base class of the platform's code types; a code type's id is its static ID field, its codes are keyed by Uid.
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public abstract class AbstractCoreCodeType extends AbstractCodeType<Uid> implements ICoreCodeTypeWithConfiguration {
  private static final long serialVersionUID = 1L;

  /**
   * The value of the public static field ID of this code type's class.
   */
  @Override
  public Long getId() {
    try {
      return ((Number) getClass().getField("ID").get(null)).longValue();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(getClass().getName() + " has no static field ID", e);
    }
  }

  /**
   * The decimal value of a code is a plain number unless the code type says otherwise.
   */
  @Override
  public Class<? extends Number> getCalcValueType() {
    return java.math.BigDecimal.class;
  }

  @Override
  public boolean isCalcValueLookupCall() {
    return false;
  }

  /**
   * The code with the uid (codes of platform code types are ICoreCodes).
   */
  @Override
  public ICoreCode getCode(Object id) {
    return (ICoreCode) super.getCode(id);
  }

  @Override
  public ICoreCode getCodeByExtKey(Object extKey) {
    return (ICoreCode) super.getCodeByExtKey(extKey);
  }
}
