// Stand-in for the framework's ICodeService: the service that creates and caches code types.
package org.eclipse.scout.rt.shared.services.common.code;

import org.eclipse.scout.service.IService;

public interface ICodeService extends IService {

  <T extends ICodeType<?>> T getCodeType(Class<T> type);
}
