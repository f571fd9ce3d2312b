/*
 * Server entry points for speed-dial codes. Each method first checks a code permission and throws
 * a VetoException with a translated message when the check fails. It then creates a fresh form
 * data object through DomainRegistry and leaves the field mapping and persistence to the
 * speed-dial base service. After a successful create or store, the speed-dial code type is
 * reloaded here, because the base service is told not to reload it. The object returned from those
 * two calls carries only the code uid of the saved code.
 */
package ch.local.crm.server.process;

import ch.local.crm.shared.process.ILcmSpeedDialCodeProcessService;
import ch.local.crm.shared.process.LcmSpeedDialCodeFormData;
import ch.local.crm.shared.process.LcmSpeedDialCodeFormParam;
import ch.local.crm.shared.process.LcmSpeedDialCodeType;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmSpeedDialCodeProcessService extends AbstractService implements ILcmSpeedDialCodeProcessService {

  @Override
  public AbstractFormData prepareCreate(final LcmSpeedDialCodeFormParam param) throws ProcessingException {
    // This check uses the partition uid from the param, whereas create checks the owner value of
    // the submitted form data instead.
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    LcmSpeedDialCodeFormData formData = DomainRegistry.newFormData(LcmSpeedDialCodeFormData.class);
    SERVICES.getService(ILcmSpeedDialCodeBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData create(final AbstractFormData formData) throws ProcessingException {
    LcmSpeedDialCodeFormData speedDialFormData = (LcmSpeedDialCodeFormData) formData;
    // The create permission is scoped to the owner value that came in with the form data.
    if (!CoreAccess.check(new CreateCodePermission(speedDialFormData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // The base service skips its own code type reload, so the reload below runs only after a
    // create that succeeded; a veto or exception skips it.
    SERVICES.getService(ILcmSpeedDialCodeBaseService.class).create(speedDialFormData);

    CODES.reloadCodeType(LcmSpeedDialCodeType.class);

    // Only the code uid is copied into the returned object; no other field of the submitted data
    // is carried over.
    LcmSpeedDialCodeFormData newFormData = DomainRegistry.newFormData(LcmSpeedDialCodeFormData.class);
    newFormData.setCodeUid(speedDialFormData.getCodeUid());

    return newFormData;
  }

  @Override
  public AbstractFormData load(final LcmSpeedDialCodeFormParam param) throws ProcessingException {
    // The param key is the code uid that the read permission is checked against.
    Uid codeUid = param.getKey();
    if (!CoreAccess.check(new ReadCodePermission(codeUid))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    LcmSpeedDialCodeFormData formData = DomainRegistry.newFormData(LcmSpeedDialCodeFormData.class);
    SERVICES.getService(ILcmSpeedDialCodeBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(final AbstractFormData formData) throws ProcessingException {
    LcmSpeedDialCodeFormData speedDialFormData = (LcmSpeedDialCodeFormData) formData;
    // The update permission is checked on the code uid carried by the submitted data.
    if (!CoreAccess.check(new UpdateCodePermission(speedDialFormData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ILcmSpeedDialCodeBaseService.class).store(speedDialFormData);

    // This reload happens here only, since the base store passes RELOAD_CODE_TYPE set to false.
    CODES.reloadCodeType(LcmSpeedDialCodeType.class);

    LcmSpeedDialCodeFormData newFormData = DomainRegistry.newFormData(LcmSpeedDialCodeFormData.class);
    newFormData.setCodeUid(speedDialFormData.getCodeUid());

    return newFormData;
  }
}
