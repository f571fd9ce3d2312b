// Stand-in for the host platform's BsiAction entity: a marketing action.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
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
  /**
   * The subject code of the messages (null: campaign and action name).
   */
  @Type(type = "Uid_0")
  @Column(name = "SUBJECT_UID")
  public Uid getSubjectUid() {
    return (Uid) getPropertyImpl("subjectUid");
  }

  public void setSubjectUid(Uid subjectUid) {
    setPropertyImpl("subjectUid", subjectUid);
  }

  /**
   * The channel (e-mail, SMS, letter, ...) of the output.
   */
  @Type(type = "Uid_0")
  @Column(name = "MESSAGE_CHANNEL_UID")
  public Uid getMessageChannelUid() {
    return (Uid) getPropertyImpl("messageChannelUid");
  }

  public void setMessageChannelUid(Uid messageChannelUid) {
    setPropertyImpl("messageChannelUid", messageChannelUid);
  }

  /**
   * The owner of the action (sender of its messages).
   */
  @Column(name = "USER_NR")
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  /**
   * At most this many recipients per execution (null: all).
   */
  @Column(name = "EXECUTION_SIZE")
  public Long getExecutionSize() {
    return (Long) getPropertyImpl("executionSize");
  }

  public void setExecutionSize(Long executionSize) {
    setPropertyImpl("executionSize", executionSize);
  }

  /**
   * The key type id of the items an execution makes (communication, case, task, business, lead).
   */
  @Column(name = "OUTPUT_ITEM_TYPE_ID")
  public Long getOutputItemTypeId() {
    return (Long) getPropertyImpl("outputItemTypeId");
  }

  public void setOutputItemTypeId(Long outputItemTypeId) {
    setPropertyImpl("outputItemTypeId", outputItemTypeId);
  }

  /**
   * Who is responsible for the cases the action makes (type of responsibility).
   */
  @Type(type = "Uid_0")
  @Column(name = "CASE_RESPONSIBLE_UID")
  public Uid getCaseResponsibleUid() {
    return (Uid) getPropertyImpl("caseResponsibleUid");
  }

  public void setCaseResponsibleUid(Uid caseResponsibleUid) {
    setPropertyImpl("caseResponsibleUid", caseResponsibleUid);
  }

  @Column(name = "CASE_USER_NR")
  public UserKey getCaseUserKey() {
    return (UserKey) getPropertyImpl("caseUserKey");
  }

  public void setCaseUserKey(UserKey caseUserKey) {
    setPropertyImpl("caseUserKey", caseUserKey);
  }

  @Type(type = "Uid_0")
  @Column(name = "CASE_ADVISOR_UID")
  public Uid getCaseAdvisorUid() {
    return (Uid) getPropertyImpl("caseAdvisorUid");
  }

  public void setCaseAdvisorUid(Uid caseAdvisorUid) {
    setPropertyImpl("caseAdvisorUid", caseAdvisorUid);
  }

  @Type(type = "Uid_0")
  @Column(name = "CASE_TEAM_UID")
  public Uid getCaseTeamUid() {
    return (Uid) getPropertyImpl("caseTeamUid");
  }

  public void setCaseTeamUid(Uid caseTeamUid) {
    setPropertyImpl("caseTeamUid", caseTeamUid);
  }

  @Type(type = "Uid_0")
  @Column(name = "CASE_TEAM_ROLE_UID")
  public Uid getCaseTeamRoleUid() {
    return (Uid) getPropertyImpl("caseTeamRoleUid");
  }

  public void setCaseTeamRoleUid(Uid caseTeamRoleUid) {
    setPropertyImpl("caseTeamRoleUid", caseTeamRoleUid);
  }

  /**
   * The process of the cases the action makes.
   */
  @Column(name = "PRIMARY_PROCESS_ID")
  public String getPrimaryProcessId() {
    return (String) getPropertyImpl("primaryProcessId");
  }

  public void setPrimaryProcessId(String primaryProcessId) {
    setPropertyImpl("primaryProcessId", primaryProcessId);
  }

  @Type(type = "Uid_0")
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  /**
   * Executed by its job on its schedule.
   */
  @Column(name = "IS_AUTO_EXECUTE", nullable = false)
  public boolean isAutoExecute() {
    return Boolean.TRUE.equals(getPropertyImpl("autoExecute"));
  }

  public void setAutoExecute(boolean autoExecute) {
    setPropertyImpl("autoExecute", autoExecute);
  }

  @Column(name = "IS_AUTO_ASSIGNED", nullable = false)
  public boolean isAutoAssigned() {
    return Boolean.TRUE.equals(getPropertyImpl("autoAssigned"));
  }

  public void setAutoAssigned(boolean autoAssigned) {
    setPropertyImpl("autoAssigned", autoAssigned);
  }

  /**
   * A control group: its recipients get nothing.
   */
  @Column(name = "IS_CONTROL_GROUP", nullable = false)
  public boolean isControlGroup() {
    return Boolean.TRUE.equals(getPropertyImpl("controlGroup"));
  }

  public void setControlGroup(boolean controlGroup) {
    setPropertyImpl("controlGroup", controlGroup);
  }

  /**
   * The document descriptor (serialized) of the action's template.
   */
  @Lob
  @Column(name = "DOCUMENT_DESCRIPTOR")
  public byte[] getDocumentDescriptor() {
    return (byte[]) getPropertyImpl("documentDescriptor");
  }

  public void setDocumentDescriptor(byte[] documentDescriptor) {
    setPropertyImpl("documentDescriptor", documentDescriptor);
  }

  @Transient
  public IDomainKeyDescriptor getOutputItemKeyDescriptor() {
    return getOutputItemTypeId() != null ? DomainRegistry.getDomainKeyDescriptor(getOutputItemTypeId()) : null;
  }

  public void setOutputItemKeyDescriptor(IDomainKeyDescriptor descriptor) {
    setOutputItemTypeId(descriptor != null ? descriptor.getKeyId() : null);
  }

  @Transient
  public BsiCampaign getBsiCampaign() {
    return getCampaignKey() != null ? JPA.get(BsiCampaign.class, getCampaignKey()) : null;
  }

  /**
   * Only makes the path campaign (the campaign of the action) usable in queries.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CAMPAIGN_NR", insertable = false, updatable = false)
  private BsiCampaign getCampaign() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setCampaign(BsiCampaign campaign) {
  }
}
