// Stand-in for the host platform's EmailRuleOperationFormData: one operation of an e-mail rule as edited: what it does, the team and role and processes of the case it opens, and the template, type, address and subject of an e-mail it sends.
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

public class EmailRuleOperationFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public EmailRuleUidProperty getEmailRuleUidProperty() {
    return getPropertyByClass(EmailRuleUidProperty.class);
  }

  public Uid getEmailRuleUid() {
    return getEmailRuleUidProperty().getValue();
  }

  public void setEmailRuleUid(Uid emailRuleUid) {
    getEmailRuleUidProperty().setValue(emailRuleUid);
  }

  public TemplateUidProperty getTemplateUidProperty() {
    return getPropertyByClass(TemplateUidProperty.class);
  }

  public Uid getTemplateUid() {
    return getTemplateUidProperty().getValue();
  }

  public void setTemplateUid(Uid templateUid) {
    getTemplateUidProperty().setValue(templateUid);
  }

  public Operation getOperation() {
    return getFieldByClass(Operation.class);
  }

  public Team getTeam() {
    return getFieldByClass(Team.class);
  }

  public TeamRole getTeamRole() {
    return getFieldByClass(TeamRole.class);
  }

  public ProcessBox getProcessBox() {
    return getFieldByClass(ProcessBox.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public EmailAddress getEmailAddress() {
    return getFieldByClass(EmailAddress.class);
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public static class EmailRuleUidProperty extends AbstractPropertyData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class TemplateUidProperty extends AbstractPropertyData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Operation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Team extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class TeamRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ProcessBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public Process getProcess() {
      return getFieldByClass(Process.class);
    }

    public static class Process extends AbstractValueFieldData<Uid[]> {
      private static final long serialVersionUID = 1L;
    }
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
