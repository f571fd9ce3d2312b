/*
 * Builds the budgeting period code type from the rows returned by the budgeting period code
 * service, one LcmBudgetingPeriodCode per row. getCodes narrows the inherited array to that class.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

/**
 * The budgeting periods. Their codes are kept in the code table with the period data in
 * BSI_X_UC_BUDGETING_PERIOD; they are loaded through the budgeting period code service.
 */
public class LcmBudgetingPeriodCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Id of this code type; its value is fixed and not derived.
   */
  public static final Long ID = 132817L;

  @Override
  protected List<ICode<Uid>> execCreateCodes() {
    List<ICode<Uid>> codes = new ArrayList<ICode<Uid>>();
    ILcmBudgetingPeriodCodeProcessService service = SERVICES.getService(ILcmBudgetingPeriodCodeProcessService.class);
    // If no service is registered, the type has no codes instead of failing.
    if (service == null) {
      return codes;
    }
    try {
      for (LcmBudgetingPeriodCodeRow row : service.loadBudgetingPeriodCodes(LcmBudgetingPeriodCodeRow.class)) {
        codes.add(new LcmBudgetingPeriodCode(row));
      }
    }
    catch (ProcessingException e) {
      // The checked exception is rethrown unchecked, keeping its cause, because this override
      // declares no checked exception.
      throw new IllegalStateException("cannot load the budgeting periods", e);
    }
    return codes;
  }

  @Override
  public LcmBudgetingPeriodCode[] getCodes() {
    // Each cast relies on every code being an LcmBudgetingPeriodCode, which is what
    // execCreateCodes builds; for example, 3 rows give 3 codes and an array of length 3, and any
    // other code would raise a ClassCastException.
    ICode<Uid>[] codes = super.getCodes();
    LcmBudgetingPeriodCode[] periods = new LcmBudgetingPeriodCode[codes.length];
    for (int i = 0; i < codes.length; i++) {
      periods[i] = (LcmBudgetingPeriodCode) codes[i];
    }
    return periods;
  }
}
