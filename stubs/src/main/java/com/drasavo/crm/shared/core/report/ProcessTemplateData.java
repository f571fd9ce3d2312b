// Stand-in for the host platform's ProcessTemplateData: an e-mail made from a template for a case (subject, HTML content, recipients).
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;
import java.util.List;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

public class ProcessTemplateData implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_templateUid;
  private boolean m_email;
  private BindData m_bindData;
  private List<Recipient> m_recipientsTo;
  private CaseKey m_caseKey;
  private String m_caseNo;
  private String m_subject;
  private String m_contentHtml;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  public boolean isEmail() {
    return m_email;
  }

  public void setEmail(boolean email) {
    m_email = email;
  }

  public BindData getBindData() {
    return m_bindData;
  }

  public void setBindData(BindData bindData) {
    m_bindData = bindData;
  }

  public List<Recipient> getRecipientsTo() {
    return m_recipientsTo;
  }

  public void setRecipientsTo(List<Recipient> recipientsTo) {
    m_recipientsTo = recipientsTo;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  public String getCaseNo() {
    return m_caseNo;
  }

  public void setCaseNo(String caseNo) {
    m_caseNo = caseNo;
  }

  public String getSubject() {
    return m_subject;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  /**
   * The filled HTML of the e-mail (a Word HTML archive).
   */
  public String getContentHtml() {
    return m_contentHtml;
  }

  public void setContentHtml(String contentHtml) {
    m_contentHtml = contentHtml;
  }

  /**
   * One addressee: the recipient (item and address) and the e-mail address used.
   */
  public static class Recipient implements Serializable {
    private static final long serialVersionUID = 1L;

    private final RecipientAddressBean m_recipientAddress;
    private final String m_emailAddress;

    public Recipient(RecipientAddressBean recipientAddress, String emailAddress) {
      m_recipientAddress = recipientAddress;
      m_emailAddress = emailAddress;
    }

    public RecipientAddressBean getRecipientAddress() {
      return m_recipientAddress;
    }

    public String getEmailAddress() {
      return m_emailAddress;
    }
  }
}
