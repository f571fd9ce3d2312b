// Stand-in for the host platform's BsiAction entity: a marketing action.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiAction extends AbstractPersistenceEntityWithSingleKey<ActionKey> implements IBsiAction {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_ACTION_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ActionKey getKey() {
    return (ActionKey) getPropertyImpl(BsiAction_.key);
  }

  @Override
  public void setKey(ActionKey key) {
    setPropertyImpl(BsiAction_.key, key);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return (String) getPropertyImpl(BsiAction_.displayName);
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl(BsiAction_.displayName, displayName);
  }

  @Override
  @Column(name = "CAMPAIGN_NR")
  public CampaignKey getCampaignKey() {
    return (CampaignKey) getPropertyImpl(BsiAction_.campaignKey);
  }

  @Override
  public void setCampaignKey(CampaignKey campaignKey) {
    setPropertyImpl(BsiAction_.campaignKey, campaignKey);
  }

  @Override
  @Type(type = "Uid_300610")
  @Column(name = "STATUS_UID")
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl(BsiAction_.statusUid);
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl(BsiAction_.statusUid, statusUid);
  }

  @Override
  @Type(type = "Uid_300620")
  @Column(name = "TARGET_GROUP_TYPE_UID")
  public Uid getTargetGroupTypeUid() {
    return (Uid) getPropertyImpl(BsiAction_.targetGroupTypeUid);
  }

  @Override
  public void setTargetGroupTypeUid(Uid targetGroupTypeUid) {
    setPropertyImpl(BsiAction_.targetGroupTypeUid, targetGroupTypeUid);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_START")
  public Date getEvtStart() {
    return (Date) getPropertyImpl(BsiAction_.evtStart);
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl(BsiAction_.evtStart, evtStart);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_END")
  public Date getEvtEnd() {
    return (Date) getPropertyImpl(BsiAction_.evtEnd);
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl(BsiAction_.evtEnd, evtEnd);
  }
}
