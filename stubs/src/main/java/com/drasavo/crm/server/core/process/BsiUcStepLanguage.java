// Stand-in for the host platform's BsiUcStepLanguage entity: the texts of a process step in one language: instructions and HTML content (a zip archive).
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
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
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_STEP_LANGUAGE")
@Entity
public class BsiUcStepLanguage extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_UC_STEP_ROW_NR_SEQ"), @Parameter(name = "initial_value", value = "1000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "ROW_NR", nullable = false)
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }

  @Type(type = "Uid_45831")
  @Column(name = "STEP_UID")
  public Uid getStepUid() {
    return (Uid) getPropertyImpl("stepUid");
  }

  public void setStepUid(Uid stepUid) {
    setPropertyImpl("stepUid", stepUid);
  }

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID")
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  @Column(name = "INSTRUCTIONS")
  public String getInstructions() {
    return (String) getPropertyImpl("instructions");
  }

  public void setInstructions(String instructions) {
    setPropertyImpl("instructions", instructions);
  }

  @Lob
  @Column(name = "CONTENT_HTML")
  public byte[] getContentHtml() {
    return (byte[]) getPropertyImpl("contentHtml");
  }

  public void setContentHtml(byte[] contentHtml) {
    setPropertyImpl("contentHtml", contentHtml);
  }
}
