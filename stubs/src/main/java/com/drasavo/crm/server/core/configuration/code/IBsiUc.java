// Stand-in for the host platform's IBsiUc: the mapped properties of a code of a code type kept in the code table.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUc extends IPersistenceEntity<Uid> {

  Uid getKey();

  void setKey(Uid key);

  Long getCodeType();

  void setCodeType(Long codeType);

  boolean isActive();

  void setActive(boolean active);

  String getText();

  void setText(String text);

  String getExtKey();

  void setExtKey(String extKey);

  Integer getSortcode();

  void setSortcode(Integer sortcode);

  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  Boolean getBuiltin();

  void setBuiltin(Boolean builtin);

  Uid getParentUid();

  void setParentUid(Uid parentUid);

  java.math.BigDecimal getValueDecimal();

  void setValueDecimal(java.math.BigDecimal valueDecimal);

  Uid getValueUid();

  void setValueUid(Uid valueUid);

  String getShortcut();

  void setShortcut(String shortcut);
}
