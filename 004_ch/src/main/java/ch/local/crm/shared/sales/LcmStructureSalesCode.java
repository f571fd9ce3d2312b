package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.SqlCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Arrays;

import org.eclipse.scout.rt.shared.services.common.code.ICode;

/**
 * A node of the sales structure, read from the code table: its parent and child nodes and the value uid it carries.
 */
public class LcmStructureSalesCode extends SqlCode {
  private static final long serialVersionUID = 1L;

  public LcmStructureSalesCode(CoreCodeRow row) {
    super(row);
  }

  @Override
  public LcmStructureSalesCode getParentCode() {
    // The cast holds because LcmStructureSalesCodeType creates every code of the type as an
    // LcmStructureSalesCode.
    return (LcmStructureSalesCode) super.getParentCode();
  }

  @Override
  public LcmStructureSalesCode[] getChildCodes() {
    // The array is built as ICode[], so casting it to LcmStructureSalesCode[] would fail at
    // runtime.
    ICode<Uid>[] childs = super.getChildCodes();
    // Copying into a typed array checks every child, and a child of another class throws
    // ArrayStoreException.
    return Arrays.copyOf(childs, childs.length, LcmStructureSalesCode[].class);
  }
}
