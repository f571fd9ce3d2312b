/*
 * A lookup over the interface code type. Its key lookup resolves a Uid directly through
 * CoreUtility instead of using the inherited search over the code type's rows.
 */
package ch.local.crm.shared.core;

import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * The source systems (interfaces) external data comes from; the key is an interface code at any level.
 */
public class LcmSourceSystemLookupCall extends CodeLookupCall {
  private static final long serialVersionUID = 1L;

  public LcmSourceSystemLookupCall() {
    super(LcmInterfaceCodeType.class);
  }

  @Override
  public LookupRow[] getDataByKey() {
    // The key is cast to Uid and resolved to a code. If no code is found the result is an empty
    // array; otherwise it is one row holding the code's id and text. For example, a known Uid
    // gives exactly one row.
    ICode<Uid> code = CoreUtility.getCode(TypeCastUtility.castValue(getKey(), Uid.class));
    return code == null ? LookupRow.EMPTY_ARRAY : new LookupRow[]{new LookupRow(code.getId(), code.getText())};
  }
}
