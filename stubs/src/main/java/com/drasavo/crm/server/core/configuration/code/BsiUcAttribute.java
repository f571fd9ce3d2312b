// Stand-in for the host platform's BsiUcAttribute entity: the definition of a configured attribute (a code of code type 108196): its column, its mapping and its form field settings.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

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

@Table(name = "BSI_UC_ATTRIBUTE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcAttribute extends AbstractPersistenceEntityWithSingleKey<Uid> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Type(type = "Uid_108196")
  @Column(name = "UC_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "ATTRIBUTE_NAME_SQL", length = 30)
  public String getAttributeNameSql() {
    return (String) getPropertyImpl("attributeNameSql");
  }

  public void setAttributeNameSql(String attributeNameSql) {
    setPropertyImpl("attributeNameSql", attributeNameSql);
  }

  @Column(name = "ATTRIBUTE_MAPPING_NR")
  public AttributeMappingKey getAttributeMappingKey() {
    return (AttributeMappingKey) getPropertyImpl("attributeMappingKey");
  }

  public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
    setPropertyImpl("attributeMappingKey", attributeMappingKey);
  }

  @Column(name = "IS_EDITABLE")
  public Boolean getEditable() {
    return (Boolean) getPropertyImpl("editable");
  }

  public void setEditable(Boolean editable) {
    setPropertyImpl("editable", editable);
  }

  @Column(name = "IS_MANDATORY")
  public Boolean getMandatory() {
    return (Boolean) getPropertyImpl("mandatory");
  }

  public void setMandatory(Boolean mandatory) {
    setPropertyImpl("mandatory", mandatory);
  }

  @Column(name = "IS_SPELL_CHECK_ENABLED")
  public Boolean getSpellCheckEnabled() {
    return (Boolean) getPropertyImpl("spellCheckEnabled");
  }

  public void setSpellCheckEnabled(Boolean spellCheckEnabled) {
    setPropertyImpl("spellCheckEnabled", spellCheckEnabled);
  }

  @Column(name = "IS_UNIQUE_VALUE")
  public Boolean getUniqueValue() {
    return (Boolean) getPropertyImpl("uniqueValue");
  }

  public void setUniqueValue(Boolean uniqueValue) {
    setPropertyImpl("uniqueValue", uniqueValue);
  }

  @Column(name = "GRID_H")
  public Integer getGridH() {
    return (Integer) getPropertyImpl("gridH");
  }

  public void setGridH(Integer gridH) {
    setPropertyImpl("gridH", gridH);
  }

  @Column(name = "GRID_W")
  public Integer getGridW() {
    return (Integer) getPropertyImpl("gridW");
  }

  public void setGridW(Integer gridW) {
    setPropertyImpl("gridW", gridW);
  }
}
