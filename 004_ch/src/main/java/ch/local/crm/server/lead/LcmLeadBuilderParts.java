/*
 * Supplies the building blocks a composer-style query builder uses to search and display leads.
 * Entity parts each hold their own aliased lead table. Joined entity parts link that table to a
 * parent person or company part through the lead's contact person key or customer company key.
 * Attribute and form parts plug into a lead entity part and read columns from its alias via
 * getParent().getLcmLead(). Some of them add their own joins to action, address or code tables, or
 * build constraints themselves: status search expands child codes, and reaction time comes from a
 * subquery over lead change rows.
 */
package ch.local.crm.server.lead;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.castDouble;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.min;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.timestampdiff;

import ch.local.crm.server.persistence.orm.BsiXLeadChange_aliased;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.shared.lead.AbstractLcmLeadSearchFormData;
import ch.local.crm.shared.lead.LcmLeadDataModelItems;
import ch.local.crm.shared.lead.LcmLeadStatusCodeType;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.configuration.code.ChangeCodeType;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Never instantiated; serves only as a namespace for the nested part types, and implements
 * DataModelConstants so those constants can be used unqualified inside it.
 */
@SuppressWarnings("deprecation")
public class LcmLeadBuilderParts implements DataModelConstants {

  /**
   * Private so the holder class itself can never be created; only its static nested types are
   * meant to be used.
   */
  private LcmLeadBuilderParts() {
  }

  /**
   * Common view of every lead entity part, so attribute and form parts typed on this interface can
   * reach the lead table alias no matter which root or joined entity they hang under.
   */
  public interface ILcmLeadEntityPart extends IEntityPart {
    BsiXLead_aliased getLcmLead();
  }

  @SuppressWarnings("unchecked")
  public static abstract class AbstractLcmLeadEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmLeadEntityPart {
    /**
     * Field initializers run after the superclass constructor returns, so getBuilder() is only
     * called once the builder handed to super(builder, parent) is in place. Each instance asks the
     * builder for its own alias based on "lead", letting several lead parts appear in one query
     * without their columns colliding.
     */
    private final BsiXLead_aliased m_lcmLead = new BsiXLead_aliased(getBuilder().newAlias("lead"));

    protected AbstractLcmLeadEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiXLead_aliased getLcmLead() {
      return m_lcmLead;
    }

    @Override
    public String getPrimaryAttribute() {
      // The lead key is the column other parts use to join to this entity, e.g. when a child part
      // compares getParent().getPrimaryAttribute() with one of its own columns.
      return m_lcmLead.key;
    }

    /**
     * Default table clause; subclasses override it but return the same aliased table, so the
     * result is the same either way.
     */
    protected CharSequence tableClause() {
      return m_lcmLead.TABLE;
    }

  }

  /**
   * Root lead part: the parent argument is not forwarded, super receives null, so this part has no
   * parent entity to join against.
   */
  public static class LcmLeadBuilderPart extends AbstractLcmLeadEntityPart<IEntityPart> implements ILcmLeadEntityPart {

    @SuppressWarnings("unchecked")
    protected LcmLeadBuilderPart(IQueryBuilder builder, IEntityPart parent) {
     super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmLead().TABLE;
    }
    
  }
  
  /**
   * Lead part used for the top-level lead entity of the data model; like the builder part above it
   * is created with a null parent, and the entity argument is not used by the constructor.
   */
  public static class LcmLeadEntityPart extends AbstractLcmLeadEntityPart<IEntityPart> implements ILcmLeadEntityPart {

    @SuppressWarnings("unchecked")
    public LcmLeadEntityPart(IQueryBuilder builder, LcmLeadDataModelItems.LcmLeadEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmLead().TABLE;
    }
    
    @Override
    protected void appendPartDefaults(IContribution defaults) {
      // Calling super first keeps the inherited default contributions, and the filter below is
      // added on top of them.
      super.appendPartDefaults(defaults);
      
      // Every query built on this entity excludes the lead row whose key equals "0"; joined lead
      // parts below do not add this filter.
      defaults.where(ne(getLcmLead().key, "0"));
    }
  }

  /**
   * Marker type combining the joined-entity contract, with a person part as parent, and the lead
   * entity contract, so lead attribute parts also work when reached from a person.
   */
  public interface ILcmPersonToLcmLeadEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmLeadEntityPart {
  }

  /**
   * A person can be contact person on many leads, hence the one-to-many flag below; the link
   * column lives on the lead side, not on the person.
   */
  public static class LcmPersonToLcmLeadEntityPart extends AbstractLcmLeadEntityPart<PersonBuilderParts.IPersonEntityPart> implements ILcmPersonToLcmLeadEntityPart {

    @SuppressWarnings("unchecked")
    public LcmPersonToLcmLeadEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmLeadDataModelItems.LcmPersonLeadEntity entity) {
      // The builder is taken from the person parent so the lead alias is created in the same query
      // as the person's tables.
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return true;
    }

    /**
     * Returns null because no single many-to-one column is used; the relation is expressed
     * entirely by joinConstraint().
     */
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }
    
    public ICondition joinConstraint() {
      // Joins on person primary attribute = lead.contactPersonKey; and() wraps this single
      // condition so further terms could be appended in the same shape.
      return and(eq(getParent().getPrimaryAttribute(), getLcmLead().contactPersonKey));
    }

  }

  public interface ILcmCompanyToLcmLeadEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmLeadEntityPart {
  }

  /**
   * Same pattern as the person join, but a company reaches its leads through the lead's customer
   * company key.
   */
  public static class LcmCompanyToLcmLeadEntityPart extends AbstractLcmLeadEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ILcmCompanyToLcmLeadEntityPart {

    @SuppressWarnings("unchecked")
    public LcmCompanyToLcmLeadEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmLeadDataModelItems.LcmCompanyLeadEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return true;
    }

    public CharSequence manyToOneJoinAttribute() {
      return null;
    }
    
    public ICondition joinConstraint() {
      // Joins on company primary attribute = lead.customerCompanyKey.
      return and(eq(getParent().getPrimaryAttribute(), getLcmLead().customerCompanyKey));
    }

  }
  
  /**
   * The campaign is not stored on the lead itself; it is read from the action table, reached
   * through the lead's action key.
   */
  public static class LcmLeadCampaignAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadCampaignAttribute> {
    /**
     * Separate action alias per attribute part, so two campaign attributes in one query each get
     * their own join.
     */
    private final BsiAction_aliased m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
    
    public LcmLeadCampaignAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadCampaignAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Column refers to the joined action alias, so it is only valid together with the join added
     * in createConstraints() or createColumns().
     */
    protected CharSequence columnClause() {
      return m_action.campaignKey;
    }
    
    @Override
    public IContribution createConstraints() {
      IContribution contribution = super.createConstraints();
      
      // Left outer join keeps leads that have no action; for them the campaign column is null
      // instead of the lead being dropped from the result.
      contribution.join(JoinType.LEFT_OUTER_JOIN, m_action.TABLE, eq(getParent().getLcmLead().actionKey, m_action.key));
      
      return contribution;
    }
    
    @Override
    public IContribution createColumns() {
      // The same join is added here as well, because column output and constraints are built as
      // separate contributions and each needs the action table to resolve campaignKey.
      IContribution contribution = super.createColumns();
      
      contribution.join(JoinType.LEFT_OUTER_JOIN, m_action.TABLE, eq(getParent().getLcmLead().actionKey, m_action.key));
      
      return contribution;
    }
    
  }

  /**
   * Shared logic for e-mail, phone, fax and mobile: each lead holds a separate address key per
   * channel, and the subclass picks which key is joined to the address table to read its channel
   * value.
   */
  public static abstract class AbstractLcmLeadElectronicAddressAttributePart<T extends AbstractCoreDataModelAttribute> extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, T> {
    /**
     * Own address alias per part instance, so e.g. e-mail and phone attributes used together each
     * join their own address row.
     */
    private final BsiAddress_aliased m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));

    public AbstractLcmLeadElectronicAddressAttributePart(ILcmLeadEntityPart parent, T attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return m_address.channelValue;
    }

    @Override
    public IContribution createConstraints() {
      IContribution contribution = super.createConstraints();
      
      // Left outer join so leads without an address for this channel still match; the channel
      // value is then null.
      contribution.join(JoinType.LEFT_OUTER_JOIN, m_address.TABLE, eq(getAddressKey(), m_address.key));
      
      return contribution;
    }

    /**
     * Package-private abstract hook: subclasses must live in this package. Its result is used as
     * the left side of the address join in both createConstraints() and createColumns().
     */
    abstract CharSequence getAddressKey();
    
    @Override
    public IContribution createColumns() {
      IContribution contribution = super.createColumns();
      
      // Repeated for the column contribution for the same reason as in the campaign part: columns
      // and constraints each need the join to resolve the address column.
      contribution.join(JoinType.LEFT_OUTER_JOIN, m_address.TABLE, eq(getAddressKey(), m_address.key));
      
      return contribution;
    }

  }

  public static class LcmLeadEmailAttributePart extends AbstractLcmLeadElectronicAddressAttributePart<LcmLeadDataModelItems.LcmLeadEmailAttribute> {

    public LcmLeadEmailAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadEmailAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
    
    @Override
    CharSequence getAddressKey() {
      // Selects the e-mail address key, so the join reads the lead customer's e-mail address row.
      return getParent().getLcmLead().customerEmailAddressKey;
    }

  }

  public static class LcmLeadPhoneAttributePart extends AbstractLcmLeadElectronicAddressAttributePart<LcmLeadDataModelItems.LcmLeadPhoneAttribute> {

    public LcmLeadPhoneAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadPhoneAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
    
    @Override
    CharSequence getAddressKey() {
      // Selects the phone address key for the shared address join.
      return getParent().getLcmLead().customerPhoneAddressKey;
    }

  }

  public static class LcmLeadFaxAttributePart extends AbstractLcmLeadElectronicAddressAttributePart<LcmLeadDataModelItems.LcmLeadFaxAttribute> {

    public LcmLeadFaxAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadFaxAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
    
    @Override
    CharSequence getAddressKey() {
      // Selects the fax address key for the shared address join.
      return getParent().getLcmLead().customerFaxAddressKey;
    }

  }

  public static class LcmLeadMobileAttributePart extends AbstractLcmLeadElectronicAddressAttributePart<LcmLeadDataModelItems.LcmLeadMobileAttribute> {

    public LcmLeadMobileAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadMobileAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    CharSequence getAddressKey() {
      // Selects the mobile address key for the shared address join.
      return getParent().getLcmLead().customerMobileAddressKey;
    }

  }
  
  /**
   * Exposes the raw action key of the lead, as opposed to the campaign part, which follows the key
   * into the action table.
   */
  public static class LcmLeadActionAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadActionAttribute> {

    public LcmLeadActionAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadActionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().actionKey;
    }
    
  }
  
  /**
   * Uses the lead's primary key column as the attribute value.
   */
  public static class LcmLeadNrAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadNrAttribute> {

    public LcmLeadNrAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().key;
    }
    
  }
  
  /**
   * Reads the lead number column, distinct from the technical key used by LcmLeadNrAttributePart.
   */
  public static class LcmLeadLeadNoAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadLeadNoAttribute> {

    public LcmLeadLeadNoAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadLeadNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().leadNo;
    }
    
  }
  
  /**
   * Search-form counterpart of the lead-number attribute; the value 20 passed to the superclass
   * selects how the field value is compared, and is handled entirely by AbstractColumnPartByField.
   */
  public static class LcmLeadLeadNoFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.LeadNo> {

    public LcmLeadLeadNoFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.LeadNo data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().leadNo;
    }
    
  }

  /**
   * Reports the parent status code of a lead's status, falling back to the status itself when it
   * has no parent.
   */
  public static class LcmLeadParentStatusAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadParentStatusAttribute> {
    /**
     * Alias for the code table row describing the lead's current status.
     */
    private final BsiUc_aliased m_uc = new BsiUc_aliased(getBuilder().newAlias("uc"));

    public LcmLeadParentStatusAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadParentStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Example: a status whose code row has parentUid 0 yields the lead's own statusUid; a status
      // whose row has parentUid 17 yields 17. If the left outer join finds no code row, parentUid
      // is null, NULL = 0 is not true in SQL, and the otherwise branch returns that null.
      return caseWhen().
          when(eq(m_uc.parentUid, 0L), getParent().getLcmLead().statusUid).
          otherwise(m_uc.parentUid);
    }

    @Override
    public IContribution createConstraints() {
      IContribution contribution = super.createConstraints();
      
      // Joins the code row by the lead's status uid; left outer so leads whose status has no code
      // row are not lost.
      contribution.leftOuterJoin(m_uc.TABLE, eq(m_uc.key, getParent().getLcmLead().statusUid));
      
      return contribution;
    }
    
    @Override
    public IContribution createColumns() {
      IContribution contribution = super.createColumns();

      // Needed again for the column contribution, since columnClause() refers to the code alias.
      contribution.leftOuterJoin(m_uc.TABLE, eq(m_uc.key, getParent().getLcmLead().statusUid));

      return contribution;
    }
    
  }

  public static class LcmLeadStatusAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadStatusAttribute> {

    public LcmLeadStatusAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().statusUid;
    }

  }
  
  /**
   * Status search that matches a chosen status and every child status under it in the status code
   * hierarchy.
   */
  public static class LcmLeadStatusFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.Status> {

    public LcmLeadStatusFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.Status data) {
      // The 0 given to the superclass is not used by the custom createConstraints() below, which
      // builds its own condition.
      super(parent, data, 0);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().statusUid;
    }
    
    @Override
    public IContribution createConstraints() {
      // Does not call super.createConstraints(), so this IN clause is the only constraint this
      // part contributes. The form value must be non-null, or the for-each throws
      // NullPointerException.
      List<Uid> allCodes = new ArrayList<Uid>();
      for (Uid uid : getData().getValue()) {
        allCodes.add(uid);
        // The code service is looked up once per selected uid. Example: selecting A with children
        // A1 and A2 yields [A, A1, A2]; selecting both A and A1 lists A1 twice, which leaves the
        // IN result unchanged.
        List<Uid> childCodes = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(LcmLeadStatusCodeType.class, uid);
        
        allCodes.addAll(childCodes);
      }
      
      // The uid list is registered as a list bind on the builder and matched against the lead
      // status column with IN, so the values are bound rather than written into the SQL text.
      return contribution().where(in(getParent().getLcmLead().statusUid, getBuilder().getBinds().setList(allCodes, Uid.class)));
    }

  }
  
  /**
   * Reads the lead's source code uid directly.
   */
  public static class LcmLeadSourceAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadSourceAttribute> {

    public LcmLeadSourceAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadSourceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().sourceUid;
    }

  }
  
  /**
   * Form filter on the source uid; the comparison is chosen by the 20 handed to the superclass.
   */
  public static class LcmLeadSourceFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.Source> {

    public LcmLeadSourceFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.Source data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().sourceUid;
    }

  }
  
  /**
   * Attribute over the lead's creation timestamp.
   */
  public static class LcmLeadCreateDateAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadCreateDateAttribute> {

    public LcmLeadCreateDateAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadCreateDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().evtCreate;
    }
    
  }
  
  /**
   * Lower bound of a creation date range: this part and the To part below share the column and
   * differ only in the comparison value passed to the superclass (51 here, 55 there).
   */
  public static class LcmLeadCreateDateFromFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.CreateDateFrom> {

    public LcmLeadCreateDateFromFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.CreateDateFrom data) {
      super(parent, data, 51);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().evtCreate;
    }
    
  }
  
  /**
   * Upper bound of the creation date range; with the From part both bounds apply to the same
   * evtCreate column.
   */
  public static class LcmLeadCreateDateToFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.CreateDateTo> {

    public LcmLeadCreateDateToFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.CreateDateTo data) {
      super(parent, data, 55);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().evtCreate;
    }
    
  }
  
  /**
   * Exposes the key of the user who created the lead; the reaction time helper below also compares
   * change rows against this column.
   */
  public static class LcmLeadCreatorAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadCreatorAttribute> {

    public LcmLeadCreatorAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadCreatorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().createdByUserKey;
    }
    
  }
  
  /**
   * Attribute over the follow-up timestamp.
   */
  public static class LcmLeadFollowUpDateAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadFollowUpDateAttribute> {

    public LcmLeadFollowUpDateAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadFollowUpDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().evtFollowUp;
    }
    
  }
  
  /**
   * From/To pair for the follow-up date, built the same way as the creation date pair (51 and 55).
   */
  public static class LcmLeadFollowUpDateFromFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.FollowUpDateFrom> {

    public LcmLeadFollowUpDateFromFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.FollowUpDateFrom data) {
      super(parent, data, 51);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().evtFollowUp;
    }
    
  }
  
  /**
   * Upper bound of the follow-up date range.
   */
  public static class LcmLeadFollowUpDateToFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.FollowUpDateTo> {

    public LcmLeadFollowUpDateToFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.FollowUpDateTo data) {
      super(parent, data, 55);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().evtFollowUp;
    }
    
  }
  
  /**
   * Attribute over the target date.
   */
  public static class LcmLeadTargetDateAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadTargetDateAttribute> {

    public LcmLeadTargetDateAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadTargetDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().evtTarget;
    }
    
  }
  
  /**
   * From/To pair for the target date, following the same 51/55 pattern.
   */
  public static class LcmLeadTargetDateFromFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.TargetDateFrom> {

    public LcmLeadTargetDateFromFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.TargetDateFrom data) {
      super(parent, data, 51);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().evtTarget;
    }
    
  }
  
  /**
   * Upper bound of the target date range.
   */
  public static class LcmLeadTargetDateToFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.TargetDateTo> {

    public LcmLeadTargetDateToFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.TargetDateTo data) {
      super(parent, data, 55);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().evtTarget;
    }
    
  }
  
  /**
   * Exposes the free-text notes column.
   */
  public static class LcmLeadNotesAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadNotesAttribute> {

    public LcmLeadNotesAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadNotesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
    
    protected CharSequence columnClause() {
      return getParent().getLcmLead().notes;
    }
    
  }
  
  /**
   * Form filter on the responsible user key; the attribute part below reads the same column for
   * composer queries.
   */
  public static class LcmLeadResponsibleUserFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.ResponsibleUser> {

    public LcmLeadResponsibleUserFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.ResponsibleUser data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().responsibleUserKey;
    }

  }
  
  /**
   * Composer attribute for the responsible user key.
   */
  public static class LcmLeadResponsibleAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadResponsibleAttribute> {

    public LcmLeadResponsibleAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadResponsibleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().responsibleUserKey;
    }

  }
  
  /**
   * Form filter on the region leader user key.
   */
  public static class LcmLeaRegionalLeaderFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.RegionalLeader> {

    public LcmLeaRegionalLeaderFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.RegionalLeader data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().regionLeaderUserKey;
    }

  }
  
  /**
   * Composer attribute for the region leader user key.
   */
  public static class LcmLeadRegionLeaderAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadRegionLeaderAttribute> {

    public LcmLeadRegionLeaderAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadRegionLeaderAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().regionLeaderUserKey;
    }

  }
  
  /**
   * Form filter on the region director user key.
   */
  public static class LcmLeadRegionalDirectorFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.RegionaDirector> {

    public LcmLeadRegionalDirectorFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.RegionaDirector data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().regionDirectorUserKey;
    }

  }
  
  /**
   * Composer attribute for the region director user key.
   */
  public static class LcmLeadRegionDirectorAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadRegionDirectorAttribute> {

    public LcmLeadRegionDirectorAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadRegionDirectorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().regionDirectorUserKey;
    }

  }
  
  /**
   * Filters on the customer company key stored on the lead; it adds no join to the company table.
   */
  public static class LcmLeadCompanyFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.Company> {

    public LcmLeadCompanyFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.Company data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().customerCompanyKey;
    }

  }
  
  /**
   * Filters on the contact person key stored on the lead.
   */
  public static class LcmLeadContactPersonFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.ContactPerson> {

    public LcmLeadContactPersonFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.ContactPerson data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmLead().contactPersonKey;
    }

  }
  
  /**
   * Form filter on campaign, which, as in the campaign attribute part, has to reach the action
   * table to find the campaign key.
   */
  public static class LcmLeadCampaignFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.Campaign> {
    private final BsiAction_aliased m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
    
    public LcmLeadCampaignFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.Campaign data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return m_action.campaignKey;
    }
    
    @Override
    public IContribution createConstraints() {
      IContribution contribution = super.createConstraints();
      
      // Uses the join overload without a JoinType, unlike the LEFT_OUTER_JOIN in
      // LcmLeadCampaignAttributePart. Only constraints get the join, since this form part defines
      // no column contribution.
      contribution.join(m_action.TABLE, eq(m_action.key, getParent().getLcmLead().actionKey));
      
      return contribution;
    }

  }
  
  /**
   * Filters directly on the lead's action key, so no join is needed.
   */
  public static class LcmLeadActionFormPart extends AbstractColumnPartByField<ILcmLeadEntityPart, AbstractLcmLeadSearchFormData.Action> {
    
    public LcmLeadActionFormPart(ILcmLeadEntityPart parent, AbstractLcmLeadSearchFormData.Action data) {
      super(parent, data, 20);
    }
    
    protected CharSequence columnClause() {
      return getParent().getLcmLead().actionKey;
    }
    
  }
  
  /**
   * All behaviour, including any joins, comes from AbstractCategoryAttributePart; this type only
   * fixes the parent and attribute types.
   */
  public static class LcmLeadCategoryAttributePart extends AbstractCategoryAttributePart<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadCategoryAttribute> {
    
    public LcmLeadCategoryAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
    
  }
  
  /**
   * Reads the rejection reason code uid of the lead.
   */
  public static class LcmLeadRejectionReasonAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadRejectionReasonAttribute> {
    
    public LcmLeadRejectionReasonAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadRejectionReasonAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
    
    protected CharSequence columnClause() {
      return getParent().getLcmLead().rejectionReasonUid;
    }
    
  }
  
  /**
   * Reads the status the lead had before it was lost, as a code uid.
   */
  public static class LcmLeadStatusbeforeLostAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadStatusBeforeLostAttribute> {
    
    public LcmLeadStatusbeforeLostAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadStatusBeforeLostAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
    
    protected CharSequence columnClause() {
      return getParent().getLcmLead().statusBeforeLostUid;
    }
    
  }
  
  /**
   * Computed attribute: the value comes from a correlated subquery over the lead change table, not
   * from a stored lead column.
   */
  public static class LcmLeadReactionTimeAttributePart extends AbstractColumnPartByAttribute<ILcmLeadEntityPart, LcmLeadDataModelItems.LcmLeadReactionTimeAttribute> {
    /**
     * Alias for the change table used inside the subquery; it belongs to this part, so each
     * reaction time attribute builds its own subquery.
     */
    private final BsiXLeadChange_aliased m_leadChange = new BsiXLeadChange_aliased(getBuilder().newAlias("lc"));
      
    public LcmLeadReactionTimeAttributePart(ILcmLeadEntityPart parent, LcmLeadDataModelItems.LcmLeadReactionTimeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
    
    protected CharSequence columnClause() {
      // Delegates to the static helper with this builder's binds, so the change-code bind the
      // helper registers belongs to the same query.
      return getReactionTimeInDays(getParent().getLcmLead(), m_leadChange, getBuilder().getBinds());
    }
    
  }
  
  /**
   * Public and static so other query code can compute the same value. It takes the earliest change
   * time of this lead, ignoring changes made by the lead's creator and changes with the registered
   * change code, and measures the difference to the creation timestamp, cast to double. With no
   * qualifying change row, MIN returns null and the whole expression is null.
   */
  public static CharSequence getReactionTimeInDays(BsiXLead_aliased lead, BsiXLeadChange_aliased leadChange, CoreBinds binds) {
    return castDouble(timestampdiff(select(min(leadChange.evtChange)).
        from(leadChange.TABLE).
        where(eq(leadChange.itemKey, lead.key),
            ne(leadChange.changeUserKey, lead.createdByUserKey),
            ne(leadChange.changeUid, binds.setUid(ChangeCodeType.RegisteredCode.UID))),
        lead.evtCreate));
  }
  
}
