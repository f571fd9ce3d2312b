/*
 * Server-side entry point for editing complaint category codes. Each operation first checks a code
 * permission through CoreAccess and throws a VetoException with a translated message when the
 * check fails. It then works on a LcmComplaintCategoryCodeFormData obtained from DomainRegistry
 * and leaves the persistence work to ILcmComplaintCategoryCodeBaseService, which is looked up from
 * SERVICES on every call. After each write, the LcmComplaintCategoryCodeType is reloaded, and only
 * the code uid is returned to the caller.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.shared.complaint.ILcmComplaintCategoryCodeProcessService;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeFormData;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeFormParam;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeRow;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeType;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmComplaintCategoryCodeProcessService extends AbstractService implements ILcmComplaintCategoryCodeProcessService {

  /**
   * The create permission is scoped to the partition in the param, because no code uid exists yet
   * at this point.
   */
  public AbstractFormData prepareCreate(LcmComplaintCategoryCodeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    // The base service fills this empty instance in place, and the same instance is returned to
    // the caller.
    AbstractFormData formData = DomainRegistry.newFormData(LcmComplaintCategoryCodeFormData.class);
    SERVICES.getService(ILcmComplaintCategoryCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    LcmComplaintCategoryCodeFormData formData = (LcmComplaintCategoryCodeFormData) abstractFormData;
    // Unlike prepareCreate, create scopes the permission by the owner value carried in the
    // submitted form. The owner field must therefore be filled before calling.
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(ILcmComplaintCategoryCodeBaseService.class).create(formData);
    // The reload comes after the base service has written the code, so the reloaded code type
    // includes the new entry.
    CODES.reloadCodeType(LcmComplaintCategoryCodeType.class);
    LcmComplaintCategoryCodeFormData returnFormData = DomainRegistry.newFormData(LcmComplaintCategoryCodeFormData.class);
    // The reply is a fresh form holding only the uid, read back from the submitted form after the
    // base service ran, not the full submitted data.
    returnFormData.setCodeUid(formData.getCodeUid());
    return returnFormData;
  }

  @Override
  public AbstractFormData load(LcmComplaintCategoryCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Read permission is checked against the specific code key before anything is loaded.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(LcmComplaintCategoryCodeFormData.class);
    SERVICES.getService(ILcmComplaintCategoryCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    LcmComplaintCategoryCodeFormData formData = (LcmComplaintCategoryCodeFormData) abstractFormData;
    // Update permission is scoped to the code uid taken from the submitted form itself.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(ILcmComplaintCategoryCodeBaseService.class).store(formData);
    // Same order as in create: write first, then reload, so the code type reflects the stored
    // values.
    CODES.reloadCodeType(LcmComplaintCategoryCodeType.class);
    LcmComplaintCategoryCodeFormData returnFormData = DomainRegistry.newFormData(LcmComplaintCategoryCodeFormData.class);
    returnFormData.setCodeUid(formData.getCodeUid());
    return returnFormData;
  }

  /**
   * Loads the complaint category code rows through the base service.
   */
  public <T extends LcmComplaintCategoryCodeRow> List<T> loadComplaintCategoryCodeRows(Class<T> codeRowType) throws ProcessingException {
    // The list from the base service, including an empty one, is handed back as is.
    return SERVICES.getService(ILcmComplaintCategoryCodeBaseService.class).loadComplaintCategoryCodeRows(codeRowType);
  }


}
