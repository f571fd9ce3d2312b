/*
 * Table page data of the contact center inbox whose rows carry three extra step fields: step uid,
 * step definition key and step name. The getRows override narrows the array type, so callers read
 * the step fields without casting each row.
 */
package ch.local.crm.shared.core.processframe.wizard;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageData;

/**
 * The contact center inbox with the current step of each case (its name is filled in after the query).
 */
public class LcmContactCenterInboxTablePageData extends ContactCenterInboxTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmContactCenterInboxTableRowData[] getRows() {
    // The array cast succeeds only if the array itself was created with this row type. An array
    // created as the base row type throws ClassCastException here, even if every element is of
    // this type.
    return (LcmContactCenterInboxTableRowData[]) super.getRows();
  }

  public static class LcmContactCenterInboxTableRowData extends ContactCenterInboxTableRowData {
    private static final long serialVersionUID = 1L;
    private Uid m_stepUid;
    private ProcessStepDefinitionKey m_stepDefinitionKey;
    /**
     * A plain string set independently of the uid and the definition key, so it may be null while
     * they are set.
     */
    private String m_stepName;

    public Uid getStepUid() {
      return m_stepUid;
    }

    public void setStepUid(Uid stepUid) {
      m_stepUid = stepUid;
    }

    public ProcessStepDefinitionKey getStepDefinitionKey() {
      return m_stepDefinitionKey;
    }

    public void setStepDefinitionKey(ProcessStepDefinitionKey stepDefinitionKey) {
      m_stepDefinitionKey = stepDefinitionKey;
    }

    public String getStepName() {
      return m_stepName;
    }

    public void setStepName(String stepName) {
      m_stepName = stepName;
    }
  }
}
