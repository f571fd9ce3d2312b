/*
 * Shared lead search criteria that concrete lead search forms inherit. Each criterion is a typed
 * field class fetched by getFieldByClass, and the date criteria come in from/to pairs for the
 * creation, follow-up and target dates. Status alone is array-valued, so one search can match
 * several status codes at once.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Search fields common to the lead search forms.
 */
public abstract class AbstractLcmLeadSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Getters return the field instance held for the given nested class, so values are read and
   * written through that field's own accessors rather than through setters here.
   */
  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public ContactPerson getContactPerson() {
    return getFieldByClass(ContactPerson.class);
  }

  /**
   * Creation date range: the two bounds are separate fields, so either can be set without the
   * other.
   */
  public CreateDateFrom getCreateDateFrom() {
    return getFieldByClass(CreateDateFrom.class);
  }

  public CreateDateTo getCreateDateTo() {
    return getFieldByClass(CreateDateTo.class);
  }

  /**
   * Follow-up date range, built the same way as the creation range.
   */
  public FollowUpDateFrom getFollowUpDateFrom() {
    return getFieldByClass(FollowUpDateFrom.class);
  }

  public FollowUpDateTo getFollowUpDateTo() {
    return getFieldByClass(FollowUpDateTo.class);
  }

  public LeadNo getLeadNo() {
    return getFieldByClass(LeadNo.class);
  }

  /**
   * RegionaDirector, RegionalLeader and ResponsibleUser are three independent criteria that all
   * take a UserKey.
   */
  public RegionaDirector getRegionaDirector() {
    return getFieldByClass(RegionaDirector.class);
  }

  public RegionalLeader getRegionalLeader() {
    return getFieldByClass(RegionalLeader.class);
  }

  public ResponsibleUser getResponsibleUser() {
    return getFieldByClass(ResponsibleUser.class);
  }

  public Source getSource() {
    return getFieldByClass(Source.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  /**
   * Target date range, again with one field per bound.
   */
  public TargetDateFrom getTargetDateFrom() {
    return getFieldByClass(TargetDateFrom.class);
  }

  public TargetDateTo getTargetDateTo() {
    return getFieldByClass(TargetDateTo.class);
  }

  /**
   * The action and campaign criteria take marketing keys.
   */
  public static class Action extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Campaign extends AbstractValueFieldData<CampaignKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The contact person is searched by PersonKey, while the company takes a CompanyKey.
   */
  public static class ContactPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CreateDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class CreateDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class FollowUpDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class FollowUpDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class LeadNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class RegionaDirector extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class RegionalLeader extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ResponsibleUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Source holds a single code, unlike Status, which holds several.
   */
  public static class Source extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Array-valued, so one search can hold several status codes; a null value and an empty array are
   * different states that any consumer must handle.
   */
  public static class Status extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public static class TargetDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class TargetDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
