/*
 * Serves the CSV import form on the server and guards every entry point with the create-import
 * permission for the current partition before any work starts. On create, it rejects an empty
 * column table and enforces the doublet complex row count before handing the form data to the
 * import base service. Doublet validation is delegated to the same base service after the
 * permission check. Deleting company structure log entries removes each entry directly through
 * JPA.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.server.persistence.orm.BsiXCompanyStructureImportLog;
import ch.local.crm.shared.core.csvimport.ILcmCSVImportProcessService;
import ch.local.crm.shared.core.csvimport.LcmCompanyStructureImportLogKey;
import ch.local.crm.shared.core.csvimport.LcmCsvImportFormData;
import ch.local.crm.shared.core.csvimport.LcmImportTypeCodeType;

import com.drasavo.crm.server.core.csvimport.CSVImportProcessService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.csvimport.CreateImportPermission;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.service.SERVICES;

@Priority(2000f)
public class LcmCSVImportProcessService extends CSVImportProcessService implements ILcmCSVImportProcessService {

  @Override
  public AbstractFormData create(AbstractFormData fd) throws ProcessingException {
    LcmCsvImportFormData formData = (LcmCsvImportFormData) fd;
    // check permissions
    if (!ACCESS.check(new CreateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    //check importdata
    if (formData.getImportColumnTable().getRowCount() == 0) {
      throw new VetoException(TEXTS.get("IncorrectFileFormat"));
    }

    // Only the doublet complex import type needs a fixed shape; other types pass with any non-zero
    // row count.
    if (LcmImportTypeCodeType.DoubletComplexCode.UID.equals(formData.getType().getValue())) {
      //check, ob es wirklich 4 Zeilen sind
      if (formData.getImportColumnTable().getRowCount() != 4) {
        throw new VetoException(TEXTS.get("DoublteComplexNumberOfRowsMsg"));
      }

    }
    // Hands off only after all checks pass, and returns the same form data object it received.
    SERVICES.getService(ILcmCsvImportBaseService.class).create(formData);

    return formData;
  }

  @Override
  public void validateDoubletComplexCSV(Long importNr) throws ProcessingException {
    // check access
    if (!ACCESS.check(new CreateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    ILcmCsvImportBaseService service = SERVICES.getService(ILcmCsvImportBaseService.class);
    service.validateDoubletComplexCSV(importNr);
  }

  @Override
  public void delteCompanyStructureLog(LcmCompanyStructureImportLogKey[] keys) throws ProcessingException {
    // check access
    if (!ACCESS.check(new CreateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // Deletes one entry per key in array order.
    for (LcmCompanyStructureImportLogKey key : keys) {
      JPA.delete(BsiXCompanyStructureImportLog.class, key);
    }
  }
}
