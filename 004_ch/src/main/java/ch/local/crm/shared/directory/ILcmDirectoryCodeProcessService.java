/*
 * Server contract for directory codes. prepareCreate, create, load and store move form data typed
 * as the generic AbstractFormData; isUniqueDirectoryNo checks a directory number with one
 * directory uid passed alongside; and loadDirectoryCodeRows returns rows of the
 * LcmDirectoryCodeRow subclass the caller names.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmDirectoryCodeProcessService.
 */
public interface ILcmDirectoryCodeProcessService extends IService {

  AbstractFormData prepareCreate(LcmDirectoryCodeFormParam param) throws ProcessingException;

  /**
   * The argument and the result are both AbstractFormData, so callers cast the result to the
   * concrete form data.
   */
  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(LcmDirectoryCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Besides the number, it takes the uid of one directory as directoryToExclude.
   */
  boolean isUniqueDirectoryNo(String directoryNo, Uid directoryToExclude) throws ProcessingException;

  <T extends LcmDirectoryCodeRow> List<T> loadDirectoryCodeRows(Class<T> codeRowType) throws ProcessingException;
}
