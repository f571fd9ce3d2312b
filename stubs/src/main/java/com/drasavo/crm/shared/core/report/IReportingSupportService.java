// Stand-in for the host platform's IReportingSupportService: the values of the report variables for a document's bind data.
package com.drasavo.crm.shared.core.report;

import java.util.Collection;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IReportingSupportService extends IService {

  /**
   * The values of the named variables that the report variable extensions accepting the bind data contribute (names
   * without a value are left out).
   */
  Map<String, PlaceholderValue> getContributedVariableValues(Collection<String> names, BindData bindData) throws ProcessingException;
}
