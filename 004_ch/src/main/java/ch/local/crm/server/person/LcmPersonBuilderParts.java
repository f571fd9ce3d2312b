/*
 * Builds the SQL fragments a composer-style query builder needs to search, filter and join person
 * records. It does this through the QL builder. Attribute and field parts turn a composer node or
 * a form field value into column and constraint contributions, mostly correlated to the parent
 * person entity's key or primary attribute. Entity parts describe how the person table joins to a
 * parent listing, complaint, product, contract, invoice, lead, offer, collection, communication,
 * sales structure or duplicate report. Most parts draw fresh table and column aliases from the
 * shared builder in their constructors, so several parts can sit in one statement, and they push
 * literal values through the builder's binds rather than inlining them. createColumns and
 * createConstraints return contributions that the builder merges into the final select.
 */
package ch.local.crm.server.person;

import ch.local.crm.server.advisor.BsiXCompanyAdvisor_aliased;
import ch.local.crm.server.collection.LcmCollectionBuilderParts.ILcmCollectionEntityPart;
import ch.local.crm.server.complaint.LcmComplaintBuilderParts.ILcmComplaintEntityPart;
import ch.local.crm.server.contract.LcmContractBuilderParts.ILcmContractEntityPart;
import ch.local.crm.server.invoice.LcmInvoiceBuilderParts.ILcmInvoiceEntityPart;
import ch.local.crm.server.lbc.LcmOfferBuilderParts.ILcmOfferEntityPart;
import ch.local.crm.server.lead.LcmLeadBuilderParts.ILcmLeadEntityPart;
import ch.local.crm.server.legalentity.LcmLegalEntityBuilderParts;
import ch.local.crm.server.listing.LcmListingBuilderParts.ILcmListingEntityPart;
import ch.local.crm.server.live.correction.report.LcmDuplicateReportBuilderParts.ILcmDuplicateReportEntityPart;
import ch.local.crm.server.persistence.orm.BsiXCommunication_aliased;
import ch.local.crm.server.persistence.orm.BsiXCorrespondence_aliased;
import ch.local.crm.server.persistence.orm.BsiXCustomerQuadrant_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXJoinSelection_aliased;
import ch.local.crm.server.persistence.orm.BsiXPersonType_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.server.persistence.orm.BsiXSelection_aliased;
import ch.local.crm.server.product.LcmProductBuilderParts.ILcmProductEntityPart;
import ch.local.crm.server.sales.LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart;
import ch.local.crm.shared.external.person.LcmExtPersonKey;
import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;
import ch.local.crm.shared.person.LcmPersonDataModelItems.AdvisoryStatusAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.CompanyAdvisorSpocAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.ComplexNumberAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.CustomerNoAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.CustomerQuadrantAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.ExternalSelectionAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.InactiveSinceAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmCollectionPersonEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmCommunicationRecommendedPersonEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmComplaintPersonEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmContractPersonEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmDuplicateReportToCurrentPersonEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmDuplicateReportToTargetPersonEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmFieldSalesRegionDirectorEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmFieldSalesRegionLeaderEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmInvoicePersonEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmLeadPersonEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmListingPersonEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmOfferPersonEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmPersonBirthdayAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmPersonMostRecentNetPromoterScoreAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmPersonMostRecentRecommendationValueAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LcmProductPersonEntity;
import ch.local.crm.shared.person.LcmPersonDataModelItems.LetterChannelAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.PartnernameAttribute;
import ch.local.crm.shared.person.LcmPersonDataModelItems.SegmentationPersonTypeAttribute;
import ch.local.crm.shared.person.LcmPersonSearchFormData;
import ch.local.crm.shared.person.LcmPersonSearchFormData.AdvisoryStatus;
import ch.local.crm.shared.person.LcmPersonSearchFormData.CustomerNo;
import ch.local.crm.shared.person.LcmPersonSearchFormData.DefaultAddressCheckbox;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts.ICommunicationEntityPart;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPersonToken_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts.AbstractPersonEntityPart;
import com.drasavo.crm.server.core.person.PersonBuilderParts.ICompanyToAdvisorCompanyToPersonEntityPart;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonDataModelItems.PersonEntity;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.City;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.CompanyName;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.Keywords;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.PersonName;
import com.drasavo.crm.shared.core.person.PersonSearchFormData.ZipCode;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterFrom;
import org.eclipse.scout.ql.QL.ISelectStatementAfterGroupBy;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds only nested static part classes and marker interfaces. Implementing DataModelConstants
 * puts that interface's constants in scope for every nested class.
 */
public class LcmPersonBuilderParts implements DataModelConstants {
  /**
   * Written to only by the birthday part, when a single-date constraint arrives with an operator
   * it cannot translate.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmPersonBuilderParts.class);

  /**
   * Base for person attribute parts whose columns live on the extended person table rather than
   * the core one.
   */
  public static abstract class AbstractLcmPersonColumnPartByAttribute<A extends IDataModelAttribute> extends AbstractColumnPartByAttribute<IPersonEntityPart, A> {
    private final BsiXPerson_aliased m_person;

    public AbstractLcmPersonColumnPartByAttribute(IPersonEntityPart parent, A attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Reuses the parent's person alias instead of drawing a new one. Columns such as personNo or
      // advisoryStatusUid then resolve against the person row the parent already selects, without
      // a second join of the person table.
      m_person = new BsiXPerson_aliased(getParent().getPerson().ALIAS);
    }

    public BsiXPerson_aliased getPerson() {
      return m_person;
    }
  }

  /**
   * Root person entity with no parent part, since null is passed as the parent. Its FROM clause is
   * the person table from tableClause. The entity argument is accepted but not passed on.
   */
  public static class LcmPersonEntityPart extends AbstractPersonEntityPart<IEntityPart> implements IPersonEntityPart {
    public LcmPersonEntityPart(IQueryBuilder builder, PersonEntity entity) {
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }
  }

  /**
   * Filters persons by customer number. The check goes through external join link rows keyed by
   * person rather than through a column on the person row itself.
   */
  public static class CustomerNoAttributePart extends AbstractLcmPersonColumnPartByAttribute<CustomerNoAttribute> {
    private final BsiXExtJoinJoin_aliased m_lcmExtJoinJoin;

    public CustomerNoAttributePart(IPersonEntityPart parent, CustomerNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // A fresh alias keeps the link table in the EXISTS and IN subqueries below apart from any
      // other use of the same table in the outer query.
      m_lcmExtJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("lcmejj"));
    }

    protected CharSequence columnClause() {
      return getPerson().personNo;
    }

    @Override
    public IContribution createConstraints() {
      // The composer operator picks one of three shapes. Operators 31 and 33 need no value and
      // test only link rows of this person. Every other operator reads the first value as
      // customer-number text. For 33, a person with no link row at all does not match, because
      // EXISTS still needs a row whose joinNo is null.
      switch (getData().getOperator()) {
        case 31:
          return QL.contribution().where(
              QL.existsInTable(m_lcmExtJoinJoin.TABLE).where(
                  QL.eq(m_lcmExtJoinJoin.joinNr, getPerson().key),
                  QL.isNotNull(m_lcmExtJoinJoin.joinNo)));
        case 33:
          return QL.contribution().where(
              QL.existsInTable(m_lcmExtJoinJoin.TABLE).where(
                  QL.eq(m_lcmExtJoinJoin.joinNr, getPerson().key),
                  QL.isNull(m_lcmExtJoinJoin.joinNo)));

        default:
          // The person key must be among the joinNr values of link rows with key type 108236 whose
          // key0 lies in the set that getExtJoinKeysForInterfaceExpression builds from the first
          // value's string. getValues() must therefore hold at least one non-null element: an
          // empty array or a null first value throws before any SQL is built.
          return QL.contribution().where(
              QL.in(getPerson().key,
                  QL.select(
                      m_lcmExtJoinJoin.joinNr).from(
                          m_lcmExtJoinJoin.TABLE).where(
                              QL.eq(m_lcmExtJoinJoin.extJoinKey_typeId, getBuilder().getBinds().setInteger(new Integer(108236))),
                              QL.in(m_lcmExtJoinJoin.extJoinKey_key0, LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression(
                                  getData().getValues()[0].toString(), LcmExtPersonKey.DESCRIPTOR, null, getBuilder().getBinds())))));
      }

    }
  }

  /**
   * Maps the attribute onto the evtInactive column. All operator handling comes from the inherited
   * createConstraints.
   */
  public static class InactiveSinceAttributePart extends AbstractLcmPersonColumnPartByAttribute<InactiveSinceAttribute> {

    public InactiveSinceAttributePart(IPersonEntityPart parent, InactiveSinceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getPerson().evtInactive;
    }
  }

  public static class ExternalSelectionAttributePart extends AbstractLcmPersonColumnPartByAttribute<ExternalSelectionAttribute> {
    /**
     * s, js, ejj, ej
     */

    BsiXSelection_aliased m_selection;
    /**
     * These aliases are package-visible, not final, and are set once in the constructor.
     * createColumns and getCondition both refer to them.
     */
    BsiXJoinSelection_aliased m_joinSelection;
    BsiXExtJoinJoin_aliased m_extJoinJoin;
    BsiXExtJoin_aliased m_extJoin;

    public ExternalSelectionAttributePart(IPersonEntityPart parent, ExternalSelectionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // All four aliases come from newAlias, so the tables joined inside the correlated subqueries
      // cannot clash with same-named tables in the outer statement.
      m_selection = new BsiXSelection_aliased(getBuilder().newAlias("s"));
      m_joinSelection = new BsiXJoinSelection_aliased(getBuilder().newAlias("js"));
      m_extJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
      m_extJoin = new BsiXExtJoin_aliased(getBuilder().newAlias("ej"));
    }

    protected CharSequence columnClause() {
      return m_selection.key;
    }

    /**
     * Selects the selection key as a correlated scalar subquery. The path runs from selection to
     * join selection on selectionKey. It keeps only join selections whose joinNo matches a link
     * row for the parent's primary attribute, and the ext join must also exist for that row. The
     * value is reported as not aggregated.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution().select(
          QL.select(columnClause()).from(m_selection.TABLE).join(
              m_joinSelection.TABLE,
              QL.eq(m_joinSelection.selectionKey, m_selection.key)).where(
                  QL.existsInTable(m_extJoinJoin.TABLE).join(
                      m_extJoin.TABLE,
                      QL.eq(m_extJoin.key, m_extJoinJoin.extJoinKey)).where(
                          QL.eq(m_extJoinJoin.joinNr, getParent().getPrimaryAttribute()),
                          QL.eq(m_extJoinJoin.joinNo, m_joinSelection.joinNo))),
          getAlias(),
          AggregationType.NOT_AGGREGATED,
          getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // Stays 0 when no value is given or the first value is not an LcmSelectionKey. Operators 20
      // and 27 then compare selectionKey against 0.
      long selectionKeyUnwrapped = 0;
      if (!ArrayUtility.isNullOrEmpty(getData().getValues())) {
        if (getData().getValues()[0] instanceof LcmSelectionKey) {
          selectionKeyUnwrapped = ((LcmSelectionKey) getData().getValues()[0]).unwrap();
        }
      }

      // The same membership condition is built for every operator, and only 35 wraps it in NOT.
      // Example: with operator 35, getCondition adds none of its operator-specific filters. The
      // set then holds every person with any matching join selection, and the negation keeps
      // exactly the persons with none.
      ICondition condition = getCondition(getData().getOperator(), selectionKeyUnwrapped);

      if (getData().getOperator() == 35) {
        return QL.contribution().where(QL.not(condition));
      }
      else {
        return QL.contribution().where(condition);
      }

    }

    /**
     * Tests whether the parent's primary attribute is among the joinNr values of link rows. Each
     * link row must be of key type 108236, share joinNo with a join selection, and point to an ext
     * join whose interfaceUid equals the join selection's. Three ternaries add at most one extra
     * filter: 34 demands a non-null selectionKey, 20 equality with the unwrapped key (for example
     * selectionKey = 5), 27 inequality. Any other operator leaves all three slots null.
     */
    private ICondition getCondition(int operator, long selectionKeyUnwrapped) {
      return QL.in(
          getParent().getPrimaryAttribute(),
          QL.select(
              m_extJoinJoin.joinNr)
              .from(m_joinSelection.TABLE).join(
                  m_extJoinJoin.TABLE,
                  QL.eq(m_extJoinJoin.joinNo, m_joinSelection.joinNo)).join(
                      m_extJoin.TABLE,
                      QL.eq(m_extJoin.key, m_extJoinJoin.extJoinKey)).where(
                          QL.eq(m_extJoinJoin.extJoinKey_typeId, 108236L),
                          QL.eq(m_extJoin.interfaceUid, m_joinSelection.interfaceUid),
                          ((operator == 34) ?
                              QL.isNotNull(m_joinSelection.selectionKey) :
                              null),
                          ((operator == 20) ?
                              QL.eq(m_joinSelection.selectionKey, selectionKeyUnwrapped) :
                              null),
                          ((operator == 27) ?
                              QL.ne(m_joinSelection.selectionKey, selectionKeyUnwrapped) :
                              null)));
    }
  }

  /**
   * Maps the attribute onto the partnername column of the extended person row.
   */
  public static class PartnernameAttributePart extends AbstractLcmPersonColumnPartByAttribute<PartnernameAttribute> {

    public PartnernameAttributePart(IPersonEntityPart parent, PartnernameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getPerson().partnername;
    }
  }

  /**
   * Person-type attribute, where one person can carry several type rows. For that reason the part
   * reports itself as one-to-many and groups in its constraints.
   */
  public static class SegmentationPersonTypeAttributePart extends AbstractLcmPersonColumnPartByAttribute<SegmentationPersonTypeAttribute> {
    BsiXPersonType_aliased m_personType;

    public SegmentationPersonTypeAttributePart(IPersonEntityPart parent, SegmentationPersonTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // create alias
      m_personType = new BsiXPersonType_aliased();
    }

    protected CharSequence columnClause() {
      return m_personType.typeUid;
    }

    /**
     * Selects typeUid from the person type table as a subquery correlated by personKey to the
     * parent's primary attribute. Persons with several types yield several values.
     */
    @Override
    public IContribution createColumns() {
      return QL.contribution().select(
          QL.select(columnClause()).from(m_personType.TABLE).where(QL.eq(m_personType.personKey, getParent().getPrimaryAttribute())),
          getAlias(),
          AggregationType.NOT_AGGREGATED,
          getParent().getPrimaryAttribute());
    }

    /**
     * Marks the attribute as producing more than one row per person, which the inherited
     * constraint handling can take into account.
     */
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public IContribution createConstraints() {
      // Adds to the inherited constraint a left outer join over the joinPersonTypesOfPerson
      // relation, which brings in the person type alias the inherited condition refers to. It then
      // groups by personKey, so a person matching on several types comes back once.
      return super.createConstraints().leftOuterJoinImplicit(getPerson().joinPersonTypesOfPerson, m_personType.ALIAS, new ICondition[0]).groupBy(m_personType.personKey);
    }
  }

  /**
   * Maps the attribute onto advisoryStatusUid of the extended person row. Its field counterpart
   * below filters the same column.
   */
  public static class AdvisoryStatusAttributePart extends AbstractLcmPersonColumnPartByAttribute<AdvisoryStatusAttribute> {

    public AdvisoryStatusAttributePart(IPersonEntityPart parent, AdvisoryStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getPerson().advisoryStatusUid;
    }
  }

  /**
   * Form-field counterpart of the attribute base above. It also reuses the parent's person alias,
   * so field constraints hit the person row already in the query.
   */
  public static abstract class AbstractLcmPersonColumnPartByField<DATA extends AbstractFormFieldData> extends AbstractColumnPartByField<IPersonEntityPart, DATA> {
    private final BsiXPerson_aliased m_person;

    public AbstractLcmPersonColumnPartByField(IPersonEntityPart parent, DATA data, int operator) {
      super(parent, data, operator);
      m_person = new BsiXPerson_aliased(parent.getPerson().ALIAS);
    }

    public BsiXPerson_aliased getPerson() {
      return m_person;
    }
  }

  /**
   * Customer-number search field. columnClause returns null because createConstraints is fully
   * overridden and never falls back to the inherited column logic.
   */
  public static class CustomerNoFieldPart extends AbstractLcmPersonColumnPartByField<CustomerNo> {

    private final BsiXExtJoinJoin_aliased m_lcmExtJoinJoin;

    public CustomerNoFieldPart(IPersonEntityPart parent, CustomerNo data) {
      super(parent, data, 0);
      // Gets its own link-table alias from newAlias so that it can be used alongside the attribute
      // part, which draws its own.
      m_lcmExtJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Unlike the attribute part's default branch, the text is lower-cased and trimmed before the
      // key lookup. The field value must be non-null, otherwise toLowerCase throws.
      String value = getData().getValue().toLowerCase().trim();

      // Same membership test as the attribute part's default branch: person key in the joinNr
      // values of link rows with key type 108236 and key0 in the interface key set derived from
      // the text.
      return QL.contribution().where(
          QL.in(getPerson().key,
              QL.select(
                  m_lcmExtJoinJoin.joinNr).from(
                      m_lcmExtJoinJoin.TABLE).where(
                          QL.eq(m_lcmExtJoinJoin.extJoinKey_typeId, getBuilder().getBinds().setInteger(new Integer(108236))),
                          QL.in(m_lcmExtJoinJoin.extJoinKey_key0, LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression(
                              value, LcmExtPersonKey.DESCRIPTOR, null, getBuilder().getBinds())))));
    }
  }

  public static class AdvisoryStatusFieldPart extends AbstractLcmPersonColumnPartByField<AdvisoryStatus> {

    public AdvisoryStatusFieldPart(IPersonEntityPart parent, AdvisoryStatus data) {
      // Operator 24 is fixed at construction, so this field always applies that one comparison to
      // advisoryStatusUid.
      super(parent, data, 24);
    }

    protected CharSequence columnClause() {
      return getPerson().advisoryStatusUid;
    }
  }

  /**
   * Letter channel comes from a correspondence row that shares the person's key. The extra table
   * is joined by both the column and the constraint contributions.
   */
  public static class LetterChannelAttributePart extends AbstractLcmPersonColumnPartByAttribute<LetterChannelAttribute> {
    private final BsiXCorrespondence_aliased m_correspondence;

    public LetterChannelAttributePart(IPersonEntityPart parent, LetterChannelAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_correspondence = new BsiXCorrespondence_aliased(getBuilder().newAlias("c"));
    }

    protected CharSequence columnClause() {
      return m_correspondence.letterChannelUid;
    }

    @Override
    public IContribution createConstraints() {
      // The inherited constraint refers to the correspondence alias. The join has to be added to
      // the same contribution, or the condition would name a table missing from the statement.
      IContribution constraints = super.createConstraints();
      // Left outer join, so a person with no correspondence row is not dropped by the join itself.
      // Its letter channel is then null for the inherited condition.
      constraints.join(JoinType.LEFT_OUTER_JOIN, m_correspondence.TABLE,
          QL.eq(getParent().getPerson().key, m_correspondence.key));
      return constraints;
    }

    @Override
    public IContribution createColumns() {
      IContribution columns = super.createColumns();
      // The column contribution adds the same left outer join, so persons without correspondence
      // are listed with an empty letter channel.
      columns.join(JoinType.LEFT_OUTER_JOIN, m_correspondence.TABLE,
          QL.eq(getParent().getPerson().key, m_correspondence.key));
      return columns;
    }
  }

  /**
   * Customer quadrant is read from the quadrant row whose key is the person key and whose
   * customerTypeId is the bound 318596.
   */
  public static class CustomerQuadrantPart extends AbstractLcmPersonColumnPartByAttribute<CustomerQuadrantAttribute> {
    private final BsiXCustomerQuadrant_aliased m_customerQuadrant;

    public CustomerQuadrantPart(IPersonEntityPart parent, CustomerQuadrantAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_customerQuadrant = new BsiXCustomerQuadrant_aliased(getBuilder().newAlias("co"));
    }

    protected CharSequence columnClause() {
      return m_customerQuadrant.customerQuadrantUid;
    }

    @Override
    public IContribution createConstraints() {
      IContribution constraints = super.createConstraints();
      // Filtering uses an inner join. A person without a quadrant row of that type cannot match
      // any quadrant condition and drops out.
      constraints.join(JoinType.JOIN, m_customerQuadrant.TABLE,
          QL.eq(getParent().getPerson().key, m_customerQuadrant.key),
          QL.eq(getBuilder().getBinds().setInteger(Integer.valueOf(318596)), m_customerQuadrant.customerTypeId));
      return constraints;
    }

    @Override
    public IContribution createColumns() {
      IContribution columns = super.createColumns();
      // Column output uses a left outer join with the same two conditions, so persons without a
      // quadrant row still show up with an empty value.
      columns.join(JoinType.LEFT_OUTER_JOIN, m_customerQuadrant.TABLE,
          QL.eq(getParent().getPerson().key, m_customerQuadrant.key),
          QL.eq(getBuilder().getBinds().setInteger(Integer.valueOf(318596)), m_customerQuadrant.customerTypeId));
      return columns;
    }
  }

  /**
   * Birthday attribute compared on month and day only, ignoring the birth year. Relative operators
   * are rewritten into absolute dates by preprocessData before the inherited constructor stores
   * the data.
   */
  public static class LcmPersonBirthdayAttributePart extends AbstractColumnPartByAttribute<IPersonEntityPart, LcmPersonBirthdayAttribute> {

    public LcmPersonBirthdayAttributePart(IPersonEntityPart parent, LcmPersonBirthdayAttribute attribute, ComposerAttributeNodeData data) {
      // preprocessData is static because it runs in the argument of the super call, before the
      // instance exists.
      super(parent, attribute, preprocessData(data));
    }

    private static ComposerAttributeNodeData preprocessData(ComposerAttributeNodeData data) {
      // Works on a clone, so the caller's node data keeps its original operator and values.
      ComposerAttributeNodeData res = data.clone();
      // First pass catches ranges that cover the whole year. Operators 7 and 10 with at least as
      // many days as the current year has (365, or 366 in a leap year), and 8 and 11 with at least
      // 12 months, become operator 31 with the value left as is. Example: operator 8 with 12
      // returns at once as operator 31. A null value counts as 0 here, and a non-Integer value
      // throws ClassCastException.
      switch (data.getOperator()) {
        case 7:
        case 10:
          if (NumberUtility.nvl((Integer) data.getValues()[0], 0) >= Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR)) {
            res.setOperator(31);
            return res;
          }
          break;
        case 8:
        case 11:
          if (NumberUtility.nvl((Integer) data.getValues()[0], 0) >= 12) {
            res.setOperator(31);
            return res;
          }
          break;
      }

      // Second pass maps each remaining relative operator to one or two Date values taken from the
      // current time and a new operator. Operators not listed, including the 31 set above, are not
      // reached, because that case has already returned. The casts here need a non-null first
      // value, even though the pass above tolerated null.
      switch (data.getOperator()) {
        case 7:
        {
          // Past days: the range runs from N days ago to now, as operator 47. Example: today 15
          // March with N = 10 gives 5 March to 15 March.
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[2]);
          res.getValues()[1] = cal.getTime();
          cal.add(Calendar.DAY_OF_MONTH, -(int) data.getValues()[0]);
          res.getValues()[0] = cal.getTime();
          res.setOperator(47);
          break;
        }

        case 8:
        {
          // Past months: the same shape as the case above, with the lower bound N calendar months
          // back.
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[2]);
          res.getValues()[1] = cal.getTime();
          cal.add(Calendar.MONTH, -(int) data.getValues()[0]);
          res.getValues()[0] = cal.getTime();
          res.setOperator(47);
          break;
        }

        case 9:
        {
          // A single date N months ahead with operator 49. The birthday must then fall on exactly
          // that month and day, not anywhere within the months.
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[1]);
          cal.add(Calendar.MONTH, (int) data.getValues()[0]);
          res.getValues()[0] = cal.getTime();
          res.setOperator(49);
          break;
        }

        case 10:
        {
          // Coming days: the range runs from now to N days ahead. The order of the values is the
          // reverse of the past cases, because the earlier date must stay in slot 0.
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[2]);
          res.getValues()[0] = cal.getTime();
          cal.add(Calendar.DAY_OF_MONTH, (int) data.getValues()[0]);
          res.getValues()[1] = cal.getTime();
          res.setOperator(47);
          break;
        }

        case 11:
        {
          // Coming months: from now to N months ahead, as operator 47.
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[2]);
          res.getValues()[0] = cal.getTime();
          cal.add(Calendar.MONTH, (int) data.getValues()[0]);
          res.getValues()[1] = cal.getTime();
          res.setOperator(47);
          break;
        }

        case 2:
        {
          // Operator 2 becomes a single date N days ahead with operator 49, an exact month and day
          // match on that day.
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[1]);
          cal.add(Calendar.DAY_OF_MONTH, (int) data.getValues()[0]);
          res.getValues()[0] = cal.getTime();
          res.setOperator(49);
          break;
        }

        case 12:
        {
          // Today's date with operator 59, which createConstraints turns into "birthday is not
          // today".
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[1]);
          res.getValues()[0] = cal.getTime();
          res.setOperator(59);
          break;
        }

        case 13:
        {
          // Today's date with operator 49, which matches persons whose birthday is today.
          Calendar cal = Calendar.getInstance();
          cal.setTimeInMillis(System.currentTimeMillis());
          res.setValues(new Date[1]);
          res.getValues()[0] = cal.getTime();
          res.setOperator(49);
          break;
        }
      }

      return res;
    }

    protected CharSequence columnClause() {
      // The column is taken from the parent's core person alias, not from an extended person
      // wrapper.
      return getParent().getPerson().evtBirth;
    }

    @Override
    public IContribution createConstraints() {
      // Reads the data as preprocessData left it, so relative operators already arrive here as
      // Dates with operator 47, 49 or 59.
      final ComposerAttributeNodeData data = getData();
      final Object[] values = data.getValues();

      if (values != null) {
        Date date1 = (values.length > 0 && values[0] instanceof Date) ? (Date) values[0] : null;
        Date date2 = (values.length > 1 && values[1] instanceof Date) ? (Date) values[1] : null;

        CoreBinds binds = getBuilder().getBinds();
        IContribution contrib = QL.contribution();
        // Encodes month and day as one number, month times 100 plus day, so order within a year is
        // kept. For example, 3 March is 303 and 25 December is 1225.
        String dateColumnAsNumber = QL.month(columnClause()) + " * 100 + " + QL.day(columnClause());

        // With two dates the code tests a range. If the end number is smaller than the start, the
        // range crosses New Year and is turned into the complement. Example: 20 Dec (1220) to 10
        // Jan (110) gives to = 1219 and from = 111, and NOT BETWEEN 111 AND 1219 keeps 1220 to
        // 1231 and 101 to 110.
        if (date2 != null && date1 != null) {
          int from = dateToDayNumber(date1);
          int to = dateToDayNumber(date2);

          boolean passesEndOfYear = to < from;
          if (passesEndOfYear) {
            // swap
            int tmp = to;
            to = from - 1;
            from = tmp + 1;
          }
          ICondition betweenCond = QL.between(
              dateColumnAsNumber,
              binds.setInteger(from),
              binds.setInteger(to));
          contrib.where(
              passesEndOfYear ? QL.not(betweenCond) : betweenCond);
          return contrib;
        }

        // With one date, only operators 51, 53, 55, 57, 59 and 49 produce a condition. Any other
        // operator is logged, and the contribution is returned with no where clause, so it filters
        // nothing.
        if (date1 != null) {
          int date = dateToDayNumber(date1);

          switch (data.getOperator()) {
            case 51:
              contrib.where(QL.ge(dateColumnAsNumber, binds.setInteger(date)));
              break;

            case 53:
              contrib.where(QL.gt(dateColumnAsNumber, binds.setInteger(date)));
              break;

            case 55:
              contrib.where(QL.le(dateColumnAsNumber, binds.setInteger(date)));
              break;

            case 57:
              contrib.where(QL.lt(dateColumnAsNumber, binds.setInteger(date)));
              break;

            case 59:
              contrib.where(QL.not(QL.eq(dateColumnAsNumber, binds.setInteger(Integer.valueOf(date)))));
              break;

            case 49:
              contrib.where(QL.eq(dateColumnAsNumber, binds.setInteger(Integer.valueOf(date))));
              break;

            default:
              LOG.error(data.getOperator() + " is not supported.");
              break;
          }

          return contrib;
        } // else if date is invalid -> default behaviour
        // Reached when values exist but the first is not a Date. An example is the whole-year
        // operator 31, whose value is still the original number. The inherited default clause is
        // then applied to the raw birth column.
        return defaultConstraintContribution(defaultConstraintClause(columnClause()));
      }
      // Null values give no contribution at all.
      return null;
    }

    /**
     * Same month times 100 plus day encoding as the SQL expression. Calendar months start at 0,
     * hence the +1, so 29 February becomes 229.
     */
    private int dateToDayNumber(Date date) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      return (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);
    }
  }

  /**
   * Search-form part that combines a person-name token search with city and zip filters on postal
   * addresses. It can be restricted to default addresses.
   */
  public static class LcmNameAddressFormPart extends AbstractColumnPartByForm<IPersonEntityPart, LcmPersonSearchFormData> {

    public LcmNameAddressFormPart(IPersonEntityPart parent, LcmPersonSearchFormData data) {
      super(parent, data);
    }

    public IContribution createColumns() {
      // Form parts only filter, so the column contribution is the default null column.
      return defaultNullColumn();
    }

    public IContribution createConstraints() {
      CoreBinds binds = getBuilder().getBinds();
      City cityField = getData().getCity();
      ZipCode zipCodeField = getData().getZipCode();
      PersonName personNameField = getData().getPersonName();
      DefaultAddressCheckbox defaultAddressField = getData().getDefaultAddressCheckbox();

      // Unset fields pass null to toLikePattern. The results are tested with isNullOrEmpty below,
      // so only non-empty patterns count as set.
      String city = QueryBuilderUtility.toLikePattern(cityField.isValueSet() ? cityField.getValue() : null);
      String zipCode = QueryBuilderUtility.toLikePattern(zipCodeField.isValueSet() ? zipCodeField.getValue() : null);
      // The name goes through the duplicate detector's token search, which returns a select of
      // matching person keys. No service call is made when the name is unset.
      ISelectStatement personInValue = personNameField.isValueSet() ?
          SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), personNameField.getValue(), null) :
          null;

      if (personInValue != null || !StringUtility.isNullOrEmpty(city) || !StringUtility.isNullOrEmpty(zipCode)) {
        // Name only: the parent person key must be in the token query, and no address join is
        // added.
        if (StringUtility.isNullOrEmpty(city) && StringUtility.isNullOrEmpty(zipCode)) {
          return QL.contribution().where(QL.in(getParent().getPerson().key, personInValue));
        }
        else {
          // With the default-address box ticked, addresses are joined straight onto the parent's
          // person row. Otherwise a separate person alias is used, and the joins end up inside an
          // IN subquery further down.
          BsiPerson_aliased bsiPerson = BooleanUtility.nvl(defaultAddressField.getValue(), false) ?
              getParent().getPerson() :
              new BsiPerson_aliased(getBuilder().newAlias("c"));

          IContribution contrib = QL.contribution();

          // City or zip without a name: only the address and city joins restrict the chosen person
          // alias.
          if (personInValue == null) {
            // city or zip filter only
            addAddressJoin(
                contrib,
                new BsiAddress_aliased(getBuilder().newAlias("a")),
                new BsiCity_aliased(getBuilder().newAlias("c")),
                binds, bsiPerson.key,
                city,
                zipCode,
                BooleanUtility.nvl(defaultAddressField.getValue(), false));
          }
          else {
            // The branch depends on the text of the generated token query. When it contains that
            // marker table name, the address and city joins are also put inside the token query,
            // on the person token's itemKey. The parent person key must then be in that extended
            // query, as well as satisfying the joins on the chosen person alias.
            if (personInValue.toString().contains("BsiDual")) {
              // use person token -> use next level of nested selects -> person token select for persons returned
              BsiPersonToken_aliased personToken = new BsiPersonToken_aliased("tok");
              addAddressJoin(
                  contrib,
                  new BsiAddress_aliased(getBuilder().newAlias("a")),
                  new BsiCity_aliased(getBuilder().newAlias("c")),
                  binds,
                  bsiPerson.key,
                  city,
                  zipCode,
                  BooleanUtility.nvl(defaultAddressField.getValue(), false)).where(
                  QL.in(
                      getParent().getPerson().key,
                      addAddressJoin(
                          personInValue.toContribution(),
                          new BsiAddress_aliased(getBuilder().newAlias("a")),
                          new BsiCity_aliased(getBuilder().newAlias("c")),
                          binds,
                          personToken.itemKey,
                          city,
                          zipCode,
                          BooleanUtility.nvl(defaultAddressField.getValue(), false)).toString()));
            }
            else {
              // Any other token query is used directly: the chosen person alias is joined to
              // addresses and cities, and its key must be in the token query.
              addAddressJoin(
                  contrib,
                  new BsiAddress_aliased(getBuilder().newAlias("a")),
                  new BsiCity_aliased(getBuilder().newAlias("c")),
                  binds,
                  bsiPerson.key,
                  city,
                  zipCode,
                  BooleanUtility.nvl(defaultAddressField.getValue(), false)).where(QL.in(bsiPerson.key, personInValue));
            }
          }

          // Default address only: the joins and conditions go straight onto the outer query.
          // Otherwise they are wrapped as "person key IN (select key from the separate person
          // alias plus joins)". That keeps the outer query at one row per person, however many of
          // their addresses match.
          if (BooleanUtility.nvl(defaultAddressField.getValue(), false)) {
            return contrib;
          }
          else {
            return QL.contribution().where(
                QL.in(
                    getParent().getPerson().key,
                    QL.select(bsiPerson.key).from(
                        bsiPerson.TABLE).toContribution().add(contrib).toString()));
          }
        }
      }
      else {
        // Neither name, city nor zip is set, so the form adds no constraint.
        return null; // nothing set in search form
      }

    }

    /**
     * Joins address rows to the given person key. Rows must have item type 318596 and the address
     * channel code. The default flag is added only when onlyDefault is set. City is then joined on
     * cityKey: the city name uses a case-insensitive prefix match and the zip a case-sensitive
     * one, each with a trailing % on the pattern. The same contribution is returned so that
     * callers can chain a where clause.
     */
    private IContribution addAddressJoin(IContribution contrib, BsiAddress_aliased address, BsiCity_aliased city, CoreBinds binds, CharSequence personKey, final String cityTerm, final String zipCodeTerm, final boolean onlyDefault) {
      contrib.join(address.TABLE,
          QL.eq(address.itemKey_key0, personKey),
          QL.eq(address.itemKey_typeId, binds.setInteger(new Integer(318596))),
          QL.eq(address.channelUid, binds.setUid(AddressChannelCodeType.AddressCode.UID)),
          (onlyDefault ? QL.eq(address.defaultAddress, binds.setBoolean(Boolean.TRUE)) : null))
          .join(city.TABLE,
              QL.eq(city.key, address.cityKey),
              (StringUtility.hasText(cityTerm) ? QL.ilike(city.city, binds.setString(cityTerm + "%")) : null),
              (StringUtility.hasText(zipCodeTerm) ? QL.like(city.zipCode, binds.setString(zipCodeTerm + "%")) : null));
      return contrib;
    }
  }

  /**
   * Finds persons by company name. A person matches if linked to a company from the company token
   * search through a role whose useForDisplayName is 1.
   */
  public static class LcmPersonCompanyNameFieldPart extends AbstractColumnPartByField<IPersonEntityPart, CompanyName> {
    private final BsiCompanyPerson_aliased m_companyPerson;
    private final BsiUcCompanyPersonRole_aliased m_ucRole;

    public LcmPersonCompanyNameFieldPart(IPersonEntityPart parent, CompanyName data) {
      super(parent, data, 20);
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      m_ucRole = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("r"));
    }

    /**
     * No column of its own, because matching goes entirely through the company link subquery in
     * createConstraints.
     */
    protected CharSequence columnClause() {
      return null; //special
    }

    @Override
    public IContribution createConstraints() {
      CharSequence companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(
          getBuilder().getBinds(),
          null,
          getData().getValue());
      // A null token query from the service means no constraint. Otherwise the parent person key
      // must be among the personKey values of qualifying company links.
      return companyInValue == null ?
          null :
          QL.contribution().where(
              QL.in(getParent().getPerson().key,
                  QL.select(m_companyPerson.personKey).from(m_companyPerson.TABLE).joinImplicit(m_companyPerson.joinUcRole, m_ucRole.ALIAS, new ICondition[0]).where(
                      QL.eq(m_ucRole.useForDisplayName, 1L),
                      QL.in(m_companyPerson.companyKey, companyInValue))));
    }
  }

  /**
   * Maps the attribute onto the complexNo column of the extended person row.
   */
  public static class ComplexNumberAttributePart extends AbstractLcmPersonColumnPartByAttribute<ComplexNumberAttribute> {
    public ComplexNumberAttributePart(IPersonEntityPart parent, ComplexNumberAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getPerson().complexNo;
    }
  }

  /**
   * Joins a person onto a listing where the listing's joinKey equals the person key. The part is
   * declared many-to-one.
   */
  public static class LcmListingToPersonEntityPart extends AbstractPersonEntityPart<ILcmListingEntityPart> implements ILcmListingToPersonEntityPart {

    public LcmListingToPersonEntityPart(ILcmListingEntityPart parent, LcmListingPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmListing().joinKey;
    }

    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getLcmListing().joinKey, getPerson().key));
    }
  }

  /**
   * Joins a person onto a complaint through the complaint's person column.
   */
  public static class LcmComplaintToPersonEntityPart extends AbstractPersonEntityPart<ILcmComplaintEntityPart> implements ILcmComplaintToPersonEntityPart {

    public LcmComplaintToPersonEntityPart(ILcmComplaintEntityPart parent, LcmComplaintPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmComplaint().person;
    }

    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              getParent().getLcmComplaint().person,
              getPerson().key));
    }
  }

  /**
   * Reaches a person from a product through an external join link row. The link table is the FROM
   * clause, and the person table is joined afterwards on joinNr.
   */
  public static class LcmProductToPersonEntityPart extends AbstractPersonEntityPart<ILcmProductEntityPart> implements ILcmProductToPersonEntityPart {
    private final BsiXExtJoinJoin_aliased m_extJoinJoin;

    public LcmProductToPersonEntityPart(ILcmProductEntityPart parent, LcmProductPersonEntity entity) {
      super(parent.getBuilder(), parent);
      m_extJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return m_extJoinJoin.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      super.additionalJoins(contrib, joinType);
      // Added after the inherited joins. The link row is matched to the product through
      // joinConstraint, and the person row is matched to that link here.
      contrib.join(joinType, getPerson().TABLE, QL.eq(m_extJoinJoin.joinNr, getPerson().key));
    }

    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmProduct().customerJoinKey;
    }

    public ICondition joinConstraint() {
      // Matches the whole composite extJoinKey against the product's customerJoinKey, with no
      // explicit type id check, unlike the contract and invoice parts.
      return QL.eq(getParent().getLcmProduct().customerJoinKey, m_extJoinJoin.extJoinKey);
    }
  }

  /**
   * Reaches a person from a contract through an external join link row. Both the contract's
   * customer key and the link's key must carry type 108236.
   */
  public static class LcmContractToPersonEntityPart extends AbstractPersonEntityPart<ILcmContractEntityPart> implements ILcmContractToPersonEntityPart {
    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmContractToPersonEntityPart(ILcmContractEntityPart parent, LcmContractPersonEntity entity) {
      super(parent.getBuilder(), parent);
      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmContract().customerJoinKey_key0;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Adds the person join before the inherited joins, the reverse of the product part's order.
      contrib.join(joinType, getPerson().TABLE, QL.eq(getPerson().key, m_ejj.joinNr));
      super.additionalJoins(contrib, joinType);
    }

    public ICondition joinConstraint() {
      // Compares only key0 of the two composite keys. The type id on each side is pinned
      // separately to 108236, so a link of another key type with the same key0 cannot match.
      return QL.and(
          QL.eq(
              getParent().getLcmContract().customerJoinKey_key0,
              m_ejj.extJoinKey_key0),
          QL.eq(
              getParent().getLcmContract().customerJoinKey_typeId,
              getBuilder().getBinds().setInteger(new Integer(108236))),
          QL.eq(m_ejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(new Integer(108236))));
    }
  }

  /**
   * Reaches a person from an invoice through an external join link row. Here the link alias is the
   * literal cejj, not one drawn from newAlias.
   */
  public static class LcmInvoiceToPersonEntityPart extends AbstractPersonEntityPart<ILcmInvoiceEntityPart> implements ILcmInvoiceToPersonEntityPart {
    private final BsiXExtJoinJoin_aliased m_customerJoinJoin;

    public LcmInvoiceToPersonEntityPart(ILcmInvoiceEntityPart parent, LcmInvoicePersonEntity entity) {
      super(parent.getBuilder(), parent);
      m_customerJoinJoin = new BsiXExtJoinJoin_aliased("cejj");
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return m_customerJoinJoin.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.join(joinType, getPerson().TABLE, QL.eq(getPerson().key, m_customerJoinJoin.joinNr));
      super.additionalJoins(contrib, joinType);
    }

    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmInvoice().customerJoinKey;
    }

    public ICondition joinConstraint() {
      // Matches the full composite key to the invoice's customerJoinKey and also pins the link's
      // key type to 108236.
      return QL.and(
          QL.eq(m_customerJoinJoin.extJoinKey, getParent().getLcmInvoice().customerJoinKey),
          QL.eq(m_customerJoinJoin.extJoinKey_typeId, getBuilder().getBinds().setInteger(new Integer(108236))));
    }
  }

  /**
   * Exposes the net promoter score of each person's most recent communication that has one. The
   * score is found through a derived table joined by person key.
   */
  public static class LcmMostRecentNetPromoterScoreAttributePart extends AbstractLcmPersonColumnPartByAttribute<LcmPersonMostRecentNetPromoterScoreAttribute> {
    private final BsiXCommunication_aliased m_communication1;
    private final BsiXCommunication_aliased m_communication2;

    /**
     * Column and subquery aliases, each drawn from newAlias in the constructor. This keeps the
     * derived tables and their columns unique in the statement.
     */
    String aPersonKey;
    String aCommunicKey;
    String aMaxCommunicKey;
    String aEvtStart;
    String aMaxEvtStart;
    String aNetPromoScorUID;
    String aInner1;
    String aInner2;
    String aInner3;
    String aInner4;
    String aMainSel;

    public LcmMostRecentNetPromoterScoreAttributePart(IPersonEntityPart parent, LcmPersonMostRecentNetPromoterScoreAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_communication1 = new BsiXCommunication_aliased(getBuilder().newAlias("co1"));
      m_communication2 = new BsiXCommunication_aliased(getBuilder().newAlias("co2"));
      aPersonKey = getBuilder().newAlias("pers_key");
      aCommunicKey = getBuilder().newAlias("communic_key");
      aMaxCommunicKey = getBuilder().newAlias("maxCommunic_key");
      aEvtStart = getBuilder().newAlias("EvtStart");
      aMaxEvtStart = getBuilder().newAlias("maxEvtStart");
      aNetPromoScorUID = getBuilder().newAlias("netPromoScoreUid");
      aInner1 = getBuilder().newAlias("inner1");
      aInner2 = getBuilder().newAlias("inner2");
      aInner3 = getBuilder().newAlias("inner3");
      aInner4 = getBuilder().newAlias("inner4");
      aMainSel = getBuilder().newAlias("mainSel");
    }

    /**
     * Four nested selects pick one communication per person. inner1 holds communications with a
     * score of at least 0, inner2 the latest evtStart per person, and inner3 the inner1 rows at
     * that latest start. inner4 then takes the highest communication key among them to break ties.
     * Example: keys 10 in January, 11 and 12 in March give 12. The outer select reads that
     * communication's score through a second communication alias.
     */
    private ISelectStatementAfterFrom mainSelect() {

      ISelectStatementAfterWhere innerSelect1 = QL.select(
          QL.as(m_communication1.key,
              aCommunicKey),
          QL.as(m_communication1.personKey, aPersonKey),
          QL.as(m_communication1.evtStart, aEvtStart))
          .from(m_communication1.TABLE)
          .where(QL.ge(m_communication1.netPromoterScoreUid, "0"));

      ISelectStatementAfterGroupBy innerSelect2 = QL.select(aInner1 + "." + aPersonKey,
          QL.as(QL.max(aInner1 + "." + aEvtStart), aMaxEvtStart))
          .from(QL.as(innerSelect1, aInner1)).groupBy(aInner1 + "." + aPersonKey);

      // The same select object serves as inner1 and inner3. It is referenced twice under different
      // aliases, which the derived-table join needs.
      ISelectStatementAfterWhere innerSelect3 = innerSelect1;

      CharSequence innerSelect4 = QL.as(QL.select(aInner3 + "." + aPersonKey, QL.as(QL.max(aInner3 + "." + aCommunicKey), aMaxCommunicKey))
          .from(QL.as(innerSelect2, aInner2))
          .join(QL.as(innerSelect3, aInner3), QL.and(QL.eq(aInner2 + "." + aPersonKey, aInner3 + "." + aPersonKey), QL.eq(aInner2 + "." + aMaxEvtStart, aInner3 + "." + aEvtStart)))
          .groupBy(aInner3 + "." + aPersonKey),
          aInner4);

      return QL.select(QL.as(getPerson().key, aPersonKey), QL.as(m_communication2.netPromoterScoreUid, aNetPromoScorUID))
          .from(getPerson().TABLE)
          .join(innerSelect4, QL.eq(aInner4 + "." + aPersonKey, getPerson().key))
          .join(m_communication2.TABLE, QL.eq(m_communication2.key, aInner4 + "." + aMaxCommunicKey));
    }

    @Override
    public IContribution createConstraints() {
      // Filtering uses an inner join to the derived table. A person with no scored communication
      // therefore cannot match any condition on this attribute.
      return super.createConstraints()
          .join(
              QL.as(mainSelect(), aMainSel),
              QL.eq(aMainSel + "." + aPersonKey, getParent().getPrimaryAttribute()));
    }

    @Override
    public IContribution createColumns() {
      // Column output uses a left outer join, so persons with no scored communication are still
      // listed with an empty score.
      return super.createColumns()
          .leftOuterJoin(
              QL.as(mainSelect(), aMainSel),
              QL.eq(aMainSel + "." + aPersonKey, getParent().getPrimaryAttribute()));
    }

    protected CharSequence columnClause() {
      // The column is the score column of the derived table, addressed through its alias, not a
      // physical table column.
      return aMainSel + "." + aNetPromoScorUID;
    }
  }

  /**
   * Same most-recent-communication derivation as the net promoter score part, but filtered on and
   * returning recommendationValueUid.
   */
  public static class LcmMostRecentRecommendationValueAttributePart extends AbstractLcmPersonColumnPartByAttribute<LcmPersonMostRecentRecommendationValueAttribute> {
    private final BsiXCommunication_aliased m_communication1;
    private final BsiXCommunication_aliased m_communication2;

    String aPersonKey;
    String aCommunicKey;
    String aMaxCommunicKey;
    String aEvtStart;
    String aMaxEvtStart;
    String aRecommendationValUID;
    String aInner1;
    String aInner2;
    String aInner3;
    String aInner4;
    String aMainSel;

    public LcmMostRecentRecommendationValueAttributePart(IPersonEntityPart parent, LcmPersonMostRecentRecommendationValueAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_communication1 = new BsiXCommunication_aliased(getBuilder().newAlias("co1"));
      m_communication2 = new BsiXCommunication_aliased(getBuilder().newAlias("co2"));
      aPersonKey = getBuilder().newAlias("pers_key");
      aCommunicKey = getBuilder().newAlias("communic_key");
      aMaxCommunicKey = getBuilder().newAlias("maxCommunic_key");
      aEvtStart = getBuilder().newAlias("EvtStart");
      aMaxEvtStart = getBuilder().newAlias("maxEvtStart");
      aRecommendationValUID = getBuilder().newAlias("recomValueUid");
      aInner1 = getBuilder().newAlias("inner1");
      aInner2 = getBuilder().newAlias("inner2");
      aInner3 = getBuilder().newAlias("inner3");
      aInner4 = getBuilder().newAlias("inner4");
      aMainSel = getBuilder().newAlias("mainSel");
    }

    private ISelectStatementAfterFrom mainSelect() {

      // Only communications with a recommendation value of at least 0 take part in finding the
      // latest start.
      ISelectStatementAfterWhere innerSelect1 = QL.select(
          QL.as(m_communication1.key,
              aCommunicKey),
          QL.as(m_communication1.personKey, aPersonKey),
          QL.as(m_communication1.evtStart, aEvtStart))
          .from(m_communication1.TABLE)
          .where(QL.ge(m_communication1.recommendationValueUid, "0"));

      ISelectStatementAfterGroupBy innerSelect2 = QL.select(aInner1 + "." + aPersonKey,
          QL.as(QL.max(aInner1 + "." + aEvtStart), aMaxEvtStart))
          .from(QL.as(innerSelect1, aInner1)).groupBy(aInner1 + "." + aPersonKey);

      ISelectStatementAfterWhere innerSelect3 = innerSelect1;

      // Among communications at the latest start, the highest key wins. A tie on evtStart
      // therefore still leaves one communication per person.
      CharSequence innerSelect4 = QL.as(QL.select(aInner3 + "." + aPersonKey, QL.as(QL.max(aInner3 + "." + aCommunicKey), aMaxCommunicKey))
          .from(QL.as(innerSelect2, aInner2))
          .join(QL.as(innerSelect3, aInner3), QL.and(QL.eq(aInner2 + "." + aPersonKey, aInner3 + "." + aPersonKey), QL.eq(aInner2 + "." + aMaxEvtStart, aInner3 + "." + aEvtStart)))
          .groupBy(aInner3 + "." + aPersonKey),
          aInner4);

      return QL.select(QL.as(getPerson().key, aPersonKey), QL.as(m_communication2.recommendationValueUid, aRecommendationValUID))
          .from(getPerson().TABLE)
          .join(innerSelect4, QL.eq(aInner4 + "." + aPersonKey, getPerson().key))
          .join(m_communication2.TABLE, QL.eq(m_communication2.key, aInner4 + "." + aMaxCommunicKey));
    }

    @Override
    public IContribution createConstraints() {
      // Inner join for filtering: persons without a recommendation value drop out of constraint
      // results.
      return super.createConstraints()
          .join(
              QL.as(mainSelect(), aMainSel),
              QL.eq(aMainSel + "." + aPersonKey, getParent().getPrimaryAttribute()));
    }

    @Override
    public IContribution createColumns() {
      // Left outer join for columns, so such persons show an empty value instead of disappearing.
      return super.createColumns()
          .leftOuterJoin(
              QL.as(mainSelect(), aMainSel),
              QL.eq(aMainSel + "." + aPersonKey, getParent().getPrimaryAttribute()));
    }

    protected CharSequence columnClause() {
      return aMainSel + "." + aRecommendationValUID;
    }
  }

  /**
   * Joins the person who is the director of a sales structure row. The join is the person's
   * primary attribute against the structure's director column.
   */
  public static class LcmStructureFieldSalesRegionDirectorToLcmPersonEntityPart
      extends AbstractPersonEntityPart<ILcmStructureSalesEntityPart>
      implements ILcmStructureFieldSalesRegionDirectorToLcmPersonEntityPart {
    public LcmStructureFieldSalesRegionDirectorToLcmPersonEntityPart(ILcmStructureSalesEntityPart parent, LcmFieldSalesRegionDirectorEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return false;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmStructureSales().director;
    }

    public ICondition joinConstraint() {
      // The condition is built from manyToOneJoinAttribute, so changing that method changes the
      // join too.
      return QL.and(
          QL.eq(
              getPrimaryAttribute(),
              manyToOneJoinAttribute()));
    }

    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }
  }

  /**
   * Leader counterpart of the director part. It joins on the structure's leader column instead.
   */
  public static class LcmStructureFieldSalesRegionLeaderToLcmPersonEntityPart
      extends AbstractPersonEntityPart<ILcmStructureSalesEntityPart>
      implements ILcmStructureFieldSalesRegionLeaderToLcmPersonEntityPart {
    public LcmStructureFieldSalesRegionLeaderToLcmPersonEntityPart(ILcmStructureSalesEntityPart parent, LcmFieldSalesRegionLeaderEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return false;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmStructureSales().leader;
    }

    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              getPrimaryAttribute(),
              manyToOneJoinAttribute()));
    }

    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }
  }

  /**
   * Base for lead-to-person joins. Subclasses pick which lead column holds the person key.
   */
  public static abstract class LcmLeadToPersonEntityPart<T> extends AbstractPersonEntityPart<ILcmLeadEntityPart> implements ILcmLeadToPersonEntityPart {

    public LcmLeadToPersonEntityPart(ILcmLeadEntityPart parent, T entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getPersonKey();
    }

    public ICondition joinConstraint() {
      // Besides key equality, the join requires the lead's person key to differ from 0. A lead
      // whose column holds 0 joins no person, even if some person row had key 0.
      return QL.and(
          QL.eq(
              getPersonKey(),
              getPerson().key),
          QL.ne(getPersonKey(), "0"));
    }

    /**
     * Implemented by subclasses. Both manyToOneJoinAttribute and joinConstraint read it, so the
     * column it returns decides the whole join.
     */
    protected abstract CharSequence getPersonKey();
  }

  /**
   * Uses the lead's contactPersonKey as the person key.
   */
  public static class LcmLeadToContactPersonEntityPart extends LcmLeadToPersonEntityPart<LcmLeadPersonEntity> {

    public LcmLeadToContactPersonEntityPart(ILcmLeadEntityPart parent, LcmLeadPersonEntity entity) {
      super(parent, entity);
    }

    @Override
    protected CharSequence getPersonKey() {
      return getParent().getLcmLead().contactPersonKey;
    }
  }

  /**
   * Joins the person named in key0 of the offer's customer key. As with leads, a key of 0 matches
   * nothing.
   */
  public static class LcmOfferToPersonEntityPart extends AbstractPersonEntityPart<ILcmOfferEntityPart> implements ILcmOfferToPersonEntityPart {

    public LcmOfferToPersonEntityPart(ILcmOfferEntityPart parent, LcmOfferPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getPersonKey();
    }

    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              getPersonKey(),
              getPerson().key),
          QL.ne(getPersonKey(), "0"));
    }

    protected CharSequence getPersonKey() {
      return getParent().getLcmOffer().customerKey_key0;
    }
  }

  /**
   * Joins the collection's contact person. A contactPersonKey of 0 matches nothing.
   */
  public static class LcmCollectionToPersonEntityPart extends AbstractPersonEntityPart<ILcmCollectionEntityPart> implements ILcmCollectionToPersonEntityPart {

    public LcmCollectionToPersonEntityPart(ILcmCollectionEntityPart parent, LcmCollectionPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getPersonKey();
    }

    public ICondition joinConstraint() {
      return QL.and(
          QL.eq(
              getPersonKey(),
              getPerson().key),
          QL.ne(getPersonKey(), "0"));
    }

    protected CharSequence getPersonKey() {
      return getParent().getLcmCollection().contactPersonKey;
    }
  }

  /**
   * Joins the person recommended in a communication. The communication wrapper reuses the parent's
   * communication alias, so it names the row the parent already selects.
   */
  public static class CommunicationToRecommendedPersonEntityPart extends AbstractPersonEntityPart<ICommunicationEntityPart> implements ICommunicationToRecommendedPersonEntityPart {
    private final BsiXCommunication_aliased m_communication;

    public CommunicationToRecommendedPersonEntityPart(ICommunicationEntityPart parent, LcmCommunicationRecommendedPersonEntity entity) {
      super(parent.getBuilder(), parent);
      m_communication = new BsiXCommunication_aliased(parent.getCommunication().ALIAS);
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return m_communication.recommendedPersonKey;
    }

    public ICondition joinConstraint() {
      // The 0 exclusion is applied to the person key. Through the equality this is the same as
      // excluding a recommendedPersonKey of 0.
      return QL.and(
          QL.eq(
              m_communication.recommendedPersonKey,
              getPerson().key),
          QL.ne(getPerson().key, "0"));
    }
  }

  /**
   * Keyword search across person text, an address's first postal additional line, and zip codes,
   * using full-text containment.
   */
  public static class LcmPersonKeywordsFieldPart extends AbstractColumnPartByField<IPersonEntityPart, Keywords> {

    private BsiPerson_aliased m_person;
    private BsiDocument_aliased m_document;
    private BsiAddress_aliased m_address;
    private BsiCity_aliased m_city;

    public LcmPersonKeywordsFieldPart(IPersonEntityPart parent, Keywords data) {
      super(parent, data, 0);
      // Aliases start null and are created only on the first createConstraints that yields a
      // full-text query. An empty search draws no aliases, and repeated calls reuse the same ones.
      m_person = null;
      m_document = null;
      m_address = null;
      m_city = null;
    }

    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The value is upper-cased before the full-text conversion and must be non-null. If the
      // conversion yields null or empty, no constraint is added.
      String value = getData().getValue().toUpperCase();
      String fullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(value);
      if (StringUtility.isNullOrEmpty(fullTextQ)) {
        return null;
      }

      if (m_person == null) {
        m_person = new BsiPerson_aliased(getBuilder().newAlias("PX"));
      }
      if (m_document == null) {
        m_document = new BsiDocument_aliased(getBuilder().newAlias("DX"));
      }
      if (m_address == null) {
        m_address = new BsiAddress_aliased(getBuilder().newAlias("PAX"));
      }
      if (m_city == null) {
        m_city = new BsiCity_aliased(getBuilder().newAlias("PCIX"));
      }

      // A union of three person-key sources: persons whose text contains the query, and address
      // owners whose postal line or city zip contains it. Both address selects keep only rows
      // whose item type is the person key descriptor, so addresses of other item types cannot
      // contribute keys.
      ISelectStatement inSelect = QL.select(m_person.key).from(m_person.TABLE).where(
          QL.gt(QL.contains(m_person.textLob, getBuilder().getBinds().setString(fullTextQ)), "0"))

      .unionSelect(m_address.itemKey_key0)
          .from(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(
              QL.eq(m_address.itemKey_typeId, getBuilder().getBinds().setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
              QL.gt(QL.contains(m_address.postalAdditionalLine1, getBuilder().getBinds().setString(fullTextQ)), "0"))

      .unionSelect(m_address.itemKey_key0)
          .from(m_address.TABLE)
          .joinImplicit(m_address.joinCity, m_city.ALIAS)
          .where(
              QL.eq(m_address.itemKey_typeId, getBuilder().getBinds().setDomainKeyDescriptor(PersonKey.DESCRIPTOR)),
              QL.gt(QL.contains(m_city.zipCode, getBuilder().getBinds().setString(fullTextQ)), "0"));

      // The parent person key must appear in any one of the three union branches.
      return QL.contribution().where(
          QL.in(getParent().getPerson().key, inSelect));
    }

  }

  /**
   * Joins the current person of a duplicate report through its currentJoinNr.
   */
  public static class LcmDuplicateReportToCurrentPersonEntityPart extends AbstractPersonEntityPart<ILcmDuplicateReportEntityPart> implements ILcmDuplicateReportToCurrentPersonEntityPart {

    public LcmDuplicateReportToCurrentPersonEntityPart(ILcmDuplicateReportEntityPart parent, LcmDuplicateReportToCurrentPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmDuplicateReport().currentJoinNr;
    }

    public ICondition joinConstraint() {
      return QL.eq(getPerson().key, getParent().getLcmDuplicateReport().currentJoinNr);
    }
  }

  /**
   * Joins the target person of a duplicate report through its targetJoinNr. The structure is
   * otherwise the same as the current-person part.
   */
  public static class LcmDuplicateReportToTargetPersonEntityPart extends AbstractPersonEntityPart<ILcmDuplicateReportEntityPart> implements ILcmDuplicateReportToTargetPersonEntityPart {

    public LcmDuplicateReportToTargetPersonEntityPart(ILcmDuplicateReportEntityPart parent, LcmDuplicateReportToTargetPersonEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmDuplicateReport().targetJoinNr;
    }

    public ICondition joinConstraint() {
      return QL.eq(getPerson().key, getParent().getLcmDuplicateReport().targetJoinNr);
    }
  }

  /**
   * Reads the spoc column of the company advisor row selected by the parent
   * company-to-advisor-to-person part. It reuses that part's advisor alias.
   */
  public static class CompanyAdvisorSpocPersonAttributePart extends AbstractColumnPartByAttribute<ICompanyToAdvisorCompanyToPersonEntityPart, CompanyAdvisorSpocAttribute> {

    public CompanyAdvisorSpocPersonAttributePart(ICompanyToAdvisorCompanyToPersonEntityPart parent, CompanyAdvisorSpocAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return new BsiXCompanyAdvisor_aliased(getParent().getCompanyAdvisor().ALIAS).spoc;
    }
  }

  /**
   * Marker interfaces with no members of their own. Each one combines joining under a specific
   * parent part type with being a person entity part, so builders can recognise the join path by
   * type.
   */
  public static interface ILcmStructureFieldSalesRegionLeaderToLcmPersonEntityPart extends IJoinedEntityPart<ILcmStructureSalesEntityPart>, IPersonEntityPart {
  }

  public static interface ILcmStructureFieldSalesRegionDirectorToLcmPersonEntityPart extends IJoinedEntityPart<ILcmStructureSalesEntityPart>, IPersonEntityPart {
  }

  public static interface ILcmOfferToPersonEntityPart extends IJoinedEntityPart<ILcmOfferEntityPart>, IPersonEntityPart {
  }

  public static interface ILcmProductToPersonEntityPart extends IJoinedEntityPart<ILcmProductEntityPart>, IPersonEntityPart {
  }

  public static interface ILcmContractToPersonEntityPart extends IJoinedEntityPart<ILcmContractEntityPart>, IPersonEntityPart {
  }

  public static interface ILcmInvoiceToPersonEntityPart extends IJoinedEntityPart<ILcmInvoiceEntityPart>, IPersonEntityPart {
  }

  public static interface ILcmComplaintToPersonEntityPart extends IJoinedEntityPart<ILcmComplaintEntityPart>, IPersonEntityPart {
  }

  public static interface ILcmListingToPersonEntityPart extends IJoinedEntityPart<ILcmListingEntityPart>, IPersonEntityPart {
  }

  public static interface ILcmLeadToPersonEntityPart extends IJoinedEntityPart<ILcmLeadEntityPart>, IPersonEntityPart {
  }

  public static interface ILcmCollectionToPersonEntityPart extends IJoinedEntityPart<ILcmCollectionEntityPart>, IPersonEntityPart {
  }

  public static interface ICommunicationToRecommendedPersonEntityPart extends IJoinedEntityPart<ICommunicationEntityPart>, IPersonEntityPart {
  }

  public static interface ILcmDuplicateReportToCurrentPersonEntityPart extends IJoinedEntityPart<ILcmDuplicateReportEntityPart>, IPersonEntityPart {
  }

  public static interface ILcmDuplicateReportToTargetPersonEntityPart extends IJoinedEntityPart<ILcmDuplicateReportEntityPart>, IPersonEntityPart {
  }
}
