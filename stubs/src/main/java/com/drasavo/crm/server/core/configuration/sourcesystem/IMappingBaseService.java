// Stand-in for the host platform's IMappingBaseService: maps the references a source system uses (in imported files) to codes, users and items of the CRM.
package com.drasavo.crm.server.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.IService;

public interface IMappingBaseService extends IService {

  /**
   * The code of the code type the source system's reference stands for, null if none.
   */
  Object toUid(Uid systemUid, Class<? extends ICodeType> codeType, String ref) throws ProcessingException;

  /**
   * The user the source system's reference stands for, null if none.
   */
  UserKey toUserKey(Uid systemUid, String ref) throws ProcessingException;

  /**
   * The code or item of the attribute mapping the reference stands for, null if none.
   */
  IDomainKey toDomainKey(Uid systemUid, IAttributeMappingDefinition mapping, String ref) throws ProcessingException;
}
