/*
 * Defines the query-builder parts for the Novis invoice action history table. An abstract entity
 * part owns an aliased view of the table and supplies its table clause and primary key. A joined
 * part attaches that table one-to-many below an invoice entity part by matching the history's
 * invoiceKey to the invoice's primary attribute. The column parts each map one data-model
 * attribute to one column of the aliased table, reached through the parent entity part.
 * LcmInvoiceServerDomain registers every nested class here by reflection.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.server.persistence.orm.BsiXNovisInvoiceActionHistory_aliased;
import ch.local.crm.shared.invoice.LcmNovisInvoiceActionHistoryDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public final class LcmNovisInvoiceActionHistoryBuilderParts {

  /**
   * The outer class only groups the nested parts, so it has no instances of its own.
   */
  private LcmNovisInvoiceActionHistoryBuilderParts() {
    /**
     * Prevent the instantiation of this class
     */
  }

  public static abstract class AbstractLcmNovisInvoiceActionHistoryEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmNovisInvoiceActionHistoryEntityPart {

    /**
     * Field initializers run after the superclass constructor has returned, so getBuilder() here
     * sees the builder passed to super. Each entity-part instance requests its own alias object
     * from that builder.
     */
    private final BsiXNovisInvoiceActionHistory_aliased m_invoiceChanges = new BsiXNovisInvoiceActionHistory_aliased(getBuilder().newAlias("nobah"));

    protected AbstractLcmNovisInvoiceActionHistoryEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiXNovisInvoiceActionHistory_aliased getLcmNovisInvoiceActionHistory() {
      return m_invoiceChanges;
    }

    @Override
    protected CharSequence tableClause() {
      // The FROM clause uses the aliased table, and the primary attribute is its key column, which
      // child joins and the builder refer to.
      return m_invoiceChanges.TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_invoiceChanges.key;
    }
  }

  public interface ILcmNovisInvoiceActionHistoryEntityPart extends IEntityPart {

    BsiXNovisInvoiceActionHistory_aliased getLcmNovisInvoiceActionHistory();
  }

  public static class LcmInvoiceToLcmNovisInvoiceActionHistoryEntityPart extends AbstractLcmNovisInvoiceActionHistoryEntityPart<LcmInvoiceBuilderParts.ILcmInvoiceEntityPart> implements ILcmInvoiceToLcmNovisInvoiceActionHistoryEntityPart {

    public LcmInvoiceToLcmNovisInvoiceActionHistoryEntityPart(LcmInvoiceBuilderParts.ILcmInvoiceEntityPart parent, LcmNovisInvoiceActionHistoryDataModelItems.LcmNovisInvoiceActionHistoryEntity tmpEntity) {
      // The builder is taken from the parent, so the history part joins into the same query as the
      // invoice part.
      super(parent.getBuilder(), parent);
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Returning null leaves the join to be expressed through joinConstraint rather than through
      // a many-to-one attribute.
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // The history row's invoiceKey must equal the parent invoice's primary attribute. QL.and
      // wraps this single condition so that further conditions could be added to the same call.
      return QL.and(QL.eq(getParent().getPrimaryAttribute(), getLcmNovisInvoiceActionHistory().invoiceKey));
    }

    @Override
    public boolean isOneToMany() {
      // One invoice can match several history rows under this join.
      return true;
    }
  }

  public static class LcmNovisInvoiceActionHistoryModifiedOnAttributePart extends AbstractColumnPartByAttribute<ILcmNovisInvoiceActionHistoryEntityPart, LcmNovisInvoiceActionHistoryDataModelItems.LcmNovisInvoiceActionHistoryModifiedOnAttribute> {

    public LcmNovisInvoiceActionHistoryModifiedOnAttributePart(ILcmNovisInvoiceActionHistoryEntityPart parent, LcmNovisInvoiceActionHistoryDataModelItems.LcmNovisInvoiceActionHistoryModifiedOnAttribute attribute, ComposerAttributeNodeData filterNode) {
      super(parent, attribute, filterNode);
    }

    @Override
    protected CharSequence columnClause() {
      // The "modified on" attribute reads the evtAction column, not a column named after the
      // attribute.
      return getParent().getLcmNovisInvoiceActionHistory().evtAction;
    }
  }

  public static class LcmNovisInvoiceActionHistoryModifiedByAttributePart extends AbstractColumnPartByAttribute<ILcmNovisInvoiceActionHistoryEntityPart, LcmNovisInvoiceActionHistoryDataModelItems.LcmNovisInvoiceActionHistoryModifiedByAttribute> {

    public LcmNovisInvoiceActionHistoryModifiedByAttributePart(ILcmNovisInvoiceActionHistoryEntityPart parent, LcmNovisInvoiceActionHistoryDataModelItems.LcmNovisInvoiceActionHistoryModifiedByAttribute attribute, ComposerAttributeNodeData filterNode) {
      super(parent, attribute, filterNode);
    }

    @Override
    protected CharSequence columnClause() {
      // The "modified by" attribute maps to the history row's userKey column.
      return getParent().getLcmNovisInvoiceActionHistory().userKey;
    }
  }

  public static class LcmNovisInvoiceHistoryBlockReasonAttributePart extends AbstractColumnPartByAttribute<ILcmNovisInvoiceActionHistoryEntityPart, LcmNovisInvoiceActionHistoryDataModelItems.LcmNovisInvoiceActionHistoryReasonAttribute> {

    public LcmNovisInvoiceHistoryBlockReasonAttributePart(ILcmNovisInvoiceActionHistoryEntityPart parent, LcmNovisInvoiceActionHistoryDataModelItems.LcmNovisInvoiceActionHistoryReasonAttribute attribute, ComposerAttributeNodeData filterNode) {
      super(parent, attribute, filterNode);
    }

    @Override
    protected CharSequence columnClause() {
      // The reason attribute reads overdueBlockReasonUid, the column that carries the block
      // reason.
      return getParent().getLcmNovisInvoiceActionHistory().overdueBlockReasonUid;
    }
  }

  public static class LcmNovisInvoiceActionHistoryEvtExpirationAttributePart extends AbstractColumnPartByAttribute<ILcmNovisInvoiceActionHistoryEntityPart, LcmNovisInvoiceActionHistoryDataModelItems.LcmNovisInvoiceActionHistoryEvtExpirationAttribute> {

    public LcmNovisInvoiceActionHistoryEvtExpirationAttributePart(ILcmNovisInvoiceActionHistoryEntityPart parent, LcmNovisInvoiceActionHistoryDataModelItems.LcmNovisInvoiceActionHistoryEvtExpirationAttribute attribute, ComposerAttributeNodeData filterNode) {
      super(parent, attribute, filterNode);
    }

    @Override
    protected CharSequence columnClause() {
      // The expiration attribute maps directly to the evtExpiration column.
      return getParent().getLcmNovisInvoiceActionHistory().evtExpiration;
    }
  }

  public static class LcmNovisInvoiceActionHistoryActionTypeAttributePart extends AbstractColumnPartByAttribute<ILcmNovisInvoiceActionHistoryEntityPart, LcmNovisInvoiceActionHistoryDataModelItems.LcmNovisInvoiceActionHistoryActionTypeAttribute> {

    public LcmNovisInvoiceActionHistoryActionTypeAttributePart(ILcmNovisInvoiceActionHistoryEntityPart parent, LcmNovisInvoiceActionHistoryDataModelItems.LcmNovisInvoiceActionHistoryActionTypeAttribute attribute, ComposerAttributeNodeData filterNode) {
      super(parent, attribute, filterNode);
    }

    @Override
    protected CharSequence columnClause() {
      // The action type attribute filters and sorts on the actionKey_typeId column of the history
      // row.
      return getParent().getLcmNovisInvoiceActionHistory().actionKey_typeId;
    }
  }

  /**
   * Combines the joined-part contract, with an invoice entity part as parent, and access to the
   * aliased history table. Column parts can therefore hang below the joined part as their
   * ILcmNovisInvoiceActionHistoryEntityPart parent.
   */
  public interface ILcmInvoiceToLcmNovisInvoiceActionHistoryEntityPart extends IJoinedEntityPart<LcmInvoiceBuilderParts.ILcmInvoiceEntityPart>, ILcmNovisInvoiceActionHistoryEntityPart {
  }

}
