// Stand-in for the host platform's ICSVImportProcessService: the CSV import as the client runs it (upload a file, transfer the checked lines, delete imports).
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICSVImportProcessService extends IService {

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  void importData(ImportMetaKey importKey) throws ProcessingException;

  int remove(ImportMetaKey[] importKeys) throws ProcessingException;
}
