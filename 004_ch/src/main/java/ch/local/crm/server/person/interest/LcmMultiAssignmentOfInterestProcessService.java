/*
 * Recomputes the marketing-assigned flag on each interest row of the multi-assignment form after
 * the inherited load has filled the form data. A row is flagged when its interest Uid appears in
 * the list configured under ProposalPersonInterestCodeParameter, and unflagged otherwise. The same
 * form data object comes back with those flags changed.
 */
package ch.local.crm.server.person.interest;

import ch.local.crm.shared.person.interest.ILcmMultiAssignmentOfInterestProcessService;
import ch.local.crm.shared.person.interest.ProposalPersonInterestCodeParameter;

import com.drasavo.crm.server.core.person.interest.MultiAssignmentOfInterestProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormData;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormParam;

import java.util.Arrays;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class LcmMultiAssignmentOfInterestProcessService extends MultiAssignmentOfInterestProcessService implements ILcmMultiAssignmentOfInterestProcessService {
  @Override
  public AbstractFormData load(MultiAssignmentOfInterestFormParam param) throws ProcessingException {
    // The cast relies on the inherited load returning MultiAssignmentOfInterestFormData, and the
    // rows read below come from this already populated object.
    MultiAssignmentOfInterestFormData formData = (MultiAssignmentOfInterestFormData) super.load(param);

    MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData[] rows = formData.getInterestTable().getRows();
    Uid[] paras = PARAMETERS.getValue(ProposalPersonInterestCodeParameter.class);
    // When the parameter is null or empty, the loop is skipped and every row keeps whatever flag
    // the inherited load gave it.
    if (paras != null && paras.length > 0) {
      // The list view is built only to use contains, which compares each row's Uid by equals.
      List<Uid> paraList = Arrays.asList(paras);
      for (MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData interestTableRowData : rows) {

        Uid uid = interestTableRowData.getInterest();
        // For example, with the parameter holding Uids A and B, rows for A and C end up flagged
        // true and false. Both branches write the flag, so any value from the inherited load is
        // overwritten.
        if (paraList.contains(uid)) {
          interestTableRowData.setMarketingAssigned(true);
        }
        else {
          interestTableRowData.setMarketingAssigned(false);
        }

      }
    }

    return formData;
  }
}
