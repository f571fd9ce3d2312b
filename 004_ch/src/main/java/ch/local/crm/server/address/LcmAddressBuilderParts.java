/*
 * Builds query-builder parts that join address tables, plus city, PO box text and address-usage
 * tables, for persons, companies, leads and contracts, and that expose city and address columns as
 * composer attributes. Entity parts add their joins in additionalJoins and restrict them in
 * joinConstraint. The person and company usage variants AND a parent-key match onto a base
 * constraint of channel list, non-null address key and one usage uid. Concrete usage classes
 * differ from each other only in getUsageUid and in their constructor's entity type. Attribute
 * parts read columns through the aliases their parent entity part created, so the parent must have
 * contributed those joins. joinDefaultAddress is a static helper that left-joins a default address
 * and, optionally, its city.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.contract.LcmContractBuilderParts;
import ch.local.crm.server.lead.LcmLeadBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.shared.address.LcmAddressDataModelItems;
import ch.local.crm.shared.core.address.LcmAddressUsageCodeType;

import com.drasavo.crm.server.core.address.AddressBuilderParts;
import com.drasavo.crm.server.core.address.BsiAddressUsage_aliased;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder of nested types and static helpers only; the private constructor keeps it from being
 * instantiated.
 */
public class LcmAddressBuilderParts implements DataModelConstants {

  /**
   * Narrows getAddress to BsiXAddress_aliased so attribute parts typed against this interface,
   * such as the address number part, can reach columns like addressNo.
   */
  public interface ILcmAddressEntityPart extends AddressBuilderParts.IAddressEntityPart {
    BsiXAddress_aliased getAddress();
  }

  /**
   * Adds a BsiXCity_aliased accessor on top of the physical address part. The location-size,
   * zip-code and directory attribute parts read their columns through it, so any parent given to
   * them must supply a joined city alias.
   */
  public interface ILcmPhysicalAddressEntityPart extends AddressBuilderParts.IPhysicalAddressEntityPart {
    BsiXCity_aliased getCity();
  }

  /**
   * Base for physical addresses filtered by one usage. It owns three aliases: city, PO box global
   * text and address usage. It joins all three and constrains the rows to physical channels and to
   * the uid returned by getUsageUid, which each concrete subclass supplies.
   */
  public static abstract class AbstractLcmPhysicalAddressWithUsageEntityPart<PARENT extends IEntityPart> extends AddressBuilderParts.AbstractPhysicalAddressEntityPart<PARENT> implements IJoinedEntityPart<PARENT>, ILcmPhysicalAddressWithUsageEntityPart {
    /**
     * City alias exposed through getCity. The city attribute parts depend on it being joined in
     * additionalJoins.
     */
    private final BsiXCity_aliased m_city;
    /**
     * Alias for the global text joined through the address's PO box text link. The PO box
     * attribute part reads its text column through getPoBoxGlobalText.
     */
    private final BsiGlobalText_aliased m_poBoxGlobalText;
    /**
     * Usage alias. It is private to this class and is read only by joinConstraint, to compare
     * usageUid.
     */
    private final BsiAddressUsage_aliased m_addressUsage;

    /**
     * The aliases are requested only after super has run, because newAlias is called on the
     * builder that super stored. Each alias is created once per part instance, and every later
     * join and column reference reuses it.
     */
    protected AbstractLcmPhysicalAddressWithUsageEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_city = new BsiXCity_aliased(getBuilder().newAlias("lci"));
      m_poBoxGlobalText = new BsiGlobalText_aliased(getBuilder().newAlias("pbn"));
      m_addressUsage = new BsiAddressUsage_aliased(getBuilder().newAlias("au"));
    }

    @Override
    public BsiXCity_aliased getCity() {
      return m_city;
    }

    @Override
    public BsiGlobalText_aliased getPoBoxGlobalText() {
      return m_poBoxGlobalText;
    }

    /**
     * One-to-many toward the parent, because a person or company can own several addresses.
     * manyToOneJoinAttribute therefore returns null, and the link to the parent lives in the
     * subclasses' joinConstraint.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * City, PO box text and usages are contributed as implicit left outer joins before the base
     * class adds its own. The left joins keep an address row even when it has no city or PO box
     * text. The usage filter is applied separately in joinConstraint.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.leftOuterJoinImplicit(getAddress().joinCity, m_city.ALIAS);
      contrib.leftOuterJoinImplicit(getAddress().joinPostalPoBoxGlobalText, m_poBoxGlobalText.ALIAS);
      // The usage rows joined here are matched against getUsageUid in joinConstraint, so this join
      // must exist for that condition to resolve.
      contrib.leftOuterJoinImplicit(getAddress().joinAddressUsages, m_addressUsage.ALIAS);
      super.additionalJoins(contrib, joinType);
    }

    /**
     * Example: for a person billing part, the subclass yields person.key = address.itemKey AND
     * (channelUid IN the physical channel uids AND key != NULL_KEY AND usage.usageUid =
     * BillingAddressWPCode.UID). The list and the uid go in as bind values, not as literal SQL.
     */
    @Override
    public QL.ICondition joinConstraint() {
      return QL.and(
          QL.in(getAddress().channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getPhysicalAddressUids(), Uid.class)),
          QL.ne(getAddress().key, QL.NULL_KEY),
          QL.eq(m_addressUsage.usageUid, getBuilder().getBinds().setUid(getUsageUid()))
          );
    }

  }

  /**
   * Person physical address part from the core layer, extended with an extra BsiXCity_aliased city
   * join so it satisfies ILcmPhysicalAddressEntityPart for the city attribute parts.
   */
  public static class LcmPersonPhysicalAddressEntityPart extends AddressBuilderParts.PersonPhysicalAddressEntityPart implements ILcmPersonPhysicalAddressEntityPart {
    private final BsiXCity_aliased m_city;

    public LcmPersonPhysicalAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, AddressDataModelItems.PersonPhysicalAddressEntity entity) {
      super(parent, entity);
      // Created after super so that getBuilder() is available. The alias is then reused by both
      // additionalJoins and getCity.
      m_city = new BsiXCity_aliased(getBuilder().newAlias("lci"));
    }

    /**
     * The extra city join comes before the core joins. It is a left outer join, so addresses
     * without a city still appear.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.leftOuterJoinImplicit(getAddress().joinCity, m_city.ALIAS);
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiXCity_aliased getCity() {
      return m_city;
    }
  }

  /**
   * Combines the core person physical address contract with the city accessor, so person addresses
   * can serve as parents of the city attribute parts.
   */
  public interface ILcmPersonPhysicalAddressEntityPart extends AddressBuilderParts.IPersonPhysicalAddressEntityPart, ILcmPhysicalAddressEntityPart {
  }

  /**
   * Company counterpart of the person physical address part. It adds the same extra city alias and
   * join, so company addresses can feed the city attribute parts.
   */
  public static class LcmCompanyPhysicalAddressEntityPart extends AddressBuilderParts.CompanyPhysicalAddressEntityPart implements ILcmCompanyPhysicalAddressEntityPart {
    private final BsiXCity_aliased m_city;

    public LcmCompanyPhysicalAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, AddressDataModelItems.CompanyPhysicalAddressEntity entity) {
      super(parent, entity);
      m_city = new BsiXCity_aliased(getBuilder().newAlias("lci"));
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.leftOuterJoinImplicit(getAddress().joinCity, m_city.ALIAS);
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiXCity_aliased getCity() {
      return m_city;
    }
  }

  /**
   * Lets company physical addresses be used wherever the city attribute parts expect an
   * ILcmPhysicalAddressEntityPart.
   */
  public interface ILcmCompanyPhysicalAddressEntityPart extends AddressBuilderParts.ICompanyPhysicalAddressEntityPart, ILcmPhysicalAddressEntityPart {
  }

  /**
   * Default-address variant that replaces the core address alias with its own "a" alias and joins
   * a city to it, so both getAddress and getCity refer to aliases created by this class.
   */
  public static class LcmDefaultAddressesPhysicalAddressEntityPart extends AddressBuilderParts.DefaultAddressesPhysicalAddressEntityPart implements ILcmDefaultAddressesEntityPart {
    /**
     * Returned by getAddress instead of the inherited address alias, so every column read and the
     * city join in additionalJoins use this alias.
     */
    private final BsiAddress_aliased m_address;
    private final BsiXCity_aliased m_city;

    /**
     * m_city and m_address are both requested from the builder after super has returned.
     */
    public LcmDefaultAddressesPhysicalAddressEntityPart(AddressBuilderParts.IDefaultAddressesEntityPart parent, AddressDataModelItems.DefaultAddressesPhysicalAddressEntity entity) {
      super(parent, entity);
      m_city = new BsiXCity_aliased(getBuilder().newAlias("lci"));
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
    }

    /**
     * getAddress() here resolves to m_address, so the city is joined through the "a" alias, not
     * the inherited one.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.leftOuterJoinImplicit(getAddress().joinCity, m_city.ALIAS);
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiAddress_aliased getAddress() {
      return m_address;
    }

    @Override
    public BsiXCity_aliased getCity() {
      return m_city;
    }

    @Override
    public void addSpecificAttributeConditions(AddressBuilderParts.AbstractSpecificElectronicAddressAttributePart<?, ?> specificElectronicAddressAttributePart, List<QL.ICondition> conditions) {
    }

    @Override
    public String getItemKey() {
      return null;
    }
  }

  /**
   * Gives default-address parts the city accessor for use with the city attribute parts.
   */
  public interface ILcmDefaultAddressesEntityPart extends AddressBuilderParts.IDefaultAddressesEntityPart, ILcmPhysicalAddressEntityPart {
  }

  /**
   * Typed link from a lead to one physical address, with the lead part as parent.
   */
  public interface ILcmLeadToPhysicalAddressEntityPart extends IJoinedEntityPart<LcmLeadBuilderParts.ILcmLeadEntityPart>, AddressBuilderParts.IAddressEntityPart {
  }

  /**
   * Electronic counterpart of ILcmPhysicalAddressWithUsageEntityPart. The uid returned here is
   * bound into the usage condition of joinConstraint.
   */
  public interface ILcmElectronicAddressWithUsageEntityPart extends AddressBuilderParts.IElectronicAddressEntityPart {
    public Uid getUsageUid();
  }

  /**
   * Typed link from a contract to its billing address.
   * ILcmContractToContractPhysicalAddressEntityPart below is the equivalent link to the contract's
   * customer postal address.
   */
  public interface ILcmContractToBillingPhysicalAddressEntityPart extends IJoinedEntityPart<LcmContractBuilderParts.ILcmContractEntityPart>, AddressBuilderParts.IAddressEntityPart {
  }

  public interface ILcmContractToContractPhysicalAddressEntityPart extends IJoinedEntityPart<LcmContractBuilderParts.ILcmContractEntityPart>, AddressBuilderParts.IAddressEntityPart {
  }

  /**
   * Joins the single physical address referenced by the lead's customerAddressKey. It is
   * many-to-one toward the lead and therefore has no usage filter, unlike the usage parts.
   */
  public static class LcmLeadToPhysicalAddressEntityPart extends AddressBuilderParts.AbstractPhysicalAddressEntityPart<LcmLeadBuilderParts.ILcmLeadEntityPart> implements ILcmLeadToPhysicalAddressEntityPart, ILcmPhysicalAddressEntityPart {

    public LcmLeadToPhysicalAddressEntityPart(LcmLeadBuilderParts.ILcmLeadEntityPart parent, LcmAddressDataModelItems.LcmLeadPhysicalAddressEntity entity) {
      // Takes the builder from the parent, so the address aliases come from the same query builder
      // as the lead. The entity argument is not passed on.
      super(parent.getBuilder(), parent);
    }

    /**
     * Many-to-one: each lead points to at most one address through customerAddressKey, which
     * manyToOneJoinAttribute names.
     */
    @Override
    public boolean isOneToMany() {
      return false;
    }

    /**
     * Returns a new BsiXCity_aliased on each call, built from the alias string of the inherited
     * city. City attribute parts therefore read columns under the base class's city alias, and
     * this class adds no city join of its own.
     */
    @Override
    public BsiXCity_aliased getCity() {
      return new BsiXCity_aliased(super.getCity().ALIAS);
    }

    /**
     * Selects from the bare address table, joined by the key equality in joinConstraint.
     */
    @Override
    protected CharSequence tableClause() {
      return getAddress().TABLE;
    }

    /**
     * The lead's foreign key column that points to the address. joinConstraint below compares the
     * same column with address.key.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return (this.<LcmLeadBuilderParts.ILcmLeadEntityPart> getParent()).getLcmLead().customerAddressKey;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(this.<LcmLeadBuilderParts.ILcmLeadEntityPart> getParent().getLcmLead().customerAddressKey, getAddress().key);
    }
  }

  /**
   * Same shape as the lead part, but follows the contract data's customerPostalAddressKey.
   */
  public static class LcmContractToContractPhysicalAddressEntityPart extends AddressBuilderParts.AbstractPhysicalAddressEntityPart<LcmContractBuilderParts.ILcmContractEntityPart> implements ILcmContractToContractPhysicalAddressEntityPart, ILcmPhysicalAddressEntityPart {

    public LcmContractToContractPhysicalAddressEntityPart(LcmContractBuilderParts.ILcmContractEntityPart parent, LcmAddressDataModelItems.LcmContractToContractAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public BsiXCity_aliased getCity() {
      return new BsiXCity_aliased(super.getCity().ALIAS);
    }

    @Override
    protected CharSequence tableClause() {
      return getAddress().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The contract data column holding the customer postal address key. joinConstraint below
      // uses it too, so both must name the same column.
      return (this.<LcmContractBuilderParts.ILcmContractEntityPart> getParent()).getLcmContractData().customerPostalAddressKey;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(this.<LcmContractBuilderParts.ILcmContractEntityPart> getParent().getLcmContractData().customerPostalAddressKey, getAddress().key);
    }
  }

  /**
   * Like the contract address part, but follows billtoPostalAddressKey, so a contract can be
   * joined to its billing and its contract address independently.
   */
  public static class LcmContractToBillingPhysicalAddressEntityPart extends AddressBuilderParts.AbstractPhysicalAddressEntityPart<LcmContractBuilderParts.ILcmContractEntityPart> implements ILcmContractToBillingPhysicalAddressEntityPart, ILcmPhysicalAddressEntityPart {

    public LcmContractToBillingPhysicalAddressEntityPart(LcmContractBuilderParts.ILcmContractEntityPart parent, LcmAddressDataModelItems.LcmContractToBillingAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public BsiXCity_aliased getCity() {
      return new BsiXCity_aliased(super.getCity().ALIAS);
    }

    @Override
    protected CharSequence tableClause() {
      return getAddress().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Bill-to key on the contract data. joinConstraint must use the same column for the
      // many-to-one link to stay consistent.
      return (this.<LcmContractBuilderParts.ILcmContractEntityPart> getParent()).getLcmContractData().billtoPostalAddressKey;
    }

    @Override
    public QL.ICondition joinConstraint() {
      return QL.eq(this.<LcmContractBuilderParts.ILcmContractEntityPart> getParent().getLcmContractData().billtoPostalAddressKey, getAddress().key);
    }
  }

  /**
   * Exposes the city's locationSizeUid as an attribute. It works only under parents whose getCity
   * alias was actually joined, such as the parts above that add the "lci" join.
   */
  public static class LcmPhysicalAddressLocationSizeUidAttributePart extends AbstractColumnPartByAttribute<ILcmPhysicalAddressEntityPart, LcmAddressDataModelItems.LcmCityLocationSizeUidAttribute> {

    public LcmPhysicalAddressLocationSizeUidAttributePart(ILcmPhysicalAddressEntityPart parent, LcmAddressDataModelItems.LcmCityLocationSizeUidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The generic parent type is repeated in the call so that getParent() is typed as
      // ILcmPhysicalAddressEntityPart and getCity() is visible.
      return this.<ILcmPhysicalAddressEntityPart> getParent().getCity().locationSizeUid;
    }

  }

  /**
   * Zip code attribute, read from the parent's city alias, not from the address row.
   */
  public static class LcmPhysicalAddressZipCodeAttributePart extends AbstractColumnPartByAttribute<ILcmPhysicalAddressEntityPart, LcmAddressDataModelItems.LcmPhysicalAddressZipCodeAttribute> {

    public LcmPhysicalAddressZipCodeAttributePart(ILcmPhysicalAddressEntityPart parent, LcmAddressDataModelItems.LcmPhysicalAddressZipCodeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return this.<ILcmPhysicalAddressEntityPart> getParent().getCity().zipCode;
    }

  }

  /**
   * Directory uid attribute, taken from the same parent city alias as the other city attributes.
   */
  public static class LcmPhysicalAddressDirectoryUidAttributePart extends AbstractColumnPartByAttribute<ILcmPhysicalAddressEntityPart, LcmAddressDataModelItems.LcmCityDirectoryUidAttribute> {

    public LcmPhysicalAddressDirectoryUidAttributePart(ILcmPhysicalAddressEntityPart parent, LcmAddressDataModelItems.LcmCityDirectoryUidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return this.<ILcmPhysicalAddressEntityPart> getParent().getCity().directoryUid;
    }

  }

  /**
   * Works on any core physical address part, because it reads only the address alias and not the
   * extended city.
   */
  public static class LcmPhysicalAddressAdditionalLine1AttributePart extends AbstractColumnPartByAttribute<AddressBuilderParts.IPhysicalAddressEntityPart, AddressDataModelItems.PhysicalAddressAdditionalLine1Attribute> {

    public LcmPhysicalAddressAdditionalLine1AttributePart(AddressBuilderParts.IPhysicalAddressEntityPart parent, AddressDataModelItems.PhysicalAddressAdditionalLine1Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      AddressBuilderParts.IPhysicalAddressEntityPart parent = getParent();
      // The single space is passed as quoted SQL text, not as a bind value, so it becomes part of
      // the generated column expression.
      return LcmQL.generateNVL(parent.getAddress().postalAdditionalLine1, "' '");
    }

  }

  public static class LcmPhysicalAddressAdditionalLine2AttributePart extends AbstractColumnPartByAttribute<AddressBuilderParts.IPhysicalAddressEntityPart, AddressDataModelItems.PhysicalAddressAdditionalLine2Attribute> {

    public LcmPhysicalAddressAdditionalLine2AttributePart(AddressBuilderParts.IPhysicalAddressEntityPart parent, AddressDataModelItems.PhysicalAddressAdditionalLine2Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      AddressBuilderParts.IPhysicalAddressEntityPart parent = getParent();
      return LcmQL.generateNVL(parent.getAddress().postalAdditionalLine2, "' '");
    }

  }

  /**
   * Street attribute built from postalDisplayStreet, with the same single-space literal handed to
   * generateNVL.
   */
  public static class LcmPhysicalAddressStreetAttributePart extends AbstractColumnPartByAttribute<AddressBuilderParts.IPhysicalAddressEntityPart, AddressDataModelItems.PhysicalAddressStreetAttribute> {

    public LcmPhysicalAddressStreetAttributePart(AddressBuilderParts.IPhysicalAddressEntityPart parent, AddressDataModelItems.PhysicalAddressStreetAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      AddressBuilderParts.IPhysicalAddressEntityPart parent = getParent();
      return LcmQL.generateNVL(parent.getAddress().postalDisplayStreet, "' '");
    }

  }

  /**
   * PO box attribute that combines text from two tables, so the parent must have joined the PO box
   * global text alias, as AbstractLcmPhysicalAddressWithUsageEntityPart does.
   */
  public static class LcmPhysicalAddressPoBoxAttributePart extends AbstractColumnPartByAttribute<AddressBuilderParts.IPhysicalAddressEntityPart, AddressDataModelItems.PhysicalAddressPoBoxAttribute> {

    public LcmPhysicalAddressPoBoxAttributePart(AddressBuilderParts.IPhysicalAddressEntityPart parent, AddressDataModelItems.PhysicalAddressPoBoxAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      AddressBuilderParts.IPhysicalAddressEntityPart parent = getParent();
      // The format puts the global text column first and the address's PO box text second,
      // separated by a space. QL.rtrim then removes trailing spaces from the result before it goes
      // to generateNVL with the single-space literal.
      return LcmQL.generateNVL(QL.rtrim(getBuilder().getBinds().printf("%s %s", parent.getPoBoxGlobalText().text, parent.getAddress().postalPoBoxText)), "' '");
    }

  }

  /**
   * Address number attribute. Its parent must implement ILcmAddressEntityPart so that getAddress
   * returns the extended alias that carries addressNo.
   */
  public static class LcmAddressNoAttribuetePart extends AbstractColumnPartByAttribute<ILcmAddressEntityPart, LcmAddressDataModelItems.LcmAddressNoAttribute> {

    public LcmAddressNoAttribuetePart(ILcmAddressEntityPart parent, LcmAddressDataModelItems.LcmAddressNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return this.<ILcmAddressEntityPart> getParent().getAddress().addressNo;
    }

  }

  /**
   * Ties an electronic usage part to a person parent.
   */
  public interface ILcmPersonElectronicAddressWithUsageEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmElectronicAddressWithUsageEntityPart {
  }

  /**
   * Adds the person link to the electronic usage constraint. The parent's builder is reused, so
   * all aliases live in the same query.
   */
  public abstract static class AbstractLcmPersonElectronicAddressWithUsageEntityPart extends AbstractLcmElectronicAddressWithUsageEntityPart<PersonBuilderParts.IPersonEntityPart> implements ILcmPersonElectronicAddressWithUsageEntityPart {
    public AbstractLcmPersonElectronicAddressWithUsageEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.AbstractLcmElectronicAddressWithUsageEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * The base constraint is computed first and then ANDed after the person-key match. Example:
     * person.key = address.itemKey AND (channel in electronic uids AND key != NULL_KEY AND usage =
     * getUsageUid()).
     */
    @Override
    public QL.ICondition joinConstraint() {
      QL.ICondition superJoinConstraint = super.joinConstraint();
      return QL.and(
          QL.eq(this.<PersonBuilderParts.IPersonEntityPart> getParent().getPerson().key, getAddress().itemKey),
          superJoinConstraint
          );
    }
  }

  public interface ILcmCompanyElectronicAddressWithUsageEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmElectronicAddressWithUsageEntityPart {
  }

  /**
   * Company twin of the person electronic usage part. It differs only in matching company.key
   * against the address itemKey.
   */
  public abstract static class AbstractLcmCompanyElectronicAddressWithUsageEntityPart extends AbstractLcmElectronicAddressWithUsageEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ILcmCompanyElectronicAddressWithUsageEntityPart {
    public AbstractLcmCompanyElectronicAddressWithUsageEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.AbstractLcmElectronicAddressWithUsageEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public QL.ICondition joinConstraint() {
      QL.ICondition superJoinConstraint = super.joinConstraint();
      return QL.and(
          QL.eq(this.<CompanyBuilderParts.ICompanyEntityPart> getParent().getCompany().key, getAddress().itemKey),
          superJoinConstraint
          );
    }
  }

  /**
   * Base for electronic addresses filtered by one usage. It joins only the usage table, since
   * electronic addresses have no city or PO box text here.
   */
  public abstract static class AbstractLcmElectronicAddressWithUsageEntityPart<PARENT extends IEntityPart> extends AddressBuilderParts.AbstractElectronicAddressEntityPart<PARENT> implements ILcmElectronicAddressWithUsageEntityPart, IJoinedEntityPart<PARENT> {

    /**
     * Usage alias read by joinConstraint. Without the join in additionalJoins the usageUid
     * comparison would have no table to refer to.
     */
    private final BsiAddressUsage_aliased m_addressUsage;

    protected AbstractLcmElectronicAddressWithUsageEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_addressUsage = new BsiAddressUsage_aliased(getBuilder().newAlias("au"));
    }

    /**
     * One-to-many toward the parent. That is why manyToOneJoinAttribute is null and the parent
     * link sits in the subclasses' joinConstraint.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * The usage table is left-joined before the core electronic joins, mirroring the physical base
     * class.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.leftOuterJoinImplicit(getAddress().joinAddressUsages, m_addressUsage.ALIAS);
      super.additionalJoins(contrib, joinType);
    }

    /**
     * Identical to the physical version except that the channel list comes from
     * getElectronicAddressUids, which keeps physical and electronic parts of the same usage apart.
     */
    @Override
    public QL.ICondition joinConstraint() {
      return QL.and(
          QL.in(getAddress().channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getElectronicAddressUids(), Uid.class)),
          QL.ne(getAddress().key, QL.NULL_KEY),
          QL.eq(m_addressUsage.usageUid, getBuilder().getBinds().setUid(getUsageUid()))
          );
    }
  }

  /**
   * Ties a physical usage part to a company parent.
   */
  public interface ILcmCompanyPhysicalAddressWithUsageEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmPhysicalAddressWithUsageEntityPart {
  }

  /**
   * Adds the company-key match to the physical usage constraint. Concrete company usage classes
   * only choose the uid.
   */
  public abstract static class AbstractLcmCompanyPhysicalAddressWithUsageEntityPart extends AbstractLcmPhysicalAddressWithUsageEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ILcmCompanyPhysicalAddressWithUsageEntityPart {
    public AbstractLcmCompanyPhysicalAddressWithUsageEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.AbstractLcmPhysicalAddressWithUsageEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public QL.ICondition joinConstraint() {
      // The base constraint is taken first and then wrapped in an AND with company.key =
      // address.itemKey, so rows from other companies are excluded.
      QL.ICondition superJoinConstraint = super.joinConstraint();
      return QL.and(
          QL.eq(this.<CompanyBuilderParts.ICompanyEntityPart> getParent().getCompany().key, getAddress().itemKey),
          superJoinConstraint
          );
    }
  }

  /**
   * Ties a physical usage part to a person parent.
   */
  public interface ILcmPersonPhysicalAddressWithUsageEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmPhysicalAddressWithUsageEntityPart {
  }

  /**
   * Adds the person-key match to the physical usage constraint. Concrete person usage classes only
   * choose the uid.
   */
  public abstract static class AbstractLcmPersonPhysicalAddressWithUsageEntityPart extends AbstractLcmPhysicalAddressWithUsageEntityPart<PersonBuilderParts.IPersonEntityPart> implements ILcmPersonPhysicalAddressWithUsageEntityPart {
    public AbstractLcmPersonPhysicalAddressWithUsageEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.AbstractLcmPhysicalAddressWithUsageEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public QL.ICondition joinConstraint() {
      QL.ICondition superJoinConstraint = super.joinConstraint();
      return QL.and(
          QL.eq(this.<PersonBuilderParts.IPersonEntityPart> getParent().getPerson().key, getAddress().itemKey),
          superJoinConstraint
          );
    }
  }

  /**
   * Physical address with city access and a single usage uid. That uid is bound into
   * joinConstraint on every call.
   */
  public interface ILcmPhysicalAddressWithUsageEntityPart extends ILcmPhysicalAddressEntityPart {
    public Uid getUsageUid();
  }

  /**
   * Person physical address restricted to the usage uid below.
   */
  public static class LcmPersonPhysicalMailingAddressEntityPart extends AbstractLcmPersonPhysicalAddressWithUsageEntityPart {
    public LcmPersonPhysicalMailingAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonPhysicalMailingAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      // Builds the uid from the literal code id 113502 on AddressUsageCodeType. The company and
      // electronic mailing parts use the same call, so all four filter on the same usage.
      return Uid.create(113502, AddressUsageCodeType.class);
    }
  }

  /**
   * Company counterpart of the person mailing part, with the same uid.
   */
  public static class LcmCompanyPhysicalMailingAddressEntityPart extends AbstractLcmCompanyPhysicalAddressWithUsageEntityPart {
    public LcmCompanyPhysicalMailingAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyPhysicalMailingAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return Uid.create(113502, AddressUsageCodeType.class);
    }
  }

  /**
   * Person electronic part with the same mailing uid as the physical one. The channel list in the
   * base constraint is what separates the two.
   */
  public static class LcmPersonElectronicMailingAddressEntityPart extends AbstractLcmPersonElectronicAddressWithUsageEntityPart {
    public LcmPersonElectronicMailingAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonElectronicMailingAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return Uid.create(113502, AddressUsageCodeType.class);
    }
  }

  public static class LcmCompanyElectronicMailingAddressEntityPart extends AbstractLcmCompanyElectronicAddressWithUsageEntityPart {
    public LcmCompanyElectronicMailingAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyElectronicMailingAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return Uid.create(113502, AddressUsageCodeType.class);
    }
  }

  /**
   * Person physical address restricted to the uid built from 113501.
   */
  public static class LcmPersonPhysicalPrivateAddressEntityPart extends AbstractLcmPersonPhysicalAddressWithUsageEntityPart {
    public LcmPersonPhysicalPrivateAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonPhysicalPrivateAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      // The literal 113501 is also used by the electronic private part, so physical and electronic
      // private addresses differ only by channel.
      return Uid.create(113501, AddressUsageCodeType.class);
    }
  }

  public static class LcmPersonElectronicPrivateAddressEntityPart extends AbstractLcmPersonElectronicAddressWithUsageEntityPart {
    public LcmPersonElectronicPrivateAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonElectronicPrivateAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return Uid.create(113501, AddressUsageCodeType.class);
    }
  }

  /**
   * Person physical PO box variant, using a uid defined in LcmAddressUsageCodeType instead of a
   * literal id.
   */
  public static class LcmPersonPhysicalPrivateAddressPoBoxEntityPart extends AbstractLcmPersonPhysicalAddressWithUsageEntityPart {
    public LcmPersonPhysicalPrivateAddressPoBoxEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonPhysicalPrivateAddressPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.PrivateAddressPoBoxCode.UID;
    }
  }

  public static class LcmPersonElectronicPrivateAddressPoBoxEntityPart extends AbstractLcmPersonElectronicAddressWithUsageEntityPart {
    public LcmPersonElectronicPrivateAddressPoBoxEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonElectronicPrivateAddressPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.PrivateAddressPoBoxCode.UID;
    }
  }

  /**
   * Billing usage exists for person and company, physical and electronic. All four return
   * BillingAddressWPCode.UID.
   */
  public static class LcmPersonPhysicalBillingAddressEntityPart extends AbstractLcmPersonPhysicalAddressWithUsageEntityPart {
    public LcmPersonPhysicalBillingAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonPhysicalBillingAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.BillingAddressWPCode.UID;
    }
  }

  public static class LcmCompanyPhysicalBillingAddressEntityPart extends AbstractLcmCompanyPhysicalAddressWithUsageEntityPart {
    public LcmCompanyPhysicalBillingAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyPhysicalBillingAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.BillingAddressWPCode.UID;
    }
  }

  public static class LcmPersonElectronicBillingAddressEntityPart extends AbstractLcmPersonElectronicAddressWithUsageEntityPart {
    public LcmPersonElectronicBillingAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonElectronicBillingAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.BillingAddressWPCode.UID;
    }
  }

  public static class LcmCompanyElectronicBillingAddressEntityPart extends AbstractLcmCompanyElectronicAddressWithUsageEntityPart {
    public LcmCompanyElectronicBillingAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyElectronicBillingAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.BillingAddressWPCode.UID;
    }
  }

  /**
   * Contract-address usage for persons. Three other parts of this file return the same
   * ContractAddressCode.UID.
   */
  public static class LcmPersonPhysicalContractAddressEntityPart extends AbstractLcmPersonPhysicalAddressWithUsageEntityPart {
    public LcmPersonPhysicalContractAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonPhysicalContractAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.ContractAddressCode.UID;
    }
  }

  public static class LcmCompanyPhysicalContractAddressEntityPart extends AbstractLcmCompanyPhysicalAddressWithUsageEntityPart {
    public LcmCompanyPhysicalContractAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyPhysicalContractAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.ContractAddressCode.UID;
    }
  }

  public static class LcmPersonElectronicContractAddressEntityPart extends AbstractLcmPersonElectronicAddressWithUsageEntityPart {
    public LcmPersonElectronicContractAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonElectronicContractAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.ContractAddressCode.UID;
    }
  }

  public static class LcmCompanyElectronicContractAddressEntityPart extends AbstractLcmCompanyElectronicAddressWithUsageEntityPart {
    public LcmCompanyElectronicContractAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyElectronicContractAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.ContractAddressCode.UID;
    }
  }

  /**
   * Primary PO box usage, used for persons and companies in both channels.
   */
  public static class LcmPersonPhysicalPrimaryAddressPoBoxEntityPart extends AbstractLcmPersonPhysicalAddressWithUsageEntityPart {
    public LcmPersonPhysicalPrimaryAddressPoBoxEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonPhysicalPrimaryAddressPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.PrimaryAddressPoBoxCode.UID;
    }
  }

  public static class LcmCompanyPhysicalPrimaryAddressPoBoxEntityPart extends AbstractLcmCompanyPhysicalAddressWithUsageEntityPart {
    public LcmCompanyPhysicalPrimaryAddressPoBoxEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyPhysicalPrimaryAddressPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.PrimaryAddressPoBoxCode.UID;
    }
  }

  public static class LcmPersonElectronicPrimaryAddressPoBoxEntityPart extends AbstractLcmPersonElectronicAddressWithUsageEntityPart {
    public LcmPersonElectronicPrimaryAddressPoBoxEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonElectronicPrimaryAddressPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.PrimaryAddressPoBoxCode.UID;
    }
  }

  public static class LcmCompanyElectronicPrimaryAddressPoBoxEntityPart extends AbstractLcmCompanyElectronicAddressWithUsageEntityPart {
    public LcmCompanyElectronicPrimaryAddressPoBoxEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyElectronicPrimaryAddressPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.PrimaryAddressPoBoxCode.UID;
    }
  }

  /**
   * Mailing-address-mutated usage for persons.
   */
  public static class LcmPersonPhysicalMailingAddressMutatedEntityPart extends AbstractLcmPersonPhysicalAddressWithUsageEntityPart {
    public LcmPersonPhysicalMailingAddressMutatedEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonPhysicalMailingAddressMutatedEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      // Unlike the other usages, the mutated codes are split by owner type: persons use
      // PersonMailingAddressMutatedCode, companies use CompanyMailingAddressMutatedCode.
      return LcmAddressUsageCodeType.PersonMailingAddressMutatedCode.UID;
    }
  }

  public static class LcmCompanyPhysicalMailingAddressMutatedEntityPart extends AbstractLcmCompanyPhysicalAddressWithUsageEntityPart {
    public LcmCompanyPhysicalMailingAddressMutatedEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyPhysicalMailingAddressMutatedEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      // Company-specific mutated code. Swapping it with the person code would make company parts
      // match person usages.
      return LcmAddressUsageCodeType.CompanyMailingAddressMutatedCode.UID;
    }
  }

  public static class LcmPersonElectronicMailingAddressMutatedEntityPart extends AbstractLcmPersonElectronicAddressWithUsageEntityPart {
    public LcmPersonElectronicMailingAddressMutatedEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonElectronicMailingAddressMutatedEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.PersonMailingAddressMutatedCode.UID;
    }
  }

  public static class LcmCompanyElectronicMailingAddressMutatedEntityPart extends AbstractLcmCompanyElectronicAddressWithUsageEntityPart {
    public LcmCompanyElectronicMailingAddressMutatedEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyElectronicMailingAddressMutatedEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.CompanyMailingAddressMutatedCode.UID;
    }
  }

  /**
   * Person mutated PO box usage. The company classes below use the company-specific PO box code.
   */
  public static class LcmPersonPhysicalMailingAddressMutatedPoBoxEntityPart extends AbstractLcmPersonPhysicalAddressWithUsageEntityPart {
    public LcmPersonPhysicalMailingAddressMutatedPoBoxEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonPhysicalMailingAddressMutatedPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.PersonMailingAddressMutatedPoBoxCode.UID;
    }
  }

  public static class LcmCompanyPhysicalMailingAddressMutatedPoBoxEntityPart extends AbstractLcmCompanyPhysicalAddressWithUsageEntityPart {
    public LcmCompanyPhysicalMailingAddressMutatedPoBoxEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyPhysicalMailingAddressMutatedPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.CompanyMailingAddressMutatedPoBoxCode.UID;
    }
  }

  public static class LcmPersonElectronicMailingAddressMutatedPoBoxEntityPart extends AbstractLcmPersonElectronicAddressWithUsageEntityPart {
    public LcmPersonElectronicMailingAddressMutatedPoBoxEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmAddressDataModelItems.LcmPersonElectronicMailingAddressMutatedPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.PersonMailingAddressMutatedPoBoxCode.UID;
    }
  }

  public static class LcmCompanyElectronicMailingAddressMutatedPoBoxEntityPart extends AbstractLcmCompanyElectronicAddressWithUsageEntityPart {
    public LcmCompanyElectronicMailingAddressMutatedPoBoxEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyElectronicMailingAddressMutatedPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.CompanyMailingAddressMutatedPoBoxCode.UID;
    }
  }

  /**
   * Invoice usage is defined only for companies, in physical and electronic form.
   */
  public static class LcmCompanyPhysicalInvoiceAddressEntityPart extends AbstractLcmCompanyPhysicalAddressWithUsageEntityPart {
    public LcmCompanyPhysicalInvoiceAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyPhysicalInvoiceAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.InvoiceAddressEPCode.UID;
    }
  }

  public static class LcmCompanyElectronicInvoiceAddressEntityPart extends AbstractLcmCompanyElectronicAddressWithUsageEntityPart {
    public LcmCompanyElectronicInvoiceAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyElectronicInvoiceAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.InvoiceAddressEPCode.UID;
    }
  }

  /**
   * Company invoice PO box usage, physical channel.
   */
  public static class LcmCompanyPhysicalInvoiceAddressPoBoxEntityPart extends AbstractLcmCompanyPhysicalAddressWithUsageEntityPart {
    public LcmCompanyPhysicalInvoiceAddressPoBoxEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyPhysicalInvoiceAddressPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.InvoiceAddressPoBoxEPCode.UID;
    }
  }

  public static class LcmCompanyElectronicInvoiceAddressPoBoxEntityPart extends AbstractLcmCompanyElectronicAddressWithUsageEntityPart {
    public LcmCompanyElectronicInvoiceAddressPoBoxEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyElectronicInvoiceAddressPoBoxEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.InvoiceAddressPoBoxEPCode.UID;
    }
  }

  /**
   * Owner-address usage. Among the usage parts it appears only as a company physical part.
   */
  public static class LcmCompanyOwnerAddressEntityPart extends AbstractLcmCompanyPhysicalAddressWithUsageEntityPart {
    public LcmCompanyOwnerAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmAddressDataModelItems.LcmCompanyPhysicalOwnerAddressEntity entity) {
      super(parent, entity);
    }

    @Override
    public Uid getUsageUid() {
      return LcmAddressUsageCodeType.CompanyOwnerAddressCode.UID;
    }
  }

  private LcmAddressBuilderParts() {
  }

  /**
   * Convenience overload that joins the default address without a city by passing null for
   * cityAlias.
   */
  public static void joinDefaultAddress(IContribution contrib, IQueryBuilder builder, BsiAddress_aliased addressAlias, CharSequence itemKey, long keyDescriptorId, Uid addressTypeUid) {
    joinDefaultAddress(contrib, builder, addressAlias, null, itemKey, keyDescriptorId, addressTypeUid);
  }

  /**
   * Left-joins the default address of one item, and optionally its city. itemKey is inserted as
   * SQL text, while the flag, keyDescriptorId and addressTypeUid go in as bind values. Because
   * both joins are left outer, the driving rows remain when no default address or city exists.
   */
  public static void joinDefaultAddress(IContribution contrib, IQueryBuilder builder, BsiAddress_aliased addressAlias, BsiCity_aliased cityAlias, CharSequence itemKey, long keyDescriptorId, Uid addressTypeUid) {
    contrib.leftOuterJoin(addressAlias.TABLE,
        QL.eq(addressAlias.defaultAddress, builder.getBinds().setBoolean(true)),
        QL.eq(addressAlias.itemKey_key0, itemKey),
        QL.eq(addressAlias.itemKey_typeId, builder.getBinds().setLong(keyDescriptorId)),
        QL.eq(addressAlias.channelUid, builder.getBinds().setUid(addressTypeUid))
        );
    // The city is joined only when the caller supplies an alias, and it is matched only for
    // address rows whose cityKey is not NULL_KEY.
    if (cityAlias != null) {
      contrib.leftOuterJoin(cityAlias.TABLE,
          QL.eq(addressAlias.cityKey, cityAlias.key),
          QL.ne(addressAlias.cityKey, QL.NULL_KEY)
          );
    }
  }

}
