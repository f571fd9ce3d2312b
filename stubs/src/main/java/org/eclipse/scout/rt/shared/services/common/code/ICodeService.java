// Stand-in for the framework's ICodeService: the service that creates, caches and reloads code types.
package org.eclipse.scout.rt.shared.services.common.code;

import org.eclipse.scout.service.IService;

public interface ICodeService extends IService {

  @SuppressWarnings("rawtypes")
  <T extends ICodeType> T getCodeType(Class<T> type);

  /**
   * Drops the cached instance and creates the code type anew.
   */
  @SuppressWarnings("rawtypes")
  <T extends ICodeType> T reloadCodeType(Class<T> type);
}
