// Stand-in for the host platform's BsiUcEmailRuleOperation entity: an operation an e-mail rule runs (its settings: team, user, process, template, forward address, ...).
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.UcEmailRuleOperationKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_UC_EMAIL_RULE_OPERATION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcEmailRuleOperation extends AbstractPersistenceEntityWithCompositeKey<UcEmailRuleOperationKey> implements IBsiUcEmailRuleOperation {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {
      @Column(name = "EMAIL_OPERATION_UID", nullable = false),
      @Column(name = "EMAIL_RULE_UID", nullable = false)})
  public UcEmailRuleOperationKey getCompositeKey() {
    return (UcEmailRuleOperationKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcEmailRuleOperationKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "EMAIL_OPERATION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getEmailOperationUid() {
    return getCompositeKey() != null ? getCompositeKey().getOperationUid() : null;
  }

  private void setEmailOperationUid(Uid emailOperationUid) {
  }

  @Override
  @Column(name = "EMAIL_RULE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getEmailRuleUid() {
    return getCompositeKey() != null ? getCompositeKey().getEmailRuleUid() : null;
  }

  private void setEmailRuleUid(Uid emailRuleUid) {
  }

  @Override
  @Column(name = "TEAM_UID")
  public Uid getTeamUid() {
    return (Uid) getPropertyImpl(BsiUcEmailRuleOperation_.teamUid);
  }

  @Override
  public void setTeamUid(Uid teamUid) {
    setPropertyImpl(BsiUcEmailRuleOperation_.teamUid, teamUid);
  }

  @Override
  @Column(name = "TEAM_ROLE_UID")
  public Uid getTeamRoleUid() {
    return (Uid) getPropertyImpl(BsiUcEmailRuleOperation_.teamRoleUid);
  }

  @Override
  public void setTeamRoleUid(Uid teamRoleUid) {
    setPropertyImpl(BsiUcEmailRuleOperation_.teamRoleUid, teamRoleUid);
  }

  @Override
  @Column(name = "PRIMARY_PROCESS_ID")
  public String getPrimaryProcessId() {
    return (String) getPropertyImpl(BsiUcEmailRuleOperation_.primaryProcessId);
  }

  @Override
  public void setPrimaryProcessId(String primaryProcessId) {
    setPropertyImpl(BsiUcEmailRuleOperation_.primaryProcessId, primaryProcessId);
  }

  @Override
  @Column(name = "EMAIL_TEMPLATE_UID")
  public Uid getEmailTemplateUid() {
    return (Uid) getPropertyImpl(BsiUcEmailRuleOperation_.emailTemplateUid);
  }

  @Override
  public void setEmailTemplateUid(Uid emailTemplateUid) {
    setPropertyImpl(BsiUcEmailRuleOperation_.emailTemplateUid, emailTemplateUid);
  }

  @Override
  @Column(name = "EMAIL_TYPE_UID")
  public Uid getEmailTypeUid() {
    return (Uid) getPropertyImpl(BsiUcEmailRuleOperation_.emailTypeUid);
  }

  @Override
  public void setEmailTypeUid(Uid emailTypeUid) {
    setPropertyImpl(BsiUcEmailRuleOperation_.emailTypeUid, emailTypeUid);
  }

  @Override
  @Column(name = "FORWARD_EMAIL_ADDRESS")
  public String getForwardEmailAddress() {
    return (String) getPropertyImpl(BsiUcEmailRuleOperation_.forwardEmailAddress);
  }

  @Override
  public void setForwardEmailAddress(String forwardEmailAddress) {
    setPropertyImpl(BsiUcEmailRuleOperation_.forwardEmailAddress, forwardEmailAddress);
  }

  @Override
  @Column(name = "FORWARD_EMAIL_SUBJECT")
  public String getForwardEmailSubject() {
    return (String) getPropertyImpl(BsiUcEmailRuleOperation_.forwardEmailSubject);
  }

  @Override
  public void setForwardEmailSubject(String forwardEmailSubject) {
    setPropertyImpl(BsiUcEmailRuleOperation_.forwardEmailSubject, forwardEmailSubject);
  }

  @Override
  @Column(name = "SERVICE_LINE_NR")
  public ServiceLineKey getServiceLineKey() {
    return (ServiceLineKey) getPropertyImpl(BsiUcEmailRuleOperation_.serviceLineKey);
  }

  @Override
  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    setPropertyImpl(BsiUcEmailRuleOperation_.serviceLineKey, serviceLineKey);
  }

  @Override
  @Column(name = "CHOOSE_PERSON_UID")
  public Uid getChoosePersonUid() {
    return (Uid) getPropertyImpl(BsiUcEmailRuleOperation_.choosePersonUid);
  }

  @Override
  public void setChoosePersonUid(Uid choosePersonUid) {
    setPropertyImpl(BsiUcEmailRuleOperation_.choosePersonUid, choosePersonUid);
  }

  @Override
  @Column(name = "SORTCODE")
  public Long getSortcode() {
    return (Long) getPropertyImpl(BsiUcEmailRuleOperation_.sortcode);
  }

  @Override
  public void setSortcode(Long sortcode) {
    setPropertyImpl(BsiUcEmailRuleOperation_.sortcode, sortcode);
  }

  /**
   * The stored operations of e-mail rules, in their order; a null argument matches any.
   */
  public static List<BsiUcEmailRuleOperation> find(Uid emailOperationUid, Uid emailRuleUid) {
    BsiUcEmailRuleOperation_aliased ero = new BsiUcEmailRuleOperation_aliased("ero");
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcEmailRuleOperation.class, QL.select(ero.ALIAS + ".*").from(ero.TABLE).where(
        emailOperationUid != null ? QL.eq(ero.emailOperationUid, binds.setUid(emailOperationUid)) : null,
        emailRuleUid != null ? QL.eq(ero.emailRuleUid, binds.setUid(emailRuleUid)) : null).orderBy(ero.sortcode))).list();
  }
}
