// Stand-in for the host platform's BsiStepBindingDynamic entity: a binding of an input of one case step to an output of an earlier step of the same case (no source case step: the case person or company).
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_STEP_BINDING_DYNAMIC")
@Entity
public class BsiStepBindingDynamic extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_UC_STEP_ROW_NR_SEQ"), @Parameter(name = "initial_value", value = "1000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "ROW_NR", nullable = false)
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "CASE_STEP_NR")
  public CaseStepKey getCaseStepKey() {
    return (CaseStepKey) getPropertyImpl("caseStepKey");
  }

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    setPropertyImpl("caseStepKey", caseStepKey);
  }

  @Column(name = "PARAM_INDEX", nullable = false)
  public int getParamIndex() {
    return (Integer) getPropertyImpl("paramIndex");
  }

  public void setParamIndex(int paramIndex) {
    setPropertyImpl("paramIndex", paramIndex);
  }

  @Column(name = "SRC_CASE_STEP_NR")
  public CaseStepKey getSrcCaseStepKey() {
    return (CaseStepKey) getPropertyImpl("srcCaseStepKey");
  }

  public void setSrcCaseStepKey(CaseStepKey srcCaseStepKey) {
    setPropertyImpl("srcCaseStepKey", srcCaseStepKey);
  }

  @Column(name = "SRC_PARAM_INDEX", nullable = false)
  public int getSrcParamIndex() {
    return (Integer) getPropertyImpl("srcParamIndex");
  }

  public void setSrcParamIndex(int srcParamIndex) {
    setPropertyImpl("srcParamIndex", srcParamIndex);
  }
}
