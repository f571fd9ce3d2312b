// Stand-in for the host platform's ReportingSupportService: asks the registered report variable extensions for the values of the variables.
package com.drasavo.crm.server.core.report;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.report.extension.AbstractVariableExtension;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;

public class ReportingSupportService extends AbstractService implements IReportingSupportService {

  @Override
  public Map<String, PlaceholderValue> getContributedVariableValues(Collection<String> names, BindData bindData) throws ProcessingException {
    Map<String, PlaceholderValue> all = new HashMap<String, PlaceholderValue>();
    for (Class<?> c : ServerDomainRegistry.getReportVariableExtensions()) {
      AbstractVariableExtension ext;
      try {
        ext = (AbstractVariableExtension) c.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException | ClassCastException e) {
        throw new ProcessingException("cannot create the report variable extension " + c.getName(), e);
      }
      if (ext.accept(bindData)) {
        ext.contributeValues(all, bindData);
      }
    }
    Map<String, PlaceholderValue> result = new LinkedHashMap<String, PlaceholderValue>();
    if (names != null) {
      for (String n : names) {
        if (all.containsKey(n)) {
          result.put(n, all.get(n));
        }
      }
    }
    return result;
  }
}
