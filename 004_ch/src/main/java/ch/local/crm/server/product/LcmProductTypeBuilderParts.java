/*
 * Query builder parts that let data model queries reach the product type table: an entity part for
 * the table and a column part for its VAT column. The column part reads its column from its parent
 * entity part's aliased table, so the VAT attribute resolves only under an
 * ILcmProductTypeEntityPart. LcmProductServerDomain registers them through getDeclaredClasses.
 */
package ch.local.crm.server.product;

import ch.local.crm.shared.product.LcmProductTypeDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmProductTypeBuilderParts implements DataModelConstants {
  /**
   * Holder only; its nested types are what gets registered.
   */
  private LcmProductTypeBuilderParts() {
  }

  public static interface ILcmProductTypeEntityPart extends IEntityPart {

    BsiXUcProducttype_aliased getUcProductType();
  }

  public static abstract class AbstractLcmProductTypeEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmProductTypeEntityPart {
    /**
     * Runs after super(builder, parent) returns, so getBuilder() is already set; each part asks
     * its builder for an alias based on upt and qualifies its table and columns with it.
     */
    private final BsiXUcProducttype_aliased m_ucProductType = new BsiXUcProducttype_aliased(getBuilder().newAlias("upt"));

    protected AbstractLcmProductTypeEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public String getPrimaryAttribute() {
      // The product type key column acts as the entity's primary attribute.
      return m_ucProductType.key;
    };

    @Override
    public BsiXUcProducttype_aliased getUcProductType() {
      return m_ucProductType;
    }
  }

  public static class LcmProductTypeBuilderPart extends AbstractLcmProductTypeEntityPart<IEntityPart>
  implements
  ILcmProductTypeEntityPart {

    protected LcmProductTypeBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // The aliased table of this part, so its columns and its key share one alias.
      return getUcProductType().TABLE;
    }
  }

  public static class LcmProductTypeVatAttributePart extends AbstractColumnPartByAttribute<ILcmProductTypeEntityPart, LcmProductTypeDataModelItems.LcmProductTypeVatAttribute> {

    public LcmProductTypeVatAttributePart(ILcmProductTypeEntityPart parent, LcmProductTypeDataModelItems.LcmProductTypeVatAttribute a, ComposerAttributeNodeData data) {
      super(parent, a, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The VAT column of the parent part's aliased table, not of a table of its own.
      return getParent().getUcProductType().vat;
    }
  }

}
