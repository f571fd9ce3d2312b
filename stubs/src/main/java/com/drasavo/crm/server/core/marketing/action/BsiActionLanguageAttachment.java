// Stand-in for the host platform's BsiActionLanguageAttachment entity: a file attached to the text of a marketing action in one language.
package com.drasavo.crm.server.core.marketing.action;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

@Table(name = "BSI_ACTION_LANGUAGE_ATTACHMENT")
@Entity
public class BsiActionLanguageAttachment extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ACTION_LANGUAGE_ATTACHMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_ACTION_LANG_ATTACHMENT_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  @Column(name = "NAME", length = 250)
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  public void setName(String name) {
    setPropertyImpl("name", name);
  }

  @Lob
  @Column(name = "CONTENT")
  public byte[] getContent() {
    return (byte[]) getPropertyImpl("content");
  }

  public void setContent(byte[] content) {
    setPropertyImpl("content", content);
  }
}
