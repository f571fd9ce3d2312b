// Stand-in for the host platform's BsiUcText entity: the text of a code in one language.
package com.drasavo.crm.server.core.configuration.code;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcTextKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

@Table(name = "BSI_UC_TEXT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcText extends AbstractPersistenceEntityWithCompositeKey<UcTextKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "UC_UID", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false)})
  public UcTextKey getCompositeKey() {
    return (UcTextKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcTextKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Column(name = "UC_UID", insertable = false, updatable = false)
  public Uid getUcUid() {
    return getCompositeKey() != null ? getCompositeKey().getCodeUid() : null;
  }

  @SuppressWarnings("unused")
  private void setUcUid(Uid ucUid) {
  }

  @Column(name = "LANGUAGE_UID", insertable = false, updatable = false)
  public Uid getLanguageUid() {
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  @SuppressWarnings("unused")
  private void setLanguageUid(Uid languageUid) {
  }

  @Column(name = "TEXT", length = 2000)
  public String getText() {
    return (String) getPropertyImpl("text");
  }

  public void setText(String text) {
    setPropertyImpl("text", text);
  }

  /**
   * The texts of the code (in the language, or in all languages when languageUid is null).
   */
  public static List<BsiUcText> find(Uid ucUid, Uid languageUid) throws ProcessingException {
    BsiUcText_aliased t = new BsiUcText_aliased("t");
    CoreBinds b = new CoreBinds();
    return b.applyQueryParameters(JPA.createSQL92Query(BsiUcText.class, QL.select("*").from(t.TABLE).where(
        QL.eq(t.ucUid, b.setObject(ucUid, Uid.class)),
        languageUid != null ? QL.eq(t.languageUid, b.setObject(languageUid, Uid.class)) : null).toString())).list();
  }
}
