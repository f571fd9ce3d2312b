/*
 * Checks read permission for a code before asking ILcmCodeBaseService whether that code has
 * children. A caller without that permission gets a VetoException with the localized
 * NotAllowedToSeeThisData text. The child check is never reached in that case.
 */
package ch.local.crm.server.process;

import ch.local.crm.server.core.configuration.code.ILcmCodeBaseService;
import ch.local.crm.shared.process.ILcmCodeProcessService;

import com.drasavo.crm.server.core.configuration.code.CodeProcessService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmCodeProcessService extends CodeProcessService implements ILcmCodeProcessService {
  @Override
  public boolean hasChildren(Uid codeUid) throws ProcessingException {
    // The check comes first, so a denied caller learns nothing about the code's children, not even
    // whether any exist.
    if (!CoreAccess.check(new ReadCodePermission(codeUid))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    // The answer comes entirely from ILcmCodeBaseService; nothing here changes it.
    return SERVICES.getService(ILcmCodeBaseService.class).hasChildren(codeUid);
  }
}
