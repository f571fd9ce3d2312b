/*
 * Maps the invoice detail table onto query-builder parts so composer searches can filter and
 * select invoice detail lines. Entity parts each hold their own aliased view of the table and
 * report its key as primary attribute. Attribute parts ask their parent entity part for that alias
 * and return one column of it, so a column always resolves against the alias of the entity it sits
 * under. Detail rows can be queried on their own, with rows keyed "0" filtered out by default, or
 * reached from an invoice entity through a one-to-many join on the detail's invoice key.
 */
package ch.local.crm.server.invoice.detail;

import ch.local.crm.server.invoice.LcmInvoiceBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXInvoiceDetail_aliased;
import ch.local.crm.shared.invoice.LcmInvoiceDataModelItems;
import ch.local.crm.shared.invoice.detail.LcmInvoiceDetailDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Only a holder for the nested part types; the private constructor keeps it from being
 * instantiated.
 */
public class LcmInvoiceDetailBuilderParts implements DataModelConstants {

  private LcmInvoiceDetailBuilderParts() {
  }

  /**
   * Lets attribute parts reach the aliased detail table whatever entity part they hang under,
   * top-level or joined from an invoice.
   */
  public static interface ILcmInvoiceDetailEntityPart extends IEntityPart {

    BsiXInvoiceDetail_aliased getBsiXInvoiceDetail();
  }

  /**
   * Shared base for the detail entity parts: it owns the alias and reports the detail key as
   * primary attribute, so subclasses only add the table clause and any filter or join.
   */
  public static abstract class AbstractLcmInvoiceDetailEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmInvoiceDetailEntityPart {
    /**
     * Field initializers run after super(builder, parent), so getBuilder() is already set here;
     * each instance requests its own alias from the builder, so two detail parts in one query
     * refer to separate table instances.
     */
    private final BsiXInvoiceDetail_aliased m_lcmInvoiceDetail = new BsiXInvoiceDetail_aliased(getBuilder().newAlias("ld"));

    protected AbstractLcmInvoiceDetailEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiXInvoiceDetail_aliased getBsiXInvoiceDetail() {
      return m_lcmInvoiceDetail;
    }

    /**
     * Other parts use this key column, for example the invoice-to-detail count attribute returns
     * it as its column.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_lcmInvoiceDetail.key;
    }

  }

  /**
   * Detail entity part that only names the table and adds no filter of its own; unlike
   * LcmInvoiceDetailEntityPart it does not exclude rows whose key is "0".
   */
  public static class LcmInvoiceDetailBuilderPart extends AbstractLcmInvoiceDetailEntityPart<IEntityPart> implements ILcmInvoiceDetailEntityPart {

    protected LcmInvoiceDetailBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getBsiXInvoiceDetail().TABLE;
    }
  }

  /**
   * Top-level entity for detail searches, built with a null parent so the detail table forms its
   * own root.
   */
  public static class LcmInvoiceDetailEntityPart extends AbstractLcmInvoiceDetailEntityPart<IEntityPart> implements ILcmInvoiceDetailEntityPart {

    public LcmInvoiceDetailEntityPart(IQueryBuilder builder, LcmInvoiceDetailDataModelItems.LcmInvoiceDetailEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getBsiXInvoiceDetail().TABLE;
    }

    /**
     * Keeps the inherited defaults and then adds key <> "0", so a detail row stored with key "0"
     * does not show up in a search through this entity.
     */
    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      defaults.where(QL.ne(getBsiXInvoiceDetail().key, "0"));
    }
  }

  /**
   * Each attribute part below follows one pattern: the generic types tie it to its data model
   * attribute, and columnClause returns one column of the parent's alias, so the condition or
   * selection lands on the right table instance.
   */
  public static class LcmInvoiceDetailNrAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmInvoiceDetailKeyAttribute> {

    public LcmInvoiceDetailNrAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmInvoiceDetailKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().key;
    }
  }

  /**
   * Exposes the invoice line column, the same column the lookup service shows as text.
   */
  public static class LcmInvoiceLineAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmInvoiceLineAttribute> {

    public LcmInvoiceLineAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmInvoiceLineAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().invoiceLine;
    }
  }

  public static class LcmAmountExclVatAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmAmountExclVatAttribute> {

    public LcmAmountExclVatAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmAmountExclVatAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().amountExclVat;
    }
  }

  public static class LcmVatChfAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmVatChfAttribute> {

    public LcmVatChfAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmVatChfAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().vatChf;
    }
  }

  public static class LcmVatPercentAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmVatPercentAttribute> {

    public LcmVatPercentAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmVatPercentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().vatPercent;
    }
  }

  /**
   * Gross amount column, kept beside the net amount, VAT amount and VAT percent parts as a
   * separate column; nothing here computes one value from the others.
   */
  public static class LcmAmountInclVatAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmAmountInclVatAttribute> {

    public LcmAmountInclVatAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmAmountInclVatAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().amountInclVat;
    }
  }

  public static class LcmDirectoryUidAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmDirectoryUidAttribute> {

    public LcmDirectoryUidAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmDirectoryUidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().directoryUid;
    }
  }

  public static class LcmEditionAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmEditionAttribute> {

    public LcmEditionAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmEditionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().edition;
    }
  }

  public static class LcmContractKeyAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmContractKeyAttribute> {

    public LcmContractKeyAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmContractKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().contractKey;
    }
  }

  public static class LcmContractPositionAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmContractPositionAttribute> {

    public LcmContractPositionAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmContractPositionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().contractPosition;
    }
  }

  public static class LcmPhoneNumberAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmPhoneNumberAttribute> {

    public LcmPhoneNumberAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmPhoneNumberAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().phoneNumber;
    }
  }

  /**
   * The vanity attribute is bound to the hasProductVanity column, and the topformat attribute
   * below to hasProductTopformat.
   */
  public static class LcmVanityAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmVanityAttribute> {

    public LcmVanityAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmVanityAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().hasProductVanity;
    }
  }

  public static class LcmTopformatAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmTopformatAttribute> {

    public LcmTopformatAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmTopformatAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().hasProductTopformat;
    }
  }

  public static class LcmProductCountAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmProductCountAttribute> {

    public LcmProductCountAttributePart(ILcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmProductCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiXInvoiceDetail().productCount;
    }
  }

  /**
   * Marks a detail part that is joined beneath an invoice entity part, so count attributes can
   * require that kind of parent in their type.
   */
  public static interface ILcmInvoiceToLcmInvoiceDetailEntityPart extends IJoinedEntityPart<LcmInvoiceBuilderParts.ILcmInvoiceEntityPart>, ILcmInvoiceDetailEntityPart {
  }

  /**
   * Detail part reached from an invoice: the builder comes from the invoice parent, so both parts
   * build one query and their aliases come from the same builder.
   */
  public static class LcmInvoiceToLcmInvoiceDetailEntityPart extends AbstractLcmInvoiceDetailEntityPart<LcmInvoiceBuilderParts.ILcmInvoiceEntityPart> implements ILcmInvoiceToLcmInvoiceDetailEntityPart {

    public LcmInvoiceToLcmInvoiceDetailEntityPart(LcmInvoiceBuilderParts.ILcmInvoiceEntityPart parent, LcmInvoiceDataModelItems.LcmInvoiceLcmInvoiceDetailEntity entity) {
      super(parent.getBuilder(), parent);
    }

    /**
     * One invoice can own many detail rows, so the join is one-to-many.
     */
    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getBsiXInvoiceDetail().TABLE;
    }

    /**
     * Null because the link is not a column on the parent; joinConstraint below carries it from
     * the detail side.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * Matches the invoice's primary key to the detail's invoiceKey and drops details whose
     * invoiceKey is "0", so such detail rows never join to an invoice, even one keyed "0".
     */
    @Override
    public QL.ICondition joinConstraint() {
      return QL.and(
          QL.eq(getParent().getPrimaryAttribute(), getBsiXInvoiceDetail().invoiceKey),
          QL.ne(getBsiXInvoiceDetail().invoiceKey, "0"));
    }
  }

  /**
   * Attribute whose parent must be the joined invoice-to-detail part.
   */
  public static class LcmInvoiceToLcmInvoiceDetailCountAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceToLcmInvoiceDetailEntityPart, LcmInvoiceDetailDataModelItems.LcmInvoiceLcmInvoiceDetailCountAttribute> {

    public LcmInvoiceToLcmInvoiceDetailCountAttributePart(ILcmInvoiceToLcmInvoiceDetailEntityPart parent, LcmInvoiceDetailDataModelItems.LcmInvoiceLcmInvoiceDetailCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Returns the joined detail's key, one value per detail line reached through the join from an
     * invoice.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }
}
