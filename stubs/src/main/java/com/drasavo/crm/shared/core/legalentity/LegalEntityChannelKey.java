// Stand-in for the host platform's LegalEntityChannelKey: the key of a message channel of a company or person.
package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

/**
 * Key of a message channel of a company or person.
 */
public class LegalEntityChannelKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LegalEntityChannelKey(Long legalEntityKey0, Long legalEntityTypeId, Uid channelUid) {
    super(legalEntityKey0, legalEntityTypeId, channelUid);
  }

  public static LegalEntityChannelKey createEx(ILegalEntityKey legalEntityKey, Uid channelUid) {
    return new LegalEntityChannelKey(legalEntityKey.unwrap(), legalEntityKey.getDescriptor().getKeyId(), channelUid);
  }

  public ILegalEntityKey getLegalEntityKey() {
    return (ILegalEntityKey) DomainRegistry.getDomainKeyDescriptor(getLegalEntityTypeId()).createKey(getLegalEntityKey0());
  }

  public Long getLegalEntityKey0() {
    return (Long) getValue(0);
  }

  public Long getLegalEntityTypeId() {
    return (Long) getValue(1);
  }

  public Uid getChannelUid() {
    return (Uid) getValue(2);
  }
}
