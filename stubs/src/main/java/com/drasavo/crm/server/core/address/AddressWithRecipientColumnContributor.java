// Stand-in for the host platform's AddressWithRecipientColumnContributor: the address columns plus the recipient (the person or company the address belongs to).
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;

import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public class AddressWithRecipientColumnContributor extends AddressColumnContributor {
  private final BsiAddress_aliased m_address;
  private final BsiPerson_aliased m_person;
  private final BsiCompany_aliased m_company;

  public AddressWithRecipientColumnContributor(CoreBinds binds, String addressTableAlias, String cityTableAlias, String globalTextTableAlias, String personTableAlias, String companyTableAlias) {
    super(binds, addressTableAlias, cityTableAlias);
    m_address = new BsiAddress_aliased(addressTableAlias);
    m_person = new BsiPerson_aliased(personTableAlias);
    m_company = new BsiCompany_aliased(companyTableAlias);
  }

  /**
   * Also outer-joins the person and the company the address belongs to.
   */
  @Override
  public void addAdditionalJoins(IContribution contribution, final CharSequence addressKeyProperty, boolean isPhysicalRequired) {
    super.addAdditionalJoins(contribution, addressKeyProperty, isPhysicalRequired);
    contribution.leftOuterJoin(m_person.TABLE, QL.eq(m_person.key, m_address.itemKey));
    contribution.leftOuterJoin(m_company.TABLE, QL.eq(m_company.key, m_address.itemKey));
  }

  @Override
  protected List<CharSequence> getPhysicalDataParts() {
    List<CharSequence> parts = super.getPhysicalDataParts();
    parts.add(0, QL.coalesce(m_person.displayName, m_company.displayName));
    return parts;
  }

  @Override
  protected String rawPhysicalAddressStringPattern() {
    return "Recipient=[%s], " + super.rawPhysicalAddressStringPattern();
  }
}
