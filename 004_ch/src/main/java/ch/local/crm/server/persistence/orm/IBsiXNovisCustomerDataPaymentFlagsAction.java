/*
 * Maps BSI_X_NOVIS_CUST_DATA_PAY_FLAG, one row per change to a customer's payment flags: a join
 * number, three one-character flag columns, the acting user and a creation timestamp. Besides the
 * entity built through MetaEntity with LcmBinds, MetaFinders asks the persistence framework for a
 * finder named find that looks a row up by its joinNo property.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.novis.LcmNovisCustomerDataPaymentFlagsActionKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_NOVIS_CUST_DATA_PAY_FLAG")
@MetaFinders({
    // With uniqueResult the finder returns a single row rather than a list, so it expects at most
    // one row for each JOIN_NO.
    @MetaFinder(name = "find", propertyNames = {"joinNo"}, uniqueResult = true)
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)
public interface IBsiXNovisCustomerDataPaymentFlagsAction extends IPersistenceEntity <LcmNovisCustomerDataPaymentFlagsActionKey> {

  // Keys are drawn from BSI_X_NOVIS_SEQ with a step of 1, the same series used by the other Novis
  // entities here.
  @Id
  @Column(name = "CUST_DATA_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmNovisCustomerDataPaymentFlagsActionKey getKey();

  void setKey(LcmNovisCustomerDataPaymentFlagsActionKey key);

  // JOIN_NO is required and is also the property the find finder searches on.
  @Column(name = "JOIN_NO", length = 60, nullable = false)
  String getJoinNo();

  void setJoinNo(String joinNo);

  // The three flags are stored as one-character strings, not booleans, and each may be null, so
  // readers must handle an absent value as well as a stored character.
  @Column(name = "IS_VAT_WAIVER", length = 1, nullable = true)
  String isVatWaiver();

  void setVatWaiver(String waiver);

  @Column(name = "IS_LOCKED", length = 1, nullable = true)
  String isLocked();

  void setLocked(String locked);

  @Column(name = "IS_COLLECTION", length = 1, nullable = true)
  String isCollection();

  void setCollection(String isCollection);

  @Column(name = "USERNAME", length = 60, nullable = false)
  String getUsername();

  void setUsername(String username);

  @Column(name = "DISPLAY_NAME", length = 250, nullable = false)
  String getDisplayName();

  void setDisplayName(String displayName);

  // When left unset, the creation time defaults to sysdate in SQL or a new Date in Java, stored
  // with the time of day.
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);
}
