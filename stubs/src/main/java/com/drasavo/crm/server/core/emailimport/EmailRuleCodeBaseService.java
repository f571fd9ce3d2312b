// Stand-in for the host platform's EmailRuleCodeBaseService: the e-mail rules' own service beside the code service: the rule's code through the code service, then its operations (BsiUcEmailRuleOperation).
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeFormData;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationFormData;
import com.drasavo.crm.shared.core.emailimport.UcEmailRuleOperationKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class EmailRuleCodeBaseService extends AbstractService implements IEmailRuleCodeBaseService {

  @Override
  public void create(AbstractFormData formData, ProcessingInstructions instructions) throws ProcessingException {
    SERVICES.getService(ICodeBaseService.class).create(formData, instructions);
    storeEmailRuleOperationTable((EmailRuleCodeFormData) formData);
  }

  @Override
  public void load(CodeFormParam param, AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ICodeBaseService.class).load(param, formData);
    loadEmailRuleOperationTable(formData);
  }

  @Override
  public void store(AbstractFormData formData, ProcessingInstructions instructions) throws ProcessingException {
    SERVICES.getService(ICodeBaseService.class).store(formData, instructions);
    storeEmailRuleOperationTable((EmailRuleCodeFormData) formData);
  }

  /**
   * One table row per stored operation of the rule, in their order.
   */
  protected void loadEmailRuleOperationTable(AbstractFormData abstractFormData) throws ProcessingException {
    EmailRuleCodeFormData formData = (EmailRuleCodeFormData) abstractFormData;
    for (BsiUcEmailRuleOperation ero : BsiUcEmailRuleOperation.find(null, formData.getCodeUid())) {
      EmailRuleOperationFormData operation = DomainRegistry.newFormData(EmailRuleOperationFormData.class);
      operation.setEmailRuleUid(ero.getEmailRuleUid());
      operation.getOperation().setValue(ero.getEmailOperationUid());
      operation.getTeam().setValue(ero.getTeamUid());
      operation.getTeamRole().setValue(ero.getTeamRoleUid());
      operation.setTemplateUid(ero.getEmailTemplateUid());
      operation.getType().setValue(ero.getEmailTypeUid());
      operation.getEmailAddress().setValue(ero.getForwardEmailAddress());
      operation.getSubject().setValue(ero.getForwardEmailSubject());
      formData.getEmailRuleOperationTable().addRow().setEmailRuleOperationFormData(operation);
    }
  }

  /**
   * The table replaces the stored operations of the rule (deleted rows are left out).
   */
  protected void storeEmailRuleOperationTable(EmailRuleCodeFormData formData) throws ProcessingException {
    for (BsiUcEmailRuleOperation ero : BsiUcEmailRuleOperation.find(null, formData.getCodeUid())) {
      JPA.delete(ero);
    }
    long sortcode = 0;
    for (EmailRuleCodeFormData.EmailRuleOperationTable.EmailRuleOperationTableRowData row : formData.getEmailRuleOperationTable().getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_DELETED) {
        EmailRuleOperationFormData operation = (EmailRuleOperationFormData) row.getEmailRuleOperationFormData();
        BsiUcEmailRuleOperation ero = ServerDomainRegistry.newJPAEntity(BsiUcEmailRuleOperation.class);
        ero.setCompositeKey(UcEmailRuleOperationKey.createEx(operation.getOperation().getValue(), formData.getCodeUid()));
        ero.setTeamUid(operation.getTeam().getValue());
        ero.setTeamRoleUid(operation.getTeamRole().getValue());
        ero.setEmailTemplateUid(operation.getTemplateUid());
        ero.setEmailTypeUid(operation.getType().getValue());
        ero.setForwardEmailAddress(operation.getEmailAddress().getValue());
        ero.setForwardEmailSubject(operation.getSubject().getValue());
        ero.setSortcode(sortcode);
        JPA.persist(ero);
      }
      sortcode++;
    }
  }
}
