// Stand-in for the host platform's BsiSourceMapping entity: a mapping of an external number (of a source system) to an attribute value.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import java.util.Date;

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
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_SOURCE_MAPPING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@SuppressWarnings("unused")
public class BsiSourceMapping extends AbstractPersistenceEntityWithSingleKey<Long> implements IBsiSourceMapping {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "SOURCE_MAPPING_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiSeq")
  @SequenceGenerator(name = "BsiSeq", sequenceName = "BSI_SEQ", allocationSize = 1)
  public Long getKey() {
    return (Long) getPropertyImpl(BsiSourceMapping_.key);
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl(BsiSourceMapping_.key, key);
  }

  @Override
  @Column(name = "SYSTEM_UID")
  public Uid getSystemUid() {
    return (Uid) getPropertyImpl(BsiSourceMapping_.systemUid);
  }

  @Override
  public void setSystemUid(Uid systemUid) {
    setPropertyImpl(BsiSourceMapping_.systemUid, systemUid);
  }

  @Override
  @Column(name = "ATTRIBUTE_MAPPING_NR")
  public AttributeMappingKey getAttributeMappingKey() {
    return (AttributeMappingKey) getPropertyImpl(BsiSourceMapping_.attributeMappingKey);
  }

  @Override
  public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
    setPropertyImpl(BsiSourceMapping_.attributeMappingKey, attributeMappingKey);
  }

  @Override
  @Column(name = "EXT_NO", length = 2000)
  public String getExtNo() {
    return (String) getPropertyImpl(BsiSourceMapping_.extNo);
  }

  @Override
  public void setExtNo(String extNo) {
    setPropertyImpl(BsiSourceMapping_.extNo, extNo);
  }

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR")
  public AttributeValueKey getAttributeValueKey() {
    return (AttributeValueKey) getPropertyImpl(BsiSourceMapping_.attributeValueKey);
  }

  @Override
  public void setAttributeValueKey(AttributeValueKey attributeValueKey) {
    setPropertyImpl(BsiSourceMapping_.attributeValueKey, attributeValueKey);
  }

}
