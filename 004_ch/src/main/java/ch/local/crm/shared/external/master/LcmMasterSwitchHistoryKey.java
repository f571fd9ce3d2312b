package ch.local.crm.shared.external.master;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

import java.util.Date;

/**
 * Key of a switch of the master of an external join.
 */
public class LcmMasterSwitchHistoryKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmMasterSwitchHistoryKey(Date evtSwitch, Long extJoinKey) {
    // Values 0 and 1 are the switch time and the join number; two switches of one join at the same
    // instant give equal values.
    super(evtSwitch, extJoinKey);
  }

  public Date getEvtSwitch() {
    return (Date) getValue(0);
  }

  public Long getExtJoinKey() {
    return (Long) getValue(1);
  }
}
