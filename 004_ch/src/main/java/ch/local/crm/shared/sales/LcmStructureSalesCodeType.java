package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.common.code.ICode;

/**
 * The sales structure: its nodes (regions and districts) are the codes of this type, kept in the code table.
 */
public class LcmStructureSalesCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 128562L;

  @Override
  protected ICode<Uid> createCode(CoreCodeRow row) {
    return new LcmStructureSalesCode(row);
  }
}
