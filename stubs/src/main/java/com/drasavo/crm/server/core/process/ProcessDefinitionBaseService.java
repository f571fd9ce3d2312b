// Stand-in for the host platform's ProcessDefinitionBaseService: finds process versions in BSI_UC_PROCESS.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class ProcessDefinitionBaseService extends AbstractService implements IProcessDefinitionBaseService {

  @Override
  public Uid getActiveVersionByPrimaryProcessId(String primaryProcessId) throws ProcessingException {
    if (primaryProcessId == null) {
      return null;
    }
    BsiUcProcess_aliased p = new BsiUcProcess_aliased("p");
    CoreBinds binds = new CoreBinds();
    List<Uid> uids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(p.key).from(p.TABLE)
        .where(QL.eq(p.primaryProcessId, binds.setString(primaryProcessId)), QL.eq(p.active, binds.setBoolean(Boolean.TRUE))))).list();
    return uids.isEmpty() ? null : uids.get(0);
  }

  @Override
  public String getPrimaryProcessId(Uid processUid) throws ProcessingException {
    BsiUcProcess process = processUid != null ? JPA.get(BsiUcProcess.class, processUid) : null;
    return process != null ? process.getPrimaryProcessId() : null;
  }
}
