/*
 * Declares the row shape of BSI_X_NOVIS_AD_STAR_ACTION as an interface of paired getters and
 * setters. The JPA and Hibernate annotations on the getters carry each column name, length and
 * null rule, and the MetaEntity annotation has the persistence framework build the concrete entity
 * on AbstractPersistenceEntityWithSingleKey. A row holds a join number, a connection address,
 * whether the ad star is set, the acting user's name and display name, and a creation timestamp.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisAdStarActionKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Single-table inheritance keeps any subtypes in this same table, told apart by the integer DTYPE
 * column, and rows of this base type carry 2000; binds for this entity come from CoreBinds.
 */
@Table(name = "BSI_X_NOVIS_AD_STAR_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiXNovisAdStarAction extends IPersistenceEntity <LcmNovisAdStarActionKey> {

  /**
   * Keys are drawn on insert from the sequence BSI_X_NOVIS_SEQ, starting at 1 and stepping by 1,
   * so consecutive inserts take consecutive values such as 41 then 42; the other Novis entities in
   * this package name the same sequence.
   */
  @Id
  @Column(name = "AD_STAR_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmNovisAdStarActionKey getKey();

  void setKey(LcmNovisAdStarActionKey key);

  @Column(name = "JOIN_NO", length = 60, nullable = false)
  String getJoinNo();

  void setJoinNo(String joinNo);

  @Column(name = "CONNECTION_ADDRESS", length = 250, nullable = false)
  String getConnectionAddress();

  void setConnectionAddress(String connectionAddress);

  /**
   * A primitive boolean can never be null, which keeps the NOT NULL column AD_STAR_VALUE filled; a
   * fresh object reads false until set.
   */
  @Column(name = "AD_STAR_VALUE", nullable = false)
  boolean isAdStarSet();

  void setAdStarSet(boolean adStarSet);

  @Column(name = "USERNAME", length = 60, nullable = false)
  String getUsername();

  void setUsername(String username);

  @Column(name = "DISPLAY_NAME", length = 250, nullable = false)
  String getDisplayName();

  void setDisplayName(String displayName);

  /**
   * When no time is supplied the default is sysdate in SQL or a new Date in Java, and TIMESTAMP
   * keeps the time of day as well as the date.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);
}
