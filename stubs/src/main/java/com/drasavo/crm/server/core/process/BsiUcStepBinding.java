// Stand-in for the host platform's BsiUcStepBinding entity: a binding of an input of a process step to a source: an output (index) of another step, or the case or its person or company (special step uids).
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_STEP_BINDING")
@Entity
public class BsiUcStepBinding extends AbstractPersistenceEntityWithSingleKey<Long> {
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

  @Type(type = "Uid_45831")
  @Column(name = "STEP_UID")
  public Uid getStepUid() {
    return (Uid) getPropertyImpl("stepUid");
  }

  public void setStepUid(Uid stepUid) {
    setPropertyImpl("stepUid", stepUid);
  }

  @Column(name = "PARAM_INDEX", nullable = false)
  public int getParamIndex() {
    return (Integer) getPropertyImpl("paramIndex");
  }

  public void setParamIndex(int paramIndex) {
    setPropertyImpl("paramIndex", paramIndex);
  }

  @Type(type = "Uid_45831")
  @Column(name = "SRC_STEP_UID")
  public Uid getSrcStepUid() {
    return (Uid) getPropertyImpl("srcStepUid");
  }

  public void setSrcStepUid(Uid srcStepUid) {
    setPropertyImpl("srcStepUid", srcStepUid);
  }

  @Column(name = "SRC_PARAM_INDEX", nullable = false)
  public int getSrcParamIndex() {
    return (Integer) getPropertyImpl("srcParamIndex");
  }

  public void setSrcParamIndex(int srcParamIndex) {
    setPropertyImpl("srcParamIndex", srcParamIndex);
  }

  @Column(name = "SORTCODE")
  public Long getSortcode() {
    return (Long) getPropertyImpl("sortcode");
  }

  public void setSortcode(Long sortcode) {
    setPropertyImpl("sortcode", sortcode);
  }
}
