/*
 * Declares the server-side CSV import base service, extending the shared import contract with a
 * duplicate (doublet) complex check and a job-level lock release.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.shared.core.csvimport.LcmMasterIdentificationKey;

import com.drasavo.crm.server.core.csvimport.ICSVImportBaseService;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmCsvImportBaseService extends ICSVImportBaseService {

  /**
   * Fixed key with the value 1, shared by all implementations as the locking join key for master
   * identification.
   */
  static final LcmMasterIdentificationKey MASTERIDENTIFICATION_LOCKING_JOIN_KEY = LcmMasterIdentificationKey.create(1L);

  //CSV Dubletten import
  void validateDoubletComplexCSV(Long importNr) throws ProcessingException;

  void releaseMasteridentificationInServerJob();

}
