/*
 * Builds the query pieces used to search complaints. Entity parts choose the aliased complaint
 * table, or a linking table, and decide how it joins to a company, person or case. Column parts
 * map one composer attribute or one search-form field to a complaint column or expression. Each
 * entity part creates its complaint alias from the shared query builder when it is constructed.
 * Column parts take an entity part as parent and read every column through its getLcmComplaint(),
 * so the parent has to exist before them. Many attributes come in pairs, an attribute part and a
 * form part, that resolve to the same column.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.orm.BsiXComplaintSolution_aliased;
import ch.local.crm.server.persistence.orm.BsiXComplaint_aliased;
import ch.local.crm.shared.complaint.LcmComplaintDataModelItems;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintSearchFormData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedByAttributePart;
import com.drasavo.crm.server.core.common.qb.impl.AbstractLastModifiedOnAttributePart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.process.pcase.CaseToAnyLastItemPartHelper;
import com.drasavo.crm.server.core.process.pcase.ICaseToAnyLastEntityPart;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holds nothing itself: the private constructor prevents instances, and the class only groups the
 * nested parts. Implementing DataModelConstants makes its constants usable without qualification
 * inside the nested classes.
 */
public class LcmComplaintBuilderParts implements DataModelConstants {
  private LcmComplaintBuilderParts() {
  }

  /**
   * Shared base for every part that brings a complaint table into a query, whatever its parent is.
   * It owns the complaint alias and reports the complaint key as the primary attribute. Subclasses
   * add the table clause and, where needed, the join logic.
   */
  public static abstract class AbstractLcmComplaintEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmComplaintEntityPart {
    /**
     * Created once per part instance and never reassigned. The table and every column that this
     * part or its child column parts use are taken from this one alias.
     */
    private final BsiXComplaint_aliased m_lcmComplaint;

    protected AbstractLcmComplaintEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is requested from the builder that super has just stored, so getBuilder() is
      // only usable after the super call.
      m_lcmComplaint = new BsiXComplaint_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public BsiXComplaint_aliased getLcmComplaint() {
      return m_lcmComplaint;
    }

    @Override
    public String getPrimaryAttribute() {
      // Other parts join against this key: the solution join, the company count column and the
      // case helper's additional joins all use it as the complaint side.
      return m_lcmComplaint.key;
    }

  }

  /**
   * Plain complaint part with no parent entity. It selects from the aliased complaint table and,
   * unlike LcmComplaintEntityPart, adds no default filter.
   */
  public static class LcmComplaintBuilderPart extends AbstractLcmComplaintEntityPart<IEntityPart> implements ILcmComplaintEntityPart {
    protected LcmComplaintBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getLcmComplaint().TABLE;
    }
  }

  /**
   * Complaint entity part built for the composer entity. It has no parent, selects from the
   * aliased complaint table and always adds the key filter below to its defaults.
   */
  public static class LcmComplaintEntityPart extends AbstractLcmComplaintEntityPart<IEntityPart> implements ILcmComplaintEntityPart {
    public LcmComplaintEntityPart(IQueryBuilder builder, LcmComplaintDataModelItems.LcmComplaintEntity entity) {
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getLcmComplaint().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      // Calling super first keeps the inherited defaults, and the key condition is added on top of
      // them.
      super.appendPartDefaults(defaults);
      // key "0" is a placeholder row and never a real complaint
      defaults.where(QL.ne(getLcmComplaint().key, "0"));
    }
  }

  /**
   * The Nr attribute resolves to the internal key column. The ComplaintNo parts below read the
   * separate complaintNo column instead.
   */
  public static class LcmComplaintNrAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintNrAttribute> {
    public LcmComplaintNrAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().key;
    }
  }

  public static class LcmComplaintComplaintNoAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintComplaintNoAttribute> {
    public LcmComplaintComplaintNoAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintComplaintNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().complaintNo;
    }
  }

  /**
   * Form parts take their value from a search-form field together with a fixed code passed to the
   * superclass. Attribute parts instead receive composer node data. Most form parts in this class
   * pass 20.
   */
  public static class LcmComplaintComplaintNoFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.ComplaintNo> {
    public LcmComplaintComplaintNoFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.ComplaintNo data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().complaintNo;
    }
  }

  public static class LcmComplaintSubjectAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintSubjectAttribute> {
    public LcmComplaintSubjectAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintSubjectAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().subject;
    }
  }

  public static class LcmComplaintSubjectFieldPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Subject> {
    public LcmComplaintSubjectFieldPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Subject data) {
      // Subject passes 46 rather than the 20 used by most other field parts. The superclass
      // interprets the code.
      super(parent, data, 46);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().subject;
    }
  }

  /**
   * Status attribute and status form part both resolve to statusUid.
   */
  public static class LcmComplaintStatusAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintStatusAttribute> {
    public LcmComplaintStatusAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().statusUid;
    }
  }

  public static class LcmComplaintStatusFieldPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Status> {
    public LcmComplaintStatusFieldPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Status data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().statusUid;
    }
  }

  /**
   * Person form part filters on the complaint's own person column. It is unrelated to the
   * person-to-complaint joins further down.
   */
  public static class LcmComplaintPersonFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Person> {
    public LcmComplaintPersonFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Person data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().person;
    }
  }

  public static class LcmComplaintPersonAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintPersonAttribute> {
    public LcmComplaintPersonAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintPersonAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().person;
    }
  }

  /**
   * Reads the complaint's own amount column. The Amount form part below does not use this column;
   * it sums the amounts of the complaint's solution rows instead, so the two can give different
   * numbers for the same complaint.
   */
  public static class LcmComplaintLegacyAmountAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintLegacyAmountAttribute> {
    public LcmComplaintLegacyAmountAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintLegacyAmountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().amount;
    }
  }

  /**
   * Company form and attribute parts both resolve to the complaint's company column, the same
   * column CompanyToLcmComplaintEntityPart joins on.
   */
  public static class LcmComplaintCompanyFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Company> {
    public LcmComplaintCompanyFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Company data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().company;
    }
  }

  public static class LcmComplaintCompanyAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintCompanyAttribute> {
    public LcmComplaintCompanyAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintCompanyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().company;
    }
  }

  /**
   * Responsible user resolves to responsibleUser. The team parts below use the separate
   * responsibleTeamUid column.
   */
  public static class LcmComplaintResponsibleUserFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.ResponsibleUser> {
    public LcmComplaintResponsibleUserFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.ResponsibleUser data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().responsibleUser;
    }
  }

  public static class LcmComplaintResponsibleUserAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintResponsibleUserAttribute> {
    public LcmComplaintResponsibleUserAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintResponsibleUserAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().responsibleUser;
    }
  }

  public static class LcmComplaintResponsibleTeamFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.ResponsibleTeam> {
    public LcmComplaintResponsibleTeamFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.ResponsibleTeam data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().responsibleTeamUid;
    }
  }

  public static class LcmComplaintResponsibleTeamAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintResponsibleTeamAttribute> {
    public LcmComplaintResponsibleTeamAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintResponsibleTeamAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().responsibleTeamUid;
    }
  }

  /**
   * Issued-by form and attribute parts both resolve to issuedByNr.
   */
  public static class LcmComplaintIssuedByFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.IssuedBy> {
    public LcmComplaintIssuedByFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.IssuedBy data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().issuedByNr;
    }
  }

  public static class LcmComplaintIssuedByAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintIssuedByAttribute> {
    public LcmComplaintIssuedByAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintIssuedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().issuedByNr;
    }
  }

  /**
   * The issued-date attribute and both issued-date range fields read issuedDateStart. No other
   * issued-date column is used in this class.
   */
  public static class LcmComplaintIssuedDateAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintIssuedDateAttribute> {
    public LcmComplaintIssuedDateAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintIssuedDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().issuedDateStart;
    }
  }

  public static class LcmComplaintIssuedDateFromPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.IssuedDateFrom> {
    public LcmComplaintIssuedDateFromPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.IssuedDateFrom data) {
      // From and To are separate parts on the same column that differ only in the code they pass
      // (51 here, 55 for To). Each bound therefore adds its own constraint, independent of the
      // other.
      super(parent, data, 51);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().issuedDateStart;
    }
  }

  public static class LcmComplaintIssuedDateToPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.IssuedDateTo> {
    public LcmComplaintIssuedDateToPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.IssuedDateTo data) {
      super(parent, data, 55);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().issuedDateStart;
    }
  }

  /**
   * Due-date attribute and the due-date From/To parts all resolve to dueDate, following the same
   * 51/55 pattern as the issued-date parts.
   */
  public static class LcmComplaintDueDateAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintDueDateAttribute> {
    public LcmComplaintDueDateAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintDueDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().dueDate;
    }
  }

  public static class LcmComplaintDueDateFromPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.DueDateFrom> {
    public LcmComplaintDueDateFromPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.DueDateFrom data) {
      super(parent, data, 51);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().dueDate;
    }
  }

  public static class LcmComplaintDueDateToPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.DueDateTo> {
    public LcmComplaintDueDateToPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.DueDateTo data) {
      super(parent, data, 55);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().dueDate;
    }
  }

  /**
   * Finished-on attribute and the From/To parts all resolve to evtFinished.
   */
  public static class LcmComplaintFinishedOnAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintFinishedOnAttribute> {
    public LcmComplaintFinishedOnAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintFinishedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().evtFinished;
    }
  }

  public static class LcmComplaintFinishedOnFromPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.FinishedOnDateFrom> {
    public LcmComplaintFinishedOnFromPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.FinishedOnDateFrom data) {
      super(parent, data, 51);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().evtFinished;
    }
  }

  public static class LcmComplaintFinishedOnToPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.FinishedOnDateTo> {
    public LcmComplaintFinishedOnToPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.FinishedOnDateTo data) {
      super(parent, data, 55);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().evtFinished;
    }
  }

  /**
   * Product parts read the product column. The product-type parts below read productTypeUid, a
   * separate column.
   */
  public static class LcmComplaintProductFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Product> {
    public LcmComplaintProductFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Product data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().product;
    }
  }

  public static class LcmComplaintProductAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintProductAttribute> {
    public LcmComplaintProductAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintProductAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().product;
    }
  }

  public static class LcmComplaintProductTypeFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.ProductType> {
    public LcmComplaintProductTypeFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.ProductType data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().productTypeUid;
    }
  }

  public static class LcmComplaintProductTypeAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintProductTypeAttribute> {
    public LcmComplaintProductTypeAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintProductTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().productTypeUid;
    }
  }

  /**
   * Contract form and attribute parts both resolve to the contract column.
   */
  public static class LcmComplaintContractFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Contract> {
    public LcmComplaintContractFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Contract data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().contract;
    }
  }

  public static class LcmComplaintContractAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintContractAttribute> {
    public LcmComplaintContractAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintContractAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().contract;
    }
  }

  /**
   * Invoice form and attribute parts both resolve to the invoice column.
   */
  public static class LcmComplaintInvoiceFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Invoice> {
    public LcmComplaintInvoiceFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Invoice data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().invoice;
    }
  }

  public static class LcmComplaintInvoiceAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintInvoiceAttribute> {
    public LcmComplaintInvoiceAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintInvoiceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().invoice;
    }
  }

  /**
   * Cause parts read complaintCauseUid, while the causer parts below read causerUid. The two are
   * different columns.
   */
  public static class LcmComplaintCauseFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Cause> {
    public LcmComplaintCauseFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Cause data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().complaintCauseUid;
    }
  }

  public static class LcmComplaintCauseAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintCauseAttribute> {
    public LcmComplaintCauseAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintCauseAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().complaintCauseUid;
    }
  }

  public static class LcmComplaintCauserFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Causer> {
    public LcmComplaintCauserFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Causer data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().causerUid;
    }
  }

  public static class LcmComplaintCauserAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintCauserAttribute> {
    public LcmComplaintCauserAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintCauserAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().causerUid;
    }
  }

  /**
   * Filters complaints by their solution rows. It joins the solution table itself instead of
   * reading a column of the complaint alias.
   */
  public static class LcmComplaintSolutionFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Solution> {
    /**
     * The solution alias belongs to this part alone. Both the join and the column refer to it.
     */
    private final BsiXComplaintSolution_aliased m_complaintSolution;

    public LcmComplaintSolutionFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Solution data) {
      // Passes 24, a code no other part in this class uses.
      super(parent, data, 24);
      m_complaintSolution = new BsiXComplaintSolution_aliased(getBuilder().newAlias("cs"));
    }

    protected CharSequence columnClause() {
      // The column belongs to the joined solution alias, so it only resolves when the join added
      // in createConstraints() is part of the query.
      return m_complaintSolution.complaintSolutionUid;
    }

    @Override
    public IContribution createConstraints() {
      // The inherited constraints are built first and the solution join is added to the same
      // contribution before it is returned.
      IContribution constraints = super.createConstraints();
      // Links each solution to its complaint through the parent's primary attribute, the complaint
      // key. A complaint with three solutions joins three rows, and any one of them can match the
      // field value.
      constraints.join(m_complaintSolution.TABLE, QL.eq(m_complaintSolution.complaintKey, getParent().getPrimaryAttribute()));
      return constraints;
    }
  }

  /**
   * Filters on the total solution amount per complaint. It uses a correlated subquery instead of a
   * join, so each complaint row yields exactly one value.
   */
  public static class LcmComplaintAmountFormPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Amount> {

    private final BsiXComplaintSolution_aliased m_complaintSolution;

    public LcmComplaintAmountFormPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Amount data) {
      super(parent, data, 20);
      // This alias is only used inside the subquery built by columnClause(); no join is added for
      // it.
      m_complaintSolution = new BsiXComplaintSolution_aliased(getBuilder().newAlias("cs"));
    }

    /**
     * Example: a complaint with solution amounts 120 and 30 yields 150. With no solution rows SUM
     * gives NULL, and coalesce turns it into 0, so a search for 0 also finds complaints without
     * solutions. The subquery is correlated through the parent's complaint key.
     */
    protected CharSequence columnClause() {
      // sum of all solution amounts of the complaint, 0 if there is none
      return QL.coalesce(
          QL.select(QL.sum(m_complaintSolution.amount))
              .from(m_complaintSolution.TABLE)
              .where(QL.eq(m_complaintSolution.complaintKey, getParent().getLcmComplaint().key)),
          "0");
    }
  }

  /**
   * Description attribute resolves to the description column. It has no matching form part.
   */
  public static class LcmComplaintDescriptionAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintDescriptionAttribute> {
    public LcmComplaintDescriptionAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintDescriptionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().description;
    }
  }

  /**
   * Category attribute and category form part both read the complaintCategory column directly.
   */
  public static class LcmComplaintCategoryUidAttributePart extends AbstractColumnPartByAttribute<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintCategoryUidAttribute> {
    public LcmComplaintCategoryUidAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintCategoryUidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().complaintCategory;
    }
  }

  public static class LcmComplaintCategoryUidFieldPart extends AbstractColumnPartByField<ILcmComplaintEntityPart, LcmComplaintSearchFormData.Category> {
    public LcmComplaintCategoryUidFieldPart(ILcmComplaintEntityPart parent, LcmComplaintSearchFormData.Category data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmComplaint().complaintCategory;
    }
  }

  /**
   * Defines no columnClause(); AbstractCategoryAttributePart supplies the column logic from the
   * parent.
   */
  public static class LcmComplaintCategoryAttributePart extends AbstractCategoryAttributePart<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintCategoryAttribute> {
    public LcmComplaintCategoryAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * Combines the joined-part contract under a company parent with access to the complaint alias.
   * The count attribute below requires this type as its parent, so it only works under the company
   * join.
   */
  public static interface ICompanyToLcmComplaintEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmComplaintEntityPart {
  }

  /**
   * Reaches from a company to its complaints. The complaint table is joined through
   * joinConstraint(), not through a many-to-one attribute.
   */
  public static class CompanyToLcmComplaintEntityPart extends AbstractLcmComplaintEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToLcmComplaintEntityPart {
    public CompanyToLcmComplaintEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmComplaintDataModelItems.CompanyLcmComplaintEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * One company can have many complaints, so this join is reported as one-to-many.
     */
    public boolean isOneToMany() {
      return true;
    }

    protected CharSequence tableClause() {
      return getLcmComplaint().TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return null; // join and where condition are appended by joinConstraint()
    }

    /**
     * Example: a company with primary key 42 joins every complaint whose company column is 42,
     * except the row with key "0". The same key exclusion appears in LcmComplaintEntityPart
     * defaults.
     */
    public QL.ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getPrimaryAttribute(), getLcmComplaint().company),
          QL.ne(getLcmComplaint().key, "0")
      );
    }

  }

  /**
   * Count attribute for complaints reached from a company.
   */
  public static class CompanyToLcmComplaintCountAttributePart extends AbstractColumnPartByAttribute<ICompanyToLcmComplaintEntityPart, LcmComplaintDataModelItems.CompanyLcmComplaintCountAttribute> {
    public CompanyToLcmComplaintCountAttributePart(ICompanyToLcmComplaintEntityPart parent, LcmComplaintDataModelItems.CompanyLcmComplaintCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Uses the joined complaint's key, so each joined complaint row contributes one non-null
      // value to whatever the attribute computes.
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Same shape as ICompanyToLcmComplaintEntityPart, but for a person parent.
   */
  public static interface IPersonToLcmComplaintEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmComplaintEntityPart {
  }

  /**
   * Reaches from a person to the complaints whose person column points at them. Apart from the
   * parent and the column, it works the same way as the company join.
   */
  public static class PersonToLcmComplaintEntityPart extends AbstractLcmComplaintEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToLcmComplaintEntityPart {
    public PersonToLcmComplaintEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmComplaintDataModelItems.PersonLcmComplaintEntity entity) {
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return true;
    }

    protected CharSequence tableClause() {
      return getLcmComplaint().TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return null; // join and where condition are appended by joinConstraint()
    }

    /**
     * Matches the person's primary attribute against the complaint's person column and excludes
     * key "0".
     */
    public QL.ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getPrimaryAttribute(), getLcmComplaint().person),
          QL.ne(getLcmComplaint().key, "0")
      );
    }

  }

  /**
   * A separate type from IPersonToLcmComplaintEntityPart, so parts can be attached to this
   * company-based route specifically.
   */
  public static interface IPersonCompanyToLcmComplaintEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmComplaintEntityPart {
  }

  /**
   * Reaches from a person to the complaints of the companies linked to that person. The path runs
   * person, then company-person link row, then complaints whose company matches the link.
   */
  public static class PersonCompanyToLcmComplaintEntityPart extends AbstractLcmComplaintEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonCompanyToLcmComplaintEntityPart {
    /**
     * The link alias is this part's base table; the complaint alias from the superclass is joined
     * onto it.
     */
    private final BsiCompanyPerson_aliased m_companyPerson;

    public PersonCompanyToLcmComplaintEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmComplaintDataModelItems.PersonCompanyLcmComplaintEntity entity) {
      super(parent.getBuilder(), parent);
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
    }

    public boolean isOneToMany() {
      return true;
    }

    protected CharSequence tableClause() {
      // The base table is the company-person link, not the complaint table, so joinConstraint()
      // can attach it to the person first.
      return m_companyPerson.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Joins the complaint table with the join type supplied by the caller, matching each link
      // row's company to the complaint's company. A person linked to two companies picks up the
      // complaints of both.
      contrib.join(
          joinType,
          getLcmComplaint().TABLE,
          QL.eq(getLcmComplaint().company, m_companyPerson.companyKey)
      );
      // Inherited additional joins are appended after the complaint join.
      super.additionalJoins(contrib, joinType);
    }

    public CharSequence manyToOneJoinAttribute() {
      return null; // join and where condition are appended by joinConstraint()
    }

    public QL.ICondition joinConstraint() {
      // Links the link table to the parent's person alias key directly, rather than to
      // getPrimaryAttribute().
      return QL.eq(m_companyPerson.personKey, getParent().getPerson().key);
    }

  }

  /**
   * Last-modified-on is computed entirely by the superclass from the string passed in. The
   * last-modified-by part below passes the same string, so both read from the same source.
   */
  public static class LcmComplaintLastModifiedOnAttributePart extends AbstractLastModifiedOnAttributePart<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintLastModifiedOnAttribute> {
    public LcmComplaintLastModifiedOnAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintLastModifiedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiXComplaintChange");
    }
  }

  public static class LcmComplaintLastModifiedByAttributePart extends AbstractLastModifiedByAttributePart<ILcmComplaintEntityPart, LcmComplaintDataModelItems.LcmComplaintLastModifiedByAttribute> {
    public LcmComplaintLastModifiedByAttributePart(ILcmComplaintEntityPart parent, LcmComplaintDataModelItems.LcmComplaintLastModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data, "BsiXComplaintChange");
    }
  }

  /**
   * Reaches from a case to its linked complaint. Every structural decision is handed to a
   * CaseToAnyLastItemPartHelper built on the parent case part.
   */
  public static class CaseToLinkedComplaintEntityPart extends AbstractLcmComplaintEntityPart<CaseBuilderParts.ICaseEntityPart> implements ICaseToAnyLastEntityPart {
    /**
     * Created from the parent in the constructor and kept for the part's lifetime. Every
     * join-related method below calls into it.
     */
    private final CaseToAnyLastItemPartHelper m_helper;

    public CaseToLinkedComplaintEntityPart(CaseBuilderParts.ICaseEntityPart parent, LcmComplaintDataModelItems.CaseLinkedComplaintEntity entity) {
      super(parent.getBuilder(), parent);
      m_helper = new CaseToAnyLastItemPartHelper(parent);
    }

    public boolean isOneToMany() {
      // One-to-many or not is decided by the helper, not fixed here as in the company and person
      // joins.
      return m_helper.isOneToMany();
    }

    protected CharSequence tableClause() {
      return m_helper.tableClause();
    }

    public CharSequence manyToOneJoinAttribute() {
      return m_helper.manyToOneJoinAttribute();
    }

    public QL.ICondition joinConstraint() {
      // The complaint key descriptor tells the helper which kind of linked item to constrain on.
      // The same descriptor is passed in additionalJoins().
      return m_helper.joinConstraint(LcmComplaintKey.DESCRIPTOR);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The helper receives this part's complaint table and key so it can join the complaint onto
      // the case side. Its joins are added before the inherited ones.
      m_helper.additionalJoins(contrib, joinType, getLcmComplaint().TABLE, getPrimaryAttribute(), LcmComplaintKey.DESCRIPTOR);
      super.additionalJoins(contrib, joinType);
    }

    /**
     * Exposes the helper's case step item alias, which ICaseToAnyLastEntityPart requires.
     */
    public BsiCaseStepItem_aliased getCaseStepItem() {
      return m_helper.getCaseStepItem();
    }

  }

  /**
   * The single accessor every column part in this class relies on. Any entity part implementing it
   * can serve as parent for these columns.
   */
  public static interface ILcmComplaintEntityPart extends IEntityPart {
    BsiXComplaint_aliased getLcmComplaint();
  }
}
