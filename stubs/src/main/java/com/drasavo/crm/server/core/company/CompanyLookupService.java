// Stand-in for the host platform's CompanyLookupService: answers company lookups from BsiCompany (text = display name).
package com.drasavo.crm.server.core.company;

import java.util.ArrayList;
import java.util.List;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.ICompanyLookupService;
import com.drasavo.crm.shared.core.company.CompanyKey;

import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

public class CompanyLookupService extends AbstractService implements ICompanyLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (!(call.getKey() instanceof CompanyKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CoreBinds binds = new CoreBinds();
    return load(call, binds, QL.eq("c.key", binds.setDomainKey((CompanyKey) call.getKey())));
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    String text = call.getText() == null ? "%" : call.getText().replace('*', '%') + "%";
    return load(call, binds, QL.like(QL.upper("c.displayName"), binds.setString(text.toUpperCase())));
  }

  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    return load(call, new CoreBinds(), null);
  }

  @Override
  public LookupRow[] getDataByRec(LookupCall call) throws ProcessingException {
    return LookupRow.EMPTY_ARRAY;
  }

  protected LookupRow[] load(LookupCall call, CoreBinds binds, QL.ICondition condition) throws ProcessingException {
    QL.ICondition active = null;
    if (call.getActive() == TriState.TRUE || call.getActive() == TriState.FALSE) {
      active = QL.eq("c.active", binds.setBoolean(call.getActive() == TriState.TRUE));
    }
    List<?> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("c.key", "c.displayName", "c.active").from("BsiCompany AS c").where(condition, active).orderBy("c.displayName"))).list();
    List<LookupRow> result = new ArrayList<LookupRow>();
    for (Object o : rows) {
      Object[] r = (Object[]) o;
      LookupRow row = new LookupRow(r[0], (String) r[1]);
      row.setActive(!Boolean.FALSE.equals(r[2]));
      result.add(row);
      if (call.getMaxRowCount() > 0 && result.size() >= call.getMaxRowCount()) {
        break;
      }
    }
    return result.toArray(new LookupRow[result.size()]);
  }
}
