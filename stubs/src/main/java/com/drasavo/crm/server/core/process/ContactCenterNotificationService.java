// Stand-in for the host platform's ContactCenterNotificationService: notifies the responsible user, or else the users of the responsible team, of an open case frame.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IContactCenterNotificationService;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ContactCenterNotificationService extends AbstractService implements IContactCenterNotificationService {

  @Override
  public void sendAssignementNotification(CaseFrameKey caseFrameKey, Uid statusUid) throws ProcessingException {
    BsiCaseFrame frame = caseFrameKey != null ? JPA.get(BsiCaseFrame.class, caseFrameKey) : null;
    if (frame == null || frame.getEvtEnd() != null) {
      return;
    }
    Set<UserKey> users = new LinkedHashSet<UserKey>();
    if (frame.getResponsibleUserKey() != null) {
      users.add(frame.getResponsibleUserKey());
    }
    else if (frame.getResponsibleTeamUid() != null) {
      for (BsiTeamUser tu : BsiTeamUser.find(frame.getResponsibleTeamUid(), frame.getPartitionUid(), frame.getResponsibleTeamRoleUid(), null)) {
        users.add(tu.getUserKey());
      }
    }
    if (!users.isEmpty()) {
      SERVICES.getService(INotificationBaseService.class).setNotifications(caseFrameKey, users.toArray(new UserKey[users.size()]));
    }
  }
}
