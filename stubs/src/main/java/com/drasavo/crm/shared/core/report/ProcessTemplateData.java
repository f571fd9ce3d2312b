// Stand-in for the host platform's ProcessTemplateData: an e-mail, letter or fax made from a template for a case (subject, content, recipients, attachments).
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;
import java.util.List;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

public class ProcessTemplateData implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_templateUid;
  private boolean m_email;
  private BindData m_bindData;
  private List<Recipient> m_recipientsTo;
  private CaseKey m_caseKey;
  private String m_caseNo;
  private String m_subject;
  private RemoteFile m_contentHtml;
  private RemoteFile m_contentWord;
  private List<Recipient> m_recipientsCc;
  private List<Recipient> m_recipientsBcc;
  private CaseStepKey m_caseStepKey;
  private List<RemoteFile> m_attachments;
  private boolean m_zipAttachments;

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
   * The filled HTML of the e-mail (a zipped Word HTML archive).
   */
  public RemoteFile getContentHtml() {
    return m_contentHtml;
  }

  public void setContentHtml(RemoteFile contentHtml) {
    m_contentHtml = contentHtml;
  }

  /**
   * The filled Word document (letter, fax).
   */
  public RemoteFile getContentWord() {
    return m_contentWord;
  }

  public void setContentWord(RemoteFile contentWord) {
    m_contentWord = contentWord;
  }

  public List<Recipient> getRecipientsCc() {
    return m_recipientsCc;
  }

  public void setRecipientsCc(List<Recipient> recipientsCc) {
    m_recipientsCc = recipientsCc;
  }

  public List<Recipient> getRecipientsBcc() {
    return m_recipientsBcc;
  }

  public void setRecipientsBcc(List<Recipient> recipientsBcc) {
    m_recipientsBcc = recipientsBcc;
  }

  public CaseStepKey getCaseStepKey() {
    return m_caseStepKey;
  }

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    m_caseStepKey = caseStepKey;
  }

  public List<RemoteFile> getAttachments() {
    return m_attachments;
  }

  public void setAttachments(List<RemoteFile> attachments) {
    m_attachments = attachments;
  }

  /**
   * Whether the attachments are sent as one zip file.
   */
  public boolean isZipAttachments() {
    return m_zipAttachments;
  }

  public void setZipAttachments(boolean zipAttachments) {
    m_zipAttachments = zipAttachments;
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
