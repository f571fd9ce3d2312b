/*
 * Service contract for the communication table page of a company group: the caller passes the page
 * parameter, the search form data and the custom columns, and gets the rows back as a general
 * AbstractTablePageData.
 */
package ch.local.crm.shared.communication;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * The communication table pages of the local server.
 */
public interface ILcmCommunicationPageService extends IService {

  AbstractTablePageData getGroupStructureLcmCommunicationTableData(GroupStructureLcmCommunicationTablePageParam param, AbstractFormData paramFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
