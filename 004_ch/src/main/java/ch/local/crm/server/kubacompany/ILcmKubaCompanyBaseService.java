/*
 * Server service contract for loading KuBa company data into a data box.
 */
package ch.local.crm.server.kubacompany;

import ch.local.crm.shared.kubacompany.AbstractLcmKubaCompanyDataBoxData;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmKubaCompanyBaseService extends IServerService {

  /**
   * Fills the given data box for the company named by companyKey; failures surface as
   * ProcessingException.
   */
  void loadKubaCompanyData(AbstractLcmKubaCompanyDataBoxData dataBox, CompanyKey companyKey) throws ProcessingException;

}
