// Stand-in for the host platform's BsiUcTemplate entity: a document template (a code of the template code type) with its settings.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.Uid;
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_TEMPLATE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@SuppressWarnings("unused")
public class BsiUcTemplate extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcTemplate {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "TEMPLATE_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcTemplate_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcTemplate_.key, key);
  }

}
