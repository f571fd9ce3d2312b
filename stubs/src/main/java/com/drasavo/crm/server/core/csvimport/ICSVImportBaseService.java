// Stand-in for the host platform's ICSVImportBaseService: service of CSV imports (import meta data and rows).
package com.drasavo.crm.server.core.csvimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICSVImportBaseService extends IService {

  /**
   * Reads the uploaded file of the import form data into a new import.
   */
  void create(AbstractFormData formData) throws ProcessingException;
}
