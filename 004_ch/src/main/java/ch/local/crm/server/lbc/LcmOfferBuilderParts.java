/*
 * Maps offer search criteria onto SQL for a query builder, with one nested class per searchable
 * item. An offer entity part owns the aliased offer table and hands it out through getLcmOffer.
 * Every column part is built with such an entity part as its parent and returns one column of that
 * alias from columnClause, so all criteria under one entity part refer to the same table alias.
 * Attribute parts take composer attribute data, and form parts take a search form field plus an
 * integer that is passed unchanged to their base class. The case number part alone brings a second
 * table, joined to the offer through the offer's case key.
 */
package ch.local.crm.server.lbc;

import ch.local.crm.server.persistence.orm.BsiXOffer_aliased;
import ch.local.crm.shared.lbc.LcmOfferDataModelItems;
import ch.local.crm.shared.lbc.LcmOfferSearchFormData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder of the nested part classes; the private constructor keeps it from being instantiated.
 */
public class LcmOfferBuilderParts implements DataModelConstants{

  private LcmOfferBuilderParts(){
  }

  /**
   * Base for entity parts over the offer table. It creates the offer alias once per instance and
   * serves it both as the table clause and, through the alias's key column, as the primary
   * attribute.
   */
  public static abstract class AbstractLcmOfferEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmOfferEntityPart {

    /**
     * Set once in the constructor and read by every column part whose parent is this instance, so
     * conditions from different criteria all qualify their columns with this one alias.
     */
    private final BsiXOffer_aliased m_lcmOffer;

    protected AbstractLcmOfferEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // This has to follow the super call, because the alias is requested from the builder that
      // was handed to the base class; the alias name the builder returns is the one used in every
      // column expression below.
      m_lcmOffer = new BsiXOffer_aliased(getBuilder().newAlias("offer"));
    }

    @Override
    public BsiXOffer_aliased getLcmOffer() {
      return m_lcmOffer;
    }

    @Override
    public String getPrimaryAttribute() {
      // The offer alias's key column serves as the primary attribute of any offer entity part.
      return m_lcmOffer.key;
    }

    /**
     * Table expression of this part's offer alias; the subclasses below override it with the same
     * value.
     */
    protected CharSequence tableClause() {
      return m_lcmOffer.TABLE;
    }
  }

  /**
   * Offer part created from a builder and a parent; its table clause is the same offer alias as in
   * the base class.
   */
  public static class LcmOfferBuilderPart extends AbstractLcmOfferEntityPart<IEntityPart> implements ILcmOfferEntityPart {

    protected LcmOfferBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      // The parent argument is not passed on; the base constructor receives null as parent.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmOffer().TABLE;
    }
  }

  /**
   * Entity part for the offer entity of the data model. Besides the shared alias, it adds a
   * default condition to its queries.
   */
  public static class LcmOfferEntityPart extends AbstractLcmOfferEntityPart<IEntityPart> implements ILcmOfferEntityPart {

    public LcmOfferEntityPart(IQueryBuilder builder, LcmOfferDataModelItems.LcmOfferEntity entity) {
      // Neither the entity argument nor a parent is passed on; the base constructor receives null
      // as parent.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmOffer().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      defaults.where(QL.ne(getLcmOffer().key, "0"));
    }

  }

  /**
   * Attribute part on the offer key column. Because the column comes from the parent's alias, the
   * expression is qualified with that parent's alias and not a separate one.
   */
  public static class LcmOfferNrAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferNrAttribute>{

    public LcmOfferNrAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmOffer().key;
    }

  }

  /**
   * Attribute part on the offerNo column; the form part below reads the same column.
   */
  public static class LcmOfferNoAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferNoAttribute>{

    public LcmOfferNoAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmOffer().offerNo;
    }

  }

  /**
   * Form part for the offer number search field on the offerNo column; the constant 46 is handed
   * to the base constructor as is.
   */
  public static class LcmOfferNoFormPart extends AbstractColumnPartByField<ILcmOfferEntityPart, LcmOfferSearchFormData.OfferNo>{

    public LcmOfferNoFormPart(ILcmOfferEntityPart parent, LcmOfferSearchFormData.OfferNo data) {
      super(parent, data, 46);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmOffer().offerNo;
    }

  }

  /**
   * The person form part and attribute part, and the company form part and attribute part below,
   * all resolve to customerKey_key0. A person value and a company value are therefore compared
   * against the same offer column.
   */
  public static class LcmOfferPersonFormPart extends AbstractColumnPartByField<ILcmOfferEntityPart, LcmOfferSearchFormData.Person>{

    public LcmOfferPersonFormPart(ILcmOfferEntityPart parent, LcmOfferSearchFormData.Person data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().customerKey_key0;
    }

  }

  public static class LcmOfferPersonAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferPersonAttribute>{

    public LcmOfferPersonAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferPersonAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().customerKey_key0;
    }

  }

  /**
   * Company criterion as a form field; it uses the same customerKey_key0 column and the same base
   * constant 20 as the person form part.
   */
  public static class LcmOfferCompanyFormPart extends AbstractColumnPartByField<ILcmOfferEntityPart, LcmOfferSearchFormData.Company>{

    public LcmOfferCompanyFormPart(ILcmOfferEntityPart parent, LcmOfferSearchFormData.Company data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().customerKey_key0;
    }

  }

  public static class LcmOfferCompanyAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferCompanyAttribute>{

    public LcmOfferCompanyAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferCompanyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().customerKey_key0;
    }

  }

  /**
   * The evtCreate attribute part and both form parts that follow all map onto the offer's
   * evtCreate column.
   */
  public static class LcmOfferEvtCreateAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferEvtCreateAttribute>{

    public LcmOfferEvtCreateAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferEvtCreateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().evtCreate;
    }

  }

  /**
   * Maps the From field onto evtCreate with base constant 51; the To part below maps the same
   * column with 55.
   */
  public static class LcmOfferEvtCreateFromFormPart extends AbstractColumnPartByField<ILcmOfferEntityPart, LcmOfferSearchFormData.EvtCreateFrom>{

    public LcmOfferEvtCreateFromFormPart(ILcmOfferEntityPart parent, LcmOfferSearchFormData.EvtCreateFrom data) {
      super(parent, data, 51);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().evtCreate;
    }

  }

  public static class LcmOfferEvtCreateToFormPart extends AbstractColumnPartByField<ILcmOfferEntityPart, LcmOfferSearchFormData.EvtCreateTo>{

    public LcmOfferEvtCreateToFormPart(ILcmOfferEntityPart parent, LcmOfferSearchFormData.EvtCreateTo data) {
      super(parent, data, 55);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().evtCreate;
    }

  }

  /**
   * Attribute part on the offer's address column.
   */
  public static class LcmOfferAddressAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferAddressAttribute>{

    public LcmOfferAddressAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferAddressAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().address;
    }

  }

  /**
   * Attribute part on the offer's product column.
   */
  public static class LcmOfferProductAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferProductAttribute>{

    public LcmOfferProductAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferProductAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().product;
    }

  }

  /**
   * Attribute part on the price column.
   */
  public static class LcmOfferPricetAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferPriceAttribute>{

    public LcmOfferPricetAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferPriceAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().price;
    }

  }

  /**
   * Reads the same price column as the part above; the two differ only in their attribute type.
   */
  public static class LcmOfferPriceWithCentsAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferPriceWithCentsAttribute>{

    public LcmOfferPriceWithCentsAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferPriceWithCentsAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().price;
    }

  }

  /**
   * Attribute part on offerAccepted; the form part below reads the same column.
   */
  public static class LcmOfferAcceptedAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferAcceptedAttribute>{

    public LcmOfferAcceptedAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferAcceptedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().offerAccepted;
    }

  }

  public static class LcmOfferAcceptedFormPart extends AbstractColumnPartByField<ILcmOfferEntityPart, LcmOfferSearchFormData.Accepted>{

    public LcmOfferAcceptedFormPart(ILcmOfferEntityPart parent, LcmOfferSearchFormData.Accepted data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().offerAccepted;
    }

  }

  /**
   * Attribute part on creditPointsSector.
   */
  public static class LcmOfferCreditPointsSectorAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferCreditPointsSectorAttribute>{

    public LcmOfferCreditPointsSectorAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferCreditPointsSectorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().creditPointsSector;
    }

  }

  /**
   * Attribute part on creditPointsDirLoc.
   */
  public static class LcmOfferCreditPointsDirectoryLocationAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferCreditPointsDirectoryLocationAttribute>{

    public LcmOfferCreditPointsDirectoryLocationAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferCreditPointsDirectoryLocationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().creditPointsDirLoc;
    }

  }

  /**
   * Main sector is offered as an attribute part and as a form part, both on the mainSector column.
   */
  public static class LcmOfferMainSectorAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferMainSectorAttribute>{

    public LcmOfferMainSectorAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferMainSectorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().mainSector;
    }

  }

  public static class LcmOfferMainSectorFormPart extends AbstractColumnPartByField<ILcmOfferEntityPart, LcmOfferSearchFormData.MainSector>{

    public LcmOfferMainSectorFormPart(ILcmOfferEntityPart parent, LcmOfferSearchFormData.MainSector data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().mainSector;
    }

  }

  /**
   * Attribute part on otherSectors, a separate column from mainSector.
   */
  public static class LcmOfferOtherSectorsAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferOtherSectorsAttribute>{

    public LcmOfferOtherSectorsAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferOtherSectorsAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().otherSectors;
    }

  }

  /**
   * Attribute part on the offer's url column.
   */
  public static class LcmOfferUrlAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferUrlAttribute>{

    public LcmOfferUrlAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferUrlAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().url;
    }

  }

  /**
   * The status form part and the attribute part below both use statusUid.
   */
  public static class LcmOfferStatusFormPart extends AbstractColumnPartByField<ILcmOfferEntityPart, LcmOfferSearchFormData.Status>{

    public LcmOfferStatusFormPart(ILcmOfferEntityPart parent, LcmOfferSearchFormData.Status data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().statusUid;
    }

  }

  public static class LcmOfferStatusAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferStatusAttribute>{

    public LcmOfferStatusAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().statusUid;
    }

  }

  /**
   * Attribute part on directoryLocations.
   */
  public static class LcmOfferDirectoryLocationsAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferDirectoryLocationsAttribute>{

    public LcmOfferDirectoryLocationsAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferDirectoryLocationsAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().directoryLocations;
    }

  }

  /**
   * The case number is stored in the case table, not the offer table, so this part brings its own
   * case alias and joins it to the parent's offer alias.
   */
  public static class LcmOfferCaseNoAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferCaseNoAttribute>{

    /**
     * A separate alias per part instance, requested from the builder and independent of the
     * parent's offer alias.
     */
    private final BsiCase_aliased m_case;

    public LcmOfferCaseNoAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferCaseNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_case = new BsiCase_aliased(getBuilder().newAlias("c"));
    }

    protected CharSequence columnClause() {       
      return m_case.caseNo;
    }

    @Override
    public IContribution createColumns() {
      IContribution contrib = super.createColumns();
      contrib.leftOuterJoin(m_case.TABLE, QL.eq(m_case.key, getParent().getLcmOffer().caseKey));
      return contrib;
    }

    @Override
    public IContribution createConstraints() {
      IContribution contrib = super.createConstraints();
      contrib.leftOuterJoin(m_case.TABLE, QL.eq(m_case.key, getParent().getLcmOffer().caseKey));
      return contrib;
    }
  }

  /**
   * Attribute part on the offer's userKey column.
   */
  public static class LcmOfferCreatorAttributePart extends AbstractColumnPartByAttribute<ILcmOfferEntityPart, LcmOfferDataModelItems.LcmOfferCreatorAttribute>{

    public LcmOfferCreatorAttributePart(ILcmOfferEntityPart parent, LcmOfferDataModelItems.LcmOfferCreatorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {       
      return getParent().getLcmOffer().userKey;
    }

  }

  /**
   * Contract between entity parts and column parts: any entity part that exposes the offer alias
   * can act as parent of the column parts above.
   */
  public static interface ILcmOfferEntityPart extends IEntityPart {

    BsiXOffer_aliased getLcmOffer();
  }
}
