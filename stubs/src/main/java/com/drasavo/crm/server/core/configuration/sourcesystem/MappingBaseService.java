// Stand-in for the host platform's MappingBaseService: the codes carry one external key for all source systems (a reference is a code's ext key), a user is referred to by user name, an item by its number.
package com.drasavo.crm.server.core.configuration.sourcesystem;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByDomainKey;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;

public class MappingBaseService extends AbstractService implements IMappingBaseService {

  @Override
  public Object toUid(Uid systemUid, Class<? extends ICodeType> codeType, String ref) throws ProcessingException {
    if (!StringUtility.hasText(ref)) {
      return null;
    }
    ICode<?> code = CODES.getCodeType(codeType).getCodeByExtKey(ref.trim());
    return code != null ? code.getId() : null;
  }

  @Override
  public UserKey toUserKey(Uid systemUid, String ref) throws ProcessingException {
    if (!StringUtility.hasText(ref)) {
      return null;
    }
    CoreBinds binds = new CoreBinds();
    BsiUser_aliased u = new BsiUser_aliased("u");
    return binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, QL.select(QL.min(u.key)).from(u.TABLE).where(QL.eq(QL.upper(u.username), binds.setString(ref.trim().toUpperCase())))))
        .uniqueResult();
  }

  @Override
  public IDomainKey toDomainKey(Uid systemUid, IAttributeMappingDefinition mapping, String ref) throws ProcessingException {
    if (!StringUtility.hasText(ref) || !(mapping instanceof AttributeMappingDefinitionByDomainKey) || !ref.trim().matches("\\d+")) {
      return null;
    }
    return (IDomainKey) ((AttributeMappingDefinitionByDomainKey) mapping).getDomainKeyDesc().createKey(Long.valueOf(ref.trim()));
  }
}
