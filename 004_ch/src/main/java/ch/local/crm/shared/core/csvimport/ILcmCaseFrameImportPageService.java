/*
 * Server-call contract that loads the rows of the case frame import log table page, returned as
 * generic table page data.
 */
package ch.local.crm.shared.core.csvimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface ILcmCaseFrameImportPageService extends IService {

  AbstractTablePageData getLcmCaseFrameImportTablePageData() throws ProcessingException;
}
