package ch.local.crm.shared.interfaces;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a mapping of an external key in the configuration of an interface.
 */
public class IntfConfigMappingKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private IntfConfigMappingKey(Long ssId, Long typeUid, String extKey) {
    // Unlike LcmConfigMappingKey, ssId stays a plain Long, so the first values of the two key
    // types differ in class.
    super(ssId, typeUid, extKey);
  }

  public Long getSsId() {
    return (Long) getValue(0);
  }

  public Long getTypeUid() {
    return (Long) getValue(1);
  }

  public String getExtKey() {
    return (String) getValue(2);
  }
}
