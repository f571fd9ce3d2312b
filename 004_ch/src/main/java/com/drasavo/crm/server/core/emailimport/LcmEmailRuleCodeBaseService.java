/*
 * Loads and stores the operations of an email rule for the rule's form data. Loading reads the
 * stored operations in sortcode order, fills one operation form data per row through the operation
 * facade, and adds it to the operation table. Storing first deletes every stored operation of the
 * rule, then persists a new entity for each table row whose state is 0, 1 or 2, numbering
 * sortcodes by table position. A process is attached on load only when the operation has no
 * service line or its process is mapped to that service line.
 */
package com.drasavo.crm.server.core.emailimport;

import ch.local.crm.server.email.BsiXUcEmailRuleOperation;
import ch.local.crm.shared.core.emailimport.ILcmEmailRuleOperationObjectFacade;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormData;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationFormData;
import com.drasavo.crm.shared.core.emailimport.UcEmailRuleOperationKey;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineProcessService;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmEmailRuleCodeBaseService extends EmailRuleCodeBaseService {
  @Override
  protected void loadEmailRuleOperationTable(AbstractFormData abstractFormData) throws ProcessingException {
    EmailRuleCodeFormData formData = (EmailRuleCodeFormData) abstractFormData;

    // load EmailRuleOperationTable
    CoreBinds binds = new CoreBinds();
    // The row indices used below follow this select order: row[3] is primaryProcessId and row[8]
    // is serviceLineKey. Adding or moving a column shifts every later index.
    HQuery<Object[]> query = JPA.createSQL92Query(Object[].class, QL.select(
        "emailOperationUid",
        "teamUid",
        "teamRoleUid",
        "primaryProcessId",
        "emailTemplateUid",
        "emailTypeUid",
        "forwardEmailAddress",
        "forwardEmailSubject",
        "serviceLineKey",
        "choosePersonUid",
        "userKey")
        .from("BsiUcEmailRuleOperation")
        .where(QL.eq("emailRuleUid", binds.setUid(formData.getCodeUid())))
        .orderBy("sortcode"));

    Object[][] data = binds.applyQueryParameters(query).arrayResult();
    for (Object[] row : data) {
      AbstractFormData operationFormData = DomainRegistry.newFormData(EmailRuleOperationFormData.class);
      ILcmEmailRuleOperationObjectFacade facade = DomainRegistry.newObjectFacade(ILcmEmailRuleOperationObjectFacade.class, operationFormData);
      facade.setEmailRuleUid(formData.getCodeUid());
      facade.setOperationUid((Uid) row[0]);
      facade.setTeamUid((Uid) row[1]);
      facade.setTeamRoleUid((Uid) row[2]);
      // The stored value is a primary process id string; it is resolved to the uid of that
      // process's currently active version.
      Uid processUid = SERVICES.getService(IProcessDefinitionBaseService.class).getActiveVersionByPrimaryProcessId((String) row[3]);

      ServiceLineKey servicelineKey = (ServiceLineKey) row[8];
      // When a service line is set but the active process is not mapped to it, the process uids
      // stay unset. The row still loads, just without a process.
      if (servicelineKey == null || SERVICES.getService(IServiceLineProcessService.class).isProcessMappedWithServiceLine(processUid, servicelineKey)) {
        facade.setProcessUids(processUid);
      }
      facade.setTemplateUid((Uid) row[4]);
      facade.setTypeUid((Uid) row[5]);
      // Address and subject go through TypeCastUtility instead of a direct cast, so a non-String
      // column value is converted rather than throwing ClassCastException.
      facade.setEmailAddress(TypeCastUtility.castValue(row[6], String.class));
      facade.setSubject(TypeCastUtility.castValue(row[7], String.class));
      facade.setServiceLineKey(servicelineKey);
      facade.setChoosePersonUid((Uid) row[9]);
      facade.setUserKey((UserKey) row[10]);

      // insert Row
      EmailRuleCodeFormData.EmailRuleOperationTable.EmailRuleOperationTableRowData operationRow = formData.getEmailRuleOperationTable().addRow();
      operationRow.setEmailRuleOperationFormData(operationFormData);
    }
  }

  @Override
  protected void storeEmailRuleOperationTable(EmailRuleCodeFormData formData) throws ProcessingException {
    EmailRuleCodeFormData.EmailRuleOperationTable table = formData.getEmailRuleOperationTable();
    // count advances for every table row, including skipped ones, so sortcodes can have gaps. For
    // example, rows in states 0, 3, 1 are stored with sortcodes 0 and 2.
    Long count = 0L;
    // delete all stored operations of this email rule
    for (BsiUcEmailRuleOperation erop : BsiUcEmailRuleOperation.find(null, formData.getCodeUid())) {
      JPA.delete(erop);
    }

    for (EmailRuleCodeFormData.EmailRuleOperationTable.EmailRuleOperationTableRowData row : table.getRows()) {
      AbstractFormData emailRuleOperation = row.getEmailRuleOperationFormData();
      ILcmEmailRuleOperationObjectFacade ruleOpFacade = DomainRegistry.newObjectFacade(ILcmEmailRuleOperationObjectFacade.class, emailRuleOperation);
      // Only newly inserted rows (state 1) get the rule uid here; other rows keep the uid already
      // in their form data.
      if (row.getRowState() == 1) {
        ruleOpFacade.setEmailRuleUid(formData.getCodeUid());
      }

      // every row state except deleted is stored again
      switch (row.getRowState()) {
        case 0:
        case 1:
        case 2: {
          BsiXUcEmailRuleOperation ero = ServerDomainRegistry.newJPAEntity(BsiXUcEmailRuleOperation.class);
          // The key combines operation uid and rule uid, so the rule uid must be set on the facade
          // before this point.
          ero.setCompositeKey(UcEmailRuleOperationKey.createEx(ruleOpFacade.getOperationUid(), ruleOpFacade.getEmailRuleUid()));
          ero.setTeamUid(ruleOpFacade.getTeamUid());
          ero.setTeamRoleUid(ruleOpFacade.getTeamRoleUid());
          ero.setUserKey(ruleOpFacade.getUserKey());
          Uid[] process = ruleOpFacade.getProcessUids();
          // Only the first process uid is stored; when there is none, null is passed to the
          // primary process id lookup.
          ero.setPrimaryProcessId(SERVICES.getService(IProcessDefinitionBaseService.class).getPrimaryProcessId(process != null && process.length > 0 ? process[0] : null));
          ero.setEmailTemplateUid(ruleOpFacade.getTemplateUid());
          ero.setEmailTypeUid(ruleOpFacade.getTypeUid());
          ero.setForwardEmailAddress(ruleOpFacade.getEmailAddress());
          ero.setForwardEmailSubject(ruleOpFacade.getSubject());
          ero.setServiceLineKey(ruleOpFacade.getServiceLineKey());
          ero.setChoosePersonUid(ruleOpFacade.getChoosePersonUid());
          ero.setSortcode(count);
          JPA.persist(ero);
          break;
        }
      }
      count++;
    }
  }

}
