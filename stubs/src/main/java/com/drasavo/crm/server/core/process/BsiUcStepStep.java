// Stand-in for the host platform's BsiUcStepStep entity: a link from a process step to a following step, shown as button, hyperlink or radio button value.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_STEP_STEP")
@Entity
public class BsiUcStepStep extends AbstractPersistenceEntityWithSingleKey<Long> {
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

  @Type(type = "Uid_45831")
  @Column(name = "LINKED_STEP_UID")
  public Uid getLinkedStepUid() {
    return (Uid) getPropertyImpl("linkedStepUid");
  }

  public void setLinkedStepUid(Uid linkedStepUid) {
    setPropertyImpl("linkedStepUid", linkedStepUid);
  }

  @Column(name = "IS_BUTTON")
  public boolean isButton() {
    return BooleanUtility.nvl((Boolean) getPropertyImpl("button"));
  }

  public void setButton(boolean button) {
    setPropertyImpl("button", button);
  }

  @Column(name = "IS_HYPERLINK")
  public boolean isHyperlink() {
    return BooleanUtility.nvl((Boolean) getPropertyImpl("hyperlink"));
  }

  public void setHyperlink(boolean hyperlink) {
    setPropertyImpl("hyperlink", hyperlink);
  }

  @Column(name = "IDENTIFIER")
  public String getIdentifier() {
    return (String) getPropertyImpl("identifier");
  }

  public void setIdentifier(String identifier) {
    setPropertyImpl("identifier", identifier);
  }

  @Column(name = "IS_RADIO_BUTTON")
  public boolean isRadioButton() {
    return BooleanUtility.nvl((Boolean) getPropertyImpl("radioButton"));
  }

  public void setRadioButton(boolean radioButton) {
    setPropertyImpl("radioButton", radioButton);
  }

  @Type(type = "Uid_0")
  @Column(name = "RADIO_BUTTON_VALUE_UID")
  public Uid getRadioButtonValueUid() {
    return (Uid) getPropertyImpl("radioButtonValueUid");
  }

  public void setRadioButtonValueUid(Uid radioButtonValueUid) {
    setPropertyImpl("radioButtonValueUid", radioButtonValueUid);
  }

  @Column(name = "SORTCODE")
  public Long getSortcode() {
    return (Long) getPropertyImpl("sortcode");
  }

  public void setSortcode(Long sortcode) {
    setPropertyImpl("sortcode", sortcode);
  }
}
