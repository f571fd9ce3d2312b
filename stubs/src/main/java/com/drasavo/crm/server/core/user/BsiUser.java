// Stand-in for the host platform's BsiUser entity: a user account; its key is the key of the person it belongs to.
package com.drasavo.crm.server.core.user;

import java.util.Date;
import java.util.List;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;

import com.drasavo.crm.server.core.user.team.BsiTeamUser;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.OneToMany;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_USER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUser extends AbstractPersistenceEntityWithSingleKey<UserKey> implements IBsiUser {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "USER_NR", nullable = false)
  public UserKey getKey() {
    return (UserKey) getPropertyImpl(BsiUser_.key);
  }

  @Override
  public void setKey(UserKey key) {
    setPropertyImpl(BsiUser_.key, key);
  }

  @Override
  @Column(name = "USERNAME", length = 250)
  public String getUsername() {
    return (String) getPropertyImpl(BsiUser_.username);
  }

  @Override
  public void setUsername(String username) {
    setPropertyImpl(BsiUser_.username, username);
  }

  @Override
  @Column(name = "IS_ACTIVE")
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl(BsiUser_.active);
    return value != null && value;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl(BsiUser_.active, active);
  }

  @Override
  @Column(name = "SESSION_LOCALE", length = 20)
  public String getSessionLocale() {
    return (String) getPropertyImpl(BsiUser_.sessionLocale);
  }

  @Override
  public void setSessionLocale(String sessionLocale) {
    setPropertyImpl(BsiUser_.sessionLocale, sessionLocale);
  }

  @Override
  @Column(name = "MAX_ROW_COUNT")
  public Long getMaxRowCount() {
    return (Long) getPropertyImpl(BsiUser_.maxRowCount);
  }

  @Override
  public void setMaxRowCount(Long maxRowCount) {
    setPropertyImpl(BsiUser_.maxRowCount, maxRowCount);
  }

  /**
   * Association for implicit joins (joinTeamUsers) only; not loaded in Java.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private List<BsiTeamUser> getTeamUsers() {
    return null;
  }

  private void setTeamUsers(List<BsiTeamUser> teamUsers) {
  }

  @Column(name = "IS_ACCOUNT_LOCKED")
  public boolean isAccountLocked() {
    Boolean value = (Boolean) getPropertyImpl(BsiUser_.accountLocked);
    return value != null && value;
  }

  public void setAccountLocked(boolean accountLocked) {
    setPropertyImpl(BsiUser_.accountLocked, accountLocked);
  }

  @Column(name = "EVT_ACCOUNT_EXPIRY")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtAccountExpiry() {
    return (Date) getPropertyImpl(BsiUser_.evtAccountExpiry);
  }

  public void setEvtAccountExpiry(Date evtAccountExpiry) {
    setPropertyImpl(BsiUser_.evtAccountExpiry, evtAccountExpiry);
  }

  /**
   * The CTI service the user telephones through (empty: none).
   */
  @Type(type = "Uid_0")
  @Column(name = "CTI_SERVICE_UID")
  public Uid getCtiServiceUid() {
    return (Uid) getPropertyImpl(BsiUser_.ctiServiceUid);
  }

  public void setCtiServiceUid(Uid ctiServiceUid) {
    setPropertyImpl(BsiUser_.ctiServiceUid, ctiServiceUid);
  }

  /**
   * Only makes the path joinPerson (the person of the user, same number) usable in queries.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  /**
   * The person of the user (same number), null if there is none.
   */
  @Transient
  public BsiPerson getBsiPerson() {
    return getKey() != null ? JPA.get(BsiPerson.class, getKey().toPersonKey()) : null;
  }
}
