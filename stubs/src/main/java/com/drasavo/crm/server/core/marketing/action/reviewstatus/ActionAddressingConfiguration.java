// Stand-in for the host platform's ActionAddressingConfiguration: how the recipients of a marketing action are addressed (channels, address usages in order, interest, flags).
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ActionAddressingConfiguration {
  private final Set<Uid> m_addressChannelUids;
  private final List<BsiActionAddressing> m_addressingUsageOrder;
  private final Uid m_interestUid;
  private final boolean m_considerOtherAddresses;
  private final boolean m_ignoreCompanyAddress;
  private final boolean m_manually;

  public ActionAddressingConfiguration(Set<Uid> addressChannelUids, List<BsiActionAddressing> addressingUsageOrder, Uid interestUid, boolean considerOtherAddresses,
      boolean ignoreCompanyAddress, boolean manually) {
    m_addressChannelUids = addressChannelUids;
    m_addressingUsageOrder = addressingUsageOrder;
    m_interestUid = interestUid;
    m_considerOtherAddresses = considerOtherAddresses;
    m_ignoreCompanyAddress = ignoreCompanyAddress;
    m_manually = manually;
  }

  public Set<Uid> getAddressChannelUids() {
    return m_addressChannelUids;
  }

  public List<BsiActionAddressing> getAddressingUsageOrder() {
    return m_addressingUsageOrder;
  }

  /**
   * The address usages of the addressing order (the default-address entry has none).
   */
  public Set<Uid> getAllowedAddressUsageSet() {
    Set<Uid> set = new LinkedHashSet<Uid>();
    if (m_addressingUsageOrder != null) {
      for (BsiActionAddressing a : m_addressingUsageOrder) {
        if (a.getUsageUid() != null) {
          set.add(a.getUsageUid());
        }
      }
    }
    return set;
  }

  public Uid getInterestUid() {
    return m_interestUid;
  }

  public boolean isConsiderOtherAddresses() {
    return m_considerOtherAddresses;
  }

  public boolean isIgnoreCompanyAddress() {
    return m_ignoreCompanyAddress;
  }

  public boolean isManually() {
    return m_manually;
  }
}
