/*
 * Input for copying an action. Value fields hold the action to copy, the campaign it goes into and
 * the copy's name. A plain flag member tells whether the campaign's period is to be extended.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Copying an action into a campaign under a new name; whether the campaign's period must grow to hold the copy.
 */
public class LcmCopyActionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A primitive boolean, so it is never null and reads false until setExtendCampaignPeriod(true)
   * is called.
   */
  private boolean m_extendCampaignPeriod;

  public boolean isExtendCampaignPeriod() {
    return m_extendCampaignPeriod;
  }

  public void setExtendCampaignPeriod(boolean extendCampaignPeriod) {
    m_extendCampaignPeriod = extendCampaignPeriod;
  }

  public ToCopyAction getToCopyAction() {
    return getFieldByClass(ToCopyAction.class);
  }

  public NewCampaign getNewCampaign() {
    return getFieldByClass(NewCampaign.class);
  }

  public NewAction getNewAction() {
    return getFieldByClass(NewAction.class);
  }

  public static class ToCopyAction extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds the target campaign as a CampaignKey. The source action comes from ToCopyAction's
   * ActionKey, and the copy's name from NewAction.
   */
  public static class NewCampaign extends AbstractValueFieldData<CampaignKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The name of the copy.
   */
  public static class NewAction extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
