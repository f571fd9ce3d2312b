/*
 * Server contract for importing an external selection from a file and for switching selections on
 * or off.
 */
package ch.local.crm.shared.core.csvimport.externalselection;

import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmExternalSelectionImportService.
 */
public interface ILcmExternalSelectionImportService extends IService {

  /**
   * Returns the form data filled for the caller.
   */
  LcmExternalSelectionImportFormData importExternalSelection(LcmExternalSelectionImportFormData formData, LcmExternalSelectionImportFormParam param) throws ProcessingException;

  /**
   * Sets the same active flag on every given key.
   */
  void setActive(LcmSelectionKey[] selectionKeys, boolean active) throws ProcessingException;
}
