// Stand-in for the host platform's ReduceOnCompanyPreselectStrategy: of the candidates of one company only the best (by compareTo) becomes a recipient.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import java.util.List;

public abstract class ReduceOnCompanyPreselectStrategy extends AbstractActionRecipientPreselectStrategy {

  public ReduceOnCompanyPreselectStrategy(ActionKey actionKey, Uid targetGroupTypeUid) {
    super(actionKey, targetGroupTypeUid);
  }

  /**
   * Greater than 0 when o1 is the better recipient for the company.
   */
  protected abstract int compareTo(ActionRecipientReduceOnCompanyBean o1, ActionRecipientReduceOnCompanyBean o2);

  @Override
  protected ActionRecipientCandidate createCandidate(Object[] row) {
    return new ActionRecipientReduceOnCompanyBean(row);
  }

  @Override
  protected List<ActionRecipientCandidate> selectCandidates(List<ActionRecipientCandidate> candidates) {
    return selectBestPerGroup(candidates, c -> c.getCompanyKey(), (a, b) -> compareTo((ActionRecipientReduceOnCompanyBean) a, (ActionRecipientReduceOnCompanyBean) b));
  }

  /**
   * A candidate of a company (with its person and role, if any, and its relevance).
   */
  public static class ActionRecipientReduceOnCompanyBean extends ActionRecipientCandidate {

    protected ActionRecipientReduceOnCompanyBean(Object[] row) {
      super(row);
    }
  }
}
