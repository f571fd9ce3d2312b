/*
 * Extends the core company duplicate service with one call that loads, for a duplicate form
 * parameter, the table field data of existing-company suggestions.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.CompanyDuplicateFormParam;
import com.drasavo.crm.shared.core.company.ICompanyDuplicateProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Duplicate search of companies, also as a suggestion table.
 */
public interface ILcmCompanyDuplicateProcessService extends ICompanyDuplicateProcessService {

  LcmExistingCompanySuggestTableFieldData loadSuggestionTable(CompanyDuplicateFormParam param) throws ProcessingException;
}
