// Stand-in for the host platform's CSVImportProcessService: checks the right to import, then lets the CSV import base service read the file, transfer the lines not yet transferred, or delete imports.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.csvimport.CreateImportPermission;
import com.drasavo.crm.shared.core.csvimport.ICSVImportProcessService;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CSVImportProcessService extends AbstractService implements ICSVImportProcessService {

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    checkAccess();
    SERVICES.getService(ICSVImportBaseService.class).create(formData);
    return formData;
  }

  @Override
  public void importData(ImportMetaKey importKey) throws ProcessingException {
    checkAccess();
    ((CSVImportBaseService) SERVICES.getService(ICSVImportBaseService.class)).importData(importKey);
  }

  @Override
  public int remove(ImportMetaKey[] importKeys) throws ProcessingException {
    checkAccess();
    return ((CSVImportBaseService) SERVICES.getService(ICSVImportBaseService.class)).remove(importKeys);
  }

  private void checkAccess() throws ProcessingException {
    if (!ACCESS.check(new CreateImportPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
  }
}
