/*
 * Declares the server-side base service that turns case frame import form data into records and
 * deletes import log entries by key.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.shared.core.csvimport.LcmCaseFrameImportLogKey;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmCaseFrameImportBaseService extends IServerService {
  void create(AbstractFormData data) throws ProcessingException;
  /**
   * Accepts any number of keys, including none.
   */
  void delete(LcmCaseFrameImportLogKey... importLogKeys) throws ProcessingException;
}
