/*
 * Server service contract for directory location codes: it loads the form data of one code, lists
 * all code rows as a caller-chosen row type, and finds the main directory location of a customer.
 */
package ch.local.crm.shared.directory.location;

import ch.local.crm.shared.directory.LcmDirectoryLocationCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmDirectoryLocationCodeProcessService.
 */
public interface ILcmDirectoryLocationCodeProcessService extends IService {

  /**
   * The declared return type is the AbstractFormData base, so callers cast it to the form data
   * they expect before reading its fields.
   */
  AbstractFormData load(LcmDirectoryLocationCodeFormParam param) throws ProcessingException;

  <T extends LcmDirectoryLocationCodeRow> List<T> loadDirectoryLocationCodeRows(Class<T> codeRowType) throws ProcessingException;

  /**
   * Looks the location up by the customer's legal entity key and returns it as a code uid.
   */
  Uid getMainDirectoryLocation(ILegalEntityKey customerKey) throws ProcessingException;
}
