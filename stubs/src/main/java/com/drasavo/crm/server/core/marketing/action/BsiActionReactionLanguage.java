// Stand-in for the host platform's BsiActionReactionLanguage entity: the web element (URL) of a reaction of a marketing action in one language.
package com.drasavo.crm.server.core.marketing.action;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionLanguageKey;

@Table(name = "BSI_ACTION_REACTION_LANGUAGE")
@Entity
public class BsiActionReactionLanguage extends AbstractPersistenceEntityWithCompositeKey<ActionReactionLanguageKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "ACTION_NR", nullable = false), @Column(name = "REACTION_UID", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false)})
  public ActionReactionLanguageKey getCompositeKey() {
    return (ActionReactionLanguageKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ActionReactionLanguageKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Column(name = "ACTION_NR", insertable = false, updatable = false)
  public ActionKey getActionKey() {
    return getCompositeKey() != null ? getCompositeKey().getActionKey() : null;
  }

  @SuppressWarnings("unused")
  private void setActionKey(ActionKey actionKey) {
  }

  @Column(name = "REACTION_UID", insertable = false, updatable = false)
  public Uid getReactionUid() {
    return getCompositeKey() != null ? getCompositeKey().getReactionUid() : null;
  }

  @SuppressWarnings("unused")
  private void setReactionUid(Uid reactionUid) {
  }

  @Column(name = "LANGUAGE_UID", insertable = false, updatable = false)
  public Uid getLanguageUid() {
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  @SuppressWarnings("unused")
  private void setLanguageUid(Uid languageUid) {
  }

  @Column(name = "URL", length = 2000)
  public String getUrl() {
    return (String) getPropertyImpl("url");
  }

  public void setUrl(String url) {
    setPropertyImpl("url", url);
  }

  @Column(name = "IS_DEFAULT", nullable = false)
  public boolean isDefault() {
    Boolean b = (Boolean) getPropertyImpl("default");
    return b != null && b;
  }

  public void setDefault(boolean isDefault) {
    setPropertyImpl("default", isDefault);
  }

  /**
   * The reaction code (same column as the key's reaction).
   */
  @Column(name = "REACTION_UID", insertable = false, updatable = false)
  public Uid getReactionAttributeUid() {
    return getReactionUid();
  }

  @SuppressWarnings("unused")
  private void setReactionAttributeUid(Uid reactionAttributeUid) {
  }

  /**
   * Whether this is the reaction page of the default language (same column as isDefault).
   */
  @Column(name = "IS_DEFAULT", insertable = false, updatable = false)
  public boolean isDefaultLanguage() {
    return isDefault();
  }

  @SuppressWarnings("unused")
  private void setDefaultLanguage(boolean defaultLanguage) {
  }

  /**
   * The subject of the e-mail answering the reaction.
   */
  @Column(name = "SUBJECT", length = 2000)
  public String getSubject() {
    return (String) getPropertyImpl("subject");
  }

  public void setSubject(String subject) {
    setPropertyImpl("subject", subject);
  }

  /**
   * The page (HTML archive, zipped) answering the reaction.
   */
  @Lob
  @Column(name = "CONTENT_HTML")
  public byte[] getContentHtml() {
    return (byte[]) getPropertyImpl("contentHtml");
  }

  public void setContentHtml(byte[] contentHtml) {
    setPropertyImpl("contentHtml", contentHtml);
  }
}
