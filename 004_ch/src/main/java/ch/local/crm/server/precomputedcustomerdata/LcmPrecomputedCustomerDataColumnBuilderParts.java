/*
 * Query-builder parts for the table that holds precomputed customer data column definitions. The
 * abstract part creates one aliased handle per instance with prefix "pcdc" and uses its key column
 * as the primary attribute. The concrete part only supplies the table clause. The server domain
 * registers all nested classes through getDeclaredClasses.
 */
package ch.local.crm.server.precomputedcustomerdata;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmPrecomputedCustomerDataColumnBuilderParts implements DataModelConstants {

  private LcmPrecomputedCustomerDataColumnBuilderParts() {
  }

  public static abstract class AbstractLcmPrecomputedCustomerDataColumnEntityPart<PARENT extends IEntityPart>
      extends AbstractEntityPart<PARENT> implements ILcmPrecomputedCustomerDataColumnEntityPart {
    /**
     * Created once per part in the constructor, so the table clause and the primary attribute
     * always use the same alias.
     */
    private final BsiXUcPrecomputedCustomerDataColumn_aliased m_precomputedCustomerDataColumn;

    protected AbstractLcmPrecomputedCustomerDataColumnEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_precomputedCustomerDataColumn = new BsiXUcPrecomputedCustomerDataColumn_aliased(getBuilder().newAlias("pcdc"));
    }

    @Override
    public BsiXUcPrecomputedCustomerDataColumn_aliased getPrecomputedCustomerDataColumn() {
      return m_precomputedCustomerDataColumn;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_precomputedCustomerDataColumn.key;
    }
  }

  public static class LcmPrecomputedCustomerDataColumnEntityPart extends AbstractLcmPrecomputedCustomerDataColumnEntityPart<IEntityPart> implements ILcmPrecomputedCustomerDataColumnEntityPart {

    public LcmPrecomputedCustomerDataColumnEntityPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, parent);
    }

    @Override
    protected CharSequence tableClause() {
      return getPrecomputedCustomerDataColumn().TABLE;
    }

  }

  /**
   * Lets other parts reach the aliased column table without depending on the concrete part class.
   */
  public interface ILcmPrecomputedCustomerDataColumnEntityPart extends IEntityPart {

    BsiXUcPrecomputedCustomerDataColumn_aliased getPrecomputedCustomerDataColumn();

  }
}
