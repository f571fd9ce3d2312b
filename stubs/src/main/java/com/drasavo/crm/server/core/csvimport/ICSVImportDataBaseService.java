// Stand-in for the host platform's CSV import data service: checks and converts the rows of a CSV import.
package com.drasavo.crm.server.core.csvimport;

import org.eclipse.scout.service.IService;

public interface ICSVImportDataBaseService extends IService {
}
