// Stand-in for the host platform's BsiUc entity: a code of a code type kept in the code table.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUc extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUc {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "UC_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUc_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUc_.key, key);
  }

  @Override
  @Column(name = "CODE_TYPE")
  public Long getCodeType() {
    return (Long) getPropertyImpl(BsiUc_.codeType);
  }

  @Override
  public void setCodeType(Long codeType) {
    setPropertyImpl(BsiUc_.codeType, codeType);
  }

  @Override
  @Column(name = "IS_ACTIVE")
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl(BsiUc_.active);
    return value != null && value;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl(BsiUc_.active, active);
  }

  @Override
  @Column(name = "TEXT", length = 2000)
  public String getText() {
    return (String) getPropertyImpl(BsiUc_.text);
  }

  @Override
  public void setText(String text) {
    setPropertyImpl(BsiUc_.text, text);
  }

  @Override
  @Column(name = "EXT_KEY", length = 250)
  public String getExtKey() {
    return (String) getPropertyImpl(BsiUc_.extKey);
  }

  @Override
  public void setExtKey(String extKey) {
    setPropertyImpl(BsiUc_.extKey, extKey);
  }

  @Override
  @Column(name = "SORTCODE")
  public Integer getSortcode() {
    return (Integer) getPropertyImpl(BsiUc_.sortcode);
  }

  @Override
  public void setSortcode(Integer sortcode) {
    setPropertyImpl(BsiUc_.sortcode, sortcode);
  }

  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiUc_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiUc_.partitionUid, partitionUid);
  }

  @Override
  @Column(name = "IS_BUILTIN")
  public Boolean getBuiltin() {
    return (Boolean) getPropertyImpl(BsiUc_.builtin);
  }

  @Override
  public void setBuiltin(Boolean builtin) {
    setPropertyImpl(BsiUc_.builtin, builtin);
  }

  @Override
  @Column(name = "PARENT_UID", nullable = false)
  public Uid getParentUid() {
    return (Uid) getPropertyImpl(BsiUc_.parentUid);
  }

  @Override
  public void setParentUid(Uid parentUid) {
    setPropertyImpl(BsiUc_.parentUid, parentUid);
  }

  @Override
  @Column(name = "VALUE_DECIMAL", precision = 28, scale = 8)
  public java.math.BigDecimal getValueDecimal() {
    return (java.math.BigDecimal) getPropertyImpl(BsiUc_.valueDecimal);
  }

  @Override
  public void setValueDecimal(java.math.BigDecimal valueDecimal) {
    setPropertyImpl(BsiUc_.valueDecimal, valueDecimal);
  }

  @Override
  @Column(name = "VALUE_UID")
  public Uid getValueUid() {
    return (Uid) getPropertyImpl(BsiUc_.valueUid);
  }

  @Override
  public void setValueUid(Uid valueUid) {
    setPropertyImpl(BsiUc_.valueUid, valueUid);
  }

  @Override
  @Column(name = "SHORTCUT", length = 250)
  public String getShortcut() {
    return (String) getPropertyImpl(BsiUc_.shortcut);
  }

  @Override
  public void setShortcut(String shortcut) {
    setPropertyImpl(BsiUc_.shortcut, shortcut);
  }

  /**
   * The key that names the code the same way in every installation.
   */
  @Column(name = "GLOBAL_KEY", length = 250)
  public String getGlobalKey() {
    return (String) getPropertyImpl("globalKey");
  }

  public void setGlobalKey(String globalKey) {
    setPropertyImpl("globalKey", globalKey);
  }

  /**
   * The version of the code row (copied by rows that refer to the code at that version).
   */
  @Column(name = "VERSION_ID")
  public Long getVersionId() {
    return (Long) getPropertyImpl("versionId");
  }

  public void setVersionId(Long versionId) {
    setPropertyImpl("versionId", versionId);
  }
}
