/*
 * Loads and stores the operation rows of an email rule, replacing the base service's versions.
 * Loading runs one SQL92 query over BsiUcEmailRuleOperation, filtered by the rule uid and ordered
 * by sortcode. It wraps each result row in operation form data through an object facade and
 * appends it to the form's operation table. Storing deletes every existing operation of the rule,
 * then persists one BsiXUcEmailRuleOperation per kept table row, numbered by row position. The
 * column order in the select must match the array indexes read in the load loop.
 */
package ch.local.crm.server.core.emailimport;

import ch.local.crm.server.email.BsiXUcEmailRuleOperation;
import ch.local.crm.shared.core.emailimport.ILcmEmailRuleOperationObjectFacade;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.BsiUcEmailRuleOperation;
import com.drasavo.crm.server.core.emailimport.EmailRuleCodeBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormData;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormData.EmailRuleOperationTable;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormData.EmailRuleOperationTable.EmailRuleOperationTableRowData;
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
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmEmailRuleCodeBaseService extends EmailRuleCodeBaseService {

  @Override
  protected void loadEmailRuleOperationTable(AbstractFormData formData0) throws ProcessingException {
    EmailRuleCodeFormData formData = (EmailRuleCodeFormData) formData0;
    CoreBinds binds = new CoreBinds();
    // The select order fixes the indexes used below: 0 operation, 1 team, 2 team role, 3 primary
    // process id, 4 template, 5 type, 6 forward address, 7 forward subject, 8 service line key, 9
    // choose-person, 10 user key. The rule uid is set as a bind on binds, so that same binds
    // object must be applied to the query before it runs.
    HQuery<Object[]> query = JPA.createSQL92Query(Object[].class, QL.select(
        "emailOperationUid", "teamUid", "teamRoleUid", "primaryProcessId", "emailTemplateUid", "emailTypeUid", "forwardEmailAddress", "forwardEmailSubject", "serviceLineKey",
        "choosePersonUid", "userKey").from("BsiUcEmailRuleOperation").where(QL.eq("emailRuleUid", binds.setUid(formData.getCodeUid()))).orderBy("sortcode"));
    Object[][] result = binds.applyQueryParameters(query).arrayResult();
    for (Object[] resultrow : result) {
      AbstractFormData emailRuleOperationFormData = DomainRegistry.newFormData(EmailRuleOperationFormData.class);
      // The facade is created over emailRuleOperationFormData, the object later attached to the
      // table row, so the setters below fill that form data.
      ILcmEmailRuleOperationObjectFacade bof = DomainRegistry.newObjectFacade(ILcmEmailRuleOperationObjectFacade.class, emailRuleOperationFormData);
      bof.setEmailRuleUid(formData.getCodeUid());
      bof.setOperationUid((Uid) resultrow[0]);
      bof.setTeamUid((Uid) resultrow[1]);
      bof.setTeamRoleUid((Uid) resultrow[2]);
      // The stored primary process id is resolved to the uid of its currently active process
      // definition version.
      Uid processDefintionUid = SERVICES.getService(IProcessDefinitionBaseService.class).getActiveVersionByPrimaryProcessId((String) resultrow[3]);
      // Add the process uid only when the process and the serviceline are mapped together correctly
      ServiceLineKey serviceLineKey = (ServiceLineKey) resultrow[8];
      // When the row has no service line key, the process uid is set without any mapping check.
      // When it has one, processUids stays unset unless the mapping is confirmed.
      if (serviceLineKey == null || SERVICES.getService(IServiceLineProcessService.class).isProcessMappedWithServiceLine(processDefintionUid, serviceLineKey)) {
        bof.setProcessUids(new Uid[]{processDefintionUid});
      }
      bof.setTemplateUid((Uid) resultrow[4]);
      bof.setTypeUid((Uid) resultrow[5]);
      // The forward address and subject columns are converted to String through TypeCastUtility
      // rather than by a direct cast.
      bof.setEmailAddress(TypeCastUtility.castValue(resultrow[6], String.class));
      bof.setSubject(TypeCastUtility.castValue(resultrow[7], String.class));
      bof.setServiceLineKey(serviceLineKey);
      bof.setChoosePersonUid((Uid) resultrow[9]);
      bof.setUserKey((UserKey) resultrow[10]);
      // Rows are appended in query order, so the table order follows the stored sortcode.
      EmailRuleOperationTableRowData rowData = formData.getEmailRuleOperationTable().addRow();
      rowData.setEmailRuleOperationFormData(emailRuleOperationFormData);
    }
  }


  @Override
  protected void storeEmailRuleOperationTable(EmailRuleCodeFormData formData) throws ProcessingException {
    EmailRuleOperationTable ruleOperationTable = formData.getEmailRuleOperationTable();
    // The counter advances for every table row, including rows that are not persisted. For
    // example, rows in states inserted, deleted and updated get sortcodes 0 and 2.
    Long sortCounter = 0L;
    // Every stored operation of the rule is removed first, so the loop below rewrites the whole
    // set instead of updating rows in place. Any row not persisted again is gone.
    for (BsiUcEmailRuleOperation erop : BsiUcEmailRuleOperation.find(null, formData.getCodeUid())) {
      JPA.delete(erop);
    }

    for (EmailRuleOperationTableRowData row : ruleOperationTable.getRows()) {
      AbstractFormData emailRuleOperation = row.getEmailRuleOperationFormData();
      ILcmEmailRuleOperationObjectFacade ruleOpFacade = DomainRegistry.newObjectFacade(ILcmEmailRuleOperationObjectFacade.class, emailRuleOperation);
      // Only newly inserted rows need the rule uid set here; loaded rows already got it in
      // loadEmailRuleOperationTable.
      if (row.getRowState() == AbstractTableRowData.STATUS_INSERTED) {
        ruleOpFacade.setEmailRuleUid(formData.getCodeUid());
      }
      // Unchanged rows are persisted again because everything was deleted above. Any other row
      // state, such as deleted, matches no case and is not written.
      switch (row.getRowState()) {
        case AbstractTableRowData.STATUS_NON_CHANGED:
        case AbstractTableRowData.STATUS_INSERTED:
        case AbstractTableRowData.STATUS_UPDATED:
          BsiXUcEmailRuleOperation entity = ServerDomainRegistry.newJPAEntity(BsiXUcEmailRuleOperation.class);
          // The entity key combines the operation uid with the rule uid, so each operation appears
          // once per rule.
          entity.setCompositeKey(UcEmailRuleOperationKey.createEx(ruleOpFacade.getOperationUid(), ruleOpFacade.getEmailRuleUid()));
          entity.setTeamUid(ruleOpFacade.getTeamUid());
          entity.setTeamRoleUid(ruleOpFacade.getTeamRoleUid());
          entity.setUserKey(ruleOpFacade.getUserKey());
          Uid[] processUids = ruleOpFacade.getProcessUids();
          // Only the first process uid is kept and converted back to its primary process id. A
          // null or empty array passes null.
          entity.setPrimaryProcessId(SERVICES.getService(IProcessDefinitionBaseService.class).getPrimaryProcessId(processUids != null && processUids.length > 0 ? processUids[0] : null));
          entity.setEmailTemplateUid(ruleOpFacade.getTemplateUid());
          entity.setEmailTypeUid(ruleOpFacade.getTypeUid());
          entity.setForwardEmailAddress(ruleOpFacade.getEmailAddress());
          entity.setForwardEmailSubject(ruleOpFacade.getSubject());
          entity.setServiceLineKey(ruleOpFacade.getServiceLineKey());
          entity.setChoosePersonUid(ruleOpFacade.getChoosePersonUid());
          entity.setSortcode(sortCounter);
          JPA.persist(entity);
          break;
      }
      sortCounter++;
    }
  }

}
