/*
 * Supplies the query-builder parts that put directory editions into generated queries. Entity
 * parts add the aliased edition table to a query, either as a root or joined from a directory or a
 * product period, and always add the code table joined on the same key. Column parts turn composer
 * attributes and search-form fields into single column expressions. Each column part reaches its
 * table only through getParent(), so it works under any entity part that implements
 * ILcmDirectoryEditionEntityPart. The builder must create the entity part before its column parts,
 * because the aliases are made when the entity part is constructed.
 */
package ch.local.crm.server.directory;

import static org.eclipse.scout.ql.QL.TRUE;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.exists;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.directory.LcmDirectoryBuilderParts.ILcmDirectoryEntityPart;
import ch.local.crm.server.productperiod.LcmProductperiodBuilderParts.ILcmProductperiodEntityPart;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionActiveAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionBookCloseAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionCirculationAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionContractDeadlineAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionDirectoryAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionEditorialDeadlineFSAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionEndBookShipmentAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionEntity;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionIssueAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionKeyAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionMinimumCirculationAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionPlacementAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionRelevantForBudgetFromAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionStartBookShipmentAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryEditionYearAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryLcmActiveDirectoryEditionEntity;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryLcmDirectoryEditionCountAttribute;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmDirectoryLcmDirectoryEditionEntity;
import ch.local.crm.shared.directory.LcmDirectoryEditionDataModelItems.LcmProductperiodLcmDirectoryEditionEntity;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.Active;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.BookCloseFrom;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.BookCloseTo;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.BudgetRelevantFrom;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.BudgetRelevantTo;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.ContractDeadlineFrom;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.ContractDeadlineTo;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.Directory;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.EditorialDeadlineFSFrom;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.EditorialDeadlineFSTo;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.EndBookShipmentFrom;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.EndBookShipmentTo;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.Issue;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.StartBookShipmentFrom;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.StartBookShipmentTo;
import ch.local.crm.shared.directory.LcmDirectoryEditionSearchFormData.YearOfIssue;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holds only nested types. Implementing DataModelConstants puts those constants in scope for every
 * nested class without a qualifier.
 */
public class LcmDirectoryEditionBuilderParts implements DataModelConstants {

  /**
   * The private constructor keeps the holder from being instantiated; callers use the nested types
   * directly.
   */
  private LcmDirectoryEditionBuilderParts() {
  }

  /**
   * Shared base for every edition entity part, whether root or joined. Each instance owns its own
   * pair of aliased handles, the edition table and the code table. It reports the edition key as
   * its primary attribute and adds the code-table join, so column parts can read columns from both
   * tables through the getters below.
   */
  public static abstract class AbstractLcmDirectoryEditionEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmDirectoryEditionEntityPart {

    /**
     * Field initializers run after super(builder, parent) returns. getBuilder() therefore already
     * refers to the builder the constructor received, and each part instance asks it for a fresh
     * alias here.
     */
    private final BsiUc_aliased m_code = new BsiUc_aliased(getBuilder().newAlias("uc"));
    /**
     * This alias is the one every column part in this file resolves against through
     * getUcDirectoryEdition(), so all of them share this part's table instance.
     */
    private final BsiXUcDirectoryEdition_aliased m_ucDirectoryEdition = new BsiXUcDirectoryEdition_aliased(getBuilder().newAlias("ud"));

    protected AbstractLcmDirectoryEditionEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public String getPrimaryAttribute() {
      // Uses the key column of this part's own edition alias. Two entity parts in one query
      // therefore expose different aliased keys.
      return m_ucDirectoryEdition.key;
    }

    @Override
    public BsiXUcDirectoryEdition_aliased getUcDirectoryEdition() {
      return m_ucDirectoryEdition;
    }

    @Override
    public BsiUc_aliased getCode() {
      return m_code;
    }

    /**
     * Called by the base class with the join type it has chosen. The code table is matched
     * key-to-key with the edition row. The same join type is reused, so an outer join of the
     * edition stays outer for its code row too.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Adds the code join before delegating, so it comes ahead of any joins the base adds.
      // Without it, getCode().active in the Active parts would refer to a table missing from the
      // query.
      contrib.join(joinType, m_code.TABLE, eq(m_code.key, m_ucDirectoryEdition.key));
      super.additionalJoins(contrib, joinType);

    }

  }

  /**
   * Root variant used when editions are the main entity of a search. There is no parent, so no
   * join constraint is needed.
   */
  public static class LcmDirectoryEditionEntityPart extends AbstractLcmDirectoryEditionEntityPart<IEntityPart> implements ILcmDirectoryEditionEntityPart {

    public LcmDirectoryEditionEntityPart(IQueryBuilder builder, LcmDirectoryEditionEntity lcmDirectoryEditionEntity) {
      // A null parent marks this part as the top of the entity tree; the entity argument is not
      // kept.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // The query's FROM source is the aliased edition table; the code table arrives through
      // additionalJoins.
      return getUcDirectoryEdition().TABLE;
    }

  }

  /**
   * Maps the key attribute onto the edition key column of the parent entity part.
   */
  public static class LcmDirectoryEditionNrAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionKeyAttribute> {

    public LcmDirectoryEditionNrAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().key;
    }
  }

  /**
   * The directoryUid column links an edition to its directory. The joined directory part below
   * uses the same column in its constraint.
   */
  public static class LcmDirectoryEditionDirectoryAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionDirectoryAttribute> {

    public LcmDirectoryEditionDirectoryAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionDirectoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().directoryUid;
    }

  }

  /**
   * Field parts differ from attribute parts in one way: they take search-form field data and an
   * int that is handed unchanged to AbstractColumnPartByField. That base class decides how the
   * field value becomes a condition.
   */
  public static class LcmDirectoryEditionDirectoryFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, Directory> {

    public LcmDirectoryEditionDirectoryFieldPart(ILcmDirectoryEditionEntityPart parent, Directory data) {
      // Passes a fixed 20 to the base, whatever the session settings.
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().directoryUid;
    }

  }

  /**
   * Attribute and field parts for yearOfIssue point at the same column, so composer searches and
   * form searches filter the same data.
   */
  public static class LcmDirectoryEditionYearAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionYearAttribute> {

    public LcmDirectoryEditionYearAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionYearAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().yearOfIssue;
    }

  }

  public static class LcmDirectoryEditionYearFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, YearOfIssue> {

    public LcmDirectoryEditionYearFieldPart(ILcmDirectoryEditionEntityPart parent, YearOfIssue data) {
      // The int is chosen once, when the part is constructed, from the current session. If
      // isWildcardSearch() is true it is 46, otherwise 20. A session must be current at that
      // moment, and changing the setting later does not affect parts already built.
      super(parent, data, AbstractCoreServerSession.get().isWildcardSearch() ? 46 : 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().yearOfIssue;
    }

  }

  /**
   * Exposes the issue column to composer searches.
   */
  public static class LcmDirectoryEditionIssueAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionIssueAttribute> {

    public LcmDirectoryEditionIssueAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionIssueAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().issue;
    }
  }

  public static class LcmDirectoryEditionIssueFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, Issue> {

    public LcmDirectoryEditionIssueFieldPart(ILcmDirectoryEditionEntityPart parent, Issue data) {
      // Uses the same session-dependent choice as the year field part: 46 with wildcard search, 20
      // without.
      super(parent, data, AbstractCoreServerSession.get().isWildcardSearch() ? 46 : 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().issue;
    }

  }

  /**
   * The budget-relevance column is available as one composer attribute and as a From/To pair of
   * form fields.
   */
  public static class LcmDirectoryEditionRelevantForBudgetFromAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionRelevantForBudgetFromAttribute> {

    public LcmDirectoryEditionRelevantForBudgetFromAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionRelevantForBudgetFromAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtRelevantForBudget;
    }

  }

  /**
   * The lower bound of the form range on evtRelevantForBudget; 51 is passed to the base.
   */
  public static class LcmDirectoryEditionRelevantForBudgetFromFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, BudgetRelevantFrom> {

    public LcmDirectoryEditionRelevantForBudgetFromFieldPart(ILcmDirectoryEditionEntityPart parent, BudgetRelevantFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtRelevantForBudget;
    }

  }

  /**
   * The upper bound on the same column, passing 55. When both fields are filled, two conditions
   * land on one column. For example, From and To set to the same value leave only rows holding
   * exactly that value, as far as the base applies them as bounds.
   */
  public static class LcmDirectoryEditionRelevantForBudgetToFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, BudgetRelevantTo> {

    public LcmDirectoryEditionRelevantForBudgetToFieldPart(ILcmDirectoryEditionEntityPart parent, BudgetRelevantTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtRelevantForBudget;
    }
  }

  /**
   * Same layout as the budget column: one attribute part plus a From (51) / To (55) field pair,
   * all on evtContractDeadline.
   */
  public static class LcmDirectoryEditionContractDeadlineAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionContractDeadlineAttribute> {

    public LcmDirectoryEditionContractDeadlineAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionContractDeadlineAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtContractDeadline;
    }

  }

  /**
   * The From side of the contract-deadline range.
   */
  public static class LcmDirectoryEditionContractDeadlineFromFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, ContractDeadlineFrom> {

    public LcmDirectoryEditionContractDeadlineFromFieldPart(ILcmDirectoryEditionEntityPart parent, ContractDeadlineFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtContractDeadline;
    }

  }

  /**
   * The To side of the contract-deadline range, on the same column as the From part.
   */
  public static class LcmDirectoryEditionContractDeadlineToFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, ContractDeadlineTo> {

    public LcmDirectoryEditionContractDeadlineToFieldPart(ILcmDirectoryEditionEntityPart parent, ContractDeadlineTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtContractDeadline;
    }

  }

  /**
   * The book-close column uses the same attribute plus From/To layout.
   */
  public static class LcmDirectoryEditionBookCloseAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionBookCloseAttribute> {

    public LcmDirectoryEditionBookCloseAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionBookCloseAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtBookClose;
    }

  }

  /**
   * The lower bound on evtBookClose, passing 51.
   */
  public static class LcmDirectoryEditionBookCloseFromFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, BookCloseFrom> {

    public LcmDirectoryEditionBookCloseFromFieldPart(ILcmDirectoryEditionEntityPart parent, BookCloseFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtBookClose;
    }

  }

  /**
   * The upper bound on evtBookClose, passing 55.
   */
  public static class LcmDirectoryEditionBookCloseToFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, BookCloseTo> {

    public LcmDirectoryEditionBookCloseToFieldPart(ILcmDirectoryEditionEntityPart parent, BookCloseTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtBookClose;
    }

  }

  /**
   * The editorial-deadline column uses the same attribute plus From/To layout.
   */
  public static class LcmDirectoryEditionEditorialDeadlineFSAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionEditorialDeadlineFSAttribute> {

    public LcmDirectoryEditionEditorialDeadlineFSAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionEditorialDeadlineFSAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtEditorialDeadlineFS;
    }

  }

  /**
   * The lower bound on evtEditorialDeadlineFS, passing 51.
   */
  public static class LcmDirectoryEditionEditorialDeadlineFSFromFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, EditorialDeadlineFSFrom> {

    public LcmDirectoryEditionEditorialDeadlineFSFromFieldPart(ILcmDirectoryEditionEntityPart parent, EditorialDeadlineFSFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtEditorialDeadlineFS;
    }

  }

  /**
   * The upper bound on evtEditorialDeadlineFS, passing 55.
   */
  public static class LcmDirectoryEditionEditorialDeadlineFSToFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, EditorialDeadlineFSTo> {

    public LcmDirectoryEditionEditorialDeadlineFSToFieldPart(ILcmDirectoryEditionEntityPart parent, EditorialDeadlineFSTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtEditorialDeadlineFS;
    }

  }

  /**
   * Attribute-only: no form field part maps minCirculation.
   */
  public static class LcmDirectoryEditionMinimumCirculationAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionMinimumCirculationAttribute> {

    public LcmDirectoryEditionMinimumCirculationAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionMinimumCirculationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().minCirculation;
    }

  }

  /**
   * Attribute-only mapping for the circulation column, separate from minCirculation.
   */
  public static class LcmDirectoryEditionCirculationAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionCirculationAttribute> {

    public LcmDirectoryEditionCirculationAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionCirculationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().circulation;
    }

  }

  /**
   * The start-of-shipment column uses the same attribute plus From (51) / To (55) layout.
   */
  public static class LcmDirectoryEditionStartBookShipmentAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionStartBookShipmentAttribute> {

    public LcmDirectoryEditionStartBookShipmentAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionStartBookShipmentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtStartBookShipment;
    }

  }

  /**
   * The lower bound on evtStartBookShipment.
   */
  public static class LcmDirectoryEditionStartBookShipmentFromFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, StartBookShipmentFrom> {

    public LcmDirectoryEditionStartBookShipmentFromFieldPart(ILcmDirectoryEditionEntityPart parent, StartBookShipmentFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtStartBookShipment;
    }

  }

  /**
   * The upper bound on evtStartBookShipment.
   */
  public static class LcmDirectoryEditionStartBookShipmentToFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, StartBookShipmentTo> {

    public LcmDirectoryEditionStartBookShipmentToFieldPart(ILcmDirectoryEditionEntityPart parent, StartBookShipmentTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtStartBookShipment;
    }

  }

  /**
   * The end-of-shipment column uses the same attribute plus From (51) / To (55) layout.
   */
  public static class LcmDirectoryEditionEndBookShipmentAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionEndBookShipmentAttribute> {

    public LcmDirectoryEditionEndBookShipmentAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionEndBookShipmentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtEndBookShipment;
    }

  }

  /**
   * The lower bound on evtEndBookShipment.
   */
  public static class LcmDirectoryEditionEndBookShipmentFromFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, EndBookShipmentFrom> {

    public LcmDirectoryEditionEndBookShipmentFromFieldPart(ILcmDirectoryEditionEntityPart parent, EndBookShipmentFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtEndBookShipment;
    }

  }

  /**
   * The upper bound on evtEndBookShipment.
   */
  public static class LcmDirectoryEditionEndBookShipmentToFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, EndBookShipmentTo> {

    public LcmDirectoryEditionEndBookShipmentToFieldPart(ILcmDirectoryEditionEntityPart parent, EndBookShipmentTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().evtEndBookShipment;
    }

  }

  /**
   * Maps the placement attribute to directoryPlacementUid on the edition table.
   */
  public static class LcmDirectoryEditionPlacementAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionPlacementAttribute> {

    public LcmDirectoryEditionPlacementAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionPlacementAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryEdition().directoryPlacementUid;
    }

  }

  /**
   * Unlike every part above, this one reads from the code table, not the edition table. It relies
   * on the join added in additionalJoins.
   */
  public static class LcmDirectoryEditionActiveAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryEditionEntityPart, LcmDirectoryEditionActiveAttribute> {

    public LcmDirectoryEditionActiveAttributePart(ILcmDirectoryEditionEntityPart parent, LcmDirectoryEditionActiveAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Resolves to the active column of the parent's own code alias, so it follows whichever
      // entity part it is attached to.
      return getParent().getCode().active;
    }

  }

  /**
   * The form-field counterpart of the active attribute, on the same code column and passing 20 to
   * the base.
   */
  public static class LcmDirectoryEditionActiveFieldPart extends AbstractColumnPartByField<ILcmDirectoryEditionEntityPart, Active> {

    public LcmDirectoryEditionActiveFieldPart(ILcmDirectoryEditionEntityPart parent, Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCode().active;
    }
  }

  /**
   * The contract every column part above depends on. Any entity part offering these two aliased
   * tables can parent them, whether a root or a joined part.
   */
  public interface ILcmDirectoryEditionEntityPart extends IEntityPart {

    BsiUc_aliased getCode();

    BsiXUcDirectoryEdition_aliased getUcDirectoryEdition();

  }

  /**
   * Marks an edition part reached from a directory part. Column parts that need this specific join
   * type, such as the count part below, can require it.
   */
  public interface ILcmDirectoryToDirectoryEditionEntityPart extends IJoinedEntityPart<ILcmDirectoryEntityPart>, ILcmDirectoryEditionEntityPart {

  }

  /**
   * Joins a directory to all of its editions. The constraint is the directory key equal to the
   * edition's directoryUid, and the part reports the relation as one-to-many.
   */
  public static class LcmDirectoryToDirectoryEditionEntityPart extends AbstractLcmDirectoryEditionEntityPart<ILcmDirectoryEntityPart> implements ILcmDirectoryToDirectoryEditionEntityPart {

    public LcmDirectoryToDirectoryEditionEntityPart(ILcmDirectoryEntityPart parent, LcmDirectoryLcmDirectoryEditionEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // True, because one directory key can match many edition rows through directoryUid.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectoryEdition().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Returns null. Unlike the active-edition part, it names no many-to-one attribute and relies
      // on joinConstraint alone.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // For example, a directory with key 7 matches every edition whose directoryUid is 7, and
      // matches none if no edition carries 7.
      return eq(getParent().getUcDirectory().key, getUcDirectoryEdition().directoryUid);
    }

  }

  public interface ILcmProductperiodToDirectoryEditionEntityPart extends IJoinedEntityPart<ILcmProductperiodEntityPart>, ILcmDirectoryEditionEntityPart {

  }

  /**
   * Joins in the edition a product period points to. Here the foreign key sits on the parent side,
   * so the part reports the relation as not one-to-many.
   */
  public static class LcmProductperiodToDirectoryEditionEntityPart extends AbstractLcmDirectoryEditionEntityPart<ILcmProductperiodEntityPart> implements ILcmProductperiodToDirectoryEditionEntityPart {

    public LcmProductperiodToDirectoryEditionEntityPart(ILcmProductperiodEntityPart parent, LcmProductperiodLcmDirectoryEditionEntity entity) {
      super(parent.getBuilder(), parent);

    }

    @Override
    public boolean isOneToMany() {
      // False, because the link runs from one period column to one edition key.
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectoryEdition().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Returns null, like the directory-to-edition part; only the active-edition part returns an
      // attribute here.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // The direction is reversed compared with the directory join: a period whose
      // directoryEditionUid is 42 joins the edition whose key is 42.
      return eq(getParent().getLcmProductperiod().directoryEditionUid, getUcDirectoryEdition().key);
    }

  }

  /**
   * Can only be attached under the directory-to-edition join. Its column is the edition key there,
   * so whatever the attribute computes runs over the edition keys matched to each directory.
   */
  public static class LcmDirectoryToDirectoryEditionCountAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryToDirectoryEditionEntityPart, LcmDirectoryLcmDirectoryEditionCountAttribute> {

    public LcmDirectoryToDirectoryEditionCountAttributePart(ILcmDirectoryToDirectoryEditionEntityPart parent, LcmDirectoryLcmDirectoryEditionCountAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Uses the key of the joined edition alias, not the directory key, so the value depends on
      // how many editions match.
      return getParent().getUcDirectoryEdition().key;
    }

  }

  /**
   * Marks the join from a directory to its active editions, as distinct from the join to all
   * editions.
   */
  public interface ILcmDirectoryToActiveDirectoryEditionEntityPart extends IJoinedEntityPart<ILcmDirectoryEntityPart>, ILcmDirectoryEditionEntityPart {

  }

  /**
   * Joins a directory to the editions whose code row is active. It keeps the directory-key link of
   * the plain join and adds an EXISTS check on the code table.
   */
  public static class LcmDirectoryToActiveDirectoryEditionEntityPart extends AbstractLcmDirectoryEditionEntityPart<ILcmDirectoryEntityPart> implements ILcmDirectoryToActiveDirectoryEditionEntityPart {

    /**
     * This extra code alias is used only inside the EXISTS subquery. It is separate from the
     * inherited m_code, which additionalJoins joins in the outer query, so the subquery does not
     * reuse that outer join.
     */
    private final BsiUc_aliased m_uc = new BsiUc_aliased(getBuilder().newAlias("uc"));

    public LcmDirectoryToActiveDirectoryEditionEntityPart(ILcmDirectoryEntityPart parent, LcmDirectoryLcmActiveDirectoryEditionEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // False, which is paired with manyToOneJoinAttribute returning the directory key below.
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectoryEdition().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The only joined part in this file that returns an attribute here: the parent directory's
      // aliased key.
      return getParent().getUcDirectory().key;
    }

    @Override
    public ICondition joinConstraint() {
      // Both conditions must hold: the edition belongs to the parent directory, and a code row
      // with the same key has active equal to TRUE. For example, directory 7 with editions 10
      // (active) and 11 (inactive) matches only edition 10. If none of its editions is active, no
      // edition row matches.
      return and(
        eq(getParent().getUcDirectory().key, getUcDirectoryEdition().directoryUid),
        exists(
          select("1")
        .from(m_uc.TABLE)
        .where(
          eq(m_uc.key, getUcDirectoryEdition().key),
          eq(m_uc.active, TRUE))));
    }

  }

}
