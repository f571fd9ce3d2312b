/*
 * Supplies the query-builder parts for the listing action history table. An entity part owns an
 * alias of the table. Each column part maps one data-model attribute to one column of that alias.
 * A joined entity part hangs the history under a listing entity part as a one-to-many child.
 * Column parts reach their column only through the parent interface, so they work under any entity
 * part that exposes the aliased table.
 */
package ch.local.crm.server.listing;

import ch.local.crm.server.persistence.orm.BsiXNovisListingActionHistory_aliased;
import ch.local.crm.shared.listing.LcmNovisListingActionHistoryDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

/**
 * A final holder with a private constructor; it is used only for its nested part types.
 */
public final class LcmNovisListingActionHistoryBuilderParts {

  private LcmNovisListingActionHistoryBuilderParts() {
    super();
  }

  /**
   * Column parts depend only on this interface to reach the aliased history table, not on a
   * concrete parent class.
   */
  public static interface ILcmNovisListingActionHistoryEntityPart extends IEntityPart {

    BsiXNovisListingActionHistory_aliased getLcmNovisListingActionHistory();

  }

  public static abstract class AbstractLcmNovisListingActionHistoryEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmNovisListingActionHistoryEntityPart {

    /**
     * Each entity part instance creates its own alias of the history table from the builder's "lh"
     * prefix, and every clause of this part refers to it.
     */
    private final BsiXNovisListingActionHistory_aliased m_listingChanges;

    protected AbstractLcmNovisListingActionHistoryEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      this.m_listingChanges = new BsiXNovisListingActionHistory_aliased(getBuilder().newAlias("lh"));
    }

    @Override
    public BsiXNovisListingActionHistory_aliased getLcmNovisListingActionHistory() {
      return m_listingChanges;
    }

    @Override
    protected CharSequence tableClause() {
      // The FROM clause for this part is the aliased history table.
      return m_listingChanges.TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      // The history row's key column is the primary attribute for this part.
      return m_listingChanges.key;
    }

  }

  public static class LcmNovisListingActionHistoryModifiedOnAttributePart extends AbstractColumnPartByAttribute<ILcmNovisListingActionHistoryEntityPart, LcmNovisListingActionHistoryDataModelItems.LcmNovisListingActionHistoryModifiedOnAttribute> {

    public LcmNovisListingActionHistoryModifiedOnAttributePart(ILcmNovisListingActionHistoryEntityPart parent, LcmNovisListingActionHistoryDataModelItems.LcmNovisListingActionHistoryModifiedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The modified-on attribute is mapped to the evtAction column of the history alias.
      return getParent().getLcmNovisListingActionHistory().evtAction;
    }

  }

  public static class LcmNovisListingActionHistoryModifiedByAttributePart extends AbstractColumnPartByAttribute<ILcmNovisListingActionHistoryEntityPart, LcmNovisListingActionHistoryDataModelItems.LcmNovisListingActionHistoryModifiedByAttribute> {

    public LcmNovisListingActionHistoryModifiedByAttributePart(ILcmNovisListingActionHistoryEntityPart parent, LcmNovisListingActionHistoryDataModelItems.LcmNovisListingActionHistoryModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The modified-by attribute is mapped to the userKey column.
      return getParent().getLcmNovisListingActionHistory().userKey;
    }

  }

  public static class LcmNovisListingActionHistoryListTypeActionAttributePart extends AbstractColumnPartByAttribute<ILcmNovisListingActionHistoryEntityPart, LcmNovisListingActionHistoryDataModelItems.LcmNovisListingActionHistoryListTypeActionAttribute> {

    public LcmNovisListingActionHistoryListTypeActionAttributePart(ILcmNovisListingActionHistoryEntityPart parent, LcmNovisListingActionHistoryDataModelItems.LcmNovisListingActionHistoryListTypeActionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The list type action attribute is mapped to the listTypeUid column.
      return getParent().getLcmNovisListingActionHistory().listTypeUid;
    }

  }

  public static class LcmNovisListingActionHistoryAdStarActionAttributePart extends AbstractColumnPartByAttribute<ILcmNovisListingActionHistoryEntityPart, LcmNovisListingActionHistoryDataModelItems.LcmNovisListingActionHistoryAdStarActionAttribute> {

    public LcmNovisListingActionHistoryAdStarActionAttributePart(ILcmNovisListingActionHistoryEntityPart parent, LcmNovisListingActionHistoryDataModelItems.LcmNovisListingActionHistoryAdStarActionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The ad star action attribute is mapped to the adBanUid column.
      return getParent().getLcmNovisListingActionHistory().adBanUid;
    }

  }

  public static class LcmNovisListingActionHistoryActionTypeAttributePart extends AbstractColumnPartByAttribute<ILcmNovisListingActionHistoryEntityPart, LcmNovisListingActionHistoryDataModelItems.LcmNovisListingActionHistoryActionTypeAttribute> {

    public LcmNovisListingActionHistoryActionTypeAttributePart(ILcmNovisListingActionHistoryEntityPart parent, LcmNovisListingActionHistoryDataModelItems.LcmNovisListingActionHistoryActionTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The action type attribute is mapped to the actionKey_typeId column, the type id of the
      // action key.
      return getParent().getLcmNovisListingActionHistory().actionKey_typeId;
    }

  }

  /**
   * Combines the join contract with a listing parent and the history accessor, so column parts can
   * be attached below the join.
   */
  public static interface ILcmListingToLcmNovisListingActionHistoryEntityPart extends IJoinedEntityPart<LcmListingBuilderParts.ILcmListingEntityPart>, ILcmNovisListingActionHistoryEntityPart {

  }

  public static class LcmListingToLcmNovisListingActionHistoryEntityPart extends AbstractLcmNovisListingActionHistoryEntityPart<LcmListingBuilderParts.ILcmListingEntityPart> implements ILcmListingToLcmNovisListingActionHistoryEntityPart {

    public LcmListingToLcmNovisListingActionHistoryEntityPart(LcmListingBuilderParts.ILcmListingEntityPart parent, LcmNovisListingActionHistoryDataModelItems.LcmNovisListingActionHistoryEntity entity) {
      // The builder is taken from the parent, so this alias and the parent's aliases come from the
      // same builder.
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // One listing can have many history rows, so this join is declared one-to-many.
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one column is given; the link is defined entirely by joinConstraint.
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // parent: listing
      return QL.and(QL.eq(getParent().getPrimaryAttribute(), getLcmNovisListingActionHistory().listingKey));
    }

  }

}
