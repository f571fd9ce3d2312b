// Stand-in for the host platform's CaseBaseService: tells the responsible of a case's current step about the case, and finds the e-mail account of a case (the account its e-mails came in by, else the default account).
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.emailaccount.IEmailAccountBaseService;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CaseBaseService extends AbstractService implements ICaseBaseService {

  /**
   * Notifies the responsible user of the current step, or else the users of its team (not the current user).
   */
  @Override
  public void notifyCaseSilent(CaseKey caseKey) throws ProcessingException {
    BsiCase bsiCase = caseKey != null ? JPA.get(BsiCase.class, caseKey) : null;
    BsiCaseStep step = bsiCase != null && bsiCase.getCurrentCaseStepKey() != null ? JPA.get(BsiCaseStep.class, bsiCase.getCurrentCaseStepKey()) : null;
    if (step == null) {
      return;
    }
    Set<UserKey> users = new LinkedHashSet<UserKey>();
    if (step.getResponsibleUserKey() != null) {
      users.add(step.getResponsibleUserKey());
    }
    else if (step.getResponsibleTeamUid() != null) {
      for (BsiTeamUser tu : BsiTeamUser.find(step.getResponsibleTeamUid(), bsiCase.getPartitionUid(), step.getResponsibleTeamRoleUid(), null)) {
        users.add(tu.getUserKey());
      }
    }
    users.remove(AbstractCoreServerSession.get().getUserKey());
    if (!users.isEmpty()) {
      SERVICES.getService(INotificationBaseService.class).setNotifications(caseKey, users.toArray(new UserKey[users.size()]));
    }
  }

  @Override
  public EmailAccountKey getEmailAccountForCase(CaseKey caseKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<EmailAccountKey> keys = binds.applyQueryParameters(JPA.createSQL92Query(EmailAccountKey.class,
        QL.select("a.key").from("BsiEmailMessage AS m").join("BsiEmailAccount AS a", QL.eq("a.username", "m.imapAccount")).where(
            QL.eq("m.caseKey", binds.setCaseKey(caseKey)),
            QL.eq("a.active", QL.TRUE)).orderBy("m.evtCreate DESC"))).setMaxResults(1).list();
    if (!keys.isEmpty()) {
      return keys.get(0);
    }
    BsiEmailAccount account = SERVICES.getService(IEmailAccountBaseService.class).getDefaultAccount();
    return account != null ? account.getKey() : null;
  }
}
