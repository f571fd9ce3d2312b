// Stand-in for the framework's ICodeType: a named set of codes, looked up by id.
package org.eclipse.scout.rt.shared.services.common.code;

import java.io.Serializable;

public interface ICodeType<T> extends Serializable {

  Object getId();

  String getText();

  /**
   * @return the code with that id, null if none
   */
  ICode<T> getCode(Object id);

  /**
   * @return the code (at any level) whose ext key equals extKey, null if none
   */
  ICode<T> getCodeByExtKey(Object extKey);

  /**
   * @return the active codes
   */
  ICode<T>[] getCodes();
}
