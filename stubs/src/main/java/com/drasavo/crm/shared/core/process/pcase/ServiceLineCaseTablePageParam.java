// Stand-in for the host platform's ServiceLineCaseTablePageParam: parameter of the page with the cases of the service line.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

public class ServiceLineCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private ServiceLineKey m_serviceLineKey;

  public ServiceLineCaseTablePageParam() {
  }

  public ServiceLineCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }
}
