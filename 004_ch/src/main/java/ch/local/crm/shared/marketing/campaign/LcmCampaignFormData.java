/*
 * Takes the place of the base campaign form data through @Replace and adds two plain date
 * properties, read and written through bean accessors rather than form field data objects.
 */
package ch.local.crm.shared.marketing.campaign;

import com.drasavo.crm.shared.core.marketing.campaign.CampaignFormData;
import java.util.Date;
import org.eclipse.scout.commons.annotations.Replace;

/**
 * A campaign with the first start and the last end of its actions.
 */
@Replace
public class LcmCampaignFormData extends CampaignFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Both may be null; nothing here checks their order.
   */
  private Date m_startOfActions;
  private Date m_closeOfActions;

  public Date getStartOfActions() {
    return m_startOfActions;
  }

  public void setStartOfActions(Date startOfActions) {
    m_startOfActions = startOfActions;
  }

  public Date getCloseOfActions() {
    return m_closeOfActions;
  }

  public void setCloseOfActions(Date closeOfActions) {
    m_closeOfActions = closeOfActions;
  }
}
