/*
 * Extends the core case entity with extra columns stored on the same rows, which are marked by
 * discriminator value 2000, and adds an index on CASE_NO. Each added property pairs a getter that
 * carries the column mapping with a plain setter. The mapping therefore sits on the getter only.
 * The added columns record the owning company, the user who closed the case, a rejection, a remind
 * reason and whether the case may be deleted. The rejection is described by a flag, the rejecting
 * user, the target type, user, team and team role, and its time.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.IBsiCase;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

@DiscriminatorValue("2000") 
@DatabaseIndexes(indexes={@DatabaseIndex(name="BSI_CASEX11", columnNames={"CASE_NO"})}) 
@MetaEntity(superClass = IBsiCase.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXCase extends IBsiCase{
  @Column(name="X_COMPANY_NR", nullable=false) 
  CompanyKey getCompanyKey();
  
  void setCompanyKey(CompanyKey key);
  
  @Column(name="X_CLOSE_USER_NR", nullable=false) 
  UserKey getCloseUserKey();
  
  void setCloseUserKey(UserKey key);
  
  // Kept in a required one-digit numeric column with no decimals, so the flag is stored as a whole
  // number.
  @Column(name="X_IS_REJECTED", nullable=false, precision=1, scale=0) 
  boolean isRejected();
  
  void setRejected(boolean b);
  
  @Column(name="X_REJECT_BY_USER_NR", nullable=false) 
  UserKey getRejectByUserKey();
  
  void setRejectByUserKey(UserKey key);
  
  // Each code-valued column names its own Hibernate type, which decides how the Uid is read and
  // written.
  @Column(name="X_REJECT_TO_TYPE_UID", nullable=false) 
  @Type(type="Uid_71401") 
  Uid getRejectToTypeUid();
  
  void setRejectToTypeUid(Uid uid);
  
  @Column(name="X_REJECT_TO_USER_NR", nullable=false) 
  UserKey getRejectToUserKey();
  
  void setRejectToUserKey(UserKey key);
  
  @Column(name="X_REJECT_TO_TEAM_UID", nullable=false) 
  @Type(type="Uid_109730") 
  Uid getRejectToTeamUid();
  
  void setRejectToTeamUid(Uid uid);
  
  @Column(name="X_REJECT_TO_TEAM_ROLE_UID", nullable=false) 
  @Type(type="Uid_109485") 
  Uid getRejectToTeamRoleUid();
  
  void setRejectToTeamRoleUid(Uid uid);
  
  // This is the only added column without nullable=false, so a case may have no rejection time.
  @Column(name="X_EVT_REJECTED") 
  @Temporal(TemporalType.TIMESTAMP) 
  Date getEvtRejected();
  
  void setEvtRejected(Date date);
  
  @Column(name="X_REMIND_REASON_UID", nullable=false) 
  @Type(type="Uid_132545") 
  Uid getRemindReasonUid();
  
  void setRemindReasonUid(Uid uid);
  
  // The SQL and Java defaults agree, so a new case is deletable whether the row starts from the
  // database default or from the entity.
  @Column(name="X_IS_DELETABLE", nullable=false, precision=1, scale=0) 
  @MetaDefaultValue(sql="1", java="true") 
  boolean isDeletable();
  
  void setDeletable(boolean b);
}
