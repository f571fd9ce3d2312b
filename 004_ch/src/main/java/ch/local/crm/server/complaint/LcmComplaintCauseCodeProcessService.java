/*
 * Handles requests for complaint cause codes on the server. Each public call guards itself with a
 * code permission check via CoreAccess and vetoes with a translated text on refusal. The actual
 * work happens in ILcmComplaintCauseCodeBaseService, which also writes the causer and category
 * rows. This class then reloads LcmComplaintCauseCodeType after create and store, because the base
 * service suppresses that reload.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.shared.complaint.ILcmComplaintCauseCodeProcessService;
import ch.local.crm.shared.complaint.LcmComplaintCauseCodeFormData;
import ch.local.crm.shared.complaint.LcmComplaintCauseCodeFormParam;
import ch.local.crm.shared.complaint.LcmComplaintCauseCodeRow;
import ch.local.crm.shared.complaint.LcmComplaintCauseCodeType;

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

public class LcmComplaintCauseCodeProcessService extends AbstractService implements ILcmComplaintCauseCodeProcessService {

  /**
   * No code exists yet, so the create permission is tied to the partition uid from the param.
   */
  public AbstractFormData prepareCreate(LcmComplaintCauseCodeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(LcmComplaintCauseCodeFormData.class);
    // The base service either copies a template code or applies defaults into this form.
    SERVICES.getService(ILcmComplaintCauseCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    LcmComplaintCauseCodeFormData formData = (LcmComplaintCauseCodeFormData) abstractFormData;
    // The permission is scoped by the owner field of the incoming form, which the caller must have
    // filled.
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(ILcmComplaintCauseCodeBaseService.class).create(formData);
    // This is the only reload for the create: the base service told ICodeBaseService to skip its
    // own, so the code type is refreshed once after the causer and category rows are written.
    CODES.reloadCodeType(LcmComplaintCauseCodeType.class);
    LcmComplaintCauseCodeFormData returnFormData = DomainRegistry.newFormData(LcmComplaintCauseCodeFormData.class);
    // The reply carries just the new code uid that the base service left in the submitted form.
    returnFormData.setCodeUid(formData.getCodeUid());
    return returnFormData;
  }

  @Override
  public AbstractFormData load(LcmComplaintCauseCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Read access is checked per code key before any table is read.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(LcmComplaintCauseCodeFormData.class);
    SERVICES.getService(ILcmComplaintCauseCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    LcmComplaintCauseCodeFormData formData = (LcmComplaintCauseCodeFormData) abstractFormData;
    // Update permission is checked against the code uid that the form itself carries.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(ILcmComplaintCauseCodeBaseService.class).store(formData);
    // As in create, the single reload happens after the generic fields, causers and category are
    // all stored.
    CODES.reloadCodeType(LcmComplaintCauseCodeType.class);
    LcmComplaintCauseCodeFormData returnFormData = DomainRegistry.newFormData(LcmComplaintCauseCodeFormData.class);
    returnFormData.setCodeUid(formData.getCodeUid());
    return returnFormData;
  }

  /**
   * Loads the complaint cause code rows through the base service.
   */
  public <T extends LcmComplaintCauseCodeRow> List<T> loadComplaintCauseCodeRows(Class<T> codeRowType) throws ProcessingException {
    // The base service fills in the possible causers and the category of each row; the resulting
    // list is returned unchanged.
    return SERVICES.getService(ILcmComplaintCauseCodeBaseService.class).loadComplaintCauseCodeRows(codeRowType);
  }


}
