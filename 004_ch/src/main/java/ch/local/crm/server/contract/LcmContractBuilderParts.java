/*
 * Maps the contract tables and their lookups onto query-builder parts, so composer attributes and
 * search-form fields become SQL columns, joins and where clauses. Entity parts, all built on
 * AbstractLcmContractEntityPart, hold aliased contract and contract-data tables and decide how a
 * contract is reached: as a root, or joined from a product, invoice, receipt, communication,
 * company or case part through joinConstraint and manyToOneJoinAttribute. Attribute and field
 * parts take such an entity part as parent and read its aliases through ILcmContractEntityPart,
 * returning a plain column, a correlated subquery or a custom where clause. Every entity part adds
 * a left outer join to contract data on the contract key after its own joins, so the contract
 * table must already be in the query when that join is added.
 */
package ch.local.crm.server.contract;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.or;

import ch.local.crm.server.invoice.LcmInvoiceBuilderParts.ILcmInvoiceEntityPart;
import ch.local.crm.server.persistence.orm.BsiXCommunication_aliased;
import ch.local.crm.server.persistence.orm.BsiXContractData_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.product.LcmProductBuilderParts.ILcmProductEntityPart;
import ch.local.crm.server.receipt.LcmReceiptBuilderParts.ILcmReceiptEntityPart;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.contract.LcmContractDataModelItems.CaseLinkedContractEntity;
import ch.local.crm.shared.contract.LcmContractDataModelItems.CompanyLcmContractCountAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.CompanyLcmContractEntity;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmAdmUserKeyAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmBilltoJoinDisplayNameAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmBilltoJoinKeyAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmBilltoJoinKeyNoAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmCommmunicationLcmContractEntity;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmContractCategoryAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmContractEntity;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmContractKeyAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmContractNoAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmContractRemarkAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmCurrencyAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmCustomerJoinDisplayNameAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmCustomerJoinKeyAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmCustomerJoinNoAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmDurationAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmEvtConclusionAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmEvtReceiptAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmEvtReleaseAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmInvoiceLcmContractEntity;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmOriginAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmProductLcmContractEntity;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmPublishingMailAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmRdUserKeyAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmReceiptLcmContractEntity;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmStatusAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmSubscriberAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmTerminationReasonAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmValueTotalAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmVklStvUserKeyAttribute;
import ch.local.crm.shared.contract.LcmContractDataModelItems.LcmVklUserKeyAttribute;
import ch.local.crm.shared.contract.LcmContractSearchFormData.ConclusionDateFrom;
import ch.local.crm.shared.contract.LcmContractSearchFormData.ConclusionDateTo;
import ch.local.crm.shared.contract.LcmContractSearchFormData.ContractNo;
import ch.local.crm.shared.contract.LcmContractSearchFormData.ReceiptDateFrom;
import ch.local.crm.shared.contract.LcmContractSearchFormData.ReceiptDateTo;
import ch.local.crm.shared.contract.LcmContractSearchFormData.ReleaseDateFrom;
import ch.local.crm.shared.contract.LcmContractSearchFormData.ReleaseDateTo;
import ch.local.crm.shared.contract.LcmContractSearchFormData.Sales;
import ch.local.crm.shared.contract.LcmContractSearchFormData.Status;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts.ICommunicationEntityPart;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts.ICaseEntityPart;
import com.drasavo.crm.server.core.process.pcase.CaseToAnyLastItemPartHelper;
import com.drasavo.crm.server.core.process.pcase.ICaseToAnyLastEntityPart;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Container for static nested part types and interfaces only; the private constructor keeps it
 * from being instantiated.
 */
public class LcmContractBuilderParts implements DataModelConstants {

  private LcmContractBuilderParts() {
  }

  /**
   * Shared base for every contract entity part: it asks the builder for one contract alias and one
   * contract-data alias per instance and uses the contract key as primary attribute.
   */
  public abstract static class AbstractLcmContractEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmContractEntityPart {

    /**
     * Field initializers run only after super(builder, parent) has returned, so getBuilder() is
     * called once the base class has been constructed with that builder.
     */
    private final BsiXExtContract_aliased m_lcmContract = new BsiXExtContract_aliased(getBuilder().newAlias("c"));
    private final BsiXContractData_aliased m_lcmContractData = new BsiXContractData_aliased(getBuilder().newAlias("cd"));

    protected AbstractLcmContractEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiXExtContract_aliased getLcmContract() {
      return m_lcmContract;
    }

    @Override
    public BsiXContractData_aliased getLcmContractData() {
      return m_lcmContractData;
    }

    /**
     * Attribute parts use this contract key column to correlate their subqueries and post-fetch
     * lookups, and CompanyToLcmContractCountAttributePart selects it as its column.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_lcmContract.key;
    }

    /**
     * Inherited joins are added first, then contract data is left-outer-joined on the contract
     * key, so a contract without a contract-data row still appears with NULL in every
     * contract-data column, such as remark text or termination reason. Subclasses that reach the
     * contract through another table must join the contract table before calling this, because the
     * condition refers to the contract alias.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      super.additionalJoins(contrib, joinType);
      contrib.leftOuterJoin(m_lcmContractData.TABLE, new ICondition[]{QL.eq(m_lcmContract.key, m_lcmContractData.contractKey)});
    }

  }

  /**
   * Root entity part that selects directly from the contract table; unlike LcmContractEntityPart
   * it adds no default filter on the key.
   */
  public static class LcmContractBuilderPart extends AbstractLcmContractEntityPart<IEntityPart> implements ILcmContractEntityPart {

    protected LcmContractBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmContract().TABLE;
    }

  }

  /**
   * Exposes the contract key column as the attribute value.
   */
  public static class LcmContractNrAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmContractKeyAttribute> {

    public LcmContractNrAttributePart(ILcmContractEntityPart parent, LcmContractKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().key;
    }
  }

  /**
   * Root entity part for the data-model contract entity, selecting from the contract table.
   */
  public static class LcmContractEntityPart extends AbstractLcmContractEntityPart<IEntityPart> implements ILcmContractEntityPart {

    public LcmContractEntityPart(IQueryBuilder builder, LcmContractEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmContract().TABLE;
    }

    /**
     * On top of the inherited defaults, every query over this entity gets a where clause dropping
     * contracts whose key equals "0"; the product and invoice join parts below apply the same
     * exclusion in their join constraints.
     */
    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      defaults.where(QL.ne(getLcmContract().key, "0"));
    }

  }

  /**
   * Contract number column, the same one that LcmContractNoFieldPart filters on from the search
   * form.
   */
  public static class LcmContractNoAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmContractNoAttribute> {

    public LcmContractNoAttributePart(ILcmContractEntityPart parent, LcmContractNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().contractNo;
    }
  }

  /**
   * Search-form filter on the contract number column; 20 is handed unchanged to
   * AbstractColumnPartByField.
   */
  public static class LcmContractNoFieldPart extends AbstractColumnPartByField<ILcmContractEntityPart, ContractNo> {

    public LcmContractNoFieldPart(ILcmContractEntityPart parent, ContractNo data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().contractNo;
    }

  }

  /**
   * The customer join is identified on the contract by two columns, key0 and typeId; this part
   * reads joinKey from the matching ext-join-join row in a correlated scalar subquery instead of a
   * join, so the number of contract rows is unchanged. The subquery must match at most one row per
   * contract, and it yields NULL when none matches.
   */
  public static class LcmCustomerJoinKeyAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmCustomerJoinKeyAttribute> {

    /**
     * Each attribute part requests its own alias, so several customer-join attributes in one query
     * produce separate subqueries over separate aliases.
     */
    private final BsiXExtJoinJoin_aliased m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));

    public LcmCustomerJoinKeyAttributePart(ILcmContractEntityPart parent, LcmCustomerJoinKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return QL.select(m_ejj.joinKey).from(m_ejj.TABLE).where(
          QL.eq(m_ejj.extJoinKey_key0, getParent().getLcmContract().customerJoinKey_key0),
          QL.eq(m_ejj.extJoinKey_typeId, getParent().getLcmContract().customerJoinKey_typeId));
    }
  }

  /**
   * Same correlated lookup as LcmCustomerJoinKeyAttributePart, returning joinNo instead of
   * joinKey.
   */
  public static class LcmCustomerJoinNoAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmCustomerJoinNoAttribute> {

    private final BsiXExtJoinJoin_aliased m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));

    public LcmCustomerJoinNoAttributePart(ILcmContractEntityPart parent, LcmCustomerJoinNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return QL.select(m_ejj.joinNo).from(m_ejj.TABLE).where(
          QL.eq(m_ejj.extJoinKey_key0, getParent().getLcmContract().customerJoinKey_key0),
          QL.eq(m_ejj.extJoinKey_typeId, getParent().getLcmContract().customerJoinKey_typeId));
    }
  }

  /**
   * Reads the name from the ext-join table, matched on its own key columns key_key0 and key_typeId
   * rather than on the extJoinKey columns used by the two parts above.
   */
  public static class LcmCustomerJoinDisplayNameAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmCustomerJoinDisplayNameAttribute> {

    private final BsiXExtJoin_aliased m_join = new BsiXExtJoin_aliased(getBuilder().newAlias("ej"));

    public LcmCustomerJoinDisplayNameAttributePart(ILcmContractEntityPart parent, LcmCustomerJoinDisplayNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return QL.select(m_join.name).from(m_join.TABLE).where(
          QL.eq(m_join.key_key0, getParent().getLcmContract().customerJoinKey_key0),
          QL.eq(m_join.key_typeId, getParent().getLcmContract().customerJoinKey_typeId));
    }
  }

  /**
   * The bill-to key is stored in contract data, not in the contract table. This part keeps its own
   * contract-data alias, separate from the parent's, and uses it both in the selected subquery and
   * in the join added for constraints.
   */
  public static class LcmBilltoJoinKeyAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmBilltoJoinKeyAttribute> {

    private final BsiXContractData_aliased m_contractData = new BsiXContractData_aliased(getBuilder().newAlias("cd"));

    public LcmBilltoJoinKeyAttributePart(ILcmContractEntityPart parent, LcmBilltoJoinKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Only the bare column of this part's own alias; createColumns wraps it in a subquery and
     * createConstraints joins the alias so that a filter built on this column resolves.
     */
    @Override
    protected CharSequence columnClause() {
      return m_contractData.billtoJoinKey_key0;
    }

    /**
     * Selects the bill-to key through a scalar subquery correlated on the parent's primary
     * attribute, not aggregated, keyed by that primary attribute; because no join is added for
     * display, listing this attribute does not multiply contract rows.
     */
    @Override
    public IContribution createColumns() {
      return contribution().select(
          QL.select(columnClause()).from(m_contractData.TABLE).where(QL.eq(getParent().getPrimaryAttribute(), m_contractData.contractKey)),
          getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    /**
     * The inherited constraint refers to this part's contract-data alias, so that table is joined
     * here on the contract key; without it the where clause would name an alias that is not in the
     * query.
     */
    @Override
    public IContribution createConstraints() {
      BsiXContractData_aliased contractData = m_contractData;
      IContribution basic = super.createConstraints();

      basic.join(contractData.TABLE, QL.eq(contractData.contractKey, getParent().getPrimaryAttribute()));

      return basic;
    }

  }

  /**
   * Same structure as LcmBilltoJoinKeyAttributePart, returning the bill-to join number from
   * contract data.
   */
  public static class LcmBilltoJoinKeyNoAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmBilltoJoinKeyNoAttribute> {

    private final BsiXContractData_aliased m_contractData = new BsiXContractData_aliased(getBuilder().newAlias("cd"));

    public LcmBilltoJoinKeyNoAttributePart(ILcmContractEntityPart parent, LcmBilltoJoinKeyNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return m_contractData.billtoJoinNo;
    }

    @Override
    public IContribution createColumns() {
      return contribution().select(
          QL.select(columnClause()).from(m_contractData.TABLE).where(QL.eq(getParent().getPrimaryAttribute(), m_contractData.contractKey)),
          getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      BsiXContractData_aliased contractData = m_contractData;
      IContribution basic = super.createConstraints();

      basic.join(contractData.TABLE, QL.eq(contractData.contractKey, getParent().getPrimaryAttribute()));

      return basic;
    }

  }

  /**
   * Resolves a display name for the bill-to party, which may be a person or a company: inside the
   * subquery both tables are left-outer-joined on the same bill-to key and the first non-null name
   * is returned.
   */
  public static class LcmBilltoJoinDisplayNameAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmBilltoJoinDisplayNameAttribute> {

    private final BsiXContractData_aliased m_contractData = new BsiXContractData_aliased(getBuilder().newAlias("cd"));
    private final BsiCompany_aliased m_company = new BsiCompany_aliased(getBuilder().newAlias("cmp"));
    private final BsiPerson_aliased m_person = new BsiPerson_aliased(getBuilder().newAlias("pers"));

    public LcmBilltoJoinDisplayNameAttributePart(ILcmContractEntityPart parent, LcmBilltoJoinDisplayNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * The person name comes first in the coalesce, so if the bill-to key matches rows in both
     * tables the person's display name wins. The company name expression comes from the registered
     * company server domain and receives the builder's binds, so any bind values it needs land in
     * the same query.
     */
    @Override
    protected CharSequence columnClause() {
      CoreBinds binds = getBuilder().getBinds();
      return coalesce(
          m_person.displayName,
          DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameMultiLined(m_company, binds));
    }

    /**
     * Only columns are overridden; no constraint join is added here, unlike the other two bill-to
     * parts, and the subquery correlates on the parent's contract key column. Example: a bill-to
     * key that matches only a company row gives NULL for the person name, so the company name
     * expression becomes the value.
     */
    @Override
    public IContribution createColumns() {
      return contribution().select(
          QL.select(columnClause()).from(m_contractData.TABLE)
              .leftOuterJoin(m_company.TABLE, QL.eq(m_company.key, m_contractData.billtoJoinKey_key0))
              .leftOuterJoin(m_person.TABLE, QL.eq(m_person.key, m_contractData.billtoJoinKey_key0))
              .where(QL.eq(m_contractData.contractKey, getParent().getLcmContract().key)),
          getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

  }

  /**
   * Exposes the contract status uid column.
   */
  public static class LcmStatusAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmStatusAttribute> {

    public LcmStatusAttributePart(ILcmContractEntityPart parent, LcmStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().statusUid;
    }
  }

  /**
   * Search-form filter on the same status column; 24 is passed to the base constructor, as in
   * LcmSalesFieldPart.
   */
  public static class LcmStatusFieldPart extends AbstractColumnPartByField<ILcmContractEntityPart, Status> {

    public LcmStatusFieldPart(ILcmContractEntityPart parent, Status data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().statusUid;
    }
  }

  /**
   * Conclusion-date range: this part and ConclusionDateToFieldPart share the evtConclusion column
   * and differ only in field type and in the number passed to the base constructor, 51 for each
   * From part in this file and 55 for each To part.
   */
  public static class ConclusionDateFromFieldPart extends AbstractColumnPartByField<ILcmContractEntityPart, ConclusionDateFrom> {

    public ConclusionDateFromFieldPart(ILcmContractEntityPart parent, ConclusionDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().evtConclusion;
    }
  }

  public static class ConclusionDateToFieldPart extends AbstractColumnPartByField<ILcmContractEntityPart, ConclusionDateTo> {

    public ConclusionDateToFieldPart(ILcmContractEntityPart parent, ConclusionDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().evtConclusion;
    }
  }

  /**
   * Release-date range pair on evtRelease, built the same way as the conclusion-date pair.
   */
  public static class ReleaseDateFromFieldPart extends AbstractColumnPartByField<ILcmContractEntityPart, ReleaseDateFrom> {

    public ReleaseDateFromFieldPart(ILcmContractEntityPart parent, ReleaseDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().evtRelease;
    }
  }

  public static class ReleaseDateToFieldPart extends AbstractColumnPartByField<ILcmContractEntityPart, ReleaseDateTo> {

    public ReleaseDateToFieldPart(ILcmContractEntityPart parent, ReleaseDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().evtRelease;
    }
  }

  /**
   * Receipt-date range pair on evtReceipt, built the same way as the conclusion-date pair.
   */
  public static class ReceiptDateFromFieldPart extends AbstractColumnPartByField<ILcmContractEntityPart, ReceiptDateFrom> {

    public ReceiptDateFromFieldPart(ILcmContractEntityPart parent, ReceiptDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().evtReceipt;
    }
  }

  public static class ReceiptDateToFieldPart extends AbstractColumnPartByField<ILcmContractEntityPart, ReceiptDateTo> {

    public ReceiptDateToFieldPart(ILcmContractEntityPart parent, ReceiptDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().evtReceipt;
    }
  }

  /**
   * Filters by one user across four user-role columns on the contract rather than one column, so
   * columnClause returns null and createConstraints builds the where clause itself.
   */
  public static class LcmSalesFieldPart extends AbstractColumnPartByField<ILcmContractEntityPart, Sales> {

    public LcmSalesFieldPart(ILcmContractEntityPart parent, Sales data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    /**
     * When the field holds a value, it is bound once as a user key and compared with admUserKey,
     * vklUserKey, vklStvUserKey and rdUserKey joined by or, so a contract matches when the user
     * fills any of the four roles. Example: a user stored only as rdUserKey on a contract still
     * matches. With no value set, null is returned instead of a contribution.
     */
    @Override
    public IContribution createConstraints() {
      if (getData().isValueSet()) {
        // The single bind name is reused in all four comparisons, so the user value is bound only
        // once.
        String userBind = getBuilder().getBinds().setUserKey(getData().getValue());
        return contribution()
            .where(
                or(eq(getParent().getLcmContract().admUserKey, userBind),
                    eq(getParent().getLcmContract().vklUserKey, userBind),
                    eq(getParent().getLcmContract().vklStvUserKey, userBind),
                    eq(getParent().getLcmContract().rdUserKey, userBind)));
      }
      return null;
    }
  }

  /**
   * Each attribute part from here through LcmVklStvUserKeyAttributePart maps its attribute to one
   * column of the parent's contract alias, with no join or subquery.
   */
  public static class LcmValueTotalAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmValueTotalAttribute> {

    public LcmValueTotalAttributePart(ILcmContractEntityPart parent, LcmValueTotalAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().valueTotal;
    }

  }

  public static class LcmCurrencyAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmCurrencyAttribute> {

    public LcmCurrencyAttributePart(ILcmContractEntityPart parent, LcmCurrencyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().currencyUid;
    }

  }

  public static class LcmEvtConclusionAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmEvtConclusionAttribute> {

    public LcmEvtConclusionAttributePart(ILcmContractEntityPart parent, LcmEvtConclusionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().evtConclusion;
    }

  }

  public static class LcmEvtReceiptAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmEvtReceiptAttribute> {

    public LcmEvtReceiptAttributePart(ILcmContractEntityPart parent, LcmEvtReceiptAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().evtReceipt;
    }

  }

  public static class LcmEvtReleaseAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmEvtReleaseAttribute> {

    public LcmEvtReleaseAttributePart(ILcmContractEntityPart parent, LcmEvtReleaseAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().evtRelease;
    }

  }

  public static class LcmDurationAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmDurationAttribute> {

    public LcmDurationAttributePart(ILcmContractEntityPart parent, LcmDurationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().duration;
    }

  }

  public static class LcmSubscriberAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmSubscriberAttribute> {

    public LcmSubscriberAttributePart(ILcmContractEntityPart parent, LcmSubscriberAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().subscriber;
    }

  }

  public static class LcmPublishingMailAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmPublishingMailAttribute> {

    public LcmPublishingMailAttributePart(ILcmContractEntityPart parent, LcmPublishingMailAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().publishingMail;
    }

  }

  /**
   * The four user-key attributes (adm, rd, vkl, vklStv) expose one at a time the same columns that
   * LcmSalesFieldPart searches together.
   */
  public static class LcmAdmUserKeyAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmAdmUserKeyAttribute> {

    public LcmAdmUserKeyAttributePart(ILcmContractEntityPart parent, LcmAdmUserKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().admUserKey;
    }

  }

  public static class LcmOriginAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmOriginAttribute> {

    public LcmOriginAttributePart(ILcmContractEntityPart parent, LcmOriginAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().originUid;
    }

  }

  public static class LcmRdUserKeyAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmRdUserKeyAttribute> {

    public LcmRdUserKeyAttributePart(ILcmContractEntityPart parent, LcmRdUserKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().rdUserKey;
    }

  }

  public static class LcmVklUserKeyAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmVklUserKeyAttribute> {

    public LcmVklUserKeyAttributePart(ILcmContractEntityPart parent, LcmVklUserKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().vklUserKey;
    }

  }

  public static class LcmVklStvUserKeyAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmVklStvUserKeyAttribute> {

    public LcmVklStvUserKeyAttributePart(ILcmContractEntityPart parent, LcmVklStvUserKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContract().vklStvUserKey;
    }

  }

  /**
   * Remark text is the text LOB column of contract data; besides the full-text handling of the
   * base class, this part defines a post-fetch column for it.
   */
  public static class LcmContractRemarkAttributePart extends AbstractFullTextAttributePart<ILcmContractEntityPart, LcmContractRemarkAttribute> {

    public LcmContractRemarkAttributePart(ILcmContractEntityPart parent, LcmContractRemarkAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContractData().textLob;
    }

    /**
     * Builds a post-fetch column keyed by the contract primary attribute under this part's alias;
     * its select string reads textLob from the parent's contract-data table where contractKey
     * equals the :postFetchKey_ bind.
     */
    @Override
    public PostFetchColumn createPostFetchColumn() {
      return new PostFetchColumn(
          getParent().getPrimaryAttribute(),
          getAlias(),
          QL.select(QL.col(columnClause())).from(getParent().getLcmContractData().TABLE).where(QL.eq(getParent().getLcmContractData().contractKey, ":postFetchKey_")).toString(),
          true);
    }
  }

  /**
   * The category attribute relies wholly on AbstractCategoryAttributePart; no column is defined
   * here.
   */
  public static class LcmContractCategoryAttributePart extends AbstractCategoryAttributePart<ILcmContractEntityPart, LcmContractCategoryAttribute> {
    public LcmContractCategoryAttributePart(ILcmContractEntityPart parent, LcmContractCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * Termination reason is read from contract data, so it is NULL for contracts without a
   * contract-data row because of the left outer join in the entity part.
   */
  public static class LcmTerminationReasonAttributePart extends AbstractColumnPartByAttribute<ILcmContractEntityPart, LcmTerminationReasonAttribute> {

    public LcmTerminationReasonAttributePart(ILcmContractEntityPart parent, LcmTerminationReasonAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmContractData().terminationReasonUid;
    }

  }

  /**
   * Reaches the contract from a product: each product row holds one contract key, so the relation
   * is many-to-one and the product's contractKey is the join attribute.
   */
  public static class LcmProductToLcmContractEntityPart extends AbstractLcmContractEntityPart<ILcmProductEntityPart> implements ILcmProductToLcmContractEntityPart {

    public LcmProductToLcmContractEntityPart(ILcmProductEntityPart parent, LcmProductLcmContractEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmContract().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmProduct().contractKey;
    }

    /**
     * Matches the product's contract key to the contract key and also drops the key "0", so
     * products holding that key are not joined to a contract row.
     */
    @Override
    public ICondition joinConstraint() {
      return and(
          eq(getParent().getLcmProduct().contractKey, getLcmContract().key),
          ne(getLcmContract().key, "0"));
    }
  }

  /**
   * Invoice counterpart of the product part: many-to-one through the invoice's contractKey, with
   * the same exclusion of key "0".
   */
  public static class LcmInvoiceToLcmContractEntityPart extends AbstractLcmContractEntityPart<ILcmInvoiceEntityPart> implements ILcmInvoiceToLcmContractEntityPart {

    public LcmInvoiceToLcmContractEntityPart(ILcmInvoiceEntityPart parent, LcmInvoiceLcmContractEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmContract().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmInvoice().contractKey;
    }

    @Override
    public ICondition joinConstraint() {
      return and(
          eq(getParent().getLcmInvoice().contractKey, getLcmContract().key),
          ne(getLcmContract().key, "0"));
    }
  }

  /**
   * Reaches contracts from a company through the ext-join-join table, so tableClause names that
   * table and the relation is one-to-many. Path: company primary attribute to ejj.joinNr,
   * ejj.extJoinKey_key0 to the contract's customerJoinKey_key0, then contract key to contract
   * data.
   */
  public static class CompanyToLcmContractEntityPart extends AbstractLcmContractEntityPart<ICompanyEntityPart> implements ICompanyToLcmContractEntityPart {

    private BsiXExtJoinJoin_aliased m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));

    public CompanyToLcmContractEntityPart(ICompanyEntityPart parent, CompanyLcmContractEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    /**
     * With one-to-many there is no column on the company that holds a contract key, so null is
     * returned.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * The contract table is joined with the caller's join type on key0 and on typeId against the
     * bound integer 108224, before the inherited joins; this order matters because the inherited
     * contract-data join refers to the contract alias.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.join(joinType, getLcmContract().TABLE, eq(getLcmContract().customerJoinKey_key0, m_ejj.extJoinKey_key0), eq(getLcmContract().customerJoinKey_typeId, getBuilder().getBinds().setInteger(108224)));
      super.additionalJoins(contrib, joinType);
    }

    /**
     * Links the company's primary attribute to ejj.joinNr and limits ejj rows to the same bound
     * type id used in additionalJoins, so contracts are reached only through ext-join rows of that
     * type. Each call binds the integer anew through setInteger.
     */
    @Override
    public ICondition joinConstraint() {
      return and(eq(getParent().getPrimaryAttribute(), m_ejj.joinNr), eq(m_ejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224)));
    }

  }

  /**
   * Its column is the contract primary key of the company-to-contract part it belongs to, so
   * values come from contracts reached through that join.
   */
  public static class CompanyToLcmContractCountAttributePart extends AbstractColumnPartByAttribute<ICompanyToLcmContractEntityPart, CompanyLcmContractCountAttribute> {

    public CompanyToLcmContractCountAttributePart(ICompanyToLcmContractEntityPart parent, CompanyLcmContractCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Links a case to a contract; cardinality, table clause, join attribute, join constraint, the
   * extra contract join and the case step item alias all come from CaseToAnyLastItemPartHelper,
   * built from the parent case part and given the contract key descriptor.
   */
  public static class CaseToLinkedContractEntityPart extends AbstractLcmContractEntityPart<ICaseEntityPart> implements ICaseToAnyLastEntityPart {

    private final CaseToAnyLastItemPartHelper m_helper;

    public CaseToLinkedContractEntityPart(ICaseEntityPart parent, CaseLinkedContractEntity entity) {
      super(parent.getBuilder(), parent);
      m_helper = new CaseToAnyLastItemPartHelper(parent);
    }

    @Override
    public boolean isOneToMany() {
      return m_helper.isOneToMany();
    }

    @Override
    protected CharSequence tableClause() {
      return m_helper.tableClause();
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return m_helper.manyToOneJoinAttribute();
    }

    @Override
    public ICondition joinConstraint() {
      return m_helper.joinConstraint(ContractKey.DESCRIPTOR);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // tableClause is an entity, additional join needs to be declared explicity
      m_helper.additionalJoins(contrib, joinType, getLcmContract().TABLE, getPrimaryAttribute(), ContractKey.DESCRIPTOR);
      // Must stay after the helper's join: the inherited left outer join to contract data refers
      // to the contract alias that the helper has just joined.
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCaseStepItem_aliased getCaseStepItem() {
      return m_helper.getCaseStepItem();
    }
  }

  /**
   * Reaches the contract that a communication resulted in: many-to-one through the communication's
   * resultingContract column.
   */
  public static class LcmCommunicationToLcmContractEntityPart extends AbstractLcmContractEntityPart<ICommunicationEntityPart> implements ILcmCommunicationToLcmContractEntityPart {

    /**
     * Wraps the parent's existing communication alias instead of requesting a new one, so its
     * columns point at the communication table already in the query; getParent() can be called
     * here because field initializers run after the super constructor.
     */
    private final BsiXCommunication_aliased m_communication = new BsiXCommunication_aliased(getParent().getCommunication().ALIAS);

    public LcmCommunicationToLcmContractEntityPart(ICommunicationEntityPart parent, LcmCommmunicationLcmContractEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmContract().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return m_communication.resultingContract;
    }

    /**
     * and() wraps a single condition; unlike the product and invoice parts, no exclusion of key
     * "0" is applied.
     */
    @Override
    public ICondition joinConstraint() {
      return and(eq(m_communication.resultingContract, getLcmContract().key));
    }
  }

  /**
   * Receipt counterpart: many-to-one through the receipt's contractKey, joined by a plain equality
   * with no exclusion of key "0".
   */
  public static class LcmReceiptToLcmContractEntityPart extends AbstractLcmContractEntityPart<ILcmReceiptEntityPart> implements ILcmReceiptToLcmContractEntityPart {

    public LcmReceiptToLcmContractEntityPart(ILcmReceiptEntityPart parent, LcmReceiptLcmContractEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmContract().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmReceipt().contractKey;
    }

    @Override
    public ICondition joinConstraint() {
      return eq(getParent().getLcmReceipt().contractKey, getLcmContract().key);
    }
  }

  /**
   * Gives attribute and field parts both contract aliases: the contract table for most columns,
   * contract data for bill-to data, remark text and termination reason.
   */
  public interface ILcmContractEntityPart extends IEntityPart {
    BsiXExtContract_aliased getLcmContract();
    BsiXContractData_aliased getLcmContractData();
  }

  /**
   * The joined variants combine IJoinedEntityPart on the parent type with the contract aliases, so
   * attribute parts typed on ILcmContractEntityPart work however the contract was reached.
   */
  public interface ICompanyToLcmContractEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, ILcmContractEntityPart {
  }

  public interface ILcmCommunicationToLcmContractEntityPart extends IJoinedEntityPart<ICommunicationEntityPart>, ILcmContractEntityPart {
  }

  public interface ILcmReceiptToLcmContractEntityPart extends IJoinedEntityPart<ILcmReceiptEntityPart>, ILcmContractEntityPart {
  }

  public interface ILcmInvoiceToLcmContractEntityPart extends IJoinedEntityPart<ILcmInvoiceEntityPart>, ILcmContractEntityPart {
  }

  public interface ILcmProductToLcmContractEntityPart extends IJoinedEntityPart<ILcmProductEntityPart>, ILcmContractEntityPart {
  }

}
