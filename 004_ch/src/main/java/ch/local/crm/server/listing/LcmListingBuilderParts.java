/*
 * Builds the SQL pieces that let a composer or search form query the listing table and reach it
 * from related records. Each entity part takes its own table alias from the builder's newAlias
 * when constructed. Attribute and field parts reach that alias through
 * getParent().getLcmListing(), so their columns always refer to the table instance their parent
 * part aliased. Most attribute parts only return one column of that alias. The customer number and
 * customer name parts add correlated subqueries and joins, and the joined entity parts tie
 * listings to companies, persons, products and listing ranges.
 */
package ch.local.crm.server.listing;

import ch.local.crm.server.listingrange.LcmListingRangeBuilderParts.ILcmListingRangeEntityPart;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXListing_aliased;
import ch.local.crm.server.product.LcmProductBuilderParts.ILcmProductEntityPart;
import ch.local.crm.shared.listing.LcmListingDataModelItems.ActiveAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.ActiveSinceAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.AdvertisingBanTypeAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.AliasBusinessAreaAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.AliasFirstNameAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.AliasLastNameAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.AliasPartnerNameAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.AliasTitleAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.CompanyLcmListingCountAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.CompanyLcmListingEntity;
import ch.local.crm.shared.listing.LcmListingDataModelItems.CustomerNameAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.CustomerNoAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.EvtActivationAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.EvtActivationExpectedAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.EvtLastModAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.IsActivatedAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.LanguageAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.LastModByAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.LcmConnectionTypeAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.LcmListingAddressAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.LcmListingCategoryAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.LcmListingEntity;
import ch.local.crm.shared.listing.LcmListingDataModelItems.LcmListingKeyAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.LcmListingRangeLcmListingCountAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.LcmListingRangeLcmListingEntity;
import ch.local.crm.shared.listing.LcmListingDataModelItems.LcmListingTypeAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.LcmProductLcmListingEntity;
import ch.local.crm.shared.listing.LcmListingDataModelItems.ListTypeAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.PersonLcmListingCountAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.PersonLcmListingEntity;
import ch.local.crm.shared.listing.LcmListingDataModelItems.ServiceTypeAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.TarifTextAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.TelecomCompanyAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.TextAfterFirstnameAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.TextAfterLastnameAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.TextAfterMaidennameAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.TextAfterProfessionAttribute;
import ch.local.crm.shared.listing.LcmListingDataModelItems.TextBeforePhoneNumberAttribute;
import ch.local.crm.shared.listing.LcmListingSearchFormData.Active;
import ch.local.crm.shared.listing.LcmListingSearchFormData.CustomerNo;
import ch.local.crm.shared.listing.LcmListingSearchFormData.ListingAddress;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder for the nested part types; only the nested classes and interfaces are used, so the outer
 * class carries no state.
 */
public class LcmListingBuilderParts implements DataModelConstants {

  /**
   * Private so the holder is never instantiated; callers use the nested static types directly.
   */
  private LcmListingBuilderParts() {
  }

  /**
   * Common view of every listing-based entity part; attribute parts depend only on this to find
   * the aliased listing table they read columns from.
   */
  public static interface ILcmListingEntityPart extends IEntityPart {
    BsiXListing_aliased getLcmListing();
  }

  /**
   * Base of all listing entity parts: it creates the aliased listing table once per instance and
   * exposes its key as the primary attribute used for grouping and for joins from other parts.
   */
  public abstract static class AbstractLcmListingEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmListingEntityPart {

    /**
     * Alias made in the constructor and kept for the part's lifetime, so the table clause, the
     * columns and the join conditions of one part all refer to the same table instance.
     */
    private final BsiXListing_aliased m_lcmListing;

    protected AbstractLcmListingEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // newAlias is called with the prefix "l" on each construction, so two listing parts in one
      // query get separate aliases.
      m_lcmListing = new BsiXListing_aliased(getBuilder().newAlias("l"));
    }

    @Override
    public BsiXListing_aliased getLcmListing() {
      return m_lcmListing;
    }

    /**
     * The listing key is what count attributes select and what subqueries correlate on, so callers
     * rely on it being the key of this part's own alias.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_lcmListing.key;
    }
  }

  /**
   * Top-level listing part whose FROM clause is the aliased listing table; unlike
   * LcmListingEntityPart it adds no default row filter.
   */
  public static class LcmListingBuilderPart extends AbstractLcmListingEntityPart<IEntityPart> implements ILcmListingEntityPart {

    protected LcmListingBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmListing().TABLE;
    }
  }

  /**
   * Exposes the listing key itself as a selectable and filterable composer attribute.
   */
  public static class LcmListingNrAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, LcmListingKeyAttribute> {

    public LcmListingNrAttributePart(ILcmListingEntityPart parent, LcmListingKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().key;
    }
  }

  /**
   * Entry entity part created from the LcmListingEntity of the data model; it has no parent, so
   * its table becomes a root of the query.
   */
  public static class LcmListingEntityPart extends AbstractLcmListingEntityPart<IEntityPart> implements ILcmListingEntityPart {

    public LcmListingEntityPart(IQueryBuilder builder, LcmListingEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmListing().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Adds a default WHERE key <> '0' to what this part contributes, so a listing row whose key
      // is the string "0" is left out of results built from this entity.
      defaults.where(QL.ne(getLcmListing().key, "0"));
    }
  }

  /**
   * Composer attribute over the listingAddress column; LcmListingAddressFieldPart below targets
   * the same column from the search form.
   */
  public static class LcmListingAddressAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, LcmListingAddressAttribute> {

    public LcmListingAddressAttributePart(ILcmListingEntityPart parent, LcmListingAddressAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().listingAddress;
    }
  }

  public static class LcmListingAddressFieldPart extends AbstractColumnPartByField<ILcmListingEntityPart, ListingAddress> {

    public LcmListingAddressFieldPart(ILcmListingEntityPart parent, ListingAddress data) {
      // The third argument is passed through unchanged to AbstractColumnPartByField together with
      // the ListingAddress form field.
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().listingAddress;
    }
  }

  public static class LcmListingTypeAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, LcmListingTypeAttribute> {

    public LcmListingTypeAttributePart(ILcmListingEntityPart parent, LcmListingTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().listingTypeUid;
    }
  }

  /**
   * Search-form counterpart of ActiveAttributePart; both resolve to the listing's active column.
   */
  public static class LcmListingActiveFieldPart extends AbstractColumnPartByField<ILcmListingEntityPart, Active> {

    public LcmListingActiveFieldPart(ILcmListingEntityPart parent, Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().active;
    }
  }

  public static class ActiveAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, ActiveAttribute> {

    public ActiveAttributePart(ILcmListingEntityPart parent, ActiveAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().active;
    }
  }

  /**
   * Filters listings by a customer number typed into the search form, matching it through the
   * external join table rather than a listing column.
   */
  public static class LcmListingCustomerNoFieldPart extends AbstractColumnPartByField<ILcmListingEntityPart, CustomerNo> {

    /**
     * Separate aliased instance of the external join table, used only inside the IN subquery built
     * by createConstraints.
     */
    private final BsiXExtJoinJoin_aliased m_lcmExtJoinJoin;

    public LcmListingCustomerNoFieldPart(ILcmListingEntityPart parent, CustomerNo data) {
      super(parent, data, 0);
      m_lcmExtJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("lcmejj"));
    }

    /**
     * No direct column: the constraint is built entirely in createConstraints, so the value never
     * touches a listing column.
     */
    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The input is upper-cased and trimmed before binding, so " ab12 " is compared as "AB12";
      // values stored in joinNo have to be upper-case for a match.
      String value = getData().getValue().toUpperCase().trim();
      // Keeps listings whose joinKey_key0 appears among the joinNr values of external join rows
      // with that joinNo; the value goes in as a bind variable from getBuilder().getBinds(), not
      // as SQL text.
      return QL.contribution().where(QL.in(getParent().getLcmListing().joinKey_key0, QL.select(m_lcmExtJoinJoin.joinNr).from(m_lcmExtJoinJoin.TABLE).where(QL.eq(m_lcmExtJoinJoin.joinNo, getBuilder().getBinds().setString(value)))));
    }
  }

  /**
   * Composer attribute for the customer number stored in the external join table, linked to the
   * listing by joinNr = joinKey_key0.
   */
  public static class CustomerNoAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, CustomerNoAttribute> {

    /**
     * Alias shared by createColumns, createConstraints and columnClause, so the default constraint
     * compares against the joinNo of the same joined table.
     */
    private final BsiXExtJoinJoin_aliased m_lcmExtJoinJoin;

    public CustomerNoAttributePart(ILcmListingEntityPart parent, CustomerNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmExtJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("lcmejj"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmExtJoinJoin.joinNo;
    }

    @Override
    public IContribution createColumns() {
      // Selects joinNo through a correlated scalar subquery restricted to rows whose master flag
      // is 1, so each listing yields at most the master row's number without adding join rows to
      // the outer query; the column is reported as not aggregated and grouped by the listing key.
      return QL.contribution().select(QL.select(columnClause()).from(m_lcmExtJoinJoin.TABLE).where(QL.eq(m_lcmExtJoinJoin.joinNr, getParent().getLcmListing().joinKey_key0), QL.eq(m_lcmExtJoinJoin.master, 1L)), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    /**
     * Operators 31 and 33 are answered with EXISTS subqueries and need no join; every other
     * operator reuses the standard comparison on joinNo.
     */
    @Override
    public IContribution createConstraints() {
      IContribution contribution = null;
      switch (getData().getOperator()) {
        // a customer number exists
        case 31:
          contribution = QL.contribution().where(QL.existsInTable(m_lcmExtJoinJoin.TABLE).where(QL.eq(m_lcmExtJoinJoin.joinNr, getParent().getLcmListing().joinKey_key0), QL.isNotNull(m_lcmExtJoinJoin.joinNo)));
          break;
        // the customer number is empty
        case 33:
          contribution = QL.contribution().where(QL.existsInTable(m_lcmExtJoinJoin.TABLE).where(QL.eq(m_lcmExtJoinJoin.joinNr, getParent().getLcmListing().joinKey_key0), QL.isNull(m_lcmExtJoinJoin.joinNo)));
          break;
        default:
          // The standard constraint compares columnClause (m_lcmExtJoinJoin.joinNo), so the
          // external join table is joined on joinNr = joinKey_key0 to put that column in scope;
          // the join has no master filter, so any linked row can satisfy it.
          contribution = super.createConstraints().join(m_lcmExtJoinJoin.TABLE, QL.eq(m_lcmExtJoinJoin.joinNr, getParent().getLcmListing().joinKey_key0));
      }
      return contribution;
    }
  }

  /**
   * Composer attribute for the customer's display name, where the customer behind joinKey_key0 may
   * be either a company or a person.
   */
  public static class CustomerNameAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, CustomerNameAttribute> {

    private final BsiCompany_aliased m_company;
    private final BsiPerson_aliased m_person;
    /**
     * Extra listing alias used only inside the column subquery, correlated back to the parent
     * listing by key.
     */
    private final BsiXListing_aliased m_listing;

    public CustomerNameAttributePart(ILcmListingEntityPart parent, CustomerNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      // Three new aliases per instance keep the subquery's company, person and listing tables
      // apart from the same tables elsewhere in the query.
      m_listing = new BsiXListing_aliased(getBuilder().newAlias("l"));
    }

    @Override
    protected CharSequence columnClause() {
      // Coalesce prefers the company display name and falls back to the person's, so a listing
      // whose join key matches a company shows the company name even if a person matches too; the
      // result is cast to a string.
      return QL.castString(QL.coalesce(m_company.displayName, m_person.displayName));
    }

    @Override
    public IContribution createColumns() {
      // Correlated subquery: the inner listing is matched on key to the parent listing and
      // left-joined to company and person on joinKey_key0, so a listing with neither still returns
      // a row whose name is null.
      return QL.contribution().select(QL.select(columnClause()).from(m_listing.TABLE).leftOuterJoin(m_company.TABLE, QL.eq(m_company.key, m_listing.joinKey_key0)).leftOuterJoin(m_person.TABLE, QL.eq(m_person.key, m_listing.joinKey_key0)).where(QL.eq(m_listing.key, getParent().getLcmListing().key)), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // Filtering needs the same company and person columns in the outer query, so both tables are
      // left-joined to the parent listing itself, keeping listings without a company or person
      // available to the comparison.
      return super.createConstraints().leftOuterJoin(m_company.TABLE, QL.eq(m_company.key, getParent().getLcmListing().joinKey_key0)).leftOuterJoin(m_person.TABLE, QL.eq(m_person.key, getParent().getLcmListing().joinKey_key0));
    }
  }

  /**
   * Maps the "active since" attribute to the evtActiveChanged column, the time the active flag
   * last changed, not a separate start date.
   */
  public static class ActiveSinceAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, ActiveSinceAttribute> {

    public ActiveSinceAttributePart(ILcmListingEntityPart parent, ActiveSinceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().evtActiveChanged;
    }
  }

  public static class AdvertisingBanTypeAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, AdvertisingBanTypeAttribute> {

    public AdvertisingBanTypeAttributePart(ILcmListingEntityPart parent, AdvertisingBanTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().adBanTypeUid;
    }
  }

  public static class ListTypeAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, ListTypeAttribute> {

    public ListTypeAttributePart(ILcmListingEntityPart parent, ListTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().listTypeUid;
    }
  }

  /**
   * The last-modified attribute reads evtChanged, while LastModByAttributePart below reads the
   * changedByNr of the same row.
   */
  public static class EvtLastModAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, EvtLastModAttribute> {

    public EvtLastModAttributePart(ILcmListingEntityPart parent, EvtLastModAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().evtChanged;
    }
  }

  public static class LastModByAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, LastModByAttribute> {

    public LastModByAttributePart(ILcmListingEntityPart parent, LastModByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().changedByNr;
    }
  }

  /**
   * The expected activation time and the actual activation time (EvtActivationAttributePart,
   * evtConnectionChanged) are distinct columns of the listing.
   */
  public static class EvtActivationExpectedAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, EvtActivationExpectedAttribute> {

    public EvtActivationExpectedAttributePart(ILcmListingEntityPart parent, EvtActivationExpectedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().evtExpectedActivation;
    }
  }

  /**
   * IsActivated reads connectionActive, which is a different column from the active flag used by
   * ActiveAttributePart.
   */
  public static class IsActivatedAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, IsActivatedAttribute> {

    public IsActivatedAttributePart(ILcmListingEntityPart parent, IsActivatedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().connectionActive;
    }
  }

  public static class EvtActivationAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, EvtActivationAttribute> {

    public EvtActivationAttributePart(ILcmListingEntityPart parent, EvtActivationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().evtConnectionChanged;
    }
  }

  public static class TelecomCompanyAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, TelecomCompanyAttribute> {

    public TelecomCompanyAttributePart(ILcmListingEntityPart parent, TelecomCompanyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().telcoUid;
    }
  }

  public static class ServiceTypeAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, ServiceTypeAttribute> {

    public ServiceTypeAttributePart(ILcmListingEntityPart parent, ServiceTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().serviceTypeUid;
    }
  }

  public static class AliasBusinessAreaAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, AliasBusinessAreaAttribute> {

    public AliasBusinessAreaAttributePart(ILcmListingEntityPart parent, AliasBusinessAreaAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().aliasBusinessareaProfession;
    }
  }

  public static class AliasLastNameAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, AliasLastNameAttribute> {

    public AliasLastNameAttributePart(ILcmListingEntityPart parent, AliasLastNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().aliasLastname;
    }
  }

  public static class AliasFirstNameAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, AliasFirstNameAttribute> {

    public AliasFirstNameAttributePart(ILcmListingEntityPart parent, AliasFirstNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().aliasFirstname;
    }
  }

  /**
   * The partner name attribute is stored in the aliasMiddlename column.
   */
  public static class AliasPartnerNameAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, AliasPartnerNameAttribute> {

    public AliasPartnerNameAttributePart(ILcmListingEntityPart parent, AliasPartnerNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().aliasMiddlename;
    }
  }

  /**
   * The alias title is a reference column (titleUid), not free text like the other alias
   * attributes.
   */
  public static class AliasTitleAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, AliasTitleAttribute> {

    public AliasTitleAttributePart(ILcmListingEntityPart parent, AliasTitleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().titleUid;
    }
  }

  public static class TextAfterFirstnameAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, TextAfterFirstnameAttribute> {

    public TextAfterFirstnameAttributePart(ILcmListingEntityPart parent, TextAfterFirstnameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().textAfterFirstname;
    }
  }

  public static class TextAfterLastnameAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, TextAfterLastnameAttribute> {

    public TextAfterLastnameAttributePart(ILcmListingEntityPart parent, TextAfterLastnameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().textAfterLastname;
    }
  }

  public static class TextAfterMaidennameAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, TextAfterMaidennameAttribute> {

    public TextAfterMaidennameAttributePart(ILcmListingEntityPart parent, TextAfterMaidennameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().textAfterMaidenname;
    }
  }

  public static class TextAfterProfessionAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, TextAfterProfessionAttribute> {

    public TextAfterProfessionAttributePart(ILcmListingEntityPart parent, TextAfterProfessionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().textAfterProfession;
    }
  }

  /**
   * The text before the phone number is held in textBeforeConnection.
   */
  public static class TextBeforePhoneNumberAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, TextBeforePhoneNumberAttribute> {

    public TextBeforePhoneNumberAttributePart(ILcmListingEntityPart parent, TextBeforePhoneNumberAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().textBeforeConnection;
    }
  }

  public static class TarifTextAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, TarifTextAttribute> {

    public TarifTextAttributePart(ILcmListingEntityPart parent, TarifTextAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().tarif;
    }
  }

  public static class LcmConnectionTypeAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, LcmConnectionTypeAttribute> {

    public LcmConnectionTypeAttributePart(ILcmListingEntityPart parent, LcmConnectionTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().connectionTypeUid;
    }
  }

  public static class LanguageAttributePart extends AbstractColumnPartByAttribute<ILcmListingEntityPart, LanguageAttribute> {

    public LanguageAttributePart(ILcmListingEntityPart parent, LanguageAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListing().languageUid;
    }
  }

  /**
   * Reaches listings from a company: one company can own many listings, each linked by its joinKey
   * to the company's primary attribute.
   */
  public static class CompanyToLcmListingEntityPart extends AbstractLcmListingEntityPart<ICompanyEntityPart> implements ICompanyToLcmListingEntityPart {

    public CompanyToLcmListingEntityPart(ICompanyEntityPart parent, CompanyLcmListingEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * True because the join runs from one company row to many listing rows, so the builder can
     * treat the listing side as a collection.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmListing().TABLE;
    }

    /**
     * Null because there is no many-to-one column on the company side; the link is held only by
     * joinConstraint.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Joins on the company's primary attribute equal to the listing's joinKey column; customer
      // lookups above use joinKey_key0 instead.
      return QL.and(QL.eq(getParent().getPrimaryAttribute(), getLcmListing().joinKey));
    }
  }

  /**
   * Count of a company's listings: the column is the joined listing part's primary key, which the
   * attribute's aggregation settings can then count.
   */
  public static class CompanyToLcmListingCountAttributePart extends AbstractColumnPartByAttribute<ICompanyToLcmListingEntityPart, CompanyLcmListingCountAttribute> {

    public CompanyToLcmListingCountAttributePart(ICompanyToLcmListingEntityPart parent, CompanyLcmListingCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Same join shape as the company variant, with the person's primary attribute matched against
   * the listing's joinKey.
   */
  public static class PersonToLcmListingEntityPart extends AbstractLcmListingEntityPart<IPersonEntityPart> implements IPersonToLcmListingEntityPart {

    public PersonToLcmListingEntityPart(IPersonEntityPart parent, PersonLcmListingEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmListing().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Null for the same reason as in the company part: only joinConstraint links the two tables.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(QL.eq(getParent().getPrimaryAttribute(), getLcmListing().joinKey));
    }
  }

  /**
   * Counts a person's listings by selecting the key of the joined listing alias.
   */
  public static class PersonToLcmListingCountAttributePart extends AbstractColumnPartByAttribute<IPersonToLcmListingEntityPart, PersonLcmListingCountAttribute> {

    public PersonToLcmListingCountAttributePart(IPersonToLcmListingEntityPart parent, PersonLcmListingCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Type for listing parts reached from a product; it combines the product-joined contract with
   * access to the listing alias.
   */
  public static interface ILcmProductToLcmListingEntityPart extends IJoinedEntityPart<ILcmProductEntityPart>, ILcmListingEntityPart {
  }

  /**
   * Reaches the single listing a product points at, through the product's listingKey column.
   */
  public static class LcmProductToLcmListingEntityPart extends AbstractLcmListingEntityPart<ILcmProductEntityPart> implements ILcmProductToLcmListingEntityPart {

    public LcmProductToLcmListingEntityPart(ILcmProductEntityPart parent, LcmProductLcmListingEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // False: each product row references at most one listing, so the join adds no extra rows per
      // product.
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmListing().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The product's listingKey is the column the builder can use for the many-to-one link, the
      // same column used in joinConstraint.
      return getParent().getLcmProduct().listingKey;
    }

    @Override
    public ICondition joinConstraint() {
      // Joining product.listingKey to listing.key keeps one listing per product; changing either
      // side here has to be matched in manyToOneJoinAttribute.
      return QL.and(QL.eq(getParent().getLcmProduct().listingKey, getLcmListing().key));
    }
  }

  /**
   * Category filtering on listings with no extra code; the inherited category part builds the
   * columns and conditions from the parent listing entity part.
   */
  public static class LcmListingCategoryAttributePart extends AbstractCategoryAttributePart<ILcmListingEntityPart, LcmListingCategoryAttribute> {

    public LcmListingCategoryAttributePart(ILcmListingEntityPart parent, LcmListingCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * Type for listing parts reached from a listing range, mirroring the product variant.
   */
  public static interface ILcmListingRangeToLcmListingEntityPart extends IJoinedEntityPart<ILcmListingRangeEntityPart>, ILcmListingEntityPart {
  }

  /**
   * Reaches the listing a listing-range row references, through that range's listingKey.
   */
  public static class LcmListingRangeToLcmListingEntityPart extends AbstractLcmListingEntityPart<ILcmListingRangeEntityPart> implements ILcmListingRangeToLcmListingEntityPart {

    public LcmListingRangeToLcmListingEntityPart(ILcmListingRangeEntityPart parent, LcmListingRangeLcmListingEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmListing().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Same column as in joinConstraint; both have to change together, or the builder's join and
      // the condition would disagree.
      return getParent().getLcmListingRange().listingKey;
    }

    @Override
    public ICondition joinConstraint() {
      return QL.and(QL.eq(getParent().getLcmListingRange().listingKey, getLcmListing().key));
    }

    /**
     * Nested in the range part, so callers name it through LcmListingRangeToLcmListingEntityPart;
     * it counts listings reached from a range.
     */
    public static class LcmListingRangeToLcmListingCountAttributePart extends AbstractColumnPartByAttribute<ILcmListingRangeToLcmListingEntityPart, LcmListingRangeLcmListingCountAttribute> {

      public LcmListingRangeToLcmListingCountAttributePart(ILcmListingRangeToLcmListingEntityPart parent, LcmListingRangeLcmListingCountAttribute attribute, ComposerAttributeNodeData data) {
        super(parent, attribute, data);
      }

      @Override
      protected CharSequence columnClause() {
        // Selects the joined listing's key, like the company and person count parts.
        return getParent().getPrimaryAttribute();
      }
    }
  }

  /**
   * Declared after its implementing classes, which is legal Java; it types the company-joined
   * listing part for its count attribute.
   */
  public static interface ICompanyToLcmListingEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, ILcmListingEntityPart {
  }

  /**
   * Type for the person-joined listing part, used as the parent of
   * PersonToLcmListingCountAttributePart.
   */
  public static interface IPersonToLcmListingEntityPart extends IJoinedEntityPart<IPersonEntityPart>, ILcmListingEntityPart {
  }
}
