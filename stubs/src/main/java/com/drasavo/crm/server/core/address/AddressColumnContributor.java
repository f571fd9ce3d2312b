// Stand-in for the host platform's AddressColumnContributor: adds the address of a key property to a query, as one text column of the physical address data.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.persistence.CoreBinds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;

public class AddressColumnContributor {
  private final CoreBinds m_binds;
  private final BsiAddress_aliased m_address;
  private final BsiCity_aliased m_city;

  public AddressColumnContributor(CoreBinds binds, String addressTableAlias, String cityTableAlias) {
    m_binds = binds;
    m_address = new BsiAddress_aliased(addressTableAlias);
    m_city = new BsiCity_aliased(cityTableAlias);
  }

  public CoreBinds getBinds() {
    return m_binds;
  }

  /**
   * Joins the address of the key property (inner join if a physical address is required, else
   * outer) and its city.
   */
  public void addAdditionalJoins(IContribution contribution, final CharSequence addressKeyProperty, boolean isPhysicalRequired) {
    contribution.join(isPhysicalRequired ? JoinType.JOIN : JoinType.LEFT_OUTER_JOIN, m_address.TABLE, QL.eq(m_address.key, addressKeyProperty));
    contribution.leftOuterJoin(m_city.TABLE, QL.eq(m_address.cityKey, m_city.key));
  }

  /**
   * The physical address as one text column: the data parts put into the string pattern, grouped
   * by the implicit group by columns.
   */
  public void addPhysicalAddressColumn(IContribution contribution, CharSequence addressKeyProperty, String columnAlias) {
    addAdditionalJoins(contribution, addressKeyProperty, false);
    contribution.select(m_binds.printf(rawPhysicalAddressStringPattern(), getPhysicalDataParts().toArray()), columnAlias, AggregationType.NOT_AGGREGATED);
    contribution.groupBy(getPhysicalImplicitGroupByColumns().toArray());
  }

  protected List<CharSequence> getPhysicalDataParts() {
    return new ArrayList<CharSequence>(Arrays.<CharSequence> asList(m_address.postalAdditionalLine1, m_address.postalDisplayStreet, m_city.zipCode, m_city.city, m_address.countryUid));
  }

  protected List<CharSequence> getPhysicalImplicitGroupByColumns() {
    return getPhysicalDataParts();
  }

  /**
   * One placeholder per physical data part, in the same order.
   */
  protected String rawPhysicalAddressStringPattern() {
    return "AdditionalLine1=[%s], Street=[%s], ZipCode=[%s], City=[%s], CountryUid=[%s]";
  }
}
