// Stand-in for the host platform's CSV import data service: checks and converts the rows of a CSV import.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.shared.core.csvimport.ImportDataKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICSVImportDataBaseService extends IService {

  /**
   * Checks the line as its check form would and transfers it into persons and companies.
   */
  void transfer(ImportDataKey dataKey) throws ProcessingException;
}
