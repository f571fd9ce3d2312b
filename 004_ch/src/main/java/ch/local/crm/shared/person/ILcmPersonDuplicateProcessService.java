/*
 * Declares the duplicate search of persons, adding to the platform's person duplicate service one
 * call that returns its result as suggestion table data.
 */
package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.person.IPersonDuplicateProcessService;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Duplicate search of persons, also as a suggestion table.
 */
public interface ILcmPersonDuplicateProcessService extends IPersonDuplicateProcessService {

  /**
   * Takes the same form parameter as the platform's duplicate search and returns bean rows for the
   * suggestion table.
   */
  LcmExistingPersonSuggestTableFieldData loadSuggestionTable(PersonDuplicateFormParam param) throws ProcessingException;
}
