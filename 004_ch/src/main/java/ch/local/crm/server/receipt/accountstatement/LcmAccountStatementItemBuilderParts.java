/*
 * Defines the query-builder parts that let a composer search reach account statement items from an
 * account statement. An entity part adds the item table under its own alias and joins it to the
 * parent statement by key. Column parts map the key, contract number and invoice status attributes
 * to columns of that alias. The column parts read the alias through their parent, so they must be
 * attached to an item entity part.
 */
package ch.local.crm.server.receipt.accountstatement;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.eq;

import ch.local.crm.server.persistence.orm.BsiXAccountStatementItem_aliased;
import ch.local.crm.server.receipt.accountstatement.LcmAccountStatementBuilderParts.ILcmAccountStatementEntityPart;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementItemDataModelItems.LcmAccountStatementItemContractNoAttribute;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementItemDataModelItems.LcmAccountStatementItemInvoiceStatusAttribute;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementItemDataModelItems.LcmAccountStatementItemKeyAttribute;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementItemDataModelItems.LcmAccountStatementLcmAccountStatementItemEntity;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Implementing DataModelConstants makes that interface's constants usable unqualified inside the
 * nested parts.
 */
public final class LcmAccountStatementItemBuilderParts implements DataModelConstants {

  /**
   * Combines the joined-part contract, whose parent is an account statement part, with the item
   * contract, so one object is joined to a statement and also serves as parent of the item column
   * parts.
   */
  public static interface ILcmAccountStatementToLcmAccountStatementItemEntityPart extends IJoinedEntityPart<ILcmAccountStatementEntityPart>, ILcmAccountStatementItemEntityPart {
  }

  public static abstract class AbstractLcmAccountStatementItemEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmAccountStatementItemEntityPart {
    /**
     * A field initializer runs after super(builder, parent) returns, so getBuilder() is called
     * only once the base constructor has run. Each part instance asks the builder for its own
     * "asi" alias, and every column of this part is read from this object.
     */
    private final BsiXAccountStatementItem_aliased m_accountStatementItem = new BsiXAccountStatementItem_aliased(getBuilder().newAlias("asi"));

    protected AbstractLcmAccountStatementItemEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiXAccountStatementItem_aliased getAccountStatementItem() {
      return m_accountStatementItem;
    }

    @Override
    public String getPrimaryAttribute() {
      // The composite key column of this part's alias serves as the entity's primary attribute.
      return m_accountStatementItem.compositeKey;
    }
  }

  public static interface ILcmAccountStatementItemEntityPart extends IEntityPart {

    BsiXAccountStatementItem_aliased getAccountStatementItem();
  }

  public static class LcmAccountStatementItemKeyAttributePart extends AbstractColumnPartByAttribute<ILcmAccountStatementItemEntityPart, LcmAccountStatementItemKeyAttribute> {

    public LcmAccountStatementItemKeyAttributePart(ILcmAccountStatementItemEntityPart parent, LcmAccountStatementItemKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Column clauses go through getParent(), so each column part resolves against the item
      // entity part it is attached to and uses that part's alias.
      return getParent().getAccountStatementItem().compositeKey;
    }
  }

  public static class LcmAccountStatementItemContractNoAttributePart extends AbstractColumnPartByAttribute<ILcmAccountStatementItemEntityPart, LcmAccountStatementItemContractNoAttribute> {

    public LcmAccountStatementItemContractNoAttributePart(ILcmAccountStatementItemEntityPart parent, LcmAccountStatementItemContractNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAccountStatementItem().contractNo;
    }
  }

  public static class LcmAccountStatementItemInvoiceStatusAttributePart extends AbstractColumnPartByAttribute<ILcmAccountStatementItemEntityPart, LcmAccountStatementItemInvoiceStatusAttribute> {

    public LcmAccountStatementItemInvoiceStatusAttributePart(ILcmAccountStatementItemEntityPart parent, LcmAccountStatementItemInvoiceStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAccountStatementItem().invoiceStatusUid;
    }
  }

  public static class LcmAccountStatementToLcmAccountStatementItemEntityPart extends AbstractLcmAccountStatementItemEntityPart<ILcmAccountStatementEntityPart> implements ILcmAccountStatementToLcmAccountStatementItemEntityPart {

    public LcmAccountStatementToLcmAccountStatementItemEntityPart(ILcmAccountStatementEntityPart parent, LcmAccountStatementLcmAccountStatementItemEntity entity) {
      // The builder is taken from the parent statement part, so the item part and the statement
      // part build into the same query builder.
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getAccountStatementItem().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // There is no many-to-one join column, because one statement has many items; the link
      // between the two tables is given by joinConstraint below.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Joins each item row to its statement by matching the statement key with the item's
      // accountStatementKey; and() wraps this single condition.
      return and(
          eq(getParent().getAccountStatement().key, getAccountStatementItem().accountStatementKey)
          );
    }
  }

  /**
   * Private, so the holder class is never instantiated and only its nested types are used.
   */
  private LcmAccountStatementItemBuilderParts() {
  }
}
