// Stand-in for the host platform's ICommunicationReactionPageService: the table pages of the reactions recorded for communications.
package com.drasavo.crm.shared.core.communication;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

public interface ICommunicationReactionPageService extends IService {

  AbstractTablePageData getReactionCommunicationReactionTableData(ReactionCommunicationReactionTablePageParam param, AbstractFormData paramFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
