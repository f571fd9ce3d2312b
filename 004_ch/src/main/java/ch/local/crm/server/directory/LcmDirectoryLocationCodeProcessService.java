/*
 * Forwards directory location code requests to ILcmDirectoryLocationCodeBaseService. Of the three
 * methods, only load checks a permission itself, and it also creates the form data through
 * DomainRegistry before the base service fills it.
 */
package ch.local.crm.server.directory;

import ch.local.crm.shared.directory.LcmDirectoryLocationCodeFormData;
import ch.local.crm.shared.directory.LcmDirectoryLocationCodeFormParam;
import ch.local.crm.shared.directory.location.ILcmDirectoryLocationCodeProcessService;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationCodeRow;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmDirectoryLocationCodeProcessService extends AbstractService implements ILcmDirectoryLocationCodeProcessService {

  public AbstractFormData load(LcmDirectoryLocationCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Read permission is checked for the requested key before anything is loaded, and a failed
    // check ends in a VetoException with a translated message.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(LcmDirectoryLocationCodeFormData.class);
    SERVICES.getService(ILcmDirectoryLocationCodeBaseService.class).load(param, formData);
    return formData;
  }

  /**
   * The generic row class is passed through, so callers get rows of their own
   * LcmDirectoryLocationCodeRow subclass.
   */
  public <T extends LcmDirectoryLocationCodeRow> List<T> loadDirectoryLocationCodeRows(Class<T> codeRowType) throws ProcessingException {
    return SERVICES.getService(ILcmDirectoryLocationCodeBaseService.class).loadDirectoryLocationCodeRows(codeRowType);
  }

  /**
   * The result can be null when the base service finds no default address or no city key for the
   * customer.
   */
  public Uid getMainDirectoryLocation(ILegalEntityKey customerKey) throws ProcessingException {
    return SERVICES.getService(ILcmDirectoryLocationCodeBaseService.class).getMainDirectoryLocation(customerKey);
  }
}
