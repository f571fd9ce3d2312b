package ch.local.crm.shared.lead;

import ch.local.crm.shared.contract.ContractKey;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a contract of a lead.
 */
public class LcmLeadContractKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmLeadContractKey(LcmLeadKey leadKey, ContractKey contractKey) {
    super(leadKey, contractKey);
  }

  /**
   * The indexes follow the constructor order: 0 is the lead and 1 is the contract. Reordering the
   * constructor parameters breaks both getters.
   */
  public LcmLeadKey getLeadKey() {
    return (LcmLeadKey) getValue(0);
  }

  public ContractKey getContractKey() {
    return (ContractKey) getValue(1);
  }
}
