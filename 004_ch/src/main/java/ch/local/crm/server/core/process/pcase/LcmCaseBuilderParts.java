/*
 * Supplies query-builder parts that let case searches select and filter on extra case data, and
 * that link cases to companies, persons and leads. Each attribute or field part yields a column
 * expression through columnClause. Parts that need other tables add their joins in createColumns
 * and createConstraints, mostly through one private appendContribution, so the selected value and
 * the filter read the same rows. Parts that read extra case columns wrap the case entity's
 * existing alias in an extended case view and so add no join, while parts that need other tables
 * take fresh aliases from the builder. The three entity parts state how cases are reached from a
 * company, from a person through company membership, or from a lead, by giving a table, a join
 * condition and a cardinality.
 */
package ch.local.crm.server.core.process.pcase;

import static org.eclipse.scout.ql.QL.NULL_LONG;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.castUid;
import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.currentDate;
import static org.eclipse.scout.ql.QL.dateLeast;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.gt;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.isNull;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.unlessEmptyString;

import ch.local.crm.server.lead.LcmLeadBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXBackOfficeAssignment_aliased;
import ch.local.crm.server.persistence.orm.BsiXCaseStepHistory_aliased;
import ch.local.crm.server.persistence.orm.BsiXCaseStep_aliased;
import ch.local.crm.server.persistence.orm.BsiXCase_aliased;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.CloseUserNrAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.CreateUserNrAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.EditedByCaseStepAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.EvtChangeCurrentCaseStepAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.EvtStartCurrentCaseStepAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.LcmCaseFollowUpReasonAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.LcmCaseProcessDisplayNameAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.LcmCaseStepEditInconsistentProductAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.LcmIsRejectedAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.LcmRejectedByUserAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.LcmRejectedOnAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.LcmRejectedToTeamAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.LcmRejectedToTeamRoleAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.LcmRejectedToTypeAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.LcmRejectedToUserAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.ResponsibleCurrentCaseStepAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.StatusUidCurrentCaseStepAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseDataModelItems.UserNrCurrentCaseStepAttribute;
import ch.local.crm.shared.process.pcase.LcmCaseSearchFormData;
import ch.local.crm.shared.process.pcase.LcmCaseSearchFormData.ActionName;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts.ICaseEntityPart;
import com.drasavo.crm.server.core.process.pcase.CaseStepBuilderParts;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.pcase.CaseSearchFormData;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds only nested part types; implementing DataModelConstants makes those constants usable
 * unqualified inside them.
 */
public class LcmCaseBuilderParts implements DataModelConstants {

  /**
   * Marker type joining the person entity contract with the case entity contract;
   * PersonCompanyToCaseEntityPart implements it.
   */
  public interface IPersonCompanyToCaseEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ICaseEntityPart {
  }

  /**
   * Marker type for the company-to-case path; CompanyToCaseEntityPart implements it.
   */
  public interface ICompanyToCaseEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ICaseEntityPart {
  }

  /**
   * Marker type for the lead-to-case path; LcmLeadToCaseEntityPart implements it.
   */
  public interface ILcmLeadToCaseEntityPart extends IJoinedEntityPart<LcmLeadBuilderParts.ILcmLeadEntityPart>, ICaseEntityPart {
  }

  /**
   * Adds no behaviour of its own and only fixes the parent type to ICaseEntityPart for the
   * attribute parts below.
   */
  public static abstract class AbstractLcmCaseAttributePart<A extends IDataModelAttribute> extends AbstractColumnPartByAttribute<ICaseEntityPart, A> {

    public AbstractLcmCaseAttributePart(ICaseEntityPart parent, A attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * Exposes the display name of the action linked to the case as a searchable field.
   */
  public static class ActionNameFieldPart extends AbstractColumnPartByField<ICaseEntityPart, LcmCaseSearchFormData.ActionName> {

    /**
     * Fresh alias for the action table, so this join cannot clash with other tables in the same
     * statement.
     */
    private BsiAction_aliased m_action;

    public ActionNameFieldPart(ICaseEntityPart parent, ActionName data) {
      super(parent, data, 36);
      m_action = new BsiAction_aliased(getBuilder().newAlias("act"));
    }

    @Override
    protected CharSequence columnClause() {
      // Resolves only when the action table is joined under m_action's alias, which
      // createConstraints arranges.
      return m_action.displayName;
    }

    @Override
    public IContribution createConstraints() {
      // Joins the action table implicitly along the case's joinAction link, under this part's
      // alias.
      return super.createConstraints().joinImplicit(getParent().getCase().joinAction, m_action.ALIAS);
    }
  }

  /*
   * Virtual Parts
   */

  public static class UserNrCurrentCaseStepAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.UserNrCurrentCaseStepAttribute> {

    /**
     * Outer history alias whose row supplies the value; the subquery in appendContribution uses a
     * second alias so it is not tied to the outer row.
     */
    private BsiXCaseStepHistory_aliased m_lcmCaseStepHistory;
    private BsiXCaseStepHistory_aliased m_innerlcmCaseStepHistory;

    public UserNrCurrentCaseStepAttributePart(ICaseEntityPart parent, UserNrCurrentCaseStepAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmCaseStepHistory = new BsiXCaseStepHistory_aliased(getBuilder().newAlias("csh"));
      m_innerlcmCaseStepHistory = new BsiXCaseStepHistory_aliased(getBuilder().newAlias("csh_inner"));
    }

    @Override
    protected CharSequence columnClause() {
      // Yields the user key of the history row that passes the latest-change filter; null when the
      // current step has no history row.
      return m_lcmCaseStepHistory.userKey;
    }

    /**
     * Left-joins the history rows of the case's current step, for step keys above 0, and keeps the
     * row whose change time equals the step's latest change time. Both sides are coalesced with
     * the current date, so a step without history (joined row all null) compares today with today
     * and the case stays, with a null value. Example: a step changed at 09:00 and at 14:00 keeps
     * only the 14:00 row. Two rows sharing the latest time both match, giving the case once per
     * row.
     */
    private IContribution appendContribution(IContribution contribution) {
      return contribution.leftOuterJoin(m_lcmCaseStepHistory.TABLE, eq(m_lcmCaseStepHistory.caseStepKey, getParent().getCase().currentCaseStepKey), gt(m_lcmCaseStepHistory.caseStepKey, getBuilder().getBinds().setCaseStepKey(CaseStepKey.create(0L))))
          .where(eq(coalesce(m_lcmCaseStepHistory.evtChange, currentDate()), coalesce(select(max(m_innerlcmCaseStepHistory.evtChange)).from(m_innerlcmCaseStepHistory.TABLE).where(eq(m_innerlcmCaseStepHistory.caseStepKey, getParent().getCase().currentCaseStepKey), gt(m_lcmCaseStepHistory.caseStepKey, getBuilder().getBinds().setCaseStepKey(CaseStepKey.create(Long.valueOf(0L))))), currentDate())));
    }

    /**
     * Columns and constraints both pass through appendContribution, so selecting and filtering use
     * the same history row.
     */
    @Override
    public IContribution createColumns() {
      return appendContribution(super.createColumns());
    }

    @Override
    public IContribution createConstraints() {
      return appendContribution(super.createConstraints());
    }
  }

  /**
   * Same latest-history-row logic as UserNrCurrentCaseStepAttributePart, but yields the change
   * time instead of the user key.
   */
  public static class EvtChangeCurrentCaseStepAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.EvtChangeCurrentCaseStepAttribute> {

    private BsiXCaseStepHistory_aliased m_lcmCaseStepHistory;
    private BsiXCaseStepHistory_aliased m_innerlcmCaseStepHistory;

    public EvtChangeCurrentCaseStepAttributePart(ICaseEntityPart parent, EvtChangeCurrentCaseStepAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmCaseStepHistory = new BsiXCaseStepHistory_aliased(getBuilder().newAlias("csh"));
      m_innerlcmCaseStepHistory = new BsiXCaseStepHistory_aliased(getBuilder().newAlias("csh"));
    }

    @Override
    protected CharSequence columnClause() {
      // Change time of the surviving history row; null for a current step without history.
      return m_lcmCaseStepHistory.evtChange;
    }

    /**
     * Joins and filter match the user-number part's copy; keep both in step when changing either.
     */
    private IContribution appendContribution(IContribution contribution) {
      return contribution.leftOuterJoin(m_lcmCaseStepHistory.TABLE, eq(m_lcmCaseStepHistory.caseStepKey, getParent().getCase().currentCaseStepKey), gt(m_lcmCaseStepHistory.caseStepKey, getBuilder().getBinds().setCaseStepKey(CaseStepKey.create(0L))))
          .where(eq(coalesce(m_lcmCaseStepHistory.evtChange, currentDate()), coalesce(select(max(m_innerlcmCaseStepHistory.evtChange)).from(m_innerlcmCaseStepHistory.TABLE).where(eq(m_innerlcmCaseStepHistory.caseStepKey, getParent().getCase().currentCaseStepKey), gt(m_lcmCaseStepHistory.caseStepKey, getBuilder().getBinds().setCaseStepKey(CaseStepKey.create(Long.valueOf(0L))))), currentDate())));
    }

    @Override
    public IContribution createColumns() {
      return appendContribution(super.createColumns());
    }

    @Override
    public IContribution createConstraints() {
      return appendContribution(super.createConstraints());
    }
  }

  /**
   * Shows who is responsible for the case step: a person name when a responsible user joins,
   * otherwise the team's code text.
   */
  public static class ResponsibleCurrentCaseStepAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.ResponsibleCurrentCaseStepAttribute> {

    /**
     * Code-table alias used only for rows of the team code type.
     */
    private BsiUc_aliased m_ucTeam;
    private BsiPerson_aliased m_person;

    public ResponsibleCurrentCaseStepAttributePart(ICaseEntityPart parent, ResponsibleCurrentCaseStepAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_ucTeam = new BsiUc_aliased(getBuilder().newAlias("tu"));
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    }

    @Override
    protected CharSequence columnClause() {
      // Each printf and setUid call registers its values on the builder's bind set, so they travel
      // with this statement.
      CoreBinds binds = getBuilder().getBinds();
      // The person text is last name followed by ", " and first name, each piece guarded by
      // unlessEmptyString on its own column; last name Muster and first name Anna give Muster,
      // Anna. When the person expression is null, coalesce falls back to the team text, read in
      // the current server session's language.
      return coalesce( //
          binds.printf("%s%s", unlessEmptyString(m_person.lastName, binds.printf("%s", m_person.lastName)), unlessEmptyString(m_person.firstName, binds.printf(", %s", m_person.firstName))),
          bsiutl_.ucText(m_ucTeam.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())));
    }

    /**
     * Both joins are left outer, so cases whose step has no responsible user or team stay in the
     * result. The team join also requires the code type TeamCodeType.ID, so a key from another
     * code type is never taken for a team.
     */
    private IContribution appendContribution(IContribution contribution) {
      return contribution
          .leftOuterJoin(m_person.TABLE, eq(m_person.key, getParent().getCaseStep().responsibleUserKey))
          .leftOuterJoin(m_ucTeam.TABLE, and(
              eq(m_ucTeam.key, getParent().getCaseStep().responsibleTeamUid),
              eq(m_ucTeam.codeType, getBuilder().getBinds().setLong(TeamCodeType.ID))));
    }

    @Override
    public IContribution createColumns() {
      return appendContribution(super.createColumns());
    }

    @Override
    public IContribution createConstraints() {
      return appendContribution(super.createConstraints());
    }
  }

  /**
   * Derives a status for the case's newest step from its dates instead of reading a stored status.
   */
  public static class StatusUidCurrentCaseStepAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.StatusUidCurrentCaseStepAttribute> {

    /**
     * Outer alias for the chosen step and inner alias for the subquery that finds it; two aliases
     * keep the correlated subquery apart from the outer table.
     */
    private BsiCaseStep_aliased m_currentCaseStep;
    private BsiCaseStep_aliased m_innerCaseStep;

    public StatusUidCurrentCaseStepAttributePart(ICaseEntityPart parent, StatusUidCurrentCaseStepAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_currentCaseStep = new BsiCaseStep_aliased(getBuilder().newAlias("ccs"));
      m_innerCaseStep = new BsiCaseStep_aliased(getBuilder().newAlias("inner"));
    }

    /**
     * The step read is the one with the highest key for the case, found by the inner max subquery,
     * not the case's currentCaseStepKey. A null stepUid gives null. For an open step,
     * dateLeast(today, planned) equals today only when the planned date is today or later: planned
     * tomorrow gives today and so 75958, planned yesterday gives yesterday and so 75960. A case
     * with no steps gets no row and thus null.
     */
    @Override
    protected CharSequence columnClause() {
      // open step: one status while the planned end is today or later, another once it has passed; closed step: a status of its own
      return select(castUid( //
          caseWhen(m_currentCaseStep.stepUid) //
              .when(NULL_LONG, NULL_LONG) //
              .otherwise( //
                  caseWhen() //
                  .when( //
                      isNull(m_currentCaseStep.evtEnd), caseWhen( //
                          dateLeast( //
                              currentDate(), m_currentCaseStep.evtPlanned) //
                          ) //
                          .when(currentDate(), 75958L) //
                          .otherwise(75960L) //
                      ) //
                      .otherwise(75959L)), 75956L)) //
          .from(m_currentCaseStep.TABLE) //
          .where(eq( //
              m_currentCaseStep.key, select(max(m_innerCaseStep.key)).from(m_innerCaseStep.TABLE) //
              .where(eq(m_innerCaseStep.caseKey, getParent().getCase().key))));
    }
  }

  /**
   * Reads the creator key straight from the case entity; no join or extra alias is needed.
   */
  public static class CreateUserNrAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.CreateUserNrAttribute> {

    public CreateUserNrAttributePart(ICaseEntityPart parent, CreateUserNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().createUserKey;
    }

  }

  public static class CloseUserNrAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.CloseUserNrAttribute> {

    /**
     * Extended view over the same case row, made from the case entity's own alias.
     */
    private BsiXCase_aliased m_lcmCase;

    public CloseUserNrAttributePart(ICaseEntityPart parent, CloseUserNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Reuses the parent case alias rather than a new one, so closeUserKey refers to the already
      // joined case row without another join.
      m_lcmCase = new BsiXCase_aliased(getParent().getCase().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCase.closeUserKey;
    }

  }

  /**
   * User who rejected the case, read from the extended case view over the parent's case alias.
   */
  public static class LcmRejectedByUserAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.LcmRejectedByUserAttribute> {
    private BsiXCase_aliased m_lcmCase;

    public LcmRejectedByUserAttributePart(ICaseEntityPart parent, LcmRejectedByUserAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmCase = new BsiXCase_aliased(getParent().getCase().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCase.rejectByUserKey;
    }
  }

  /**
   * Type the rejected case was sent to, read from the same row through the shared alias.
   */
  public static class LcmRejectedToTypeAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.LcmRejectedToTypeAttribute> {
    private BsiXCase_aliased m_lcmCase;

    public LcmRejectedToTypeAttributePart(ICaseEntityPart parent, LcmRejectedToTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmCase = new BsiXCase_aliased(getParent().getCase().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCase.rejectToTypeUid;
    }
  }

  /**
   * User the rejected case was sent to.
   */
  public static class LcmRejectedToUserAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.LcmRejectedToUserAttribute> {
    private BsiXCase_aliased m_lcmCase;

    public LcmRejectedToUserAttributePart(ICaseEntityPart parent, LcmRejectedToUserAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmCase = new BsiXCase_aliased(getParent().getCase().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCase.rejectToUserKey;
    }
  }

  /**
   * Team the rejected case was sent to, as stored on the case row.
   */
  public static class LcmRejectedToTeamAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.LcmRejectedToTeamAttribute> {
    private BsiXCase_aliased m_lcmCase;

    public LcmRejectedToTeamAttributePart(ICaseEntityPart parent, LcmRejectedToTeamAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmCase = new BsiXCase_aliased(getParent().getCase().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCase.rejectToTeamUid;
    }
  }

  /**
   * Team role the rejected case was sent to.
   */
  public static class LcmRejectedToTeamRoleAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.LcmRejectedToTeamRoleAttribute> {
    private BsiXCase_aliased m_lcmCase;

    public LcmRejectedToTeamRoleAttributePart(ICaseEntityPart parent, LcmRejectedToTeamRoleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmCase = new BsiXCase_aliased(getParent().getCase().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCase.rejectToTeamRoleUid;
    }
  }

  /**
   * Rejected flag of the case as stored; no derivation happens here.
   */
  public static class LcmIsRejectedAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.LcmIsRejectedAttribute> {
    private BsiXCase_aliased m_lcmCase;

    public LcmIsRejectedAttributePart(ICaseEntityPart parent, LcmIsRejectedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmCase = new BsiXCase_aliased(getParent().getCase().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCase.rejected;
    }
  }

  /**
   * Time the case was rejected, read from the case row.
   */
  public static class LcmRejectedOnAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.LcmRejectedOnAttribute> {
    private BsiXCase_aliased m_lcmCase;

    public LcmRejectedOnAttributePart(ICaseEntityPart parent, LcmRejectedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmCase = new BsiXCase_aliased(getParent().getCase().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCase.evtRejected;
    }
  }

  /**
   * Field-based access to the case's company key through the extended case view.
   */
  public static class LcmCaseCompanyFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.Company> {
    private final BsiXCase_aliased m_lcmCase;

    public LcmCaseCompanyFieldPart(ICaseEntityPart parent, com.drasavo.crm.shared.core.process.pcase.CaseSearchFormData.Company data) {
      super(parent, data, 20);
      m_lcmCase = new BsiXCase_aliased(parent.getCase().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCase.companyKey;
    }

  }

  /**
   * Shows the single-line company name of the case's company and filters cases by a token search
   * on company names.
   */
  public static class LcmCaseCompanyNameFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.CompanyName> {

    private final BsiXCase_aliased m_lcmCase;
    /**
     * Fresh company alias; the case view wraps the parent's alias so it needs no join of its own.
     */
    private final BsiCompany_aliased m_company;

    public LcmCaseCompanyNameFieldPart(ICaseEntityPart parent, CaseSearchFormData.CompanyName data) {
      super(parent, data, 20);
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      m_lcmCase = new BsiXCase_aliased(parent.getCase().ALIAS);
    }

    /**
     * Both contribution methods below are overridden without calling the base versions, so they
     * never read this null.
     */
    @Override
    protected CharSequence columnClause() {
      return null; // not used here
    }

    /**
     * Ties the company alias to the case through a where condition rather than a join clause, and
     * selects the name under this part's own alias without aggregation.
     */
    @Override
    public IContribution createColumns() {
      // singleline
      return contribution().select(
          DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(m_company, new CoreBinds()),
          getAlias(),
          AggregationType.NOT_AGGREGATED)
          .where(eq(m_lcmCase.companyKey, m_company.key));
    }

    @Override
    public IContribution createConstraints() {
      // The entered text goes to the token search as it is, including when empty or null.
      String searchedValue = getData().getValue();
      // The duplicate-detector service turns the text into a query of matching company keys,
      // registering its values on the builder's binds; the second argument is passed as null.
      final CharSequence companyInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCompany(getBuilder().getBinds(), null, searchedValue);
      // When the service yields no query, the method returns null instead of a contribution.
      if (companyInValue != null) {
        // Restricts cases to those whose company key is among the matching companies.
        return contribution().where(in(m_lcmCase.companyKey, companyInValue));
      }
      return null;
    }
  }

  /**
   * Reminder reason of the case; extends the column base directly, which is equivalent because
   * AbstractLcmCaseAttributePart adds nothing.
   */
  public static class LcmCaseFollowUpReasonAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, LcmCaseDataModelItems.LcmCaseFollowUpReasonAttribute> {
    private final BsiXCase_aliased m_lcmCase;

    public LcmCaseFollowUpReasonAttributePart(ICaseEntityPart parent, LcmCaseFollowUpReasonAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmCase = new BsiXCase_aliased(parent.getCase().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCase.remindReasonUid;
    }
  }

  /**
   * The only part here whose parent is a case step entity; it wraps the step's alias in the
   * extended step view to read editInconsistentProduct from the same step row.
   */
  public static class LcmCaseStepEditInconsistentProductAttributePart extends AbstractColumnPartByAttribute<CaseStepBuilderParts.ICaseStepEntityPart, LcmCaseDataModelItems.LcmCaseStepEditInconsistentProductAttribute> {
    private final BsiXCaseStep_aliased m_lcmCaseStep;

    public LcmCaseStepEditInconsistentProductAttributePart(CaseStepBuilderParts.ICaseStepEntityPart parent, LcmCaseStepEditInconsistentProductAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmCaseStep = new BsiXCaseStep_aliased(parent.getCaseStep().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCaseStep.editInconsistentProduct;
    }
  }

  /**
   * Process uid taken straight from the case entity, with no join.
   */
  public static class LcmCaseProcessDisplayNameAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, LcmCaseProcessDisplayNameAttribute> {
    public LcmCaseProcessDisplayNameAttributePart(ICaseEntityPart parent, LcmCaseProcessDisplayNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().processUid;
    }
  }

  /**
   * User key from the back-office assignment of the case, read through a correlated scalar
   * subquery.
   */
  public static class EditedByCaseStepAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.EditedByCaseStepAttribute> {
    private BsiXBackOfficeAssignment_aliased m_backOfficeAssignment;

    public EditedByCaseStepAttributePart(ICaseEntityPart parent, EditedByCaseStepAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_backOfficeAssignment = new BsiXBackOfficeAssignment_aliased(getBuilder().newAlias("boa"));
    }

    @Override
    protected CharSequence columnClause() {
      // Works as a scalar column only while a case has at most one assignment row; a case without
      // one gets null.
      return select(m_backOfficeAssignment.userKey) //
          .from(m_backOfficeAssignment.TABLE) //
          .where(and(eq(m_backOfficeAssignment.caseKey, getParent().getCase().key)));
    }

  }

  /**
   * Start time of the case's newest step, picked by the same highest-key subquery as the status
   * part; null when the case has no steps.
   */
  public static class EvtStartCurrentCaseStepAttributePart extends AbstractLcmCaseAttributePart<LcmCaseDataModelItems.EvtStartCurrentCaseStepAttribute> {

    private BsiCaseStep_aliased m_currentCaseStep;
    private BsiCaseStep_aliased m_innerCaseStep;

    public EvtStartCurrentCaseStepAttributePart(ICaseEntityPart parent, EvtStartCurrentCaseStepAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_currentCaseStep = new BsiCaseStep_aliased(getBuilder().newAlias("ccs"));
      m_innerCaseStep = new BsiCaseStep_aliased(getBuilder().newAlias("inner"));
    }

    @Override
    protected CharSequence columnClause() {
      return select(m_currentCaseStep.evtStart) //
          .from(m_currentCaseStep.TABLE) //
          .where(eq( //
              m_currentCaseStep.key, select(max(m_innerCaseStep.key)).from(m_innerCaseStep.TABLE) //
              .where(eq(m_innerCaseStep.caseKey, getParent().getCase().key))));
    }

  }

  /**
   * Company-to-case path: one company leads to many cases, read from the case table and matched by
   * company key.
   */
  public static class CompanyToCaseEntityPart extends CaseBuilderParts.AbstractCaseEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToCaseEntityPart {
    private final BsiXCase_aliased m_case;

    public CompanyToCaseEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmCaseDataModelItems.CompanyCaseEntity entity) {
      super(parent.getBuilder(), parent);
      // Extended view over the case alias, needed because the company key lives in the extended
      // columns.
      m_case = new BsiXCase_aliased(getCase().ALIAS);
    }

    /**
     * True because one company can own any number of cases.
     */
    public boolean isOneToMany() {
      return true;
    }

    protected CharSequence tableClause() {
      return getCase().TABLE;
    }

    /**
     * Null since the parent holds no key to the case; joinConstraint carries the whole link.
     */
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    public QL.ICondition joinConstraint() {
      // Matches cases of the parent company and leaves out the case row whose key is "0".
      return and(eq(m_case.companyKey, getParent().getCompany().key), ne(m_case.key, "0"));
    }
  }

  /**
   * Person-to-case path: the entity's own table is the company-person link, and the case table is
   * joined onto it by company key, so a person reaches every case of each company they are linked
   * to. Example: a person linked to two companies having three cases each yields six case rows.
   */
  public static class PersonCompanyToCaseEntityPart extends CaseBuilderParts.AbstractCaseEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonCompanyToCaseEntityPart {
    private final BsiXCase_aliased m_case;
    private final BsiCompanyPerson_aliased m_companyPerson;

    public PersonCompanyToCaseEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmCaseDataModelItems.PersonCompanyCaseEntity entity) {
      super(parent.getBuilder(), parent);
      m_case = new BsiXCase_aliased(getCase().ALIAS);
      // Fresh alias for the link table that starts this path.
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
    }

    public boolean isOneToMany() {
      return true;
    }

    /**
     * The link table, not the case table, is the first table here; the case table follows in
     * additionalJoins.
     */
    protected CharSequence tableClause() {
      return m_companyPerson.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // cases are reached through the companies the person belongs to
      contrib.join(joinType, m_case.TABLE, eq(m_case.companyKey, m_companyPerson.companyKey));
      // The base joins are added after the case join, keeping the case table ahead of them in the
      // join chain.
      super.additionalJoins(contrib, joinType);
    }

    /**
     * Null because the link is given by joinConstraint, not by a key column on the parent.
     */
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    public QL.ICondition joinConstraint() {
      // Ties the link table to the parent person, which the case join then follows by company.
      return eq(m_companyPerson.personKey, getParent().getPerson().key);
    }
  }

  /**
   * Lead-to-case path: each lead points to at most one case through its caseKey.
   */
  public static class LcmLeadToCaseEntityPart extends CaseBuilderParts.AbstractCaseEntityPart<LcmLeadBuilderParts.ILcmLeadEntityPart> implements ILcmLeadToCaseEntityPart {

    public LcmLeadToCaseEntityPart(LcmLeadBuilderParts.ILcmLeadEntityPart parent, LcmCaseDataModelItems.LcmLeadCaseEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      // False because many leads can point to one case but a lead has only one.
      return false;
    }

    public QL.ICondition joinConstraint() {
      // Matches the case whose key equals the lead's caseKey.
      return eq(getCase().key, getParent().getLcmLead().caseKey);
    }

    public CharSequence manyToOneJoinAttribute() {
      // The lead's caseKey is the column that holds the many-to-one link to the case.
      return getParent().getLcmLead().caseKey;
    }

    protected CharSequence tableClause() {
      // Cases are read straight from the case table, with no link table between.
      return getCase().TABLE;
    }
  }
}
