// Stand-in for the host platform's ReportingSupportService: asks the registered report variable extensions for the values of the variables.
package com.drasavo.crm.server.core.report;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.report.extension.AbstractVariableExtension;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentRtData;
import com.drasavo.crm.shared.core.report.common.DocumentRtDescriptor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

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

  @Override
  public DocumentRtDescriptor createDocumentRuntimeDescriptor(DocumentDescriptor documentDescriptor, Set<PlaceholderDescription> placeholders, BindData bindData) throws ProcessingException {
    return new DocumentRtDescriptor(ReportingPlaceholderUtility.placeholderDescriptionToPlaceholderName(placeholders, ReportingPlaceholderType.ContributedVariable),
        ReportingPlaceholderUtility.placeholderDescriptionToPlaceholderName(placeholders, ReportingPlaceholderType.CustomVariable));
  }

  /**
   * The contributed variables come from the report variable extensions; the descriptor defines no custom variables, so
   * those have no value.
   */
  @Override
  public DocumentRtData loadData(DocumentDescriptor documentDescriptor, DocumentRtDescriptor documentRtDescriptor, BindData bindData) throws ProcessingException {
    return new DocumentRtData(getContributedVariableValues(documentRtDescriptor.getContributedVariables(), bindData), new LinkedHashMap<String, PlaceholderValue>());
  }
}
