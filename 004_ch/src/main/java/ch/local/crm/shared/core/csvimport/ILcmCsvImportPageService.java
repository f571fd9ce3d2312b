package ch.local.crm.shared.core.csvimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * The lines of a doublet complex import by status (line, status, join type, the three names and numbers, notes).
 */
public interface ILcmCsvImportPageService extends IService {

  /**
   * All three answer rows in the column order stated above, for the import given by importNr.
   */
  Object[][] getFaultyRecordsData(Long importNr) throws ProcessingException;

  Object[][] getReadyToImportData(Long importNr) throws ProcessingException;

  Object[][] getProcessedData(Long importNr) throws ProcessingException;
}
