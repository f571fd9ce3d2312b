// Stand-in for the host platform's BsiUcTemplateLanguage entity: the texts of a template (code) in one language and partition, e.g. the subject of an e-mail template.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Table(name = "BSI_UC_TEMPLATE_LANGUAGE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcTemplateLanguage extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "TEMPLATE_LANGUAGE_NR", nullable = false)
  @SequenceGenerator(name = "TemplateLanguageSequence", sequenceName = "BSI_UC_TEMPLATE_LANGUAGE_NR_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "TemplateLanguageSequence")
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "TEMPLATE_UID", nullable = false)
  public Uid getTemplateUid() {
    return (Uid) getPropertyImpl("templateUid");
  }

  public void setTemplateUid(Uid templateUid) {
    setPropertyImpl("templateUid", templateUid);
  }

  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Column(name = "LANGUAGE_UID")
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  @Column(name = "SUBJECT", length = 2000)
  public String getSubject() {
    return (String) getPropertyImpl("subject");
  }

  public void setSubject(String subject) {
    setPropertyImpl("subject", subject);
  }

  /**
   * The texts of the template (in the partition and language; a null argument matches any).
   */
  public static List<BsiUcTemplateLanguage> find(Uid templateUid, Uid partitionUid, Uid languageUid) {
    BsiUcTemplateLanguage_aliased t = new BsiUcTemplateLanguage_aliased("t");
    CoreBinds b = new CoreBinds();
    return b.applyQueryParameters(JPA.createSQL92Query(BsiUcTemplateLanguage.class, QL.select("*").from(t.TABLE).where(
        QL.eq(t.templateUid, b.setUid(templateUid)),
        partitionUid != null ? QL.eq(t.partitionUid, b.setUid(partitionUid)) : null,
        languageUid != null ? QL.eq(t.languageUid, b.setUid(languageUid)) : null).toString())).list();
  }
}
