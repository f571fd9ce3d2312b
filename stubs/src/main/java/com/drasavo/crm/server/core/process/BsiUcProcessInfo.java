// Stand-in for the host platform's BsiUcProcessInfo entity: an attribute shown for the cases of a process, and whether it is mandatory.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Collections;
import java.util.List;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PROCESS_INFO")
@Entity
public class BsiUcProcessInfo extends AbstractPersistenceEntityWithSingleKey<Long> {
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
  @Column(name = "PROCESS_UID")
  public Uid getProcessUid() {
    return (Uid) getPropertyImpl("processUid");
  }

  public void setProcessUid(Uid processUid) {
    setPropertyImpl("processUid", processUid);
  }

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE_UID")
  public Uid getAttributeUid() {
    return (Uid) getPropertyImpl("attributeUid");
  }

  public void setAttributeUid(Uid attributeUid) {
    setPropertyImpl("attributeUid", attributeUid);
  }

  @Column(name = "IS_MANDATORY")
  public boolean isMandatory() {
    return BooleanUtility.nvl((Boolean) getPropertyImpl("mandatory"));
  }

  public void setMandatory(boolean mandatory) {
    setPropertyImpl("mandatory", mandatory);
  }

  /**
   * The rows of the process and/or attribute (a null argument is not filtered on); none if both are null.
   */
  public static List<BsiUcProcessInfo> find(Uid processUid, Uid attributeUid) {
    CoreBinds binds = new CoreBinds();
    IContribution<?> contrib = QL.select(QL.col("*")).from("BsiUcProcessInfo").toContribution();
    if (processUid != null) {
      contrib.where(QL.eq("processUid", binds.setUid(processUid)));
    }
    if (attributeUid != null) {
      contrib.where(QL.eq("attributeUid", binds.setUid(attributeUid)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcProcessInfo.class, contrib.toString())).list();
  }
}
