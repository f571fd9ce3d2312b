package ch.local.crm.shared.external;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a search token of an external join.
 */
public class LcmExtJoinTokenKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmExtJoinTokenKey(Long itemKey, String tokenClean) {
    // Value 0 is itemKey and value 1 is tokenClean; the getters below read these indices, so
    // reorder them together.
    super(itemKey, tokenClean);
  }

  public Long getItemKey() {
    return (Long) getValue(0);
  }

  public String getTokenClean() {
    return (String) getValue(1);
  }
}
