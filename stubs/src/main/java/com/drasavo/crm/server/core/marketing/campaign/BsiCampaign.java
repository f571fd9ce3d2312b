// Stand-in for the host platform's BsiCampaign entity: a marketing campaign, the parent of marketing actions.
package com.drasavo.crm.server.core.marketing.campaign;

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

@Table(name = "BSI_CAMPAIGN")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCampaign extends AbstractPersistenceEntityWithSingleKey<CampaignKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "CAMPAIGN_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_CAMPAIGN_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CampaignKey getKey() {
    return (CampaignKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CampaignKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Type(type = "Uid_300600")
  @Column(name = "STATUS_UID")
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_START")
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_END")
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }
}
