// Stand-in for the host platform's IReportingSupportService: the values of the report variables for a document's bind data.
package com.drasavo.crm.shared.core.report;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentRtData;
import com.drasavo.crm.shared.core.report.common.DocumentRtDescriptor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IReportingSupportService extends IService {

  /**
   * The values of the named variables that the report variable extensions accepting the bind data contribute (names
   * without a value are left out).
   */
  Map<String, PlaceholderValue> getContributedVariableValues(Collection<String> names, BindData bindData) throws ProcessingException;

  /**
   * The variables of the placeholders (by kind) of a template with that descriptor.
   */
  DocumentRtDescriptor createDocumentRuntimeDescriptor(DocumentDescriptor documentDescriptor, Set<PlaceholderDescription> placeholders, BindData bindData) throws ProcessingException;

  /**
   * The values of the variables for the bind data (variables without a value are left out).
   */
  DocumentRtData loadData(DocumentDescriptor documentDescriptor, DocumentRtDescriptor documentRtDescriptor, BindData bindData) throws ProcessingException;
}
