// Stand-in for the host platform's AssignCaseBaseService: forwards cases to a user or a team (the responsible of their current step).
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.pcase.AssignCaseFormData;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

public class AssignCaseBaseService extends AbstractService implements IAssignCaseBaseService {

  /**
   * Makes the form's user or team responsible for the current step of each open case; answers how many cases were
   * forwarded.
   */
  protected int storeResponsibleForCases(AssignCaseFormData formData, boolean force) throws ProcessingException {
    int count = 0;
    Uid typeUid = formData.getForwardToType().getValue();
    UserKey userKey = CompareUtility.equals(typeUid, ProcessResponsibleCodeType.Team.UID) ? null : formData.getForwardToUser().getValue();
    for (CaseKey caseKey : formData.getCaseKeys()) {
      BsiCase bsiCase = JPA.get(BsiCase.class, caseKey);
      BsiCaseStep step = bsiCase != null && bsiCase.getCurrentCaseStepKey() != null ? JPA.get(BsiCaseStep.class, bsiCase.getCurrentCaseStepKey()) : null;
      if (step == null || step.getEvtEnd() != null) {
        continue;
      }
      step.setResponsibleUid(typeUid);
      step.setResponsibleUserKey(userKey);
      step.setResponsibleTeamUid(formData.getForwardToTeam().getValue());
      step.setResponsibleTeamRoleUid(formData.getForwardToTeamRole().getValue());
      count++;
    }
    return count;
  }
}
