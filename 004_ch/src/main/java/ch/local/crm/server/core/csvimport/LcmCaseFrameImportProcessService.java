/*
 * Checks the case frame import permission and then delegates case frame import and log deletion to
 * the base service. Create also rejects files that have no data rows.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.shared.core.csvimport.ILcmCaseFrameImportProcessService;
import ch.local.crm.shared.core.csvimport.ImportLcmCaseFramePermission;
import ch.local.crm.shared.core.csvimport.LcmCaseFrameImportFormData;
import ch.local.crm.shared.core.csvimport.LcmCaseFrameImportLogKey;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmCaseFrameImportProcessService extends AbstractService implements ILcmCaseFrameImportProcessService {

  @Override
  public AbstractFormData create(AbstractFormData data) throws ProcessingException {
    if (!CoreAccess.check(new ImportLcmCaseFramePermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    LcmCaseFrameImportFormData formData = (LcmCaseFrameImportFormData) data;
    // A length of 1 means only a header row, so there is nothing to import; the file name goes
    // into the message.
    if (formData.getCsvData() == null || formData.getCsvData().length <= 1) {
      throw new VetoException(TEXTS.get("TheFileCannotBeProcessed", formData.getFileName().getValue()));
    }

    ILcmCaseFrameImportBaseService service = SERVICES.getService(ILcmCaseFrameImportBaseService.class);
    // Passes the original form data; the base service reads its CSV rows and column settings.
    service.create(data);

    // Returns new empty form data rather than the submitted form.
    return DomainRegistry.newFormData(LcmCaseFrameImportFormData.class);
  }

  @Override
  public void delete(LcmCaseFrameImportLogKey... importLogKeys) throws ProcessingException {
    // Deleting needs the same import permission as creating.
    if (!CoreAccess.check(new ImportLcmCaseFramePermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    ILcmCaseFrameImportBaseService service = SERVICES.getService(ILcmCaseFrameImportBaseService.class);
    service.delete(importLogKeys);
  }
}
