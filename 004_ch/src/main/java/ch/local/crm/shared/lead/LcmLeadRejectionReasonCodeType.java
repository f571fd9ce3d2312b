/*
 * Code type with a single code, HandoverToTelesalesCode. Its Uid is built once, at class
 * initialization, from the code's own ID and this code type's class.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Why a lead was rejected.
 */
public class LcmLeadRejectionReasonCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 129041L;

  public static class HandoverToTelesalesCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 129042L;
    public static final Uid UID = Uid.create(ID, LcmLeadRejectionReasonCodeType.class);
  }
}
