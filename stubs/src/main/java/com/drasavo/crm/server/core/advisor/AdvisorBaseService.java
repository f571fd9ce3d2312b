// Stand-in for the host platform's AdvisorBaseService: stores and removes the advisors (users in advisor roles) of companies and persons.
package com.drasavo.crm.server.core.advisor;

import java.util.List;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import com.drasavo.crm.shared.core.advisor.PersonAdvisorKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;

public class AdvisorBaseService extends AbstractService implements IAdvisorBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AdvisorBaseService.class);

  /**
   * Removes the advisor entries (customer i, user i, type i); notifies the changed customers if
   * asked.
   */
  protected void remove(ILegalEntityKey[] entityKeys, UserKey[] advisorUserKeys, Uid[] typeUids, boolean notify) throws ProcessingException {
    for (int i = 0; i < entityKeys.length; i++) {
      if (entityKeys[i] instanceof CompanyKey) {
        JPA.delete(BsiCompanyAdvisor.class, CompanyAdvisorKey.createEx((CompanyKey) entityKeys[i], advisorUserKeys[i], typeUids[i]));
      }
      else if (entityKeys[i] instanceof PersonKey) {
        JPA.delete(BsiPersonAdvisor.class, PersonAdvisorKey.createEx((PersonKey) entityKeys[i], advisorUserKeys[i], typeUids[i]));
      }
    }
    if (notify) {
      setNotifications(entityKeys);
    }
  }

  /**
   * Makes the user advisor of the person in each of the types; with deleteOtherTypes the user's
   * other advisor types of the person are removed first.
   */
  protected void storePerson(PersonKey personKey, UserKey advisorUserKey, boolean deleteOtherTypes, Uid... typeList) throws ProcessingException {
    if (deleteOtherTypes) {
      List<BsiPersonAdvisor> advisors = BsiPersonAdvisor.find(personKey, advisorUserKey, null);
      for (BsiPersonAdvisor advisor : advisors) {
        if (typeList == null || !java.util.Arrays.asList(typeList).contains(advisor.getAdvisorUid())) {
          JPA.delete(advisor);
        }
      }
    }
    if (typeList != null) {
      for (Uid typeUid : typeList) {
        BsiPersonAdvisor personAdvisor = ServerDomainRegistry.newJPAEntity(BsiPersonAdvisor.class);
        personAdvisor.setCompositeKey(PersonAdvisorKey.createEx(personKey, advisorUserKey, typeUid));
        JPA.persistOrOverwrite(personAdvisor);
      }
    }
  }

  /**
   * Tells the clients that the advisors of the customers changed; no client is connected here, so
   * the change is only logged.
   */
  protected void setNotifications(ILegalEntityKey[] entityKeys) {
    if (LOG.isDebugEnabled()) {
      LOG.debug("advisors changed: " + java.util.Arrays.toString(entityKeys));
    }
  }
}
