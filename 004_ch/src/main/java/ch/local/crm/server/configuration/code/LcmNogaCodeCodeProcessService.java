/*
 * Server entry point for NOGA code forms: each call checks a code permission, throws a
 * VetoException if it is denied, and otherwise hands the work to ILcmNogaCodeCodeBaseService.
 * After create and store it reloads LcmNogaCodeCodeType so cached code lists show the change. It
 * then returns a new form data that carries only the code uid. loadNogaCodeCodeRows passes
 * straight through without a permission check.
 */
package ch.local.crm.server.configuration.code;

import ch.local.crm.shared.configuration.code.ILcmNogaCodeCodeProcessService;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeFormData;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeFormParam;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeRow;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeType;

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

public class LcmNogaCodeCodeProcessService extends AbstractService implements ILcmNogaCodeCodeProcessService {

  public AbstractFormData prepareCreate(LcmNogaCodeCodeFormParam formParam) throws ProcessingException {
    // Before creation, the permission is checked against the partition given in the form param.
    if (!CoreAccess.check(new CreateCodePermission(formParam.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    LcmNogaCodeCodeFormData formData = DomainRegistry.newFormData(LcmNogaCodeCodeFormData.class);
    SERVICES.getService(ILcmNogaCodeCodeBaseService.class).prepareCreate(formParam, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    LcmNogaCodeCodeFormData raptorNogaCodeFormData = (LcmNogaCodeCodeFormData) formData;

    // On create, the permission is checked against the owner field of the submitted form, not the
    // partition from prepareCreate.
    if (!CoreAccess.check(new CreateCodePermission(raptorNogaCodeFormData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(ILcmNogaCodeCodeBaseService.class).create(raptorNogaCodeFormData);
    CODES.reloadCodeType(LcmNogaCodeCodeType.class);
    // Only the code uid goes back to the caller, not the full saved data.
    LcmNogaCodeCodeFormData retVal = DomainRegistry.newFormData(LcmNogaCodeCodeFormData.class);
    retVal.setCodeUid(raptorNogaCodeFormData.getCodeUid());
    return retVal;
  }

  @Override
  public AbstractFormData load(LcmNogaCodeCodeFormParam formParam) throws ProcessingException {
    Uid key = formParam.getKey();
    // Read access is checked per code key before anything is loaded.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    LcmNogaCodeCodeFormData formData = DomainRegistry.newFormData(LcmNogaCodeCodeFormData.class);
    SERVICES.getService(ILcmNogaCodeCodeBaseService.class).load(formParam, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    LcmNogaCodeCodeFormData raptorNogaCodeFormData = (LcmNogaCodeCodeFormData) formData;
    // Update access is checked against the code uid that the submitted form carries.
    if (!CoreAccess.check(new UpdateCodePermission(raptorNogaCodeFormData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ILcmNogaCodeCodeBaseService.class).store(raptorNogaCodeFormData);
    CODES.reloadCodeType(LcmNogaCodeCodeType.class);
    LcmNogaCodeCodeFormData retVal = DomainRegistry.newFormData(LcmNogaCodeCodeFormData.class);
    retVal.setCodeUid(raptorNogaCodeFormData.getCodeUid());
    return retVal;
  }

  public <T extends LcmNogaCodeCodeRow> List<T> loadNogaCodeCodeRows(Class<T> codeRowType) throws ProcessingException {
    return SERVICES.getService(ILcmNogaCodeCodeBaseService.class).loadNogaCodeCodeRows(codeRowType);
  }
}
