/*
 * Server-call contract that runs a company structure import from its form data and reports failure
 * as a ProcessingException.
 */
package ch.local.crm.shared.core.csvimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmCompanyStructureImportService.
 */
public interface ILcmCompanyStructureImportService extends IService {

  void importCompanyStructure(LcmCompanyStructureImportFormData formData) throws ProcessingException;
}
