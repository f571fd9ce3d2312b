// Stand-in for the host platform's PersonLookupService: answers person lookups from BsiPerson (text = display name, else "last first").
package com.drasavo.crm.server.core.person;

import java.util.ArrayList;
import java.util.List;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.person.IPersonLookupService;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

public class PersonLookupService extends AbstractService implements IPersonLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (!(call.getKey() instanceof PersonKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CoreBinds binds = new CoreBinds();
    return load(call, binds, QL.eq("p.key", binds.setDomainKey((PersonKey) call.getKey())));
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    String text = call.getText() == null ? "%" : call.getText().replace('*', '%') + "%";
    return load(call, binds, QL.like(QL.upper("p.displayName"), binds.setString(text.toUpperCase())));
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
      active = QL.eq("p.active", binds.setBoolean(call.getActive() == TriState.TRUE));
    }
    List<?> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("p.key", "p.displayName", "p.lastName", "p.firstName", "p.active").from("BsiPerson AS p").where(condition, active).orderBy("p.displayName"))).list();
    List<LookupRow> result = new ArrayList<LookupRow>();
    for (Object o : rows) {
      Object[] r = (Object[]) o;
      String text = (String) r[1];
      if (text == null) {
        text = ((r[2] != null ? r[2] : "") + " " + (r[3] != null ? r[3] : "")).trim();
      }
      LookupRow row = new LookupRow(r[0], text);
      row.setActive(!Boolean.FALSE.equals(r[4]));
      result.add(row);
      if (call.getMaxRowCount() > 0 && result.size() >= call.getMaxRowCount()) {
        break;
      }
    }
    return result.toArray(new LookupRow[result.size()]);
  }
}
