// Stand-in for the host platform's ICasePageService: the case table pages.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface ICasePageService extends IService {

  AbstractTablePageData getAllCaseTableData(AllCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getInProgressCaseTableData(InProgressCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getOverdueCaseTableData(OverdueCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getEscalatedCaseTableData(EscalatedCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getOwnCaseTableData(OwnCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getTeamCaseTableData(TeamCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getServiceLineCaseTableData(ServiceLineCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getPersonRelationCaseTableData(PersonRelationCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getTwitterCaseTableData(TwitterCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getActionCaseTableData(ActionCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getActionUserCaseTableData(ActionUserCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getCompanyCaseTableData(CompanyCaseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;
}
