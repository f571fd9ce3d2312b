/*
 * Via @Replace, takes the place of the core action form data. Besides the inherited fields it adds
 * value fields for priority, hidden reactions, action type and parent action. It also adds fields
 * for the lead's responsibility type, responsible user, status and target date. Value fields are
 * reached through getFieldByClass on nested classes, while the two campaign dates are plain bean
 * members.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.commons.annotations.Replace;

/**
 * A marketing action with its type, parent action, priority, whether its reactions are hidden, the period of its campaign and the settings of the lead it produces.
 */
@Replace
public class LcmActionFormData extends ActionFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The campaign dates are ordinary members rather than form fields, so they stay null unless set
   * explicitly.
   */
  private Date m_startOfCampaign;
  private Date m_closeOfCampaign;

  /**
   * The period of the action's campaign, for the client to check the action's dates against.
   */
  public Date getStartOfCampaign() {
    return m_startOfCampaign;
  }

  public void setStartOfCampaign(Date startOfCampaign) {
    m_startOfCampaign = startOfCampaign;
  }

  public Date getCloseOfCampaign() {
    return m_closeOfCampaign;
  }

  public void setCloseOfCampaign(Date closeOfCampaign) {
    m_closeOfCampaign = closeOfCampaign;
  }

  public HighPriority getHighPriority() {
    return getFieldByClass(HighPriority.class);
  }

  public HideReactions getHideReactions() {
    return getFieldByClass(HideReactions.class);
  }

  /**
   * Returns the ActionType instance the form data holds; its value is a code Uid.
   */
  public ActionType getActionType() {
    return getFieldByClass(ActionType.class);
  }

  /**
   * Holds the parent action's ActionKey, and is null when none is set.
   */
  public ParentAction getParentAction() {
    return getFieldByClass(ParentAction.class);
  }

  /**
   * The four Lead fields describe the lead the action produces: the responsibility type and status
   * as code Uids, the responsible as a UserKey, and the target date as a Date.
   */
  public LeadResponsibilityType getLeadResponsibilityType() {
    return getFieldByClass(LeadResponsibilityType.class);
  }

  public LeadResponsible getLeadResponsible() {
    return getFieldByClass(LeadResponsible.class);
  }

  public LeadStatus getLeadStatus() {
    return getFieldByClass(LeadStatus.class);
  }

  public LeadTargetDate getLeadTargetDate() {
    return getFieldByClass(LeadTargetDate.class);
  }

  /**
   * A Boolean wrapper, so the value may be null as well as true or false.
   */
  public static class HighPriority extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class HideReactions extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The type of the action (LcmActionTypeCodeType).
   */
  public static class ActionType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ParentAction extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class LeadResponsibilityType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class LeadResponsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class LeadStatus extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class LeadTargetDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
