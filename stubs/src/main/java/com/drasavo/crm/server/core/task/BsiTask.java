// Stand-in for the host platform's BsiTask entity: a task.
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_TASK")
@Entity
public class BsiTask extends AbstractPersistenceEntityWithSingleKey<TaskKey> implements IBsiTask {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "TASK_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_TASK_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public TaskKey getKey() {
    return (TaskKey) getPropertyImpl(BsiTask_.key);
  }

  @Override
  public void setKey(TaskKey key) {
    setPropertyImpl(BsiTask_.key, key);
  }

  @Override
  @Column(name = "COMPANY_NR")
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl(BsiTask_.companyKey);
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl(BsiTask_.companyKey, companyKey);
  }

  @Override
  @Column(name = "RESPONSIBLE_USER_NR")
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl(BsiTask_.responsibleUserKey);
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    setPropertyImpl(BsiTask_.responsibleUserKey, responsibleUserKey);
  }

  @Override
  @Lob
  @Column(name = "TEXT_LOB")
  public String getTextLob() {
    return (String) getPropertyImpl(BsiTask_.textLob);
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl(BsiTask_.textLob, textLob);
  }
}
