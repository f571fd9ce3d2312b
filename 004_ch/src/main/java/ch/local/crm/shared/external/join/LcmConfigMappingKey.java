package ch.local.crm.shared.external.join;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a mapping of an external key in the configuration of an interface.
 */
public class LcmConfigMappingKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmConfigMappingKey(Uid ssId, Long typeUid, String extKey) {
    super(ssId, typeUid, extKey);
  }

  public static LcmConfigMappingKey create(long ssId, Long typeUid, String extKey) {
    // The (Long) cast picks the Uid.create overload whose second parameter is a Long, not the one
    // taking a code type class; ssId is kept as a Uid.
    return new LcmConfigMappingKey(Uid.create(ssId, (Long) null), typeUid, extKey);
  }

  public Uid getSsId() {
    return (Uid) getValue(0);
  }

  public Long getTypeUid() {
    return (Long) getValue(1);
  }

  public String getExtKey() {
    return (String) getValue(2);
  }
}
