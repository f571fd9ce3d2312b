// Stand-in for the framework's ICode: one entry of a code type.
package org.eclipse.scout.rt.shared.services.common.code;

import java.io.Serializable;

public interface ICode<T> extends Serializable {

  T getId();

  String getText();

  boolean isActive();

  String getExtKey();

  ICodeType<T> getCodeType();

  /**
   * @return the code this code is nested in, null for a top-level code
   */
  ICode<T> getParentCode();

  /**
   * @return the active codes nested in this code
   */
  ICode<T>[] getChildCodes();
}
