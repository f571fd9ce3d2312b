// Stand-in for the host platform's IContactCenterNotificationService: tells the contact center's users about assigned case frames.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IContactCenterNotificationService extends IService {

  /**
   * Notifies the responsible of the case frame that it was assigned (in the given state).
   */
  void sendAssignementNotification(CaseFrameKey caseFrameKey, Uid statusUid) throws ProcessingException;
}
