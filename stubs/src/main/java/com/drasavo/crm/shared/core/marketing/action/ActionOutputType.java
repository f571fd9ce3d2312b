// Stand-in for the host platform's ActionOutputType: what the execution of a marketing action makes for each recipient (communication of a channel, case, task, business, lead; or nothing for a control group).
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;

import java.io.Serializable;

public class ActionOutputType implements Serializable {
  private static final long serialVersionUID = 1L;

  private final boolean m_controlGroup;
  private final IDomainKeyDescriptor m_domainKeyDescriptor;
  private final Uid m_messageChannelUid;

  public ActionOutputType(boolean controlGroup, IDomainKeyDescriptor domainKeyDescriptor, Uid messageChannelUid) {
    m_controlGroup = controlGroup;
    m_domainKeyDescriptor = domainKeyDescriptor;
    m_messageChannelUid = messageChannelUid;
  }

  public boolean isControlGroup() {
    return m_controlGroup;
  }

  /**
   * The key type of the items made (null for a control group).
   */
  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_controlGroup ? null : m_domainKeyDescriptor;
  }

  public Uid getMessageChannelUid() {
    return m_messageChannelUid;
  }

  public boolean isCase() {
    return getDomainKeyDescriptor() == CaseKeyDescriptor.INSTANCE;
  }

  public boolean isBusiness() {
    return getDomainKeyDescriptor() == BusinessKeyDescriptor.INSTANCE;
  }

  public boolean isTask() {
    return getDomainKeyDescriptor() == TaskKeyDescriptor.INSTANCE;
  }

  public boolean isCommunication() {
    return getDomainKeyDescriptor() == CommunicationKeyDescriptor.INSTANCE;
  }

  /**
   * Communications that are printed (letter, fax, ...: not e-mail or SMS) need their documents exported.
   */
  public boolean hasDocumentExport() {
    return isCommunication() && !MessageChannelCodeType.EmailCode.UID.equals(m_messageChannelUid) && !MessageChannelCodeType.SMSCode.UID.equals(m_messageChannelUid);
  }

  /**
   * A job may execute the action on its own unless someone has to handle exported documents.
   */
  public boolean isAutoExecutionAllowed() {
    return !hasDocumentExport();
  }
}
