package ch.local.crm.shared.external;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

/**
 * Key of an address of an external join.
 */
public class LcmExtAddressKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmExtAddressKey(Long joinNr, Long joinTypeUid, Uid typeUid) {
    // The argument order fixes the getter indexes: 0 join number, 1 join type uid, 2 type uid.
    super(joinNr, joinTypeUid, typeUid);
  }

  public static LcmExtAddressKey create(Long extJoinNr, Long joinTypeUid, Long typeUid) {
    // The (Long) cast fixes which Uid.create overload a bare null selects. The type id becomes the
    // Uid's first part.
    return new LcmExtAddressKey(extJoinNr, joinTypeUid, Uid.create(typeUid, (Long) null));
  }

  /**
   * The external join key; the join type uid is the type id of its descriptor.
   */
  public ILcmExtJoinKey getLcmExtJoinKey() {
    // The cast holds only if the descriptor registered under the join type uid creates an
    // ILcmExtJoinKey. Otherwise it throws ClassCastException.
    return (ILcmExtJoinKey) DomainRegistry.getDomainKeyDescriptor(getJoinTypeUid()).createKey(getJoinNr());
  }

  public Long getJoinNr() {
    return (Long) getValue(0);
  }

  public Long getJoinTypeUid() {
    return (Long) getValue(1);
  }

  public Uid getTypeUid() {
    return (Uid) getValue(2);
  }
}
