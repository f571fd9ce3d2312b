package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search that selects recipients of an action, with the actions (and their recipient states) whose recipients are
 * left out.
 */
public class LcmActionAssignSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The elements share only AbstractDomainRootKey, so a reader tells actions from state codes by
   * each element's type and position.
   */
  public ExcludeCampaignActionTree getExcludeCampaignActionTree() {
    return getFieldByClass(ExcludeCampaignActionTree.class);
  }

  /**
   * Flat tree value: each action key followed by the recipient state codes chosen below it.
   */
  public static class ExcludeCampaignActionTree extends AbstractValueFieldData<AbstractDomainRootKey[]> {
    private static final long serialVersionUID = 1L;
  }
}
