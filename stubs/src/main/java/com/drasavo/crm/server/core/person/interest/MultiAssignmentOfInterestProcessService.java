// Stand-in for the host platform's MultiAssignmentOfInterestProcessService: the interests the given persons have, one row per interest with the number of persons having it.
package com.drasavo.crm.server.core.person.interest;

import java.util.Arrays;
import java.util.List;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.interest.IMultiAssignmentOfInterestProcessService;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormData;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormData.InterestTable.InterestTableRowData;
import com.drasavo.crm.shared.core.person.interest.MultiAssignmentOfInterestFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class MultiAssignmentOfInterestProcessService extends AbstractService implements IMultiAssignmentOfInterestProcessService {

  @Override
  public AbstractFormData load(MultiAssignmentOfInterestFormParam param) throws ProcessingException {
    MultiAssignmentOfInterestFormData formData = new MultiAssignmentOfInterestFormData();
    if (param == null || param.getPersonKeys() == null || param.getPersonKeys().length == 0) {
      return formData;
    }
    CoreBinds binds = new CoreBinds();
    List<?> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("pi.interestUid", QL.count("1")).from("BsiPersonInterest AS pi").where(QL.in("pi.personKey", binds.setList(Arrays.asList(param.getPersonKeys()))))
            .groupBy("pi.interestUid"))).list();
    for (Object o : rows) {
      Object[] r = (Object[]) o;
      InterestTableRowData row = formData.getInterestTable().addRow();
      row.setInterest((Uid) r[0]);
      row.setPersonCount(((Number) r[1]).intValue());
    }
    return formData;
  }
}
