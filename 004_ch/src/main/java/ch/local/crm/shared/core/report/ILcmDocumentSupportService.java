/*
 * Service contract for documents and e-mails made from templates. initTemplateData takes a
 * BindData such as initBindData returns, together with the recipient e-mail, the template uid, the
 * customer and the case. Every method may throw ProcessingException.
 */
package ch.local.crm.shared.core.report;

import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.TemplateSelectionFormParam;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Documents and e-mails made from templates for an item of the project (offers, service overviews, cases).
 */
public interface ILcmDocumentSupportService extends IService {

  /**
   * Gets only the template uid and the case key, so the implementation must find the recipient
   * from the case.
   */
  void sendDocumentToCaseFrameSender(Uid emailTemplateUid, CaseKey caseKey) throws ProcessingException;

  BindData initBindData(AbstractDomainRootKey domainKey, ILegalEntityKey customerKey, RecipientAddressBean senderAddress, RecipientAddressBean recpientAddress) throws ProcessingException;

  ProcessTemplateData initTemplateData(BindData bindData, ElectronicAddressBean emailAddressRecipientBean, Uid emailTemplateUid, ILegalEntityKey customerKey, CaseKey caseKey, String caseNo) throws ProcessingException;

  /**
   * Declared with the base form data type, so callers cast the result to the form data they
   * expect.
   */
  AbstractFormData loadTemplateSelectionWizardForm(TemplateSelectionFormParam param) throws ProcessingException;
}
