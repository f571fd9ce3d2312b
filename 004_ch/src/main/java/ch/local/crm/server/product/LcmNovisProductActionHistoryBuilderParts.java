/*
 * Lets a product query reach its Novis product action history rows. An abstract entity part builds
 * one aliased history table from the query builder and shares it with the attribute parts through
 * ILcmNovisProductActionHistoryEntityPart. The product-to-history part hangs this entity under a
 * product part as a one-to-many join on the history row's productKey. Each attribute part maps one
 * data-model attribute onto a column of that same aliased table, so an attribute part only works
 * under a history entity part that has already created its alias.
 */
package ch.local.crm.server.product;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.eq;

import ch.local.crm.server.persistence.orm.BsiXNovisProductActionHistory_aliased;
import ch.local.crm.shared.product.LcmNovisProductActionHistoryDataModelItems.LcmNovisProductActionHistoryActionTypeAttribute;
import ch.local.crm.shared.product.LcmNovisProductActionHistoryDataModelItems.LcmNovisProductActionHistoryEntity;
import ch.local.crm.shared.product.LcmNovisProductActionHistoryDataModelItems.LcmNovisProductActionHistoryModifiedByAttribute;
import ch.local.crm.shared.product.LcmNovisProductActionHistoryDataModelItems.LcmNovisProductActionHistoryModifiedOnAttribute;
import ch.local.crm.shared.product.LcmNovisProductActionHistoryDataModelItems.LcmNovisProductActionHistoryPurgeDateAttribute;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

/**
 * The QB parts for entity "Novis Product Action History"
 */
public final class LcmNovisProductActionHistoryBuilderParts {

  /**
   * Private constructor; the class only groups the nested part types and interfaces.
   */
  private LcmNovisProductActionHistoryBuilderParts(){
  }

 /**
   * Class {@link AbstractLcmNovisProductActionHistoryEntityPart} the root of inheritance for parts of LcmNovisProductActionHistoryEntity
   */
  public abstract static class AbstractLcmNovisProductActionHistoryEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmNovisProductActionHistoryEntityPart {

    /**
     * Aliased history table owned by this entity part; every attribute part created under it reads
     * its column names from this instance.
     */
    private final BsiXNovisProductActionHistory_aliased m_productChanges; 

    protected AbstractLcmNovisProductActionHistoryEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // getBuilder() is called only after super(...) has received the builder; the alias is
      // requested with the prefix "noboh".
      m_productChanges = new BsiXNovisProductActionHistory_aliased(getBuilder().newAlias("noboh"));
    }

    /**
     * Attribute parts reach the shared aliased table through this method on their parent.
     */
    @Override
    public BsiXNovisProductActionHistory_aliased getLcmNovisProducActionHistory() {
      return m_productChanges;
    }

    protected CharSequence tableClause() {
      return m_productChanges.TABLE;
    }

    /**
     * The history table's key column is this entity's primary attribute.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_productChanges.key;
    }

  }

  public static class LcmProductToLcmNovisProductActionHistoryEntityPart extends AbstractLcmNovisProductActionHistoryEntityPart<LcmProductBuilderParts.ILcmProductEntityPart> implements ILcmProductToLcmNovisProductActionHistoryEntityPart {

    /**
     * The entity argument is not read; the builder is taken from the parent so the history alias
     * is made by the same builder as the product part.
     */
    public LcmProductToLcmNovisProductActionHistoryEntityPart(LcmProductBuilderParts.ILcmProductEntityPart parent, LcmNovisProductActionHistoryEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * One product has many history rows, so the join is driven by joinConstraint rather than by a
     * column on the product side.
     */
    public boolean isOneToMany() {
      return true;
    }

    /**
     * Null because a one-to-many join has no product column pointing at a single history row.
     */
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * Matches each history row whose productKey equals the parent product's primary attribute;
     * and(...) wraps this single condition.
     */
    public ICondition joinConstraint() {
      return and(eq(getParent().getPrimaryAttribute(), getLcmNovisProducActionHistory().productKey));
    }

  }

  public static class LcmNovisProductActionHistoryModifiedOnAttributePart extends AbstractColumnPartByAttribute<ILcmNovisProductActionHistoryEntityPart, LcmNovisProductActionHistoryModifiedOnAttribute> {

    public LcmNovisProductActionHistoryModifiedOnAttributePart(ILcmNovisProductActionHistoryEntityPart parent, LcmNovisProductActionHistoryModifiedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * The ModifiedOn attribute is read from the evtAction column.
     */
    protected CharSequence columnClause() {
      return getParent().getLcmNovisProducActionHistory().evtAction;
    }

  }

  public static class LcmNovisProductActionHistoryModifiedByAttributePart extends AbstractColumnPartByAttribute<ILcmNovisProductActionHistoryEntityPart, LcmNovisProductActionHistoryModifiedByAttribute> {

    public LcmNovisProductActionHistoryModifiedByAttributePart(ILcmNovisProductActionHistoryEntityPart parent, LcmNovisProductActionHistoryModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * The ModifiedBy attribute is read from the userKey column.
     */
    protected CharSequence columnClause() {
      return getParent().getLcmNovisProducActionHistory().userKey;
    }

  }

  public static class LcmNovisProductActionHistoryPurgeDateAttributePart extends AbstractColumnPartByAttribute<ILcmNovisProductActionHistoryEntityPart, LcmNovisProductActionHistoryPurgeDateAttribute> {

    public LcmNovisProductActionHistoryPurgeDateAttributePart(ILcmNovisProductActionHistoryEntityPart parent, LcmNovisProductActionHistoryPurgeDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * The purge date attribute is read from the evtPurge column.
     */
    protected CharSequence columnClause() {
      return getParent().getLcmNovisProducActionHistory().evtPurge;
    }

  }

  public static class LcmNovisProductActionHistoryActionTypeAttributePart extends AbstractColumnPartByAttribute<ILcmNovisProductActionHistoryEntityPart, LcmNovisProductActionHistoryActionTypeAttribute> {

    public LcmNovisProductActionHistoryActionTypeAttributePart(ILcmNovisProductActionHistoryEntityPart parent, LcmNovisProductActionHistoryActionTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // The action type attribute is read from the actionKey_typeId column.
      return getParent().getLcmNovisProducActionHistory().actionKey_typeId;
    }

  }

  /**
   * Contract the attribute parts rely on: a parent that can hand out the aliased history table.
   */
  public static interface ILcmNovisProductActionHistoryEntityPart extends IEntityPart{

    BsiXNovisProductActionHistory_aliased getLcmNovisProducActionHistory();
  }

  /**
   * Combines "joined under a product" with the history entity contract, so the product-to-history
   * part can serve as a parent for the attribute parts.
   */
  public static interface ILcmProductToLcmNovisProductActionHistoryEntityPart extends IJoinedEntityPart<LcmProductBuilderParts.ILcmProductEntityPart>, ILcmNovisProductActionHistoryEntityPart{

  }

}
