package ch.local.crm.shared.legalentity.codetype;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of the selection of a join on an interface.
 */
public class LcmJoinSelectionKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmJoinSelectionKey(LcmSelectionKey selectionKey, Uid interfaceUid, String joinNo) {
    // The order of these three values fixes the indexes the getters read: 0 is the selection key,
    // 1 the interface, 2 the join number.
    super(selectionKey, interfaceUid, joinNo);
  }

  /**
   * Passes the three values straight to the constructor. Nothing here checks them for null.
   */
  public static LcmJoinSelectionKey createEx(LcmSelectionKey selectionKey, Uid interfaceUid, String joinNo) {
    return new LcmJoinSelectionKey(selectionKey, interfaceUid, joinNo);
  }

  public LcmSelectionKey getSelectionKey() {
    return (LcmSelectionKey) getValue(0);
  }

  public Uid getInterfaceUid() {
    return (Uid) getValue(1);
  }

  public String getJoinNo() {
    return (String) getValue(2);
  }
}
