// Stand-in for the host platform's ICaseFramePageService: the contact center inbox (open cases and case frames of the user) and the previews of case summary entries.
package com.drasavo.crm.shared.core.processframe;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.process.CaseSummaryPreviewBean;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageParam;

public interface ICaseFramePageService extends IService {

  AbstractTablePageData getCaseFrameInboxTableData(ContactCenterInboxTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  CaseSummaryPreviewBean getHtmlPreviewForCaseSummaryEntry(IDomainKey domainKey) throws ProcessingException;
}
