/*
 * JPA entity for a row of BSI_X_USER_LOGIN that pairs a login date with the key of the user who
 * logged in. Each row is keyed by an LcmUserLoginKey taken from a sequence. Property values are
 * read and written through getPropertyImpl and setPropertyImpl, using the name constants in
 * BsiXUserLogin_. The static find builds a query over whichever of the date and the user is given
 * and returns the single matching entity.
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
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The unique index on EVT_LOGIN plus LOGIN_USER_NR allows one row per user per date, which is why
 * find can ask for a unique result.
 */
@Table(name = "BSI_X_USER_LOGIN")
@DatabaseIndexes(
  indexes = @DatabaseIndex(name = "BSI_X_USER_LOGINX1", columnNames = {"EVT_LOGIN", "LOGIN_USER_NR"}, unique = true))
@MetaFinders(@MetaFinder(name = "find", propertyNames = {BsiXUserLogin_.evtLogin, BsiXUserLogin_.loginUserKey}, uniqueResult = true))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUserLogin extends AbstractPersistenceEntityWithSingleKey<LcmUserLoginKey> implements IBsiXUserLogin {

  private static final long serialVersionUID = 1L;

  // Keys come from sequence BSI_X_USER_LOGIN_NR_SEQ through the named generator strategy, starting
  // at 1000000 and stepping by 1.
  @Override
  @Id
  @Column(name = "USER_LOGIN_NR", nullable = false)
  @GenericGenerator(
    name = "DomainKeySequence",
    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
    parameters = {@Parameter(name = "sequence_name", value = "BSI_X_USER_LOGIN_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmUserLoginKey getKey() {
    return (LcmUserLoginKey) getPropertyImpl(BsiXUserLogin_.key);
  }

  @Override
  public void setKey(LcmUserLoginKey key) {
    setPropertyImpl(BsiXUserLogin_.key, key);
  }

  // TemporalType.DATE maps only the date part, so two logins by one user on the same day give the
  // same value and collide on the unique index.
  @Override
  @Column(name = "EVT_LOGIN")
  @Temporal(TemporalType.DATE)
  public Date getEvtLogin() {
    return (Date) getPropertyImpl(BsiXUserLogin_.evtLogin);
  }

  @Override
  public void setEvtLogin(Date evtLogin) {
    setPropertyImpl(BsiXUserLogin_.evtLogin, evtLogin);
  }

  @Override
  @Column(name = "LOGIN_USER_NR", nullable = false)
  public UserKey getLoginUserKey() {
    return (UserKey) getPropertyImpl(BsiXUserLogin_.loginUserKey);
  }

  @Override
  public void setLoginUserKey(UserKey loginUserKey) {
    setPropertyImpl(BsiXUserLogin_.loginUserKey, loginUserKey);
  }

  // Either argument may be null, in which case it adds no condition; if both are null it returns
  // null without querying.
  public static BsiXUserLogin find(Date evtLogin, UserKey loginUserKey) {
    LcmBinds binds = new LcmBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiXUserLogin_.TABLE).toContribution();
    if (evtLogin != null) {
      // The value goes through the binds object, which applyQueryParameters later applies to the
      // created query.
      contrib.where(QL.eq(BsiXUserLogin_.evtLogin, binds.setDate(evtLogin)));
    }
    if (loginUserKey != null) {
      contrib.where(QL.eq(BsiXUserLogin_.loginUserKey, binds.setUserKey(loginUserKey)));
    }
    // Without this guard the query would carry no condition and select the whole table.
    if (contrib.getWhereParts().isEmpty()) {//Empty "where" cannot be find
      return null;
    }
    // With both arguments set, the unique index means at most one row can match.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXUserLogin.class, contrib.toString())).uniqueResult();
  }
}
