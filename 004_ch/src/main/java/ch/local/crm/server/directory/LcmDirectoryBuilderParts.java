/*
 * Supplies query-builder parts that let searches select and filter directory records and reach
 * directories from other entities. Each directory entity part allocates its own aliases for the
 * directory table and its code table, and its additionalJoins adds the code row with the same key,
 * so column parts can read either alias through getUcDirectory or getCode. The column parts map
 * composer attributes and search-form fields onto those aliases; the language part is the only one
 * with a table of its own. The joined entity parts say how a parent (product, physical address,
 * city, offer, service overview, distribution area, edition, company or person) reaches the
 * directory, either through a column of the parent or through link, address and city tables joined
 * in a fixed order.
 */
package ch.local.crm.server.directory;

import ch.local.crm.server.address.LcmAddressBuilderParts;
import ch.local.crm.server.directory.distributionarea.LcmDistributionAreaBuilderParts;
import ch.local.crm.server.lbc.LcmOfferBuilderParts;
import ch.local.crm.server.lbc.LcmServiceOverviewBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXOfferDirectory_aliased;
import ch.local.crm.server.persistence.orm.BsiXServiceOverviewDirectory_aliased;
import ch.local.crm.server.product.LcmProductBuilderParts;
import ch.local.crm.shared.directory.LcmDirectoryDataModelItems;
import ch.local.crm.shared.directory.LcmDirectorySearchFormData;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.CityBuilderParts;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Only a holder for the nested part types; it keeps no state of its own.
 */
public class LcmDirectoryBuilderParts implements DataModelConstants {

  /**
   * The private constructor keeps the holder from being instantiated; only the nested types are
   * meant to be created.
   */
  private LcmDirectoryBuilderParts() {
  }

  /**
   * Contract the column parts depend on: any directory entity part, root or joined, exposes the
   * directory alias and the code alias so one column part works under every parent.
   */
  public interface ILcmDirectoryEntityPart extends IEntityPart {

    BsiXUcDirectory_aliased getUcDirectory();

    BsiUc_aliased getCode();
  }

  /**
   * Base for every directory entity part; subclasses only choose the table clause and how the
   * parent is linked, while the two aliases and the code join come from here.
   */
  public static abstract class AbstractLcmDirectoryEntityPart<PARENT extends IEntityPart>
      extends AbstractEntityPart<PARENT>
      implements ILcmDirectoryEntityPart {

    private final BsiUc_aliased m_code;

    private final BsiXUcDirectory_aliased m_ucDirectory;

    /**
     * Aliases are requested from the builder per instance instead of being shared, so each
     * directory part in a query refers to its own table aliases.
     */
    protected AbstractLcmDirectoryEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_code = new BsiUc_aliased(getBuilder().newAlias("uc"));
      m_ucDirectory = new BsiXUcDirectory_aliased(getBuilder().newAlias("ud"));
    }

    /**
     * The directory key is the primary attribute; the language part correlates its subselect and
     * EXISTS clause on this value.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_ucDirectory.key;
    }

    @Override
    public BsiXUcDirectory_aliased getUcDirectory() {
      return m_ucDirectory;
    }

    @Override
    public BsiUc_aliased getCode() {
      return m_code;
    }

    /**
     * Joins the code table on code key = directory key with the caller's join type, so the
     * directory alias must already be in the FROM clause; subclasses that join the directory table
     * themselves do so before calling this.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.join(joinType, m_code.TABLE, QL.eq(m_code.key, m_ucDirectory.key));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Root entity for plain directory searches; with no parent, the directory table itself is the
   * table clause.
   */
  public static class LcmDirectoryEntityPart
      extends AbstractLcmDirectoryEntityPart<IEntityPart>
      implements ILcmDirectoryEntityPart {

    /**
     * The entity argument is not used; a null parent marks this part as the root of the query.
     */
    public LcmDirectoryEntityPart(IQueryBuilder builder, LcmDirectoryDataModelItems.LcmDirectoryEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectory().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      // Inherited defaults are added first, then the key 0 filter is appended to them.
      super.appendPartDefaults(defaults);
      // exclude the directory with key 0
      defaults.where(QL.ne(getUcDirectory().key, "0"));
    }
  }

  /**
   * Selects and filters on the directory key column.
   */
  public static class LcmDirectoryNrAttributePart
      extends AbstractColumnPartByAttribute<ILcmDirectoryEntityPart, LcmDirectoryDataModelItems.LcmDirectoryKeyAttribute> {

    public LcmDirectoryNrAttributePart(ILcmDirectoryEntityPart parent, LcmDirectoryDataModelItems.LcmDirectoryKeyAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectory().key;
    }
  }

  /**
   * Selects and filters on the directory number column rather than the key.
   */
  public static class LcmDirectoryNoAttributePart
      extends AbstractColumnPartByAttribute<ILcmDirectoryEntityPart, LcmDirectoryDataModelItems.LcmDirectoryNoAttribute> {

    public LcmDirectoryNoAttributePart(ILcmDirectoryEntityPart parent, LcmDirectoryDataModelItems.LcmDirectoryNoAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectory().directoryNo;
    }
  }

  public static class LcmDirectoryNoFieldPart extends AbstractColumnPartByField<ILcmDirectoryEntityPart, LcmDirectorySearchFormData.DirectoryNo> {

    /**
     * The third argument is 1 when the current session uses wildcard search and 36 otherwise; it
     * is read once at construction, so only parts built later see a change of the session flag.
     */
    public LcmDirectoryNoFieldPart(ILcmDirectoryEntityPart parent, LcmDirectorySearchFormData.DirectoryNo data) {
      super(parent, data, AbstractCoreServerSession.get().isWildcardSearch() ? 1 : 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectory().directoryNo;
    }
  }

  /**
   * Although named after the name, this attribute reads the same directory key column as the Nr
   * attribute part; a readable text column is produced only by the name field part.
   */
  public static class LcmDirectoryNameAttributePart
      extends AbstractColumnPartByAttribute<ILcmDirectoryEntityPart, LcmDirectoryDataModelItems.LcmDirectoryNameAttribute> {

    public LcmDirectoryNameAttributePart(ILcmDirectoryEntityPart parent, LcmDirectoryDataModelItems.LcmDirectoryNameAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectory().key;
    }

  }

  public static class LcmDirectoryNameFieldPart extends AbstractColumnPartByField<ILcmDirectoryEntityPart, LcmDirectorySearchFormData.Name> {

    public LcmDirectoryNameFieldPart(ILcmDirectoryEntityPart parent, LcmDirectorySearchFormData.Name data) {
      // Same session-dependent third argument as the directory number field: 1 with wildcard
      // search, otherwise 36.
      super(parent, data, AbstractCoreServerSession.get().isWildcardSearch() ? 1 : 36);
    }

    /**
     * Builds the column as bsiutl_.ucText over the code key and a bind holding the session's
     * language uid, so the searched text follows the language of the user running the query.
     */
    @Override
    protected CharSequence columnClause() {
      // The language uid goes through the builder's binds instead of being written into the SQL
      // text.
      final CoreBinds binds = getBuilder().getBinds();
      return bsiutl_.ucText(getParent().getCode().key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()));
    }
  }

  /**
   * Languages of a directory come from a separate table with possibly many rows per directory,
   * which is why isOneToMany returns true.
   */
  public static class LcmDirectoryLanguageAttributePart
      extends AbstractColumnPartByAttribute<ILcmDirectoryEntityPart, LcmDirectoryDataModelItems.LcmDirectoryLanguageAttribute> {

    /**
     * Alias for the language table; the entity part never joins this table, so this part must add
     * it itself in createColumns and createConstraints.
     */
    private final BsiXUcDirectoryLanguage_aliased m_directoryLanguage;

    public LcmDirectoryLanguageAttributePart(ILcmDirectoryEntityPart parent, LcmDirectoryDataModelItems.LcmDirectoryLanguageAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
      m_directoryLanguage = new BsiXUcDirectoryLanguage_aliased(getBuilder().newAlias("dl"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      return m_directoryLanguage.languageUid;
    }

    /**
     * Picks between a correlated subselect and a real join depending on whether the column is
     * optional.
     */
    @Override
    public IContribution createColumns() {
      if (isOptionalColumn()) {
        // For an optional column the language value comes from a subselect correlated on the
        // directory key, leaving the outer FROM clause untouched; the parent's primary attribute
        // is passed as the last argument together with NOT_AGGREGATED.
        return QL.contribution()
            .select(QL.select(columnClause())
                .from(m_directoryLanguage.TABLE)
                .where(QL.eq(m_directoryLanguage.directoryUid, getParent().getPrimaryAttribute())),
                getAlias(),
                AggregationType.NOT_AGGREGATED,
                getParent().getPrimaryAttribute());
      }
      else {
        // Otherwise the base columns are kept and the language table is joined on directoryUid =
        // directory key, so a directory with several languages yields one row per language.
        return super.createColumns().join(m_directoryLanguage.TABLE, QL.eq(m_directoryLanguage.directoryUid, getParent().getPrimaryAttribute()));
      }
    }

    /**
     * Filters through EXISTS instead of a join so that a directory matches at most once however
     * many language rows it has.
     */
    @Override
    public IContribution createConstraints() {
      // Negation is detected by comparing the operator with its positive form; when they differ
      // the EXISTS test is built with the positive operator and wrapped in NOT.
      final int positiveOperator = QueryBuilderUtility.toPositiveOperator(getData().getOperator());
      final boolean negation = (getData().getOperator() != positiveOperator);

      // The subquery links language rows to the current directory and applies the positive
      // constraint to the language uid column.
      QL.ISelectStatementAfterWhere condition = QL.existsInTable(m_directoryLanguage.TABLE)
          .where(QL.eq(getParent().getPrimaryAttribute(), m_directoryLanguage.directoryUid),
              defaultPositiveConstraintClause(columnClause()));
      // Example: a "not equal German" filter becomes NOT EXISTS (a language row equal to German),
      // which keeps only directories with no German row at all, not every directory that merely
      // has some other language.
      return QL.contribution().where(negation ? QL.not(condition) : condition);
    }
  }

  /**
   * Active flag taken from the code row, not from the directory table.
   */
  public static class LcmDirectoryActiveAttributePart
      extends AbstractColumnPartByAttribute<ILcmDirectoryEntityPart, LcmDirectoryDataModelItems.LcmDirectoryActiveAttribute> {

    public LcmDirectoryActiveAttributePart(ILcmDirectoryEntityPart parent, LcmDirectoryDataModelItems.LcmDirectoryActiveAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCode().active;
    }
  }

  public static class LcmDirectoryActiveFieldPart extends AbstractColumnPartByField<ILcmDirectoryEntityPart, LcmDirectorySearchFormData.Active> {

    public LcmDirectoryActiveFieldPart(ILcmDirectoryEntityPart parent, LcmDirectorySearchFormData.Active data) {
      // Unlike the number and name fields, this field passes a fixed 20 regardless of wildcard
      // search.
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCode().active;
    }
  }

  /**
   * Directory reached from a product.
   */
  public interface ILcmProductToLcmDirectoryEntityPart extends IJoinedEntityPart<LcmProductBuilderParts.ILcmProductEntityPart>, ILcmDirectoryEntityPart {

  }

  /**
   * Each product points to at most one directory through its own directoryUid column, so the join
   * is many-to-one.
   */
  public static class LcmProductToLcmDirectoryEntityPart
      extends AbstractLcmDirectoryEntityPart<LcmProductBuilderParts.ILcmProductEntityPart>
      implements ILcmProductToLcmDirectoryEntityPart {

    public LcmProductToLcmDirectoryEntityPart(LcmProductBuilderParts.ILcmProductEntityPart parent, LcmDirectoryDataModelItems.LcmProductLcmDirectoryEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectory().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The product's directory column is the attribute the builder uses for the many-to-one join.
      return getParent().getLcmProduct().directoryUid;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Besides the key match, the join excludes directory key 0, the same filter the root part
      // applies in its defaults.
      return QL.and(
          QL.eq(getParent().getLcmProduct().directoryUid, getUcDirectory().key),
          QL.ne(getUcDirectory().key, "0"));
    }
  }

  /**
   * Directory reached from a physical address through that address's city.
   */
  public interface IPhysicalAddressToLcmDirectoryEntityPart extends IJoinedEntityPart<LcmAddressBuilderParts.ILcmPhysicalAddressEntityPart>, ILcmDirectoryEntityPart {

  }

  public static class PhysicalAddressToLcmDirectoryEntityPart
      extends AbstractLcmDirectoryEntityPart<LcmAddressBuilderParts.ILcmPhysicalAddressEntityPart>
      implements IPhysicalAddressToLcmDirectoryEntityPart {

    public PhysicalAddressToLcmDirectoryEntityPart(LcmAddressBuilderParts.ILcmPhysicalAddressEntityPart parent, LcmDirectoryDataModelItems.PhysicalAddressLcmDirectoryEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      // The directory table is joined directly; the city comes from the parent's own city alias.
      return getUcDirectory().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The link column lives on the parent's city alias, not on the address table itself.
      return getParent().getCity().directoryUid;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Key match via the city plus exclusion of directory key 0.
      return QL.and(
          QL.eq(getParent().getCity().directoryUid, getUcDirectory().key),
          QL.ne(getUcDirectory().key, "0"));
    }
  }

  /**
   * Directory reached from a city.
   */
  public interface ICityToLcmDirectoryEntityPart extends IJoinedEntityPart<CityBuilderParts.ICityEntityPart>, ILcmDirectoryEntityPart {

  }

  public static class CityToLcmDirectoryEntityPart
      extends AbstractLcmDirectoryEntityPart<CityBuilderParts.ICityEntityPart>
      implements ICityToLcmDirectoryEntityPart {

    /**
     * Alias pointing at the parent's city table, not at a new one.
     */
    private final BsiXCity_aliased m_city;

    public CityToLcmDirectoryEntityPart(CityBuilderParts.ICityEntityPart parent, LcmDirectoryDataModelItems.CityLcmDirectoryEntity entity) {
      super(parent.getBuilder(), parent);
      // reuse the alias of the parent's city table
      m_city = new BsiXCity_aliased(parent.getBsiCity().ALIAS);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectory().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return m_city.directoryUid;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Key match via the parent's city plus exclusion of directory key 0.
      return QL.and(
          QL.eq(m_city.directoryUid, getUcDirectory().key),
          QL.ne(getUcDirectory().key, "0"));
    }
  }

  /**
   * Directory reached from an offer through the offer-directory link table.
   */
  public interface ILcmOfferToDirectoryEntityPart extends IJoinedEntityPart<LcmOfferBuilderParts.ILcmOfferEntityPart>, ILcmDirectoryEntityPart {

  }

  public static class LcmOfferToDirectoryEntityPart
      extends AbstractLcmDirectoryEntityPart<LcmOfferBuilderParts.ILcmOfferEntityPart>
      implements ILcmOfferToDirectoryEntityPart {

    /**
     * Alias for the link table, joined in additionalJoins and used in the join condition.
     */
    private final BsiXOfferDirectory_aliased m_od;

    public LcmOfferToDirectoryEntityPart(LcmOfferBuilderParts.ILcmOfferEntityPart parent, LcmDirectoryDataModelItems.LcmOfferLcmDirectoryEntity entity) {
      super(parent.getBuilder(), parent);
      m_od = new BsiXOfferDirectory_aliased(parent.getBuilder().newAlias("od"));
    }

    @Override
    public boolean isOneToMany() {
      // An offer can be linked to several directories through the link table, hence one-to-many.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectory().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No column on the offer holds the directory, so there is no many-to-one attribute; the link
      // goes through the link table instead.
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Ties the offer to its link rows by key; the link row is tied to the directory in
      // additionalJoins.
      return QL.eq(getParent().getLcmOffer().key, m_od.key);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The link table is joined on its directoryUid before super adds the code join, which refers
      // to the directory key.
      contrib.join(joinType, m_od.TABLE, QL.eq(m_od.directoryUid, getUcDirectory().key));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Directory reached from a service overview through its link table.
   */
  public interface ILcmServiceOverviewToDirectoryEntityPart extends IJoinedEntityPart<LcmServiceOverviewBuilderParts.ILcmServiceOverviewEntityPart>, ILcmDirectoryEntityPart {

  }

  public static class LcmServiceOverviewToDirectoryEntityPart
      extends AbstractLcmDirectoryEntityPart<LcmServiceOverviewBuilderParts.ILcmServiceOverviewEntityPart>
      implements ILcmServiceOverviewToDirectoryEntityPart {

    /**
     * Alias for the service-overview-directory link table.
     */
    private final BsiXServiceOverviewDirectory_aliased m_sod;

    public LcmServiceOverviewToDirectoryEntityPart(LcmServiceOverviewBuilderParts.ILcmServiceOverviewEntityPart parent, LcmDirectoryDataModelItems.LcmServiceOverviewLcmDirectoryEntity entity) {
      super(parent.getBuilder(), parent);
      m_sod = new BsiXServiceOverviewDirectory_aliased(parent.getBuilder().newAlias("sod"));
    }

    @Override
    public boolean isOneToMany() {
      // One service overview can be linked to several directories.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectory().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // As with offers, no parent column holds the directory, so null is returned.
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Service overview key must equal the link row key.
      return QL.eq(getParent().getLcmServiceOverview().key, m_sod.key);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Link table joined on its directoryUid ahead of the code join added by super.
      contrib.join(joinType, m_sod.TABLE, QL.eq(m_sod.directoryUid, getUcDirectory().key));
      super.additionalJoins(contrib, joinType);
    }
  }

  /**
   * Directory reached from a distribution area.
   */
  public interface ILcmDistributionAreaToLcmDirectoryEntityPart extends IJoinedEntityPart<LcmDistributionAreaBuilderParts.ILcmDistributionAreaEntityPart>, ILcmDirectoryEntityPart {

  }

  public static class LcmDistributionAreaToLcmDirectoryEntityPart
      extends AbstractLcmDirectoryEntityPart<LcmDistributionAreaBuilderParts.ILcmDistributionAreaEntityPart>
      implements ILcmDistributionAreaToLcmDirectoryEntityPart {

    public LcmDistributionAreaToLcmDirectoryEntityPart(LcmDistributionAreaBuilderParts.ILcmDistributionAreaEntityPart parent, LcmDirectoryDataModelItems.LcmDistributionAreaLcmDirectoryEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectory().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The distribution area code row carries the directory uid used for the many-to-one join.
      return getParent().getUcDistributionArea().directoryUid;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Plain key match; unlike the product, address and city joins, no key 0 condition is part of
      // this join.
      return QL.eq(getParent().getUcDistributionArea().directoryUid, getUcDirectory().key);
    }
  }

  /**
   * Directory reached from a directory edition.
   */
  public interface ILcmDirectoryEditionToLcmDirectoryEntityPart
      extends IJoinedEntityPart<LcmDirectoryEditionBuilderParts.ILcmDirectoryEditionEntityPart>, ILcmDirectoryEntityPart {

  }

  public static class LcmDirectoryEditionToLcmDirectoryEntityPart
      extends AbstractLcmDirectoryEntityPart<LcmDirectoryEditionBuilderParts.ILcmDirectoryEditionEntityPart>
      implements ILcmDirectoryEditionToLcmDirectoryEntityPart {

    public LcmDirectoryEditionToLcmDirectoryEntityPart(LcmDirectoryEditionBuilderParts.ILcmDirectoryEditionEntityPart parent, LcmDirectoryDataModelItems.LcmDirectoryEditionLcmDirectoryEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectory().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The edition code row carries the directory uid used for the many-to-one join.
      return getParent().getUcDirectoryEdition().directoryUid;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Plain key match between the edition's directory uid and the directory key.
      return QL.eq(getParent().getUcDirectoryEdition().directoryUid, getUcDirectory().key);
    }
  }

  /**
   * Directory reached from a company through its address and that address's city.
   */
  public interface ICompanyToLcmDirectoryEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmDirectoryEntityPart {

  }

  /**
   * The table clause is the address table; city, directory and code are then joined in that order,
   * each condition using the alias joined before it.
   */
  public static class CompanyToLcmDirectoryEntityPart
      extends AbstractLcmDirectoryEntityPart<CompanyBuilderParts.ICompanyEntityPart>
      implements ICompanyToLcmDirectoryEntityPart {

    private final BsiAddress_aliased m_address;
    private final BsiXCity_aliased m_city;

    public CompanyToLcmDirectoryEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmDirectoryDataModelItems.CompanyLcmDirectoryEntity entity) {
      super(parent.getBuilder(), parent);
      // Fresh address and city aliases, separate from any address or city parts the parent already
      // has in the query.
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_city = new BsiXCity_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_address.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The company key is the parent column the address rows are matched against.
      return getParent().getCompany().key;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // City first, since the directory join condition reads the city's directoryUid; super then
      // adds the code join on the directory key.
      contrib.join(joinType, m_city.TABLE, QL.eq(m_city.key, m_address.cityKey));
      contrib.join(joinType, getUcDirectory().TABLE, QL.eq(getUcDirectory().key, m_city.directoryUid));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public QL.ICondition joinConstraint() {
      // default address of the company, item type id 318594
      return QL.and(
          QL.eq(m_address.itemKey_key0, getParent().getCompany().key),
          QL.eq(m_address.itemKey_typeId, getBuilder().getBinds().setInteger(318594)),
          QL.eq(m_address.defaultAddress, QL.TRUE),
          QL.eq(m_address.channelUid, getBuilder().getBinds().setUid(AddressChannelCodeType.AddressCode.UID)));
    }
  }

  /**
   * Directory reached from a person through its address and that address's city.
   */
  public interface IPersonToLcmDirectoryEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmDirectoryEntityPart {

  }

  /**
   * Same chain as for companies: address as table clause, then city, directory and code.
   */
  public static class PersonToLcmDirectoryEntityPart
      extends AbstractLcmDirectoryEntityPart<PersonBuilderParts.IPersonEntityPart>
      implements IPersonToLcmDirectoryEntityPart {

    private final BsiAddress_aliased m_address;
    private final BsiXCity_aliased m_city;

    public PersonToLcmDirectoryEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmDirectoryDataModelItems.PersonLcmDirectoryEntity entity) {
      super(parent.getBuilder(), parent);
      // Fresh address and city aliases for this join path.
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_city = new BsiXCity_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_address.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The person key is the parent column the address rows are matched against.
      return getParent().getPerson().key;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // City before directory, because the directory condition reads the city's directoryUid; the
      // code join comes last through super.
      contrib.join(joinType, m_city.TABLE, QL.eq(m_city.key, m_address.cityKey));
      contrib.join(joinType, getUcDirectory().TABLE, QL.eq(getUcDirectory().key, m_city.directoryUid));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public QL.ICondition joinConstraint() {
      // default address of the person, item type id 318596
      return QL.and(
          QL.eq(m_address.itemKey_key0, getParent().getPerson().key),
          QL.eq(m_address.itemKey_typeId, getBuilder().getBinds().setInteger(318596)),
          QL.eq(m_address.defaultAddress, QL.TRUE),
          QL.eq(m_address.channelUid, getBuilder().getBinds().setUid(AddressChannelCodeType.AddressCode.UID)));
    }

  }

}
