// Stand-in for the host platform's DocumentData: transfer object of a document (its item, name, content and type).
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;
import java.util.Date;

public class DocumentData implements Serializable {
  private static final long serialVersionUID = 1L;

  private DocumentKey m_documentKey;
  private IDomainRootKey m_itemKey;
  private String m_name;
  private String m_description;
  private String m_fileExtension;
  private byte[] m_content;
  private Uid m_documentTypeUid;
  private UserKey m_registeredByUserKey;
  private Date m_registeredOn;

  public DocumentKey getDocumentKey() {
    return m_documentKey;
  }

  public void setDocumentKey(DocumentKey documentKey) {
    m_documentKey = documentKey;
  }

  public IDomainRootKey getItemKey() {
    return m_itemKey;
  }

  public void setItemKey(IDomainRootKey itemKey) {
    m_itemKey = itemKey;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public String getDescription() {
    return m_description;
  }

  public void setDescription(String description) {
    m_description = description;
  }

  public String getFileExtension() {
    return m_fileExtension;
  }

  public void setFileExtension(String fileExtension) {
    m_fileExtension = fileExtension;
  }

  public byte[] getContent() {
    return m_content;
  }

  public void setContent(byte[] content) {
    m_content = content;
  }

  public Uid getDocumentTypeUid() {
    return m_documentTypeUid;
  }

  public void setDocumentTypeUid(Uid documentTypeUid) {
    m_documentTypeUid = documentTypeUid;
  }

  public UserKey getRegisteredByUserKey() {
    return m_registeredByUserKey;
  }

  public void setRegisteredByUserKey(UserKey registeredByUserKey) {
    m_registeredByUserKey = registeredByUserKey;
  }

  public Date getRegisteredOn() {
    return m_registeredOn;
  }

  public void setRegisteredOn(Date registeredOn) {
    m_registeredOn = registeredOn;
  }
}
