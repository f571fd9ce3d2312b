/*
 * Server-side service for the installment agreement form. Each form method first requires either
 * of two create permissions, else throws a veto. It then obtains fresh form data from the
 * DomainRegistry and passes the work to ILcmInstallmentAgreementBaseService.
 * hasInstallmentAgreement forwards straight to that base service.
 */
package ch.local.crm.server.invoice.installment;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.installment.CreateLcmCustomInstallmentAgreementPermission;
import ch.local.crm.shared.invoice.installment.CreateLcmInstallmentAgreementPermission;
import ch.local.crm.shared.invoice.installment.ILcmInstallmentAgreementProcessService;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementFormData;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementFormParam;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmInstallmentAgreementProcessService extends AbstractService implements ILcmInstallmentAgreementProcessService {

  @Override
  public AbstractFormData prepareCreate(LcmInstallmentAgreementFormParam param) throws ProcessingException {
    // Either permission suffices; the veto is thrown only when the caller holds neither.
    if (!CoreAccess.check(new CreateLcmInstallmentAgreementPermission()) && !CoreAccess.check(new CreateLcmCustomInstallmentAgreementPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    LcmInstallmentAgreementFormData formData = DomainRegistry.newFormData(LcmInstallmentAgreementFormData.class);
    SERVICES.getService(ILcmInstallmentAgreementBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    LcmInstallmentAgreementFormData data = (LcmInstallmentAgreementFormData) formData;

    if (!CoreAccess.check(new CreateLcmInstallmentAgreementPermission()) && !CoreAccess.check(new CreateLcmCustomInstallmentAgreementPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    // If the number of installments or the first installment amount is null, nothing is stored.
    // The caller receives an empty form data with no agreement key.
    if (data.getNumberOfInstallments().getValue() == null || data.getFirstInstallmentAmount().getValue() == null) {
      return DomainRegistry.newFormData(LcmInstallmentAgreementFormData.class);
    }

    SERVICES.getService(ILcmInstallmentAgreementBaseService.class).create(data);
    LcmInstallmentAgreementFormData resultData = DomainRegistry.newFormData(LcmInstallmentAgreementFormData.class);
    // Only the key is copied back from the data the base service create received; all other fields
    // of the returned form stay unset.
    resultData.setInstallmentAgreementKey(data.getInstallmentAgreementKey());

    return resultData;
  }

  @Override
  public AbstractFormData load(LcmInstallmentAgreementFormParam formParam) throws ProcessingException {
    // Reading uses the same two create permissions as creating; only the veto message differs.
    if (!CoreAccess.check(new CreateLcmInstallmentAgreementPermission()) && !CoreAccess.check(new CreateLcmCustomInstallmentAgreementPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    LcmInstallmentAgreementFormData formData = DomainRegistry.newFormData(LcmInstallmentAgreementFormData.class);

    SERVICES.getService(ILcmInstallmentAgreementBaseService.class).load(formParam, formData);

    return formData;
  }

  @Override
  public boolean hasInstallmentAgreement(LcmInvoiceKey invoiceKey) {
    return SERVICES.getService(ILcmInstallmentAgreementBaseService.class).hasInstallmentAgreement(invoiceKey);
  }
}
