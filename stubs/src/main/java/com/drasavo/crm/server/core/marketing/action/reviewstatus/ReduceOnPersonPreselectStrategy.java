// Stand-in for the host platform's ReduceOnPersonPreselectStrategy: of the candidates of one person only the best (by compareTo) becomes a recipient.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import java.util.List;

public abstract class ReduceOnPersonPreselectStrategy extends AbstractActionRecipientPreselectStrategy {

  public ReduceOnPersonPreselectStrategy(ActionKey actionKey, Uid targetGroupTypeUid) {
    super(actionKey, targetGroupTypeUid);
  }

  /**
   * Greater than 0 when o1 is the better recipient for the person.
   */
  protected abstract int compareTo(ActionRecipientReduceOnPersonBean o1, ActionRecipientReduceOnPersonBean o2);

  @Override
  protected ActionRecipientCandidate createCandidate(Object[] row) {
    return new ActionRecipientReduceOnPersonBean(row);
  }

  @Override
  protected List<ActionRecipientCandidate> selectCandidates(List<ActionRecipientCandidate> candidates) {
    return selectBestPerGroup(candidates, c -> c.getPersonKey(), (a, b) -> compareTo((ActionRecipientReduceOnPersonBean) a, (ActionRecipientReduceOnPersonBean) b));
  }

  /**
   * A candidate of a person (with its company and role, if any, and its relevance).
   */
  public static class ActionRecipientReduceOnPersonBean extends ActionRecipientCandidate {

    protected ActionRecipientReduceOnPersonBean(Object[] row) {
      super(row);
    }
  }
}
