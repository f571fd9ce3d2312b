/*
 * Server contract for directory edition codes. It prepares, creates, loads and stores their form
 * data as AbstractFormData; checks that a year of issue is unique within a directory; loads typed
 * edition code rows; and activates an edition by its uid.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmDirectoryEditionCodeProcessService.
 */
public interface ILcmDirectoryEditionCodeProcessService extends IService {

  AbstractFormData prepareCreate(LcmDirectoryEditionCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(LcmDirectoryEditionCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Uniqueness is checked on the pair of directory and year of issue, with one edition uid passed
   * as directoryEditionToExclude.
   */
  boolean isUniqueDirectoryYearOfIssue(Uid directoryUid, Integer yearOfIssue, Uid directoryEditionToExclude) throws ProcessingException;

  <T extends LcmDirectoryEditionCodeRow> List<T> loadDirectoryEditionCodeRows(Class<T> codeRowType) throws ProcessingException;

  /**
   * Takes only the uid of the edition to activate and returns nothing, so a failure is signalled
   * by a ProcessingException.
   */
  void activateDirectoryEdition(Uid directoryEditionUid) throws ProcessingException;
}
