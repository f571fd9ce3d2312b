// Stand-in for the host platform's BindData: what a document or e-mail template is filled for (item, sender, recipient, language, partition, template).
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

public class BindData implements Serializable, Cloneable {
  private static final long serialVersionUID = 1L;

  private boolean m_runtime;
  private IDomainKey m_domainKey;
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private Uid m_partitionUid;
  private Uid m_languageUid;
  private RecipientAddressBean m_sender;
  private RecipientAddressBean m_recipient;
  private Object m_data;
  private ActionKey m_actionKey;
  private CommunicationKey m_communicationKey;
  private Uid m_messageChannelUid;
  private boolean m_webPage;
  private Uid m_actionTargetGroupTypeUid;

  public boolean isRuntime() {
    return m_runtime;
  }

  public void setRuntime(boolean runtime) {
    m_runtime = runtime;
  }

  public IDomainKey getDomainKey() {
    return m_domainKey;
  }

  public void setDomainKey(IDomainKey domainKey) {
    m_domainKey = domainKey;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public void setLanguageUid(Uid languageUid) {
    m_languageUid = languageUid;
  }

  public RecipientAddressBean getSender() {
    return m_sender;
  }

  public void setSender(RecipientAddressBean sender) {
    m_sender = sender;
  }

  public RecipientAddressBean getRecipient() {
    return m_recipient;
  }

  public void setRecipient(RecipientAddressBean recipient) {
    m_recipient = recipient;
  }

  /**
   * The template (or other data) the bind data is used for.
   */
  public Object getData() {
    return m_data;
  }

  public void setData(Object data) {
    m_data = data;
  }

  /**
   * The marketing action the document is made for (mail merge), else null.
   */
  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }

  public Uid getMessageChannelUid() {
    return m_messageChannelUid;
  }

  public void setMessageChannelUid(Uid messageChannelUid) {
    m_messageChannelUid = messageChannelUid;
  }

  /**
   * True when the template is a web page (the HTML of an e-mail or portal page), false for a Word document.
   */
  public boolean isWebPage() {
    return m_webPage;
  }

  public void setWebPage(boolean webPage) {
    m_webPage = webPage;
  }

  /**
   * Whom the marketing action addresses (persons or companies), else null.
   */
  public Uid getActionTargetGroupTypeUid() {
    return m_actionTargetGroupTypeUid;
  }

  public void setActionTargetGroupTypeUid(Uid actionTargetGroupTypeUid) {
    m_actionTargetGroupTypeUid = actionTargetGroupTypeUid;
  }

  /**
   * A copy (the values themselves are shared).
   */
  @Override
  public BindData clone() {
    try {
      return (BindData) super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
