/*
 * Top-level wrapper that carries a list of contracts under the JSON key contracts; the list stays
 * null when nothing was loaded.
 */
package ch.local.crm.server.interfaces.restsync.contract;

import java.util.List;

public class ContractsItem {

  private List<ContractItem> m_contracts;

  public List<ContractItem> getContracts() {
    return m_contracts;
  }

  public void setContracts(List<ContractItem> contracts) {
    m_contracts = contracts;
  }

}
