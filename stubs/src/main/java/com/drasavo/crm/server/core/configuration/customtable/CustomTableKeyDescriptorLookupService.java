// Stand-in for the host platform's CustomTableKeyDescriptorLookupService: the registered domain key descriptors (key: the descriptor, text: its name), found by key, text or all.
package com.drasavo.crm.server.core.configuration.customtable;

import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.customtable.ICustomTableKeyDescriptorLookupService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class CustomTableKeyDescriptorLookupService extends AbstractCoreLookupService implements ICustomTableKeyDescriptorLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    List<LookupRow> rows = new ArrayList<LookupRow>();
    for (LookupRow row : descriptorRows()) {
      if (call.getKey() != null && call.getKey().equals(row.getKey())) {
        rows.add(row);
      }
    }
    return rows.toArray(new LookupRow[rows.size()]);
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    String text = call.getText() != null ? call.getText().replace("*", "").toLowerCase() : "";
    List<LookupRow> rows = new ArrayList<LookupRow>();
    for (LookupRow row : execLoadLookupRows(call)) {
      if (row.getText() != null && row.getText().toLowerCase().startsWith(text)) {
        rows.add(row);
      }
    }
    return rows.toArray(new LookupRow[rows.size()]);
  }

  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    return execLoadLookupRows(call);
  }

  /**
   * One row per registered domain key descriptor, sorted by text.
   */
  protected LookupRow[] execLoadLookupRows(LookupCall call) throws ProcessingException {
    return descriptorRows();
  }

  /**
   * The descriptor rows a key is compared against (a subclass may turn the keys of execLoadLookupRows into other types).
   */
  private LookupRow[] descriptorRows() {
    List<LookupRow> rows = new ArrayList<LookupRow>();
    for (IDomainKeyDescriptor d : DomainRegistry.getAllDomainKeyDescriptors()) {
      rows.add(new LookupRow(d, d.getName()));
    }
    sortLookupRows(rows);
    return rows.toArray(new LookupRow[rows.size()]);
  }
}
