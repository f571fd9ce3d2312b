// Stand-in for the host platform's ActionFormData: a marketing action as its form shows it (campaign, name, period).
package com.drasavo.crm.shared.core.marketing.action;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

public class ActionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private ActionKey m_actionKey;
  private ActionKey m_templateActionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  /**
   * The action a new action is copied from, else null.
   */
  public ActionKey getTemplateActionKey() {
    return m_templateActionKey;
  }

  public void setTemplateActionKey(ActionKey templateActionKey) {
    m_templateActionKey = templateActionKey;
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public StartDate getStartDate() {
    return getFieldByClass(StartDate.class);
  }

  public ClosingDate getClosingDate() {
    return getFieldByClass(ClosingDate.class);
  }

  public static class Campaign extends AbstractValueFieldData<CampaignKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class StartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ClosingDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
