/*
 * Server-call contract for the case frame import: create runs it from form data, and delete
 * removes the log entries whose keys are passed as varargs.
 */
package ch.local.crm.shared.core.csvimport;

import ch.local.crm.shared.core.csvimport.LcmCaseFrameImportLogKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ILcmCaseFrameImportProcessService extends IService {

  AbstractFormData create(AbstractFormData data) throws ProcessingException;

  void delete(LcmCaseFrameImportLogKey... importLogKeys) throws ProcessingException;
}
