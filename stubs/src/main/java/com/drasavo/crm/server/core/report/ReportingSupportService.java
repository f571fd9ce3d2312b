// Stand-in for the host platform's ReportingSupportService: asks the registered report variable extensions that describe one of the variables for their values.
package com.drasavo.crm.server.core.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;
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
      if (ext.accept(bindData) && contributesOneOf(ext, names, bindData)) {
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

  /**
   * Whether a variable the extension describes (its descriptor tree) is one of the names: only then is it asked for
   * its values.
   */
  private static boolean contributesOneOf(AbstractVariableExtension ext, Collection<String> names, BindData bindData) throws ProcessingException {
    if (names == null || names.isEmpty()) {
      return false;
    }
    VariableDescriptorNode root = new VariableDescriptorNode(null, null);
    ext.contributeDescriptors(root, bindData);
    List<IVariableDescriptorNode> nodes = new ArrayList<IVariableDescriptorNode>(root.getChildNodes());
    for (int i = 0; i < nodes.size(); i++) {
      if (names.contains(nodes.get(i).getName())) {
        return true;
      }
      nodes.addAll(nodes.get(i).getChildNodes());
    }
    return false;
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
