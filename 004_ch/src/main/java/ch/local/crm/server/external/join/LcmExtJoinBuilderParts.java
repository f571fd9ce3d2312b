/*
 * Builds the SQL fragments that a query builder uses to search external join records. Entity parts
 * bring three tables into a query: the external join link table, the external join table and that
 * record's primary or private address. Column parts turn each search attribute into a column or a
 * scalar subquery over those aliases. All entity parts share one abstract base that allocates the
 * three aliases and adds the link-to-record join and the outer address join. Subclasses choose the
 * FROM table and, when hung under a company, person, duplicate report, collection or installment
 * agreement, the condition that ties them to that parent. Column parts reach the aliases only
 * through the ILcmExtJoinEntityPart parent they are given.
 */
package ch.local.crm.server.external.join;

import static org.eclipse.scout.ql.QL.*;

import ch.local.crm.server.collection.LcmCollectionBuilderParts.ILcmCollectionEntityPart;
import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.invoice.installment.LcmInstallmentAgreementBuilderParts.ILcmInstallmentAgreementEntityPart;
import ch.local.crm.server.live.correction.report.LcmDuplicateReportBuilderParts.ILcmDuplicateReportEntityPart;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXInvoiceAgreement_aliased;
import ch.local.crm.shared.configuration.code.AddressTypeCodeType;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmCollectionToExtJoinEntity;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmCompanyLcmExtJoinEntity;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmCompanyMasterLcmExtJoinEntity;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmDuplicateReportToExtJoinEntity;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinAddNameAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinAllNoAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinCityAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinEntity;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinIsMasterAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinMasterAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinNameAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinNoAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinNrAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinPoBoxAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinSAPMappingAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinSourceSystemAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinStreetAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinZipCode6Attribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmExtJoinZipCodeAttribute;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmInstallmentAgreementToLcmExtJoinEntity;
import ch.local.crm.shared.external.join.LcmExtJoinDataModelItems.LcmPersonLcmExtJoinEntity;
import ch.local.crm.shared.external.join.LcmExtJoinSearchFormData;
import ch.local.crm.shared.external.join.LcmExtJoinSearchFormData.Active;
import ch.local.crm.shared.external.person.LcmExtPersonKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;

import java.util.Arrays;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder for the part types only; the private constructor keeps it from being instantiated.
 */
@SuppressWarnings("hiding")
public class LcmExtJoinBuilderParts implements DataModelConstants {

  private LcmExtJoinBuilderParts() {
  }

  /**
   * Contract that column parts depend on: the three aliased tables an external join entity part
   * has put into the query.
   */
  public static interface ILcmExtJoinEntityPart extends IEntityPart {
    BsiXExtJoin_aliased getLcmExtJoin();

    BsiXExtJoinJoin_aliased getLcmExtJoinJoin();

    BsiXExtAddress_aliased getMainExtAddress();
  }

  /**
   * Shared base of every external join entity part, whether it is a root or is joined to a parent
   * entity; subclasses supply only the FROM table and, when joined, the parent constraint.
   */
  public static abstract class AbstractLcmExtJoinEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmExtJoinEntityPart {
    private final BsiXExtJoin_aliased m_lcmExtJoin;
    private final BsiXExtJoinJoin_aliased m_lcmExtJoinJoin;
    private final BsiXExtAddress_aliased m_lcmExtAddress;

    /**
     * Each instance asks the builder for its own aliases, so two entity parts of this kind in one
     * query address separate copies of the tables.
     */
    protected AbstractLcmExtJoinEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_lcmExtJoin = new BsiXExtJoin_aliased(getBuilder().newAlias("ej"));
      m_lcmExtJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
      m_lcmExtAddress = new BsiXExtAddress_aliased(getBuilder().newAlias("ea"));
    }

    @Override
    public BsiXExtJoin_aliased getLcmExtJoin() {
      return m_lcmExtJoin;
    }

    @Override
    public BsiXExtJoinJoin_aliased getLcmExtJoinJoin() {
      return m_lcmExtJoinJoin;
    }

    @Override
    public BsiXExtAddress_aliased getMainExtAddress() {
      return m_lcmExtAddress;
    }

    /**
     * Entity identity is the external join record's key, not the link row's.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_lcmExtJoin.key;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Inner join from the link table to the record it points at, so link rows without a matching
      // record drop out.
      contrib.join(m_lcmExtJoin.TABLE, eq(m_lcmExtJoin.key, m_lcmExtJoinJoin.extJoinKey));
      // Outer join so a record with no primary or private address still appears, with its address
      // columns null; the two address type UIDs go in as a bound list.
      contrib.leftOuterJoin(m_lcmExtAddress.TABLE, eq(m_lcmExtJoin.key, m_lcmExtAddress.lcmExtJoinKey), in(m_lcmExtAddress.typeUid, getBuilder().getBinds().setList(Arrays.asList(AddressTypeCodeType.PrimaryAddressCode.UID, AddressTypeCodeType.PrivateAddressCode.UID))));
      // The base class adds its joins after these, so anything it adds can already refer to the ej
      // and ea aliases.
      super.additionalJoins(contrib, joinType);
    }

  }

  public static class LcmExtJoinBuilderPart extends AbstractLcmExtJoinEntityPart<IEntityPart> implements ILcmExtJoinEntityPart {

    @SuppressWarnings("unchecked")
    protected LcmExtJoinBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      // The parent argument is not passed on; the part is built as a root with a null parent.
      super(builder, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected CharSequence tableClause() {
      // The link table is the FROM table, which is why additionalJoins can join the record and the
      // address onto it.
      return getLcmExtJoinJoin().TABLE;
    }

  }

  public static class LcmExtJoinNrAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinNrAttribute> {

    public LcmExtJoinNrAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Exposes the key0 component of the record's composite key as the number attribute.
      return getParent().getLcmExtJoin().key_key0;
    }
  }

  public static class LcmExtJoinEntityPart extends AbstractLcmExtJoinEntityPart<IEntityPart> implements ILcmExtJoinEntityPart {

    public LcmExtJoinEntityPart(IQueryBuilder builder, LcmExtJoinEntity entity) {
      // Root entity part for a search on external joins; the entity argument is not used and the
      // parent is null.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmExtJoinJoin().TABLE;
    }

  }

  public static class LcmExtJoinNoAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinNoAttribute> {

    public LcmExtJoinNoAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The record's join number as stored on the external join table.
      return getParent().getLcmExtJoin().joinNo;
    }
  }

  public static class LcmExtJoinAllNoAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinAllNoAttribute> {
    /**
     * Separate aliases from the parent's, so the subquery below scans the whole external join and
     * mapping tables on its own and is only tied to the outer row by its WHERE.
     */
    private final BsiXExtJoin_aliased m_extJoin;
    private final BsiXIntfConfigMapping_aliased m_intfConfigMapping;

    public LcmExtJoinAllNoAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinAllNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_extJoin = new BsiXExtJoin_aliased(getBuilder().newAlias("ej"));
      m_intfConfigMapping = new BsiXIntfConfigMapping_aliased(getBuilder().newAlias("icm"));
    }

    @Override
    protected CharSequence columnClause() {
      // Fresh aliases are drawn on every call, so each time the clause is built it gets its own
      // inner names.
      String joinNoAlias = getBuilder().newAlias("col");
      String extJoinKeyAlias = getBuilder().newAlias("extJoinKey");
      String extJoinTypeAlias = getBuilder().newAlias("extJoinType");
      String orderAlias = getBuilder().newAlias("order");
      String tableAlias = getBuilder().newAlias("table");
      // Correlated subquery that collects every number known for the outer link row's key into one
      // string. The union supplies join numbers from the external join table tagged with order 0,
      // and external keys from search mappings under the fixed type id tagged with order 1. Rows
      // are kept where key0 and type id equal the link row's extJoinKey parts, and the order tag
      // and number are passed as listagg's ordering expression. For example, join numbers B2 and
      // A1 plus mapping key X9 give "A1, B2, X9", with table rows always before mapping rows.
      return select(col(LcmQL.listagg(tableAlias + "." + joinNoAlias, tableAlias + "." + orderAlias + "," + tableAlias + "." + joinNoAlias, ", "), getAlias()))
        .from(as(select(col(m_extJoin.joinNo, joinNoAlias), col(m_extJoin.key_key0, extJoinKeyAlias), col(m_extJoin.key_typeId, extJoinTypeAlias), col("0", orderAlias))
          .from(m_extJoin.TABLE)
          // key type id of external companies
          .unionAllSelect(col(m_intfConfigMapping.extKey, joinNoAlias), col(m_intfConfigMapping.mappingKey, extJoinKeyAlias), col(getBuilder().getBinds().setInteger(108224), extJoinTypeAlias), col("1", orderAlias))
          .from(m_intfConfigMapping.TABLE)
          .where(
            eq(
              getBuilder().getBinds().setUid(LcmInterfaceCodeType.SearchChCode.UID),
              m_intfConfigMapping.ssId)),
          tableAlias))
        .where(eq(tableAlias + "." + extJoinKeyAlias, getParent().getLcmExtJoinJoin().extJoinKey_key0), eq(tableAlias + "." + extJoinTypeAlias, getParent().getLcmExtJoinJoin().extJoinKey_typeId));
    }

  }

  public static class LcmExtJoinSourceSystemAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinSourceSystemAttribute> {

    public LcmExtJoinSourceSystemAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinSourceSystemAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The column expression is built by LcmExtJoinPageService from this part's external join
      // alias and the builder's binds.
      return LcmExtJoinPageService.getInterfaceUidColumn(getParent().getLcmExtJoin(), getBuilder().getBinds());
    }
  }

  public static class LcmExtJoinMasterAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinMasterAttribute> {

    public LcmExtJoinMasterAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinMasterAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The link row's master flag 1 yields the translated text for Master; any other value,
      // including null, yields the text for Doublet, and both texts are passed as string binds.
      return caseWhen().when(eq(getParent().getLcmExtJoinJoin().master, getBuilder().getBinds().setInteger(1)), getBuilder().getBinds().setString(TEXTS.get("Master"))).otherwise(getBuilder().getBinds().setString(TEXTS.get("Doublet")));
    }
  }

  public static class LcmExtJoinIsMasterAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinIsMasterAttribute> {

    public LcmExtJoinIsMasterAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinIsMasterAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Raw master flag of the link row, for filtering, where the attribute above only labels it.
      return getParent().getLcmExtJoinJoin().master;
    }
  }

  public static class LcmExtJoinNameAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinNameAttribute> {

    public LcmExtJoinNameAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmExtJoin().name;
    }
  }

  public static class LcmExtJoinAddNameAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinAddNameAttribute> {

    public LcmExtJoinAddNameAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinAddNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Takes the address's additional name, and falls back to the record's own additional name
      // when no address row joined or its value is null.
      return coalesce(getParent().getMainExtAddress().addName, getParent().getLcmExtJoin().additionalName);
    }
  }

  public static class LcmExtJoinStreetAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinStreetAttribute> {

    public LcmExtJoinStreetAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinStreetAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Null when the record has no primary or private address, because the address is outer
      // joined.
      return getParent().getMainExtAddress().street;
    }
  }

  public static class LcmExtJoinPoBoxAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinPoBoxAttribute> {

    public LcmExtJoinPoBoxAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinPoBoxAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getMainExtAddress().poBox;
    }
  }

  public static class LcmExtJoinZipCodeAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinZipCodeAttribute> {
    /**
     * Each city-based part draws its own city alias in its constructor, so several of them in one
     * query do not clash.
     */
    private final BsiXCity_aliased m_city;

    public LcmExtJoinZipCodeAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinZipCodeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_city = new BsiXCity_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      // Scalar subquery looking up the zip code of the city whose key equals the address's
      // addressNr; null when there is no address.
      return select(m_city.zipCode).from(m_city.TABLE).where(eq(m_city.key, getParent().getMainExtAddress().addressNr));
    }
  }

  public static class LcmExtJoinZipCode6AttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinZipCode6Attribute> {
    private final BsiXCity_aliased m_city;

    public LcmExtJoinZipCode6AttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinZipCode6Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_city = new BsiXCity_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      // Same lookup as the zip code part, but returning the zipCode6 column.
      return select(m_city.zipCode6).from(m_city.TABLE).where(eq(m_city.key, getParent().getMainExtAddress().addressNr));
    }
  }

  public static class LcmExtJoinCityAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinCityAttribute> {
    private final BsiXCity_aliased m_city;

    public LcmExtJoinCityAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinCityAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_city = new BsiXCity_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      // Same lookup as the zip code part, but returning the city name.
      return select(m_city.city).from(m_city.TABLE).where(eq(m_city.key, getParent().getMainExtAddress().addressNr));
    }
  }

  public static class LcmExtJoinSAPMappingAttributePart extends AbstractColumnPartByAttribute<ILcmExtJoinEntityPart, LcmExtJoinSAPMappingAttribute> {

    public LcmExtJoinSAPMappingAttributePart(ILcmExtJoinEntityPart parent, LcmExtJoinSAPMappingAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Subquery written with plain table and column names, which resolve to the mapping table
      // inside it. It returns the external key mapped for the SAP interface whose type and mapping
      // key equal the record key's type id and key0.
      return select("extKey").from("BsiXIntfConfigMapping").where(
        eq("ssId", getBuilder().getBinds().setUid(LcmInterfaceCodeType.SapCode.UID)),
        eq("typeUid", getParent().getLcmExtJoin().key_typeId),
        eq("mappingKey", getParent().getLcmExtJoin().key_key0));
    }
  }

  /**
   * External join entity reachable from a company; the two company parts below implement it.
   */
  public static interface ILcmCompanyToLcmExtJoinEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, ILcmExtJoinEntityPart {
  }

  public static class LcmCompanyToLcmExtJoinEntityPart extends AbstractLcmExtJoinEntityPart<ICompanyEntityPart> implements ILcmCompanyToLcmExtJoinEntityPart {

    public LcmCompanyToLcmExtJoinEntityPart(ICompanyEntityPart parent, LcmCompanyLcmExtJoinEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmExtJoinJoin().TABLE;
    }

    /**
     * Marked one-to-many, so a company can match through any of its link rows; there is
     * accordingly no many-to-one attribute.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Link rows whose join number is the company key and whose external key type is the external
      // company key type, bound as a long.
      return and(eq(getParent().getCompany().key, getLcmExtJoinJoin().joinNr), eq(getBuilder().getBinds().setLong(LcmExtCompanyKey.DESCRIPTOR.getKeyId()), getLcmExtJoinJoin().extJoinKey_typeId));
    }
  }

  /**
   * Variant of the company join restricted to master link rows and treated as many-to-one on the
   * company key.
   */
  public static class LcmCompanyMasterToLcmExtJoinEntityPart extends AbstractLcmExtJoinEntityPart<ICompanyEntityPart> implements ILcmCompanyToLcmExtJoinEntityPart {

    public LcmCompanyMasterToLcmExtJoinEntityPart(ICompanyEntityPart parent, LcmCompanyMasterLcmExtJoinEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmExtJoinJoin().TABLE;
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCompany().key;
    }

    @Override
    public ICondition joinConstraint() {
      // Same match as the plain company join, plus the master flag must be TRUE.
      return and(eq(getParent().getCompany().key, getLcmExtJoinJoin().joinNr), eq(getBuilder().getBinds().setLong(LcmExtCompanyKey.DESCRIPTOR.getKeyId()), getLcmExtJoinJoin().extJoinKey_typeId), eq(getLcmExtJoinJoin().master, TRUE));
    }
  }

  public static interface ILcmPersonToLcmExtJoinEntityPart extends IJoinedEntityPart<IPersonEntityPart>, ILcmExtJoinEntityPart {
  }

  public static class LcmPersonToLcmExtJoinEntityPart extends AbstractLcmExtJoinEntityPart<IPersonEntityPart> implements ILcmPersonToLcmExtJoinEntityPart {

    public LcmPersonToLcmExtJoinEntityPart(IPersonEntityPart parent, LcmPersonLcmExtJoinEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmExtJoinJoin().TABLE;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Same pattern as the company join, with the person key and the external person key type.
      return and(eq(getParent().getPerson().key, getLcmExtJoinJoin().joinNr), eq(getBuilder().getBinds().setLong(LcmExtPersonKey.DESCRIPTOR.getKeyId()), getLcmExtJoinJoin().extJoinKey_typeId));
    }
  }

  public static interface ILcmDuplicateReportToExtJoinEntityPart extends IJoinedEntityPart<ILcmDuplicateReportEntityPart>, ILcmExtJoinEntityPart {
  }

  public static class LcmDuplicateReportToExtJoinEntityPart extends AbstractLcmExtJoinEntityPart<ILcmDuplicateReportEntityPart> implements ILcmDuplicateReportToExtJoinEntityPart {

    public LcmDuplicateReportToExtJoinEntityPart(ILcmDuplicateReportEntityPart parent, LcmDuplicateReportToExtJoinEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmExtJoinJoin().TABLE;
    }

    @Override
    public boolean isOneToMany() {
      // Many-to-one: the report's currentJoinNr is the attribute the builder uses for this join.
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmDuplicateReport().currentJoinNr;
    }

    @Override
    public ICondition joinConstraint() {
      // Matches on the whole extJoinKey, so every key component of the link row must equal the
      // report's.
      return eq(getLcmExtJoinJoin().extJoinKey, getParent().getLcmDuplicateReport().extJoinKey);
    }
  }

  public static interface ILcmCollectionToExtJoinEntityPart extends IJoinedEntityPart<ILcmCollectionEntityPart>, ILcmExtJoinEntityPart {
  }

  public static class LcmCollectionToExtJoinEntityPart extends AbstractLcmExtJoinEntityPart<ILcmCollectionEntityPart> implements ILcmCollectionToExtJoinEntityPart {

    public LcmCollectionToExtJoinEntityPart(ILcmCollectionEntityPart parent, LcmCollectionToExtJoinEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmExtJoinJoin().TABLE;
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Many-to-one on the collection's external company key.
      return getParent().getLcmCollection().extCompanyKey;
    }

    @Override
    public ICondition joinConstraint() {
      // The collection stores only the key0 value, so the type id is pinned to the same number
      // that LcmExtJoinAllNoAttributePart marks as the external company key type.
      return and(eq(getLcmExtJoinJoin().extJoinKey_key0, getParent().getLcmCollection().extCompanyKey), eq(getLcmExtJoinJoin().extJoinKey_typeId, getBuilder().getBinds().setInteger(108224)));
    }
  }

  public static class LcmExtJoinActiveFormPart extends AbstractColumnPartByField<ILcmExtJoinEntityPart, LcmExtJoinSearchFormData.Active> {

    public LcmExtJoinActiveFormPart(ILcmExtJoinEntityPart parent, Active data) {
      // Search form field part rather than an attribute part; it filters on the record's active
      // column.
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmExtJoin().active;
    }

  }

  public static interface ILcmInstallmentAgreementToExtJoinEntityPart extends IJoinedEntityPart<ILcmInstallmentAgreementEntityPart>, ILcmExtJoinEntityPart {
  }

  /**
   * Unlike the other joined parts, its FROM table is the invoice-agreement table, and the link
   * table is reached through the invoice's bill-to key.
   */
  public static class LcmInstallmentAgreementToExtJoinEntityPart extends AbstractLcmExtJoinEntityPart<ILcmInstallmentAgreementEntityPart> implements ILcmInstallmentAgreementToExtJoinEntityPart {
    /**
     * Aliases for the invoice, the agreement row used in the join, and a second copy of the
     * agreement table used only in the NOT EXISTS test.
     */
    private final BsiXExtInvoice_aliased m_invoice;
    private final BsiXInvoiceAgreement_aliased m_invoiceAgreement;
    private final BsiXInvoiceAgreement_aliased m_invoiceAgreementAux;

    public LcmInstallmentAgreementToExtJoinEntityPart(ILcmInstallmentAgreementEntityPart parent, LcmInstallmentAgreementToLcmExtJoinEntity entity) {
      super(parent.getBuilder(), parent);
      m_invoice = new BsiXExtInvoice_aliased(getBuilder().newAlias("i"));
      m_invoiceAgreement = new BsiXInvoiceAgreement_aliased(getBuilder().newAlias("iA"));
      m_invoiceAgreementAux = new BsiXInvoiceAgreement_aliased(getBuilder().newAlias("iA_aux"));
    }

    @Override
    protected CharSequence tableClause() {
      return m_invoiceAgreement.TABLE;
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getInstallmentAgreement().key;
    }

    @Override
    public ICondition joinConstraint() {
      // The NOT EXISTS keeps an agreement row only when no other row of the same agreement has a
      // larger invoice key. For example, rows with invoice keys 10, 15 and 12 leave only 15,
      // because 10 and 12 each have 15 above them.
      return and(
        eq(m_invoiceAgreement.installmentAgreementKey, getParent().getInstallmentAgreement().key), // relation
        notExistsInTable(m_invoiceAgreementAux.TABLE).where(gt(m_invoiceAgreementAux.invoiceKey, m_invoiceAgreement.invoiceKey), eq(m_invoiceAgreementAux.installmentAgreementKey, m_invoiceAgreement.installmentAgreementKey))); // only the agreement's invoice with the highest key
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Uses the caller's join type for the invoice, unlike the base class's own inner joins.
      contrib.join(joinType, m_invoice.TABLE, eq(m_invoice.key, m_invoiceAgreement.invoiceKey));
      // The link table is joined here, before the base class adds its joins, because the base join
      // to the external join record refers to the link table's extJoinKey.
      contrib.join(joinType, getLcmExtJoinJoin().TABLE, eq(getLcmExtJoinJoin().extJoinKey_key0, m_invoice.billtoJoinKey_key0), eq(getLcmExtJoinJoin().extJoinKey_typeId, m_invoice.billtoJoinKey_typeId));
      // Adds the external join record and address joins on top of the link table joined just
      // above.
      super.additionalJoins(contrib, joinType);
    }

  }

}
