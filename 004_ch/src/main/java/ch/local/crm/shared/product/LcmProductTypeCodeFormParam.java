package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Which product type code a form loads (key), or the code a new one is copied from (template code).
 */
public class LcmProductTypeCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;

  public LcmProductTypeCodeFormParam() {
  }

  /**
   * Sets only the partition; the key and the template code inherited from CodeFormParam stay
   * unset.
   */
  public LcmProductTypeCodeFormParam(Uid partitionUid) {
    setPartitionUid(partitionUid);
  }
}
