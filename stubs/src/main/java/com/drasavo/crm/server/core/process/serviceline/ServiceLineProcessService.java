// Stand-in for the host platform's ServiceLineProcessService: which processes a service line offers (BsiServiceLineProcess rows).
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineProcessService;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class ServiceLineProcessService extends AbstractService implements IServiceLineProcessService {

  @Override
  public boolean isProcessMappedWithServiceLine(Uid processUid, ServiceLineKey serviceLineKey) throws ProcessingException {
    if (processUid == null || serviceLineKey == null) {
      return false;
    }
    CoreBinds binds = new CoreBinds();
    return !binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL.select("key").from("BsiServiceLineProcess").where(
        QL.eq("processUid", binds.setUid(processUid)),
        QL.eq("serviceLineKey", binds.setServiceLineKey(serviceLineKey))))).setMaxResults(1).list().isEmpty();
  }
}
