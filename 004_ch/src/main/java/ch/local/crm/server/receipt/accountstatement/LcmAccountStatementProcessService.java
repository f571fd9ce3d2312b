/*
 * Server entry point for creating and loading account statement forms. Each method first checks
 * permissions and throws a veto if the check fails. Only then does it hand the form data to
 * ILcmAccountStatementBaseService, which performs the actual create or load.
 */
package ch.local.crm.server.receipt.accountstatement;

import ch.local.crm.shared.receipt.accountstatement.CreateLcmAccountStatementPermission;
import ch.local.crm.shared.receipt.accountstatement.ILcmAccountStatementProcessService;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementFormData;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementFormParam;
import ch.local.crm.shared.receipt.accountstatement.ReadLcmAccountStatementPermission;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmAccountStatementProcessService extends AbstractService implements ILcmAccountStatementProcessService {

  @Override
  public AbstractFormData create(AbstractFormData source) throws ProcessingException {
    // The cast expects LcmAccountStatementFormData, so any other subtype fails with
    // ClassCastException before the permission check.
    LcmAccountStatementFormData formData = (LcmAccountStatementFormData) source;
    // check user authorization
    boolean accessCheck = CoreAccess.check(new CreateLcmAccountStatementPermission());
    if (!accessCheck) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    ILcmAccountStatementBaseService service = SERVICES.getService(ILcmAccountStatementBaseService.class);
    service.create(formData);

    // Returns a fresh form data that holds only the statement key, read from formData after the
    // create call, rather than the full submitted data.
    LcmAccountStatementFormData resultingData = DomainRegistry.newFormData(LcmAccountStatementFormData.class);
    resultingData.setAccountStatementKey(formData.getAccountStatementKey());
    return resultingData;
  }

  @Override
  public AbstractFormData load(LcmAccountStatementFormParam param) throws ProcessingException {
    // Either create or read permission is enough to load. Because of the short-circuit ||, the
    // read check is skipped when the create check has already passed.
    boolean accessCheck = CoreAccess.check(new CreateLcmAccountStatementPermission());
    accessCheck = accessCheck || CoreAccess.check(new ReadLcmAccountStatementPermission());
    if (!accessCheck) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    // The new form data is passed to the base service's load and returned as it stands afterwards.
    LcmAccountStatementFormData formData = DomainRegistry.newFormData(LcmAccountStatementFormData.class);
    ILcmAccountStatementBaseService service = SERVICES.getService(ILcmAccountStatementBaseService.class);
    service.load(param, formData);
    return formData;
  }
}
