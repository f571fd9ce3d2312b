// Stand-in for the host platform's BsiActionLanguage entity: the text of a marketing action in one language (subject, HTML content as a zipped Word HTML archive).
package com.drasavo.crm.server.core.marketing.action;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageKey;

@Table(name = "BSI_ACTION_LANGUAGE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiActionLanguage extends AbstractPersistenceEntityWithCompositeKey<ActionLanguageKey> implements IBsiActionLanguage {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "ACTION_NR", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false)})
  public ActionLanguageKey getCompositeKey() {
    return (ActionLanguageKey) getPropertyImpl(BsiActionLanguage_.compositeKey);
  }

  @Override
  public void setCompositeKey(ActionLanguageKey compositeKey) {
    setPropertyImpl(BsiActionLanguage_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "ACTION_NR", insertable = false, updatable = false)
  public ActionKey getActionKey() {
    return getCompositeKey() != null ? getCompositeKey().getActionKey() : null;
  }

  @SuppressWarnings("unused")
  private void setActionKey(ActionKey actionKey) {
  }

  @Override
  @Column(name = "LANGUAGE_UID", insertable = false, updatable = false)
  public Uid getLanguageUid() {
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  @SuppressWarnings("unused")
  private void setLanguageUid(Uid languageUid) {
  }

  @Override
  @Column(name = "SUBJECT", length = 2000)
  public String getSubject() {
    return (String) getPropertyImpl(BsiActionLanguage_.subject);
  }

  @Override
  public void setSubject(String subject) {
    setPropertyImpl(BsiActionLanguage_.subject, subject);
  }

  @Override
  @Lob
  @Column(name = "CONTENT_HTML")
  public byte[] getContentHtml() {
    return (byte[]) getPropertyImpl(BsiActionLanguage_.contentHtml);
  }

  @Override
  public void setContentHtml(byte[] contentHtml) {
    setPropertyImpl(BsiActionLanguage_.contentHtml, contentHtml);
  }

  /**
   * The language used for recipients whose language the action has no text for.
   */
  @Column(name = "IS_DEFAULT_LANGUAGE", nullable = false)
  public boolean isDefaultLanguage() {
    return Boolean.TRUE.equals(getPropertyImpl("defaultLanguage"));
  }

  public void setDefaultLanguage(boolean defaultLanguage) {
    setPropertyImpl("defaultLanguage", defaultLanguage);
  }

  /**
   * The Word document (.docx) of a printed action in this language.
   */
  @Lob
  @Column(name = "CONTENT_DOC")
  public byte[] getContentDoc() {
    return (byte[]) getPropertyImpl("contentDoc");
  }

  public void setContentDoc(byte[] contentDoc) {
    setPropertyImpl("contentDoc", contentDoc);
  }
}
