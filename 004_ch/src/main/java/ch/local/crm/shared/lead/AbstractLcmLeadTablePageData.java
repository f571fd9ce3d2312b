/*
 * Table page data for leads, with one row per lead. The page creates and exposes rows of its
 * nested row type, and each row is a plain bean holding the lead number, two status codes, the
 * source, campaign, action, case, dates, reaction time, responsible user, company and font.
 * addRow, createRow, getRowType and getRows are overridden together so that callers work with the
 * typed row class directly.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * The rows of the lead table pages (one per lead).
 */
public abstract class AbstractLcmLeadTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmLeadTableRowData addRow() {
    // The cast holds only if the base addRow yields a row of this type. createRow and getRowType
    // both name that type, and changing one without the other risks a ClassCastException here or
    // in getRows.
    return (AbstractLcmLeadTableRowData) super.addRow();
  }

  @Override
  public AbstractLcmLeadTableRowData createRow() {
    // Creates a fresh row whose fields are all null.
    return new AbstractLcmLeadTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Names the row class for the base page data, and it must match what createRow returns.
    return AbstractLcmLeadTableRowData.class;
  }

  @Override
  public AbstractLcmLeadTableRowData[] getRows() {
    // The array cast needs an array whose runtime component type is this row class, not merely an
    // array holding such rows.
    return (AbstractLcmLeadTableRowData[]) super.getRows();
  }

  public static class AbstractLcmLeadTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private LcmLeadKey m_lcmLeadKey;
    private String m_leadNo;
    /**
     * Each row has two status codes, parent status and status, which are set and read
     * independently.
     */
    private Uid m_parentStatus;
    private Uid m_status;
    private Uid m_sourceType;
    private CampaignKey m_campaign;
    private ActionKey m_action;
    private CaseKey m_case;
    /**
     * Dates are mutable java.util.Date objects, and the accessors below store and return the same
     * instance.
     */
    private Date m_createDate;
    private Date m_followUpDate;
    private Date m_targetDate;
    /**
     * A boxed Long, so a lead without a reaction time holds null rather than zero.
     */
    private Long m_reactionTime;
    private UserKey m_responsible;
    private CompanyKey m_company;
    /**
     * The font is a plain string carried with the row data; this class does not interpret it.
     */
    private String m_font;

    public LcmLeadKey getLcmLeadKey() {
      return m_lcmLeadKey;
    }

    public void setLcmLeadKey(LcmLeadKey lcmLeadKey) {
      m_lcmLeadKey = lcmLeadKey;
    }

    public String getLeadNo() {
      return m_leadNo;
    }

    public void setLeadNo(String leadNo) {
      m_leadNo = leadNo;
    }

    public Uid getParentStatus() {
      return m_parentStatus;
    }

    public void setParentStatus(Uid parentStatus) {
      m_parentStatus = parentStatus;
    }

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }

    public Uid getSourceType() {
      return m_sourceType;
    }

    public void setSourceType(Uid sourceType) {
      m_sourceType = sourceType;
    }

    public CampaignKey getCampaign() {
      return m_campaign;
    }

    public void setCampaign(CampaignKey campaign) {
      m_campaign = campaign;
    }

    public ActionKey getAction() {
      return m_action;
    }

    public void setAction(ActionKey action) {
      m_action = action;
    }

    public CaseKey getCase() {
      return m_case;
    }

    /**
     * The parameter is named caseKey because case is a reserved word in Java.
     */
    public void setCase(CaseKey caseKey) {
      m_case = caseKey;
    }

    public Date getCreateDate() {
      return m_createDate;
    }

    public void setCreateDate(Date createDate) {
      m_createDate = createDate;
    }

    public Date getFollowUpDate() {
      return m_followUpDate;
    }

    public void setFollowUpDate(Date followUpDate) {
      m_followUpDate = followUpDate;
    }

    public Date getTargetDate() {
      return m_targetDate;
    }

    public void setTargetDate(Date targetDate) {
      m_targetDate = targetDate;
    }

    public Long getReactionTime() {
      return m_reactionTime;
    }

    public void setReactionTime(Long reactionTime) {
      m_reactionTime = reactionTime;
    }

    public UserKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(UserKey responsible) {
      m_responsible = responsible;
    }

    public CompanyKey getCompany() {
      return m_company;
    }

    public void setCompany(CompanyKey company) {
      m_company = company;
    }

    public String getFont() {
      return m_font;
    }

    public void setFont(String font) {
      m_font = font;
    }
  }
}
