/*
 * Server-call contract for the local CSV import: creating an import from form data, validating the
 * doublet complex lines of one import number, and deleting company structure log entries.
 */
package ch.local.crm.shared.core.csvimport;

import ch.local.crm.shared.core.csvimport.LcmCompanyStructureImportLogKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ILcmCSVImportProcessService extends IService {

  AbstractFormData create(AbstractFormData fd) throws ProcessingException;

  void validateDoubletComplexCSV(Long importNr) throws ProcessingException;

  void delteCompanyStructureLog(LcmCompanyStructureImportLogKey[] keys) throws ProcessingException;
}
