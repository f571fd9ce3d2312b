// Stand-in for the host platform's AbstractProcessStepData: a step definition of a process (step code, name, instructions, visibility, authority, links to other steps, menus, HTML content, parameters); each kind of step is a subclass with its definition key.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public abstract class AbstractProcessStepData implements IProcessStepData {
  private static final long serialVersionUID = 1L;

  private Uid m_stepUid;
  private String m_stepName;
  private String m_instructions;
  private boolean m_visible = true;
  private Uid m_plannedUnitUid;
  private Long m_plannedSeconds;
  private ProcessAuthorityDescriptor m_authority;
  private String m_authorityDisplayText;
  private boolean m_hideBackButton;
  private boolean m_hideNextButton;
  private ProcessStepStepLink[] m_processStepStepLinks = new ProcessStepStepLink[0];
  private List<Uid> m_configuredMenuKeys;
  private RemoteFile m_contentHtml;

  /**
   * The key of the step definition (the kind of step).
   */
  public abstract ProcessStepDefinitionKey getStepKey();

  @Override
  public Uid getStepUid() {
    return m_stepUid;
  }

  public void setStepUidInternal(Uid stepUid) {
    m_stepUid = stepUid;
  }

  public String getStepName() {
    return m_stepName;
  }

  public void setStepNameInternal(String stepName) {
    m_stepName = stepName;
  }

  public void setInstructionsInternal(String instructions) {
    m_instructions = instructions;
  }

  /**
   * Whether the step is shown in the case's step list; invisible steps are passed over.
   */
  public boolean isVisible() {
    return m_visible;
  }

  public void setVisibleInternal(boolean visible) {
    m_visible = visible;
  }

  public void setPlannedUnitUidInternal(Uid plannedUnitUid) {
    m_plannedUnitUid = plannedUnitUid;
  }

  /**
   * The time planned for the step in seconds (null if none).
   */
  public Long getPlannedSeconds() {
    return m_plannedSeconds;
  }

  public void setPlannedSecondsInternal(Long plannedSeconds) {
    m_plannedSeconds = plannedSeconds;
  }

  /**
   * Who may work on the step (null: whoever works on the case).
   */
  public ProcessAuthorityDescriptor getAuthority() {
    return m_authority;
  }

  public void setAuthorityInternal(ProcessAuthorityDescriptor authority) {
    m_authority = authority;
  }

  public void setAuthorityDisplayTextInternal(String authorityDisplayText) {
    m_authorityDisplayText = authorityDisplayText;
  }

  public void setHideBackButtonInternal(boolean hideBackButton) {
    m_hideBackButton = hideBackButton;
  }

  public void setHideNextButtonInternal(boolean hideNextButton) {
    m_hideNextButton = hideNextButton;
  }

  public void setProcessStepStepLinksInternal(ProcessStepStepLink[] processStepStepLinks) {
    m_processStepStepLinks = processStepStepLinks;
  }

  public void setConfiguredMenuKeysInternal(List<Uid> configuredMenuKeys) {
    m_configuredMenuKeys = configuredMenuKeys;
  }

  /**
   * The step's HTML content (a zip archive) with its placeholders filled for the case.
   */
  public RemoteFile getContentHtml() {
    return m_contentHtml;
  }

  public void setContentHtmlInternal(RemoteFile contentHtml) {
    m_contentHtml = contentHtml;
  }

  /**
   * None here; a kind of step with parameters returns them (the same objects on every call).
   */
  @Override
  public AbstractProcessStepInputParameter<?>[] getAllInputParameters() {
    return new AbstractProcessStepInputParameter<?>[0];
  }

  /**
   * None here; a kind of step with output parameters returns them (the same objects on every call).
   */
  public AbstractProcessStepOutputParameter<?>[] getAllOutputParameters() {
    return new AbstractProcessStepOutputParameter<?>[0];
  }

  @Override
  public AbstractProcessStepInputParameter<?> getParameterByInputIndex(int index) {
    for (AbstractProcessStepInputParameter<?> parameter : getAllInputParameters()) {
      if (parameter.getIndex() == index) {
        return parameter;
      }
    }
    return null;
  }

  @Override
  public AbstractProcessStepOutputParameter<?> getParameterByOutputIndex(int index) {
    for (AbstractProcessStepOutputParameter<?> parameter : getAllOutputParameters()) {
      if (parameter.getIndex() == index) {
        return parameter;
      }
    }
    return null;
  }
}
