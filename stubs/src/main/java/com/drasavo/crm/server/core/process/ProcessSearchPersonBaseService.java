// Stand-in for the host platform's ProcessSearchPersonBaseService: the frame of the process wizard's person search (the query, its tables and its execution are the project's).
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonBean;

import java.util.Collection;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.service.AbstractService;

public abstract class ProcessSearchPersonBaseService extends AbstractService implements IProcessSearchPersonBaseService {

  /**
   * The aliased tables a search joins.
   */
  public static class TableAliasHolder {
    private final BsiPerson_aliased m_person = new BsiPerson_aliased("p");
    private final BsiDefaultAddressView_aliased m_defaultAddresses = new BsiDefaultAddressView_aliased("dav");
    private final BsiCity_aliased m_postalAddressCity = new BsiCity_aliased("pac");

    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    public BsiDefaultAddressView_aliased getDefaultAddresses() {
      return m_defaultAddresses;
    }

    public BsiCity_aliased getPostalAddressCity() {
      return m_postalAddressCity;
    }
  }

  protected abstract TableAliasHolder createTableAliasHolder();

  /**
   * The search's select (null when nothing is to be searched).
   */
  protected abstract IContribution createQuery(ProcessSearchPersonBean searchBean, CoreBinds binds, TableAliasHolder tables);

  /**
   * The select of the person columns.
   */
  protected abstract IContribution generatePersonSelectContribution(TableAliasHolder tables);

  /**
   * Runs the select and puts the result rows into the bean (the given table aliases without row level constraints).
   */
  protected abstract void executeQuery(ProcessSearchPersonBean searchBean, CoreBinds binds, IContribution contribution, Collection<String> disableRowLevelConstraintsForTableAliasCollection);
}
