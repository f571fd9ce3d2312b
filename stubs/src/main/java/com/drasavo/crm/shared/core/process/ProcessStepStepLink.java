// Stand-in for the host platform's ProcessStepStepLink: a way from a process step to a following step (shown as button, hyperlink or radio button value), with its name per language and sort code.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public class ProcessStepStepLink implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_stepUid;
  private Uid m_linkedStepUid;
  private boolean m_button;
  private boolean m_link;
  private String m_linkIdentifier;
  private boolean m_radioButton;
  private Uid m_radioButtonValue;
  private Long m_sortcode;
  private MultiLanguageText m_name;

  public Uid getStepUid() {
    return m_stepUid;
  }

  public void setStepUid(Uid stepUid) {
    m_stepUid = stepUid;
  }

  public Uid getLinkedStepUid() {
    return m_linkedStepUid;
  }

  public void setLinkedStepUid(Uid linkedStepUid) {
    m_linkedStepUid = linkedStepUid;
  }

  public boolean isButton() {
    return m_button;
  }

  public void setButton(boolean button) {
    m_button = button;
  }

  public boolean isLink() {
    return m_link;
  }

  public void setLink(boolean link) {
    m_link = link;
  }

  public String getLinkIdentifier() {
    return m_linkIdentifier;
  }

  public void setLinkIdentifier(String linkIdentifier) {
    m_linkIdentifier = linkIdentifier;
  }

  public boolean isRadioButton() {
    return m_radioButton;
  }

  public void setRadioButton(boolean radioButton) {
    m_radioButton = radioButton;
  }

  public Uid getRadioButtonValue() {
    return m_radioButtonValue;
  }

  public void setRadioButtonValue(Uid radioButtonValue) {
    m_radioButtonValue = radioButtonValue;
  }

  public Long getSortcode() {
    return m_sortcode;
  }

  public void setSortcode(Long sortcode) {
    m_sortcode = sortcode;
  }

  public MultiLanguageText getName() {
    return m_name;
  }

  public void setName(MultiLanguageText name) {
    m_name = name;
  }
}
