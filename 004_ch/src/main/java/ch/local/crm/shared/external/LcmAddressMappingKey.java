package ch.local.crm.shared.external;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Key of the mapping of an address to an external join.
 */
public class LcmAddressMappingKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmAddressMappingKey(Long joinNr, Long joinTypeId, Long extJoinNr, Uid channelUid, Uid typeUid) {
    // The argument order fixes the getter indexes: 0 join number, 1 join type id, 2 external join
    // number, 3 channel, 4 type. Reordering breaks every getter.
    super(joinNr, joinTypeId, extJoinNr, channelUid, typeUid);
  }

  public static LcmAddressMappingKey createEx(IDomainRootKey joinKey, Long extJoinNr, Uid channelUid, Uid typeUid) {
    // The join type id stored here is the key id of the join key's descriptor, which lets
    // getJoinKey rebuild the key. A null joinKey throws NullPointerException.
    return new LcmAddressMappingKey(joinKey.unwrap(), joinKey.getDescriptor().getKeyId(), extJoinNr, channelUid, typeUid);
  }

  /**
   * Without an external customer (a new address of the CRM's own) the key has no external join number.
   */
  public static LcmAddressMappingKey createEx(IDomainRootKey joinKey, IDomainRootKey extJoinKey, Uid channelUid, Uid typeUid) {
    return createEx(joinKey, extJoinKey != null ? extJoinKey.unwrap() : null, channelUid, typeUid);
  }

  /**
   * The company or person the address belongs to.
   */
  public IDomainRootKey getJoinKey() {
    // This rebuilds the key through the descriptor registered under the stored join type id.
    return DomainRegistry.getDomainKeyDescriptor(getJoinTypeId()).createKey(getJoinNr());
  }

  public Long getJoinNr() {
    return (Long) getValue(0);
  }

  public Long getJoinTypeId() {
    return (Long) getValue(1);
  }

  public Long getExtJoinNr() {
    return (Long) getValue(2);
  }

  public Uid getChannelUid() {
    return (Uid) getValue(3);
  }

  public Uid getTypeUid() {
    return (Uid) getValue(4);
  }
}
