// Stand-in for the host platform's AdvisorBaseService: stores and removes the advisors (users in advisor roles) of companies and persons.
package com.drasavo.crm.server.core.advisor;

import java.util.List;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData.AbstractAdvisorTableRowData;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import com.drasavo.crm.shared.core.advisor.IAdvisorKey;
import com.drasavo.crm.shared.core.advisor.PersonAdvisorKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.service.AbstractService;

public class AdvisorBaseService extends AbstractService implements IAdvisorBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AdvisorBaseService.class);

  @Override
  public void loadAdvisorTable(ILegalEntityKey entityKey, AbstractAdvisorTableData table) throws ProcessingException {
    table.clearRows();
    if (entityKey instanceof CompanyKey) {
      loadCompanyTable(table, (CompanyKey) entityKey);
    }
    else if (entityKey instanceof PersonKey) {
      for (BsiPersonAdvisor advisor : BsiPersonAdvisor.find((PersonKey) entityKey, null, null)) {
        addRow(table, advisor.getCompositeKey());
      }
    }
  }

  /**
   * The company's advisors, one row each.
   */
  protected void loadCompanyTable(AbstractAdvisorTableData table, CompanyKey companyKey) {
    for (BsiCompanyAdvisor advisor : BsiCompanyAdvisor.find(companyKey, null, null)) {
      addRow(table, advisor.getCompositeKey());
    }
  }

  private static void addRow(AbstractAdvisorTableData table, IAdvisorKey key) {
    AbstractAdvisorTableRowData row = (AbstractAdvisorTableRowData) table.addRow();
    row.setKey(key);
    row.setAdvisorUser(key.getAdvisorUserKey());
    row.setType(key.getAdvisorUid());
  }

  /**
   * A changed row replaces the advisor of its key; a deleted row removes it.
   */
  @Override
  public void storeAdvisorTable(ILegalEntityKey entityKey, AbstractAdvisorTableData table) throws ProcessingException {
    for (AbstractAdvisorTableRowData row : table.getRows()) {
      if (row.getRowState() == AbstractTableRowData.STATUS_NON_CHANGED) {
        continue;
      }
      if (row.getKey() != null) {
        remove(new ILegalEntityKey[]{row.getKey().getLegalEntityKey()}, new UserKey[]{row.getKey().getAdvisorUserKey()}, new Uid[]{row.getKey().getAdvisorUid()}, false);
      }
      if (row.getRowState() == AbstractTableRowData.STATUS_DELETED || row.getAdvisorUser() == null || row.getType() == null) {
        continue;
      }
      if (entityKey instanceof CompanyKey) {
        BsiCompanyAdvisor companyAdvisor = ServerDomainRegistry.newJPAEntity(BsiCompanyAdvisor.class);
        companyAdvisor.setCompositeKey(CompanyAdvisorKey.createEx((CompanyKey) entityKey, row.getAdvisorUser(), row.getType()));
        JPA.persistOrOverwrite(companyAdvisor);
      }
      else if (entityKey instanceof PersonKey) {
        storePerson((PersonKey) entityKey, row.getAdvisorUser(), false, row.getType());
      }
    }
    setNotifications(new ILegalEntityKey[]{entityKey});
  }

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
