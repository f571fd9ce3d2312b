// Stand-in for the host platform's ICoreCodeTypeWithConfiguration: a code type whose codes are configured in the code form, with how the decimal value of a code is shown.
package com.drasavo.crm.shared.core.configuration.code;

public interface ICoreCodeTypeWithConfiguration extends ICoreCodeType {

  /**
   * The number type the decimal value of a code is shown as.
   */
  Class<? extends Number> getCalcValueType();

  /**
   * Whether the decimal value of a code is the key of a lookup row rather than a number.
   */
  boolean isCalcValueLookupCall();
}
