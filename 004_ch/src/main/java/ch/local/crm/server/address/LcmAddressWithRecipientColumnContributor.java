/*
 * Extends the address-with-recipient column contributor so that address queries also join the
 * address-mapping and external-join tables and return extra columns. The constructors resolve
 * seven table aliases, either from a query builder, from fixed base names or given explicitly;
 * they pass five of them to the superclass and wrap four in aliased table views.
 * addAdditionalJoins adds two left outer joins after the superclass joins. The data-part list, the
 * implicit group-by list and the raw pattern are kept parallel: the same eight columns appear in
 * the same order in both lists and as eight placeholders in the pattern, so an addition belongs in
 * all three.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.persistence.orm.BsiXAddressMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;

import com.drasavo.crm.server.core.address.AddressWithRecipientColumnContributor;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;

import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public class LcmAddressWithRecipientColumnContributor extends AddressWithRecipientColumnContributor {

  private BsiXAddress_aliased m_address;
  private BsiXCity_aliased m_city;
  private BsiXAddressMapping_aliased m_addressMapping;
  private BsiXExtJoin_aliased m_extJoin;

  /**
   * Takes the binds and all seven aliases from the builder, using the same base names as the
   * defaults of the binds-only constructor.
   */
  public LcmAddressWithRecipientColumnContributor(IQueryBuilder builder) {
    this(builder.getBinds(), //
        builder.newAlias("adr"), //
        builder.newAlias("city"), //
        builder.newAlias("gtext"), //
        builder.newAlias("adrpers"), //
        builder.newAlias("adrcomp"), //
        builder.newAlias("am"), //
        builder.newAlias("ej"));
  }


  /**
   * Uses the base names unchanged as aliases, so it fits a query in which these aliases are not
   * already taken.
   */
  public LcmAddressWithRecipientColumnContributor(CoreBinds binds) {
    this(binds, "adr", "city", "gtext", "adrpers", "adrcomp", "am", "ej");
  }

  /**
   * The address and city aliases also go to the superclass, so the extra columns and joins below
   * refer to the same table instances the superclass uses; the mapping and ext-join aliases are
   * used only in this class.
   */
  public LcmAddressWithRecipientColumnContributor(CoreBinds binds, String addressTableAlias, String cityTableAlias, String globalTextTableAlias, String personTableAlias, String companyTableAlias, String addressMappingTableAlias, String extJoinTableAlias) {
    super(binds, addressTableAlias, cityTableAlias, globalTextTableAlias, personTableAlias, companyTableAlias);
    m_address = new BsiXAddress_aliased(addressTableAlias);
    m_city = new BsiXCity_aliased(cityTableAlias);
    m_addressMapping = new BsiXAddressMapping_aliased(addressMappingTableAlias);
    m_extJoin = new BsiXExtJoin_aliased(extJoinTableAlias);
  }

  @Override
  public void addAdditionalJoins(IContribution contribution, final CharSequence addressKeyProperty, boolean isPhysicalRequired) {
    // The superclass joins run first; both conditions below refer to the address alias that was
    // handed to the superclass.
    super.addAdditionalJoins(contribution, addressKeyProperty, isPhysicalRequired);

    // Being an outer join, addresses without a mapping row stay in the result, with null mapping
    // columns.
    contribution.leftOuterJoin(m_addressMapping.TABLE, QL.eq(m_address.key, m_addressMapping.addressKey));
    // An ext-join row must match both the mapping's ext join number and a type id that
    // LcmQL.decode derives from the mapping's join key type; if either does not match, the
    // ext-join columns come back null.
    contribution.leftOuterJoin(m_extJoin.TABLE, QL.eq(m_extJoin.key_key0, m_addressMapping.extJoinNr), QL.eq(m_extJoin.key_typeId, LcmQL.decode(m_addressMapping.joinKey_typeId, "318594", "108224", "108236")));
  }

  @Override
  protected List<CharSequence> getPhysicalDataParts() {
    // Appends to the superclass list, so the superclass columns keep their positions ahead of the
    // eight added here.
    List<CharSequence> dataParts = super.getPhysicalDataParts();
    dataParts.add(m_addressMapping.typeUid);

    dataParts.add(m_extJoin.interfaceUid);
    dataParts.add(m_extJoin.key_typeId);
    dataParts.add(m_extJoin.key_key0);
    dataParts.add(m_extJoin.joinNo);

    dataParts.add(m_address.addressNo);

    dataParts.add(m_city.onrpNo);
    dataParts.add(m_city.zipCode6);

    return dataParts;
  }

  @Override
  protected List<CharSequence> getPhysicalImplicitGroupByColumns() {
    // Groups by exactly the columns appended in getPhysicalDataParts, in the same order, so a
    // grouped query can still select them.
    List<CharSequence> implicitGroupByColumns = super.getPhysicalImplicitGroupByColumns();
    implicitGroupByColumns.add(m_addressMapping.typeUid);

    implicitGroupByColumns.add(m_extJoin.interfaceUid);
    implicitGroupByColumns.add(m_extJoin.key_typeId);
    implicitGroupByColumns.add(m_extJoin.key_key0);
    implicitGroupByColumns.add(m_extJoin.joinNo);

    implicitGroupByColumns.add(m_address.addressNo);

    implicitGroupByColumns.add(m_city.onrpNo);
    implicitGroupByColumns.add(m_city.zipCode6);

    return implicitGroupByColumns;
  }

  @Override
  protected String rawPhysicalAddressStringPattern() {
    // String.valueOf turns a null superclass pattern into "null" instead of throwing; each
    // appended placeholder matches one column appended in getPhysicalDataParts, in order.
    StringBuilder sb = new StringBuilder(String.valueOf(super.rawPhysicalAddressStringPattern()));
    sb.append(", AddressTypeUid=[%s]");
    sb.append(", InterfaceUid=[%s]");
    sb.append(", ExtJoinKeyTypeId=[%s]");
    sb.append(", ExtJoinKeyKey0=[%s]");
    sb.append(", ExtJoinNo=[%s]");
    sb.append(", AddressNo=[%s]");
    sb.append(", CityOnrpNo=[%s]");
    sb.append(", CityZipCode6=[%s]");
    return sb.toString();
  }
}
