// Stand-in for the host platform's code page service: the codes of a code type from the code table.
package com.drasavo.crm.shared.core.configuration.code;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICodePageService extends IService {

  /**
   * The codes of the code type (sorted by sort code, then text) as rows of the row type (a
   * CoreCodeRow or any bean with its properties).
   */
  <T> List<T> loadCodeDataByCodeTypeId(Long codeTypeId, Class<T> rowType) throws ProcessingException;
}
