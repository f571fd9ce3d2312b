// Stand-in for the host platform's partitioned code type service: codes of code types in the hierarchy order the user sees.
package com.drasavo.crm.shared.core.configuration.code;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.IService;

public interface IPartitionedCodeTypeService extends IService {

  /**
   * All codes below the parent (at any depth), each code followed by its descendants, siblings in
   * code order; the parent itself is not in the list (null parent: the whole code type).
   */
  List<Uid> getAllChildrenOrderedBySiblings(Class<? extends ICodeType> codeType, Uid parentUid);
}
