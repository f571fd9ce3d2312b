// Stand-in for the host platform's BsiGlobalText entity: a text shared by many items (e.g. the PO box label), with its language.
package com.drasavo.crm.server.core.configuration.text;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Table(name = "BSI_GLOBAL_TEXT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiGlobalText extends AbstractPersistenceEntityWithSingleKey<GlobalTextKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "GLOBAL_TEXT_NR", nullable = false)
  public GlobalTextKey getKey() {
    return (GlobalTextKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(GlobalTextKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "TEXT", length = 2000)
  public String getText() {
    return (String) getPropertyImpl("text");
  }

  public void setText(String text) {
    setPropertyImpl("text", text);
  }

  @Column(name = "LANGUAGE_UID")
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }
}
