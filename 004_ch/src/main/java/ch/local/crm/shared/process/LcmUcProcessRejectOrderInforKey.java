package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a reject order information of a process.
 */
public class LcmUcProcessRejectOrderInforKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmUcProcessRejectOrderInforKey(Uid processUid, Uid attributeUid) {
    // Order matters: getProcessUid reads position 0 and getAttributeUid position 1, so reordering
    // the arguments breaks their casts.
    super(processUid, attributeUid);
  }

  public static LcmUcProcessRejectOrderInforKey createEx(Uid processUid, Uid attributeUid) {
    return new LcmUcProcessRejectOrderInforKey(processUid, attributeUid);
  }

  public Uid getProcessUid() {
    return (Uid) getValue(0);
  }

  public Uid getAttributeUid() {
    return (Uid) getValue(1);
  }
}
