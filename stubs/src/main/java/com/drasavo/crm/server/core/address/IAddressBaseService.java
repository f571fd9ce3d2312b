// Stand-in for the host platform's IAddressBaseService: the addresses of persons and companies.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAddressBaseService extends IService {

  /**
   * The default postal address of the person or company, null if it has none.
   */
  PhysicalAddressBean loadDefaultPhysicalAddressBean(IDomainRootKey itemKey) throws ProcessingException;
}
