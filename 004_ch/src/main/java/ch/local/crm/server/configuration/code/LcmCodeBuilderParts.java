/*
 * Supplies a query-builder part that replaces core behaviour for code searches; its single nested
 * part renders the condition for the state box of the code search form.
 */
package ch.local.crm.server.configuration.code;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.CodeSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmCodeBuilderParts implements DataModelConstants {

  public static class LcmCodeStateBoxFieldPart extends AbstractColumnPartByField<IEntityPart, CodeSearchFormData.StateBox> {

    public LcmCodeStateBoxFieldPart(IEntityPart parent, CodeSearchFormData.StateBox sqlData) {
      super(parent, sqlData, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // partition 1 uses the code's own active flag, other partitions the partition-aware check
      if (PartitionUid.get().unwrap() == 1l) {
        // The shortcut needs a CodeEntityPart to reach the code's own column, so for any other
        // parent, even in partition 1, the partition-aware check below applies.
        if (getParent() instanceof CodeBuilderParts.CodeEntityPart) {
          return ((CodeBuilderParts.CodeEntityPart) getParent()).getCode().active;
        }
      }
      // For example, in partition 3 the clause becomes the ucActive check on the parent's primary
      // attribute, with partition 3 bound as a parameter.
      return bsiutl_.ucActive(getParent().getPrimaryAttribute(), getBuilder().getBinds().setUid(PartitionUid.get()));
    }
  }
}
