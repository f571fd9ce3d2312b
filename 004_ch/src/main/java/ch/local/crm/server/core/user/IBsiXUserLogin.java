/*
 * Declares the login-record entity as an interface that carries the same table, index, finder,
 * inheritance and column mapping as BsiXUserLogin. MetaEntity names the base entity class, the JPA
 * wrapper and the binds class linked to this entity. The finder lists evtLogin and loginUserKey as
 * its lookup properties and expects at most one result.
 */
package ch.local.crm.server.core.user;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.user.LcmUserLoginKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The table and index here must match the annotations on BsiXUserLogin, which maps the same table.
 */
@Table(name = "BSI_X_USER_LOGIN")
@DatabaseIndexes(
  indexes = @DatabaseIndex(name = "BSI_X_USER_LOGINX1", columnNames = {"EVT_LOGIN", "LOGIN_USER_NR"}, unique = true))
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"evtLogin", "loginUserKey"}, uniqueResult = true))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXUserLogin extends IPersistenceEntity<LcmUserLoginKey> {

  // Key generation uses sequence BSI_X_USER_LOGIN_NR_SEQ with first value 1000000 and step 1.
  @Override
  @Id
  @Column(name = "USER_LOGIN_NR", nullable = false)
  @GenericGenerator(
    name = "DomainKeySequence",
    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
    parameters = {@Parameter(name = "sequence_name", value = "BSI_X_USER_LOGIN_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmUserLoginKey getKey();

  @Override
  public void setKey(LcmUserLoginKey key);

  // EVT_LOGIN may be null, and only its date part is mapped.
  @Column(name = "EVT_LOGIN")
  @Temporal(TemporalType.DATE)
  public Date getEvtLogin();

  public void setEvtLogin(Date evtLogin);

  // LOGIN_USER_NR is not nullable, so a record needs a user key before it is stored.
  @Column(name = "LOGIN_USER_NR", nullable = false)
  public UserKey getLoginUserKey();

  public void setLoginUserKey(UserKey loginUserKey);
}
