// Stand-in for the host platform's ICSVImportBaseService: service of CSV imports (import meta data and rows).
package com.drasavo.crm.server.core.csvimport;

import org.eclipse.scout.service.IService;

public interface ICSVImportBaseService extends IService {
}
