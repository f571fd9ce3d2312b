/*
 * Extends the advisor base service with a lead advisor lookup for a company. LcmAdvisorBaseService
 * implements it as the user who holds the fieldsales advisor type.
 */
package ch.local.crm.server.advisor;

import com.drasavo.crm.server.core.advisor.IAdvisorBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmAdvisorBaseService extends IAdvisorBaseService {

	UserKey loadLeadAdvisor(CompanyKey companykey) throws ProcessingException;

}
