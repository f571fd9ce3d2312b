/*
 * Builds the query-builder parts that let a composer search reach communication rows and their
 * extra columns. Entity parts each name a starting table (tableClause), the condition tying it to
 * their parent part (joinConstraint), the further joins that bring in the communication table
 * (additionalJoins, always chained to the base after their own join), and whether one parent row
 * can match many communications (isOneToMany). Attribute parts map one composer attribute each to
 * a column of the extended communication table under the parent's alias. The keywords part adds a
 * full-text IN subquery instead of a column. The static latestVisitReportCondition picks a single
 * newest visit report and is shared by the company and person variants.
 */
package ch.local.crm.server.communication;

import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.notExists;

import ch.local.crm.server.complaint.LcmComplaintBuilderParts.ILcmComplaintEntityPart;
import ch.local.crm.server.persistence.orm.BsiXCommunicationOutput_aliased;
import ch.local.crm.server.persistence.orm.BsiXCommunication_aliased;
import ch.local.crm.server.persistence.orm.BsiXComplaintCommunication_aliased;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.CommunicationMarketingOutputCommunicationEntity;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.CompanyToLatestVisitReportCommunicationEntity;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.ComplaintLatestFSCommunicationEntity;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.LcmCommunicationNetPromoterScoreAttribute;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.LcmCommunicationPaymentDateAttribute;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.LcmCommunicationPaymentDoneAttribute;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.LcmCommunicationRecommendationValueAttribute;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.LcmCommunicationSigningOfContractAttribute;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.LcmComplaintCommunicationEntity;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.LcmHomeBookAttribute;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.LcmPhoneNumberAttribute;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.LcmResultTypeAttribute;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.MarketingOutputCommunicationCommunicationEntity;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.PersonCompanyCommunicationEntity;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.PersonToLatestVisitReportCommunicationEntity;
import ch.local.crm.shared.communication.LcmCommunicationDataModelItems.RecommendationCompanyCommunicationEntity;
import ch.local.crm.shared.communication.LcmCommunicationOriginCodeType.FieldsalesCode;
import ch.local.crm.shared.communication.LcmCommunicationOriginCodeType.NationalReportCode;
import ch.local.crm.shared.core.configuration.code.LcmMessageChannelCodeType.RecommendationCode;

import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts.AbstractCommunicationEntityPart;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts.ICommunicationEntityPart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;
import com.drasavo.crm.shared.core.communication.CommunicationDataModelItems.CommunicationEntity;
import com.drasavo.crm.shared.core.communication.CommunicationSearchFormData.Keywords;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType.ContactCode;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

/**
 * Holds only static nested types and one static helper, so it is used as a namespace and never
 * needs an instance.
 */
public class LcmCommunicationBuilderParts {

  /**
   * Root communication part that swaps the base communication table for the extended one while
   * keeping the base alias.
   */
  @SuppressWarnings("rawtypes")
  public static class LcmCommunicationEntityPart extends AbstractCommunicationEntityPart<IEntityPart> implements ICommunicationEntityPart {

    /**
     * Field initializers run after the super constructor returns, so getCommunication() is already
     * set here; reusing its ALIAS makes the extended columns refer to the same table instance as
     * the inherited ones.
     */
    private final BsiXCommunication_aliased m_communication = new BsiXCommunication_aliased(getCommunication().ALIAS);

    @SuppressWarnings("unchecked")
    public LcmCommunicationEntityPart(IQueryBuilder builder, CommunicationEntity entity) {
      // The base receives the builder and a null parent; the entity argument is not passed on.
      super(builder, null);
    }

    /**
     * Returns the extended table so the FROM clause names it under the inherited alias, which is
     * what lets the attribute parts below read its extra columns.
     */
    @Override
    protected CharSequence tableClause() {
      return m_communication.TABLE;
    }

  }

  /**
   * Base for attribute parts that read one extra column of the extended communication table from
   * their parent communication part.
   */
  public static abstract class AbstractLcmCommunicationAttributePart<A extends IDataModelAttribute> extends AbstractColumnPartByAttribute<ICommunicationEntityPart, A> {

    /**
     * Built from the parent's alias, so each attribute column is qualified exactly like the
     * parent's communication table; getParent() is usable here because initializers run after
     * super(parent, ...).
     */
    private final BsiXCommunication_aliased m_Communication = new BsiXCommunication_aliased(
        getParent().getCommunication().ALIAS);

    public AbstractLcmCommunicationAttributePart(ICommunicationEntityPart parent, A attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Subclasses call this from columnClause to name their column.
     */
    public BsiXCommunication_aliased getCommunication() {
      return m_Communication;
    }

  }

  /**
   * Exposes the net promoter score as a searchable column holding a code uid.
   */
  public static class LcmCommunicationNetPromoterScoreAttributePart extends
      AbstractLcmCommunicationAttributePart<LcmCommunicationNetPromoterScoreAttribute> {

    @SuppressWarnings("unchecked")
    public LcmCommunicationNetPromoterScoreAttributePart(ICommunicationEntityPart parent, LcmCommunicationNetPromoterScoreAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Column under the parent's alias; the comparison itself is built by the base column part.
      return getCommunication().netPromoterScoreUid;
    }

  }

  /**
   * Exposes the recommendation value, stored as a code uid.
   */
  public static class LcmRecommendationValueAttributePart extends AbstractLcmCommunicationAttributePart<LcmCommunicationRecommendationValueAttribute> {

    @SuppressWarnings("unchecked")
    public LcmRecommendationValueAttributePart(ICommunicationEntityPart parent, LcmCommunicationRecommendationValueAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCommunication().recommendationValueUid;
    }

  }

  /**
   * Exposes whether a payment is done.
   */
  public static class LcmPaymentDoneAttributePart extends AbstractLcmCommunicationAttributePart<LcmCommunicationPaymentDoneAttribute> {

    @SuppressWarnings("unchecked")
    public LcmPaymentDoneAttributePart(ICommunicationEntityPart parent, LcmCommunicationPaymentDoneAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCommunication().paymentDone;

    }

  }

  /**
   * Exposes the payment date.
   */
  public static class LcmPaymentDateAttributePart extends AbstractLcmCommunicationAttributePart<LcmCommunicationPaymentDateAttribute> {

    @SuppressWarnings("unchecked")
    public LcmPaymentDateAttributePart(ICommunicationEntityPart parent, LcmCommunicationPaymentDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The payment date is read from the communication's evtEnd column, not from a column of its
      // own.
      return getCommunication().evtEnd;
    }

  }

  /**
   * Exposes the contract-signed flag.
   */
  public static class LcmSigningOfContractAttributePart extends AbstractLcmCommunicationAttributePart<LcmCommunicationSigningOfContractAttribute> {

    @SuppressWarnings("unchecked")
    public LcmSigningOfContractAttributePart(ICommunicationEntityPart parent, LcmCommunicationSigningOfContractAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCommunication().contractSigned;
    }

  }

  /**
   * Exposes the result type, stored as a code uid.
   */
  public static class LcmResultTypeAttributePart extends AbstractLcmCommunicationAttributePart<LcmResultTypeAttribute> {

    @SuppressWarnings("unchecked")
    public LcmResultTypeAttributePart(ICommunicationEntityPart parent, LcmResultTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCommunication().resultTypeUid;
    }

  }

  /**
   * Exposes the communication's phone number column.
   */
  public static class LcmPhoneNumberAttributePart extends AbstractLcmCommunicationAttributePart<LcmPhoneNumberAttribute> {

    @SuppressWarnings("unchecked")
    public LcmPhoneNumberAttributePart(ICommunicationEntityPart parent, LcmPhoneNumberAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCommunication().phoneNumber;
    }

  }

  /**
   * Exposes the homebook column.
   */
  public static class LcmHomeBookAttributePart extends AbstractLcmCommunicationAttributePart<LcmHomeBookAttribute> {

    @SuppressWarnings("unchecked")
    public LcmHomeBookAttributePart(ICommunicationEntityPart parent, LcmHomeBookAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getCommunication().homebook;
    }

  }

  /**
   * Turns the keywords search field into a full-text filter on communication text rather than a
   * plain column comparison.
   */
  public static class LcmCommunicationKeywordsFieldPart extends AbstractColumnPartByField<ICommunicationEntityPart, Keywords> {

    /**
     * Created lazily on the first createConstraints call and then reused, so repeated calls on the
     * same part do not request new aliases.
     */
    private BsiCommunication_aliased m_communication = null;

    private BsiDocument_aliased m_document = null;

    @SuppressWarnings("unchecked")
    public LcmCommunicationKeywordsFieldPart(ICommunicationEntityPart parent, Keywords data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      // No column is needed because the whole constraint comes from createConstraints.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The raw value is upper-cased before it is turned into a full-text query, so the search is
      // case-insensitive on the input side.
      String value = getData().getValue().toUpperCase();

      // The utility domain converts the typed words into full-text query syntax; the result
      // decides whether any filter is added at all.
      String communicationFullTextQ = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(value);
      // An empty conversion result (for example only blanks typed) yields null, so no constraint
      // is contributed and the search is not narrowed.
      if (StringUtility.isNullOrEmpty(communicationFullTextQ)) {
        return null;
      }
      if (m_communication == null) {
        // Separate alias so the subquery's communication table does not collide with the parent's
        // communication alias in the outer query.
        m_communication = new BsiCommunication_aliased(getBuilder().newAlias("TX"));
      }
      if (m_document == null) {
        // This document alias is created but the subquery below reads only the communication
        // table.
        m_document = new BsiDocument_aliased(getBuilder().newAlias("DX"));
      }
      // Subquery collecting every communication key whose text LOB matches the full-text query
      // with a score above zero; the query string goes in as a string bind.
      ISelectStatement inList = QL

          .select(m_communication.key)
          .from(m_communication.TABLE)
          .where(

              QL.gt(QL.contains(m_communication.textLob, getBuilder().getBinds().setString(communicationFullTextQ)), "0")

              )

      ;
      // Keeps only outer rows whose communication key is in that list, e.g. if texts of keys 5 and
      // 9 match, the parent communication must be 5 or 9.
      return
          QL

              .contribution()
              .where(
                  QL.in(
                      getParent().getCommunication().key,
                      inList
                      )
                  );
    }

  }

  /**
   * Joined communication part whose parent is a person.
   */
  public static interface IPersonCompanyToCommunicationEntityPart extends
      IJoinedEntityPart<IPersonEntityPart>, ICommunicationEntityPart {

  }

  /**
   * Reaches communications through the person's company links: person to company-person rows, then
   * to communications of that company.
   */
  public static class PersonCompanyToCommunicationEntityPart
      extends AbstractCommunicationEntityPart<IPersonEntityPart>
      implements IPersonCompanyToCommunicationEntityPart {

    /**
     * Company-person link table under its own alias; it is the table this part starts from.
     */
    private final BsiCompanyPerson_aliased m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));

    @SuppressWarnings("unchecked")
    public PersonCompanyToCommunicationEntityPart(IPersonEntityPart parent, PersonCompanyCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * One person can belong to several companies and each company has many communications, so many
     * rows per person are possible.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      // The join starts at the link table; the communication table is added in additionalJoins.
      return m_companyPerson.TABLE;
    }

    /**
     * Joins the communication table on the company key of the link row, then lets the base add its
     * joins, which may refer to the communication alias joined here.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // This join passes the caller's joinType, like the other entity parts here.
      contrib.join(
          joinType
          , getCommunication().TABLE
          , QL.eq(getCommunication().companyKey, m_companyPerson.companyKey)
          );
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No single parent column maps to these communications, so null is returned; the link is
      // expressed entirely by joinConstraint.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Ties the link row to the parent person; combined with the company join, a person in
      // companies A and B reaches all communications of A and B.
      return QL.eq(m_companyPerson.personKey, getParent().getPerson().key);
    }

  }

  /**
   * Joined communication part whose parent is a company.
   */
  public static interface IRecommendedCompanyToCommunicationEntityPart extends
      IJoinedEntityPart<ICompanyEntityPart>, ICommunicationEntityPart {

  }

  /**
   * Finds communications in which the parent company is the recommended company.
   */
  public static class RecommendedCompanyToCommunicationEntityPart
      extends AbstractCommunicationEntityPart<ICompanyEntityPart>
      implements IRecommendedCompanyToCommunicationEntityPart {

    /**
     * Assigned in the constructor from the base alias so the extended columns (recommended
     * company, channel) share the communication alias.
     */
    private BsiXCommunication_aliased m_communication = null;

    @SuppressWarnings("unchecked")
    public RecommendedCompanyToCommunicationEntityPart(ICompanyEntityPart parent, RecommendationCompanyCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
      m_communication = new BsiXCommunication_aliased(getCommunication().ALIAS);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      // Starts directly on the communication table, so no additional join is needed.
      return getCommunication().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The parent company key is reported as the many-to-one join column.
      return getParent().getCompany().key;
    }

    @Override
    public ICondition joinConstraint() {
      // A communication matches only if its recommended company is the parent, its channel is the
      // recommendation code and the recommended key is not the null key; e.g. a contact-channel
      // row naming the same company is excluded by the channel check.
      return and(
          eq(getParent().getCompany().key, m_communication.recommendedCompanyKey)
          , eq(m_communication.channelUid, getBuilder().getBinds().setUid(RecommendationCode.UID))
          , ne(m_communication.recommendedCompanyKey, NULL_KEY)
          );
    }

  }

  /**
   * Joined communication part whose parent is a complaint.
   */
  public static interface ILcmComplaintToCommunicationEntityPart extends
      IJoinedEntityPart<ILcmComplaintEntityPart>, ICommunicationEntityPart {

  }

  /**
   * Lists all communications linked to a complaint through the complaint-communication link table.
   */
  public static class LcmComplaintToCommunicationEntityPart
      extends AbstractCommunicationEntityPart<ILcmComplaintEntityPart>
      implements ILcmComplaintToCommunicationEntityPart {

    /**
     * Link table alias; the part starts here and the communication table follows in
     * additionalJoins.
     */
    private final BsiXComplaintCommunication_aliased m_complaintCommunication = new BsiXComplaintCommunication_aliased(getBuilder().newAlias("cc"));

    @SuppressWarnings("unchecked")
    public LcmComplaintToCommunicationEntityPart(ILcmComplaintEntityPart parent, LcmComplaintCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // A complaint can have many linked communications.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_complaintCommunication.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The link goes through the link table, so there is no direct parent column to report.
      return null;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Joins each link row to its communication by communication key before the base joins run.
      contrib.join(
          joinType
          , getCommunication().TABLE
          , QL.eq(getCommunication().key, m_complaintCommunication.communicationKey)
          );

      super.additionalJoins(contrib, joinType);
    }

    @Override
    public ICondition joinConstraint() {
      // Keeps only link rows of the parent complaint.
      return eq(
          getParent().getLcmComplaint().key
          , m_complaintCommunication.complaintKey
          );
    }

  }

  /**
   * Joined part yielding at most one field-sales communication per complaint.
   */
  public static interface IComplaintToLatestFSCommunicationEntityPart extends
      IJoinedEntityPart<ILcmComplaintEntityPart>, ICommunicationEntityPart {

  }

  /**
   * Picks, among the communications linked to a complaint, the field-sales one with the latest
   * evtStart, breaking ties by the larger communication key.
   */
  public static class ComplaintToLatestFSCommunicationEntityPart
      extends AbstractCommunicationEntityPart<ILcmComplaintEntityPart>
      implements IComplaintToLatestFSCommunicationEntityPart {

    /**
     * Link row of the candidate communication; it is the part's starting table.
     */
    private final BsiXComplaintCommunication_aliased m_complaintCommunication = new BsiXComplaintCommunication_aliased(getBuilder().newAlias("cc"));

    /**
     * Second link alias for the competing rows checked in the NOT EXISTS.
     */
    private final BsiXComplaintCommunication_aliased m_cc = new BsiXComplaintCommunication_aliased(getBuilder().newAlias("cc2"));

    /**
     * Communication alias used only inside scalar subqueries to read origin and evtStart of either
     * link row.
     */
    private final BsiXCommunication_aliased m_co = new BsiXCommunication_aliased(getBuilder().newAlias("co2"));

    @SuppressWarnings("unchecked")
    public ComplaintToLatestFSCommunicationEntityPart(ILcmComplaintEntityPart parent, ComplaintLatestFSCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // Declared many-to-one because the join constraint leaves at most one candidate per
      // complaint.
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return m_complaintCommunication.TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The parent complaint key is reported as the many-to-one join column.
      return getParent().getLcmComplaint().key;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The communication join also requires the field-sales origin, so with an outer join a
      // non-field-sales candidate has no communication columns.
      contrib.join(
          joinType
          , getCommunication().TABLE
          , QL.eq(getCommunication().key, m_complaintCommunication.communicationKey)
              , QL.eq(getCommunication().originUid, getBuilder().getBinds().setUid(FieldsalesCode.UID))
          );
      super.additionalJoins(contrib, joinType);
    }

    /**
     * A candidate link row survives when no other link row of the same complaint beats it; the
     * CASE returns TRUE when the competitor beats it.
     */
    @Override
    public ICondition joinConstraint() {
      // Restricts candidates to links of the parent complaint.
      ICondition sameComplaint = eq(
          getParent().getLcmComplaint().key
          , m_complaintCommunication.complaintKey
          );

      // CASE order: a non-field-sales candidate is beaten by any other row; a non-field-sales
      // competitor never beats; a later competitor evtStart beats; an equal evtStart beats only
      // with a larger key. Example: field-sales keys 7 and 9 with the same evtStart; for candidate
      // 7, competitor 9 hits the key branch (TRUE), so 7 drops and 9 remains. If either evtStart
      // is NULL, the comparisons are unknown and the CASE falls to FALSE.
      return
          and(
              sameComplaint
              , notExists(
                  QL.select(QL.TRUE)
                  .from(m_cc.TABLE)
                  .where(
                      and(
                          QL.eq(m_cc.complaintKey, getParent().getLcmComplaint().key)
                          , QL.ne(m_cc.communicationKey, m_complaintCommunication.communicationKey)
                          , QL.eq(QL.TRUE
                              , QL.caseWhen()
                              .when(
                                  QL.ne(
                                      QL.select(
                                          m_co.originUid)
                                          .from(m_co.TABLE)
                                          .where(
                                              QL.eq(m_co.key, m_complaintCommunication.communicationKey)
                                          )
                                      , getBuilder().getBinds().setUid(FieldsalesCode.UID)
                                      )
                                  , QL.TRUE
                                  )
                              .when(
                                  QL.ne(
                                      QL.select(m_co.originUid)
                                      .from(m_co.TABLE)
                                      .where(
                                          QL.eq(m_co.key, m_cc.communicationKey)
                                          )
                                      , getBuilder().getBinds().setUid(FieldsalesCode.UID)
                                      )
                                  , QL.FALSE)
                              .when(
                                  QL.gt(
                                      QL.select(
                                          m_co.evtStart)
                                      .from(m_co.TABLE)
                                      .where(
                                          QL.eq(m_co.key, m_cc.communicationKey)
                                          )

                                      , QL.select(
                                          m_co.evtStart)
                                      .from(m_co.TABLE)
                                      .where(
                                          QL.eq(m_co.key, m_complaintCommunication.communicationKey)
                                          )

                                      )

                                  , QL.TRUE
                                  )

                              .when(
                                  and(
                                      QL.eq(
                                          QL.select(
                                              m_co.evtStart)
                                          .from(m_co.TABLE)
                                          .where(
                                              QL.eq(m_co.key, m_cc.communicationKey)
                                              )

                                          , QL.select(
                                              m_co.evtStart)
                                          .from(m_co.TABLE)
                                          .where(
                                              QL.eq(m_co.key, m_complaintCommunication.communicationKey)
                                              )

                                          )
                                      , QL.gt(m_cc.communicationKey, m_complaintCommunication.communicationKey)
                                      )
                                  , QL.TRUE
                                  )

                              .otherwise(QL.FALSE)
                              )
                          )
                      )
                  )

              );
    }

  }

  /**
   * Builds the condition that makes a communication alias the newest visit report of a person or
   * of a company. A report is a communication with contact channel, national-report origin and a
   * visit report number, and without an output row of type id 318597. Pass exactly the key that
   * applies; the other stays null. innerCommunication and communicationOutput must be aliases not
   * used elsewhere in the query.
   */
  public static ICondition latestVisitReportCondition(
      BsiXCommunication_aliased communication,
      BsiXCommunication_aliased innerCommunication,
      BsiXCommunicationOutput_aliased communicationOutput,
      CharSequence personKey, CharSequence companyKey,
      CoreBinds binds) {
    // A null person or company key yields a null entry in place of that filter; the same rule is
    // repeated inside the NOT EXISTS so both sides compare the same owner.
    return QL
        .and(
            new ICondition[]{
                personKey != null ? QL.eq(communication.personKey, personKey)
                    : null,
                companyKey != null ? QL.eq(communication.companyKey, companyKey)
                    : null,
                QL.eq(communication.channelUid,
                    binds.setUid(ContactCode.UID)),
                QL.eq(communication.originUid,
                    binds.setUid(NationalReportCode.UID)),
                QL.isNotNull(communication.visitReportNo),
                QL.notExists(QL
                    .select("0")
                    .from(communicationOutput.TABLE)
                    .where(
                        QL.eq(communicationOutput.outputItemKey_key0, communication.key),
                        QL.eq(communicationOutput.outputItemKey_typeId, binds
                            .setInteger(Integer.valueOf(318597))))),
                QL.notExists(QL
                    .select("0")
                    .from(innerCommunication.TABLE)
                    .where(
                        personKey != null ? QL
                            .eq(innerCommunication.personKey, personKey) : null,
                        companyKey != null ? QL.eq(
                            innerCommunication.companyKey, companyKey) : null,
                        QL.eq(innerCommunication.channelUid,
                            binds.setUid(ContactCode.UID)),
                        QL.eq(innerCommunication.originUid,
                            binds.setUid(NationalReportCode.UID)),
                        QL.isNotNull(innerCommunication.visitReportNo),
                        QL.eq(
                            "1",
                            QL.caseWhen()
                                .when(QL.gt(
                                    innerCommunication.evtStart,
                                    communication.evtStart),
                                    "1")
                                .when(QL.lt(
                                    innerCommunication.evtStart,
                                    communication.evtStart),
                                    "0")
                                .when(QL.gt(
                                    innerCommunication.key,
                                    communication.key),
                                    "1")
                                .otherwise("0")),
                        QL.notExists(QL
                            .select("0")
                            .from(communicationOutput.TABLE)
                            .where(
                                QL.eq(
                                    communicationOutput.outputItemKey_key0,
                                    innerCommunication.key),
                                QL.eq(
                                    communicationOutput.outputItemKey_typeId,
                                    binds.setInteger(Integer.valueOf(318597))))))),

            });
  }

  /**
   * Joined part yielding the newest visit report of a company.
   */
  public static interface ICompanyToLatestVisitReportCommunicationEntityPart extends
      IJoinedEntityPart<ICompanyEntityPart>, ICommunicationEntityPart {

  }

  /**
   * Uses latestVisitReportCondition filtered by company key only.
   */
  public static class CompanyToLatestVisitReportCommunicationEntityPart extends
      AbstractCommunicationEntityPart<ICompanyEntityPart> implements
      ICompanyToLatestVisitReportCommunicationEntityPart {

    @SuppressWarnings("unchecked")
    public CompanyToLatestVisitReportCommunicationEntityPart(ICompanyEntityPart parent,
        CompanyToLatestVisitReportCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // The condition leaves at most one report per company, so the join is many-to-one.
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCommunication().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCompany().key;
    }

    @Override
    public ICondition joinConstraint() {
      // Wraps the base alias in the extended type and requests fresh aliases for the inner report
      // and output tables on each call.
      return latestVisitReportCondition(
          new BsiXCommunication_aliased(getCommunication().ALIAS),
          new BsiXCommunication_aliased(getBuilder().newAlias("ic")),
          new BsiXCommunicationOutput_aliased(getBuilder().newAlias("co")),
          null, getParent().getCompany().key,
          getBuilder().getBinds());
    }

  }

  /**
   * Joined part yielding the newest visit report of a person.
   */
  public static interface IPersonToLatestVisitReportCommunicationEntityPart extends
      IJoinedEntityPart<IPersonEntityPart>, ICommunicationEntityPart {

  }

  /**
   * Same as the company variant, but filtered by person key only, so reports of the person across
   * all companies compete.
   */
  public static class PersonToLatestVisitReportCommunicationEntityPart extends
      AbstractCommunicationEntityPart<IPersonEntityPart> implements
      IPersonToLatestVisitReportCommunicationEntityPart {

    @SuppressWarnings("unchecked")
    public PersonToLatestVisitReportCommunicationEntityPart(IPersonEntityPart parent,
        PersonToLatestVisitReportCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getCommunication().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getPerson().key;
    }

    @Override
    public ICondition joinConstraint() {
      // The person key goes in the person slot and null in the company slot, so the company filter
      // is left out.
      return latestVisitReportCondition(
          new BsiXCommunication_aliased(getCommunication().ALIAS),
          new BsiXCommunication_aliased(getBuilder().newAlias("ic")),
          new BsiXCommunicationOutput_aliased(getBuilder().newAlias("co")),
          getParent().getPerson().key, null,
          getBuilder().getBinds());
    }

  }

  /**
   * Joined part going from a communication to the communication stored as its marketing output
   * item.
   */
  public static interface ICommunicationToMarketingOutputCommunicationEntityPart extends
      IJoinedEntityPart<ICommunicationEntityPart>, ICommunicationEntityPart {

  }

  /**
   * The parent communication's key is the output row's key, and the joined communication is the
   * output row's item key.
   */
  public static class CommunicationToMarketingOutputCommunicationEntityPart extends
      AbstractCommunicationEntityPart<ICommunicationEntityPart> implements
      ICommunicationToMarketingOutputCommunicationEntityPart {

    /**
     * Output table alias; the part starts from it and adds the communication table afterwards.
     */
    private final BsiXCommunicationOutput_aliased m_communicationOutput = new BsiXCommunicationOutput_aliased(getBuilder().newAlias("co"));

    @SuppressWarnings("unchecked")
    public CommunicationToMarketingOutputCommunicationEntityPart(ICommunicationEntityPart parent,
        CommunicationMarketingOutputCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence tableClause() {
      return m_communicationOutput.TABLE;
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The parent communication key is reported as the many-to-one join column.
      return getParent().getCommunication().key;
    }

    @Override
    public ICondition joinConstraint() {
      // Matches output rows whose own key is the parent communication and whose item type id is
      // 318597.
      return and(
          eq(m_communicationOutput.key, getParent().getCommunication().key)
              , eq(m_communicationOutput.outputItemKey_typeId, getBuilder().getBinds().setInteger(Integer.valueOf(318597)))
          );
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The joined communication is the one referenced by the output row's item key, e.g. output
      // key 4 with item key 11 takes parent 4 to communication 11.
      contrib.join(
          joinType
          , getCommunication().TABLE
          , QL.eq(getCommunication().key, m_communicationOutput.outputItemKey_key0)
          );
      super.additionalJoins(contrib, joinType);
    }

  }

  /**
   * Joined part going the opposite direction: from an output item communication back to the
   * output's communication.
   */
  public static interface IMarketingOutputCommunicationToCommunicationEntityPart extends
      IJoinedEntityPart<ICommunicationEntityPart>, ICommunicationEntityPart {

  }

  /**
   * Mirror of the previous part: the parent is the item key, and the joined communication is the
   * output row's own key.
   */
  public static class MarketingOutputCommunicationToCommunicationEntityPart extends
      AbstractCommunicationEntityPart<ICommunicationEntityPart> implements
      IMarketingOutputCommunicationToCommunicationEntityPart {

    private final BsiXCommunicationOutput_aliased m_communicationOutput = new BsiXCommunicationOutput_aliased(getBuilder().newAlias("co"));

    @SuppressWarnings("unchecked")
    public MarketingOutputCommunicationToCommunicationEntityPart(ICommunicationEntityPart parent,
        MarketingOutputCommunicationCommunicationEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence tableClause() {
      // Starts from the output table like its mirror part.
      return m_communicationOutput.TABLE;
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCommunication().key;
    }

    @Override
    public ICondition joinConstraint() {
      // Matches output rows whose item key is the parent communication, again only for item type
      // id 318597.
      return and(
          eq(m_communicationOutput.outputItemKey_key0, getParent().getCommunication().key)
              , eq(m_communicationOutput.outputItemKey_typeId, getBuilder().getBinds().setInteger(Integer.valueOf(318597)))
          );
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // With output key 4 and item key 11, parent 11 reaches communication 4; the base joins
      // follow this one.
      contrib.join(
          joinType
          , getCommunication().TABLE
          , QL.eq(getCommunication().key, m_communicationOutput.key)
          );
      super.additionalJoins(contrib, joinType);
    }

  }

}
