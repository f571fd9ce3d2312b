/*
 * Builds the query pieces for product searches: entity parts hold a product table alias, and
 * column parts turn composer attributes or search form fields into columns, joins and WHERE
 * conditions on that alias. Each column part reaches the alias through
 * getParent().getLcmProduct(), so the alias created by the owning entity part is the state they
 * share. Parts that need another table (contract, listing, code texts, interface mapping, join
 * rows) create their own alias in the constructor and add the join or sub-select themselves.
 * Joined entity parts link products to a listing, company, person, a person's companies, an
 * invoice, a contract, an invoice detail or another product. Static helpers build the
 * get_product_content call text, the contract/position/manuscript column and a filter that limits
 * products to a legal entity's product trees.
 */
package ch.local.crm.server.product;

import static org.eclipse.scout.ql.AggregationType.NOT_AGGREGATED;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.exists;
import static org.eclipse.scout.ql.QL.gt;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.isNotNull;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.minusDec;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.notExists;
import static org.eclipse.scout.ql.QL.rtrim;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.trim;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.contract.LcmContractBuilderParts;
import ch.local.crm.server.invoice.LcmInvoiceBuilderParts;
import ch.local.crm.server.invoice.detail.LcmInvoiceDetailBuilderParts;
import ch.local.crm.server.legalentity.LcmLegalEntityBuilderParts;
import ch.local.crm.server.listing.LcmListingBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtCustomerProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtListing_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXProductTreeMeta_aliased;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.person.LcmExtPersonKey;
import ch.local.crm.shared.product.LcmProductDataModelItems.*;
import ch.local.crm.shared.product.LcmProductSearchFormData.*;
import ch.local.crm.shared.product.LcmProductTypeCodeType;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Defines entity parts for generating a {@link org.eclipse.scout.ql.ISelectQuery} for
 * {@link ch.local.crm.shared.product.LcmProductDataModelItems}
 */
public class LcmProductBuilderParts implements DataModelConstants {

  /**
   * Only holds nested types and static helpers, so no instance is ever created.
   */
  private LcmProductBuilderParts() {
  }

  /**
   * Base class implementing any aspect of a {@link ILcmProductEntityPart}
   */
  public abstract static class AbstractLcmProductEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmProductEntityPart {
    /**
     * Product table alias owned by this entity part; every attribute and field part below it
     * builds its columns and conditions on this one alias.
     */
    private final BsiXExtProduct_aliased m_extProduct;

    /**
     * Subclasses pass either a null parent (root parts) or the entity part they are joined to; the
     * builder is used at once to reserve the alias.
     */
    protected AbstractLcmProductEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // A fresh alias with prefix "p" is taken per instance, so a product part joined under
      // another product part gets its own alias rather than reusing the parent's.
      m_extProduct = new BsiXExtProduct_aliased(getBuilder().newAlias("p"));
    }

    @Override
    public BsiXExtProduct_aliased getLcmProduct() {
      return m_extProduct;
    }

    /**
     * The product key is the attribute other parts use to refer to this entity, for example the
     * count attribute parts and joined parts that compare against the parent's primary attribute.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_extProduct.key;
    }
  }

  /**
   * Root product part with no extra default condition; the parent argument is not passed on, so
   * the part always starts as a root with a null parent.
   */
  public static class LcmProductBuilderPart extends AbstractLcmProductEntityPart<IEntityPart> implements ILcmProductEntityPart {

    protected LcmProductBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProduct().TABLE;
    }
  }

  /**
   * Root product part for the product entity of the data model; the entity argument is only used
   * to select this constructor and is not stored.
   */
  public static class LcmProductEntityPart extends AbstractLcmProductEntityPart<IEntityPart> implements ILcmProductEntityPart {
    public LcmProductEntityPart(IQueryBuilder builder, LcmProductEntity entity) {
      super(builder, null);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Rows whose key equals "0" are left out of every product query built from this part; the
      // listing join below applies the same exclusion.
      defaults.where(ne(getLcmProduct().key, "0"));
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProduct().TABLE;
    }
  }

  /**
   * Maps the product key attribute straight to the key column of the parent's product alias.
   */
  public static class LcmProductNrAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductKeyAttribute> {
    public LcmProductNrAttributePart(ILcmProductEntityPart parent, LcmProductKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().key;
    }
  }

  public static class LcmProductTypeAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductTypeAttribute> {
    public LcmProductTypeAttributePart(ILcmProductEntityPart parent, LcmProductTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().typeUid;
    }
  }

  /**
   * Search form field for the product type; matching goes through the code hierarchy instead of a
   * plain equality on the column.
   */
  public static class LcmProductTypeFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, Type> {
    public LcmProductTypeFieldPart(ILcmProductEntityPart parent, Type data) {
      // The third argument is handed to the base field part unchanged; the constraint is built in
      // createConstraints below.
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().typeUid;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public IContribution createConstraints() {
      // The field value is the selected type code; when nothing is selected the value is null.
      Uid uid = getData().getValue();
      if (uid != null) {
        // Asks the code type service for all codes below the selected type, ordered by siblings,
        // so a search for a parent type also finds products of any sub-type.
        List<Uid> childrenWithItself = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(LcmProductTypeCodeType.class, uid);
        List<Uid> subcodes = new ArrayList<Uid>();
        // The selected uid is added first, then everything the service returns; a duplicate entry
        // in an IN list does not change which rows match.
        subcodes.add(uid);
        subcodes.addAll(childrenWithItself);
        // The list is bound as one bind value of Uid elements and used in an IN condition on the
        // type column, e.g. selecting type A with children B and C yields typeUid IN (A, B, C).
        return contribution().where(in(getParent().getLcmProduct().typeUid, getBuilder().getBinds().setList(subcodes, Uid.class)));
      }
      // With no type selected this part contributes nothing.
      return null;
    }
  }

  /**
   * Shows the product type as text, combining the type text in the session language with the text
   * row joined from the code table.
   */
  public static class LcmProductNameAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductNameAttribute> {
    /**
     * Alias of the user code table, joined on the product's type uid to read its text column.
     */
    private final BsiUc_aliased m_type;

    public LcmProductNameAttributePart(ILcmProductEntityPart parent, LcmProductNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Prefix "uc" for the code table alias; the alias belongs to this part only.
      m_type = new BsiUc_aliased(getBuilder().newAlias("uc"));
    }

    @Override
    protected CharSequence columnClause() {
      // Constraints compare against the joined code text, so filtering works on the raw text
      // column while the displayed value is the composed string.
      return m_type.text;
    }

    @Override
    public IContribution createColumns() {
      // The column is printed as "%s (%s)": first the type text resolved through bsiutl_.ucText
      // with the session language bound as a uid, then the code table text, e.g. "Banner (Web)". A
      // left outer join keeps products whose type has no code row; the text part is then null.
      return contribution().select(
          getBuilder().getBinds().printf("%s (%s)", bsiutl_.ucText(getParent().getLcmProduct().typeUid, getBuilder().getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), m_type.text),
          getAlias(),
          NOT_AGGREGATED).
          join(JoinType.LEFT_OUTER_JOIN, m_type.TABLE, eq(getParent().getLcmProduct().typeUid, m_type.key));
    }

    /**
     * Constraints use an inner join on the same condition, so a product whose type has no code row
     * cannot match a text condition.
     */
    @Override
    public IContribution createConstraints() {
      return super.createConstraints().join(m_type.TABLE, eq(getParent().getLcmProduct().typeUid, m_type.key));
    }
  }

  /**
   * Start date attribute read directly from the product alias.
   */
  public static class LcmProductEvtStartAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductEvtStartAttribute> {
    public LcmProductEvtStartAttributePart(ILcmProductEntityPart parent, LcmProductEvtStartAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().evtStart;
    }
  }

  /**
   * The From and To field parts for the start date both work on the same column and differ only in
   * the third constructor argument; each form field adds its own condition, so filling both limits
   * the date from both sides.
   */
  public static class LcmProductEvtStartPart extends AbstractColumnPartByField<ILcmProductEntityPart, EvtStartFrom> {
    public LcmProductEvtStartPart(ILcmProductEntityPart parent, EvtStartFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().evtStart;
    }
  }

  public static class LcmProductEvtStartToPart extends AbstractColumnPartByField<ILcmProductEntityPart, EvtStartTo> {
    public LcmProductEvtStartToPart(ILcmProductEntityPart parent, EvtStartTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().evtStart;
    }
  }

  /**
   * End date attribute; paired with the End From/To field parts below on the same column.
   */
  public static class LcmProductEvtEndAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductEvtEndAttribute> {
    public LcmProductEvtEndAttributePart(ILcmProductEntityPart parent, LcmProductEvtEndAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().evtEnd;
    }
  }

  public static class LcmProductEvtEndPart extends AbstractColumnPartByField<ILcmProductEntityPart, EvtEndFrom> {
    public LcmProductEvtEndPart(ILcmProductEntityPart parent, EvtEndFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().evtEnd;
    }
  }

  public static class LcmProductEvtEndToPart extends AbstractColumnPartByField<ILcmProductEntityPart, EvtEndTo> {
    public LcmProductEvtEndToPart(ILcmProductEntityPart parent, EvtEndTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().evtEnd;
    }
  }

  /**
   * List price attribute, read directly from the product row.
   */
  public static class LcmProductPriceListAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductPriceListAttribute> {
    public LcmProductPriceListAttributePart(ILcmProductEntityPart parent, LcmProductPriceListAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().priceList;
    }
  }

  /**
   * From/To pair on the list price column, built like the date pairs but with a different pair of
   * third arguments.
   */
  public static class LcmProductPriceListFromPart extends AbstractColumnPartByField<ILcmProductEntityPart, PriceListFrom> {
    public LcmProductPriceListFromPart(ILcmProductEntityPart parent, PriceListFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().priceList;
    }
  }

  public static class LcmProductPriceListToPart extends AbstractColumnPartByField<ILcmProductEntityPart, PriceListTo> {
    public LcmProductPriceListToPart(ILcmProductEntityPart parent, PriceListTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().priceList;
    }
  }

  /**
   * Price without VAT as stored on the product row.
   */
  public static class LcmProductPriceExludingVatAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductPriceExludingVatAttribute> {
    public LcmProductPriceExludingVatAttributePart(ILcmProductEntityPart parent, LcmProductPriceExludingVatAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().priceExludingVat;
    }
  }

  /**
   * Price including VAT as stored on the product row.
   */
  public static class LcmProductPriceIncludingVatAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductPriceIncludingVatAttribute> {
    public LcmProductPriceIncludingVatAttributePart(ILcmProductEntityPart parent, LcmProductPriceIncludingVatAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().priceIncludingVat;
    }
  }

  /**
   * Discount is not stored; it is derived from two price columns of the same row.
   */
  public static class LcmProductPriceDiscountAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductPriceDiscountAttribute> {
    public LcmProductPriceDiscountAttributePart(ILcmProductEntityPart parent, LcmProductPriceDiscountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Subtracts the price without VAT from the list price as a decimal expression, e.g. list
      // price 100.00 and price without VAT 80.00 give 20.00.
      return minusDec(getParent().getLcmProduct().priceList, getParent().getLcmProduct().priceExludingVat);
    }
  }

  /**
   * From/To pair on the price without VAT; both bound the same column.
   */
  public static class LcmProductPriceExludingVatPart extends AbstractColumnPartByField<ILcmProductEntityPart, PriceExludingVatFrom> {
    public LcmProductPriceExludingVatPart(ILcmProductEntityPart parent, PriceExludingVatFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().priceExludingVat;
    }
  }

  public static class LcmProductPriceExludingVatToPart extends AbstractColumnPartByField<ILcmProductEntityPart, PriceExludingVatTo> {
    public LcmProductPriceExludingVatToPart(ILcmProductEntityPart parent, PriceExludingVatTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().priceExludingVat;
    }
  }

  /**
   * From/To pair on the price including VAT.
   */
  public static class LcmProductPriceIncludingVatFromPart extends AbstractColumnPartByField<ILcmProductEntityPart, PriceIncludingVatFrom> {
    public LcmProductPriceIncludingVatFromPart(ILcmProductEntityPart parent, PriceIncludingVatFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().priceIncludingVat;
    }
  }

  public static class LcmProductPriceIncludingVatToPart extends AbstractColumnPartByField<ILcmProductEntityPart, PriceIncludingVatTo> {
    public LcmProductPriceIncludingVatToPart(ILcmProductEntityPart parent, PriceIncludingVatTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().priceIncludingVat;
    }
  }

  /**
   * Status attribute mapped to the status uid column.
   */
  public static class LcmProductStatusAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductStatusAttribute> {
    public LcmProductStatusAttributePart(ILcmProductEntityPart parent, LcmProductStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().statusUid;
    }
  }

  /**
   * Status search field on the same status uid column.
   */
  public static class LcmProductStatusFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, Status> {
    public LcmProductStatusFieldPart(ILcmProductEntityPart parent, Status data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().statusUid;
    }
  }

  /**
   * Filters products by contract number, which lives on the contract table and not on the product
   * row.
   */
  public static class LcmContractNoFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, ContractNo> {
    /**
     * Contract alias, prefix "c", joined on the product's contract key.
     */
    private final BsiXExtContract_aliased m_lcmContract;

    public LcmContractNoFieldPart(ILcmProductEntityPart parent, ContractNo data) {
      super(parent, data, 20);
      m_lcmContract = new BsiXExtContract_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      // The form value is compared against the contract number of the joined contract.
      return m_lcmContract.contractNo;
    }

    @Override
    public IContribution createConstraints() {
      // The base constraint on the contract number only works once the contract table is joined,
      // so the join is added to the same contribution; products without a matching contract drop
      // out.
      return super.createConstraints().
          join(m_lcmContract.TABLE,
              eq(m_lcmContract.key, getParent().getLcmProduct().contractKey));
    }
  }

  /**
   * Contract number as a result column and as a filter attribute.
   */
  public static class LcmProductContractNoAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductContractNoAttribute> {
    private final BsiXExtContract_aliased m_lcmContract;

    public LcmProductContractNoAttributePart(ILcmProductEntityPart parent, LcmProductContractNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmContract = new BsiXExtContract_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmContract.contractNo;
    }

    @Override
    public IContribution createColumns() {
      // For the column a correlated sub-select is used instead of a join: it reads the contract
      // number of the contract whose key equals the product's contract key. The fourth argument
      // passes the parent's primary attribute (the product key) alongside the sub-select.
      return contribution().select(
          select(columnClause()).
              from(m_lcmContract.TABLE).
              where(eq(m_lcmContract.key, getParent().getLcmProduct().contractKey)),
          getAlias(),
          NOT_AGGREGATED,
          getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // For filtering the contract table is joined, in the same way as the contract number field
      // part.
      return super.createConstraints().join(m_lcmContract.TABLE, eq(m_lcmContract.key, getParent().getLcmProduct().contractKey));
    }
  }

  /**
   * Filters products by customer number through the join rows that link external keys to legal
   * entities.
   */
  public static class LcmCustomerNoFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, CustomerNo> {
    /**
     * Two aliases of the join table so it can be joined to itself: one finds rows for the customer
     * number, the other returns all keys that belong to the same join.
     */
    private final BsiXExtJoinJoin_aliased m_lcmExtJoinJoin;
    private final BsiXExtJoinJoin_aliased m_lcmExtJoinJoin2;

    public LcmCustomerNoFieldPart(ILcmProductEntityPart parent, CustomerNo data) {
      // The third argument is passed unchanged; the whole condition is built in createConstraints.
      super(parent, data, 0);
      m_lcmExtJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
      m_lcmExtJoinJoin2 = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    protected CharSequence columnClause() {
      // There is no single column for this field, so no column clause is given.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The raw customer number from the form field, handed to the legal entity helper that builds
      // the matching key expression.
      String customerNo = super.getData().getValue();
      // Keeps products whose customer join key0 is in the set of key0 values of join rows that
      // share key type and join number with a row matching the customer number. So if the customer
      // number matches one external key of join 7, products linked through any other key of join 7
      // of the same type also match.
      return contribution().where(
          in(
              getParent().getLcmProduct().customerJoinKey_key0,
              select(m_lcmExtJoinJoin.extJoinKey_key0)
                  .from(m_lcmExtJoinJoin.TABLE)
                  .join(m_lcmExtJoinJoin2.TABLE, eq(m_lcmExtJoinJoin.extJoinKey_typeId, m_lcmExtJoinJoin2.extJoinKey_typeId), eq(m_lcmExtJoinJoin.joinNr, m_lcmExtJoinJoin2.joinNr))
                  .where(in(
                      m_lcmExtJoinJoin2.extJoinKey_key0,
                      LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression(customerNo, null, null, getBuilder().getBinds())))));
    }
  }

  /**
   * Filters products by the connection address of the listing the product belongs to.
   */
  public static class LcmListingAddressFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, ListingAddress> {
    /**
     * Listing alias, prefix "l", joined on the product's listing key.
     */
    private final BsiXExtListing_aliased m_lcmListing;

    public LcmListingAddressFieldPart(ILcmProductEntityPart parent, ListingAddress data) {
      super(parent, data, 46);
      m_lcmListing = new BsiXExtListing_aliased(getBuilder().newAlias("l"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmListing.connectionAddress;
    }

    @Override
    public IContribution createConstraints() {
      // Joins the listing so the base condition on its connection address can apply; products
      // without a listing cannot match.
      return super.createConstraints().
          join(m_lcmListing.TABLE, eq(m_lcmListing.key, getParent().getLcmProduct().listingKey));
    }
  }

  /**
   * Duration attribute, read straight from the product row.
   */
  public static class LcmProductDurationAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductDurationAttribute> {
    public LcmProductDurationAttributePart(ILcmProductEntityPart parent, LcmProductDurationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().duration;
    }
  }

  /**
   * From/To pair on the duration column.
   */
  public static class LcmProductDurationFromFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, DurationFrom> {
    public LcmProductDurationFromFieldPart(ILcmProductEntityPart parent, DurationFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().duration;
    }
  }

  public static class LcmProductDurationToFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, DurationTo> {
    public LcmProductDurationToFieldPart(ILcmProductEntityPart parent, DurationTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().duration;
    }
  }

  /**
   * Number of deliveries attribute; the From/To field parts below use the same column.
   */
  public static class LcmProductNumberDeliveriesAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductNumberDeliveriesAttribute> {
    public LcmProductNumberDeliveriesAttributePart(ILcmProductEntityPart parent, LcmProductNumberDeliveriesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().numberDeliveries;
    }
  }

  public static class LcmProductNumberDeliveriesFromFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, NumberDeliveriesFrom> {
    public LcmProductNumberDeliveriesFromFieldPart(ILcmProductEntityPart parent, NumberDeliveriesFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().numberDeliveries;
    }
  }

  public static class LcmProductNumberDeliveriesToFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, NumberDeliveriesTo> {
    public LcmProductNumberDeliveriesToFieldPart(ILcmProductEntityPart parent, NumberDeliveriesTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().numberDeliveries;
    }
  }

  /**
   * Manuscript number; also used by the contract/position/manuscript column further down.
   */
  public static class LcmProductManuscriptNoAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductManuscriptNoAttribute> {
    public LcmProductManuscriptNoAttributePart(ILcmProductEntityPart parent, LcmProductManuscriptNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().manuscriptNo;
    }
  }

  public static class LcmProductManuscriptNoFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, ManuscriptNo> {
    public LcmProductManuscriptNoFieldPart(ILcmProductEntityPart parent, ManuscriptNo data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().manuscriptNo;
    }
  }

  /**
   * Periodicity as a code uid column.
   */
  public static class LcmProductPeriodicityAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductPeriodicityAttribute> {
    public LcmProductPeriodicityAttributePart(ILcmProductEntityPart parent, LcmProductPeriodicityAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().periodicityUid;
    }
  }

  public static class LcmProductPeriodicityFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, Periodicity> {
    public LcmProductPeriodicityFieldPart(ILcmProductEntityPart parent, Periodicity data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().periodicityUid;
    }
  }

  /**
   * Directory search field on the directory uid column; the directory attribute part further down
   * reads the same column.
   */
  public static class LcmProductDirectoryFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, Directory> {
    public LcmProductDirectoryFieldPart(ILcmProductEntityPart parent, Directory data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().directoryUid;
    }
  }

  /**
   * Directory location search field on the directory location uid column.
   */
  public static class LcmProductDirectoryLocationFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, DirectoryLocation> {
    public LcmProductDirectoryLocationFieldPart(ILcmProductEntityPart parent, DirectoryLocation data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().directoryLocationUid;
    }
  }

  /**
   * Sector as a uid; the text forms come from the sector language attribute below.
   */
  public static class LcmProductSectorAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductSectorAttribute> {
    public LcmProductSectorAttributePart(ILcmProductEntityPart parent, LcmProductSectorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().sectorUid;
    }
  }

  public static class LcmProductSectorFieldPart extends AbstractColumnPartByField<ILcmProductEntityPart, Sector> {
    public LcmProductSectorFieldPart(ILcmProductEntityPart parent, Sector data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().sectorUid;
    }
  }

  /**
   * The language in which the sector text is to be shown, stored per product.
   */
  public static class LcmProductSectorLanguageAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductSectorLanguageAttribute> {
    public LcmProductSectorLanguageAttributePart(ILcmProductEntityPart parent, LcmProductSectorLanguageAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().sectorLanguageUid;
    }
  }

  /**
   * Sector text resolved in the product's own sector language, not in the session language, so two
   * products with the same sector can show different texts.
   */
  public static class LcmProductSectorInSectorLanguageAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductSectorInSectorLanguageAttribute> {
    public LcmProductSectorInSectorLanguageAttributePart(ILcmProductEntityPart parent, LcmProductSectorInSectorLanguageAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return bsiutl_.ucText(getParent().getLcmProduct().sectorUid, getParent().getLcmProduct().sectorLanguageUid);
    }
  }

  public static class LcmProductQuantityAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductQuantityAttribute> {
    public LcmProductQuantityAttributePart(ILcmProductEntityPart parent, LcmProductQuantityAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().quantity;
    }
  }

  /**
   * Effective date attribute from the product row.
   */
  public static class LcmProductEvtEffectiveAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductEvtEffectiveAttribute> {
    public LcmProductEvtEffectiveAttributePart(ILcmProductEntityPart parent, LcmProductEvtEffectiveAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().evtEffective;
    }
  }

  /**
   * Ad status attribute column from the product row.
   */
  public static class LcmProductAdStatusDsmpAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductAdStatusDsmpAttribute> {
    public LcmProductAdStatusDsmpAttributePart(ILcmProductEntityPart parent, LcmProductAdStatusDsmpAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().adStatusDsmp;
    }
  }

  /**
   * Free flag column from the product row.
   */
  public static class LcmProductFreeAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductFreeAttribute> {
    public LcmProductFreeAttributePart(ILcmProductEntityPart parent, LcmProductFreeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().free;
    }
  }

  /**
   * Product content computed in the database by the get_product_content function, called with the
   * product key and listing key only.
   */
  public static class LcmProductContentAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductContentAttribute> {
    public LcmProductContentAttributePart(ILcmProductEntityPart parent, LcmProductContentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Content is an expression, so there is no plain column; only createColumns supplies a
      // value.
      return null;
    }

    /**
     * Builds the two-argument call text; inside this class it takes precedence over the outer
     * four-argument helper of the same name, e.g. keys p1.key and p1.listingKey give
     * "get_product_content(p1.key, p1.listingKey)".
     */
    private static String getProductContent(CharSequence productKey, CharSequence listingKey) {
      return new StringBuilder()
          .append("get_product_content(").append(productKey)
          .append(", ").append(listingKey)
          .append(")")
          .toString();
    }

    @Override
    public IContribution createColumns() {
      // The call text is formatted with a trailing space through binds.printf and then wrapped in
      // trim.
      return contribution().select(
          trim(getBuilder().getBinds().printf(
              "%s ",
              getProductContent(getParent().getLcmProduct().key, getParent().getLcmProduct().listingKey))),
          getAlias(),
          NOT_AGGREGATED);
    }
  }

  /**
   * Plain text variant of the product content: the function is called with "1" and "2" and simple
   * HTML tags are removed.
   */
  public static class LcmPlainProductContentAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmPlainProductContentAttribute> {
    public LcmPlainProductContentAttributePart(ILcmProductEntityPart parent, LcmPlainProductContentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createColumns() {
      // Three nested replace calls run innermost first: "<br/>" becomes a newline, then "<b>" and
      // "</b>" are removed, e.g. "A<br/><b>B</b>" becomes "A", newline, "B". The Java escape puts
      // a real newline character inside the SQL literal.
      return contribution().select(
           new StringBuilder()
           .append("replace(")
           .append("replace(")
           .append("replace(")
           .append(trim(getBuilder().getBinds().printf(
              "%s ",
              getProductContent(getParent().getLcmProduct().key, getParent().getLcmProduct().listingKey, "1","2"))))
           .append(",'<br/>','\n')")
           .append(",'<b>','')")
           .append(",'</b>','')")
           .toString(),
          getAlias(),
          NOT_AGGREGATED);
    }
  }

  /**
   * Like the plain content, but the last function argument depends on whether the product has a
   * parent.
   */
  public static class LcmLessProductContentAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmLessProductContentAttribute> {
    public LcmLessProductContentAttributePart(ILcmProductEntityPart parent, LcmLessProductContentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createColumns() {
      // The fourth argument is a CASE expression rendered as text: bind value 2 when the parent
      // product key equals 0, otherwise 3. The same three replace calls then turn line breaks into
      // newlines and remove bold tags.
      return contribution().select(
           new StringBuilder()
           .append("replace(")
           .append("replace(")
           .append("replace(")
           .append(trim(getBuilder().getBinds().printf(
              "%s ",
              getProductContent(getParent().getLcmProduct().key, getParent().getLcmProduct().listingKey, "1",
                  caseWhen().
                      when(eq(getParent().getLcmProduct().parentProductKey, 0L), getBuilder().getBinds().setInteger(2)).
                      otherwise(getBuilder().getBinds().setInteger(3)).toString()
              ))))
           .append(",'<br/>','\n')")
           .append(",'<b>','')")
           .append(",'</b>','')")
           .toString(),
          getAlias(),
          NOT_AGGREGATED);
    }
  }

  /**
   * Content for the listing view: arguments "1" and "3", and only "<br/>" is replaced by a
   * newline, so bold tags stay in the text.
   */
  public static class LcmProductListingAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductContentListingAttribute> {
    public LcmProductListingAttributePart(ILcmProductEntityPart parent, LcmProductContentListingAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createColumns() {
      return contribution().select(
          new StringBuilder()
          .append("replace(")
          .append(trim(getBuilder().getBinds().printf(
                    "%s ",
                    getProductContent(getParent().getLcmProduct().key, getParent().getLcmProduct().listingKey, "1","3")
                )))
          .append(",'<br/>','\n')")
          .toString(),
          getAlias(),
          NOT_AGGREGATED);
    }
  }

  /**
   * Initial product number, stored directly on the product row.
   */
  public static class LcmProductInitialProductNoAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductInitialProductNoAttribute> {
    public LcmProductInitialProductNoAttributePart(ILcmProductEntityPart parent, LcmProductInitialProductNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().initialProductNo;
    }
  }

  /**
   * Product number held in the interface mapping table for a fixed mapping type uid.
   */
  public static class LcmProductProductNoAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductProductNoAttribute> {
    /**
     * Mapping alias, prefix "im", matched on mapping key equal to the product key.
     */
    private final BsiXIntfConfigMapping_aliased m_intfConfigMapping;

    public LcmProductProductNoAttributePart(ILcmProductEntityPart parent, LcmProductProductNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_intfConfigMapping = new BsiXIntfConfigMapping_aliased(getBuilder().newAlias("im"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_intfConfigMapping.extKey;
    }

    @Override
    public IContribution createColumns() {
      // The column is a correlated sub-select of the external key for this product and mapping
      // type; it yields null when no mapping row exists.
      return contribution().select(
          select(m_intfConfigMapping.extKey).from(m_intfConfigMapping.TABLE).
              where(
                  eq(m_intfConfigMapping.mappingKey, getParent().getLcmProduct().key),
                  eq(m_intfConfigMapping.typeUid, getBuilder().getBinds().setInteger(108573))),
          getAlias(),
          NOT_AGGREGATED);
    }

    @Override
    public IContribution createConstraints() {
      // Filtering joins the mapping table with the same two conditions, so products without a
      // mapping row of that type never match.
      return super.createConstraints().
          join(m_intfConfigMapping.TABLE, and(eq(m_intfConfigMapping.mappingKey, getParent().getLcmProduct().key), eq(m_intfConfigMapping.typeUid, getBuilder().getBinds().setInteger(108573))));
    }
  }

  /**
   * Confirmed online flag from the product row.
   */
  public static class LcmProductConfirmedOnlineAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductConfirmedOnlineAttribute> {
    public LcmProductConfirmedOnlineAttributePart(ILcmProductEntityPart parent, LcmProductConfirmedOnlineAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().confirmedOnline;
    }
  }

  public static class LcmProductRegulaHeadingAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductRegulaHeadingAttribute> {
    public LcmProductRegulaHeadingAttributePart(ILcmProductEntityPart parent, LcmProductRegulaHeadingAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().regulaHeading;
    }
  }

  /**
   * Property uid column from the product row.
   */
  public static class LcmProductPropertyUidAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductPropertyUidAttribute> {
    public LcmProductPropertyUidAttributePart(ILcmProductEntityPart parent, LcmProductPropertyUidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().propertyUid;
    }
  }

  /**
   * Reference product number; the product-to-product join further down follows the reference
   * product key.
   */
  public static class LcmProductReferenceProductNoAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductReferenceProductNoAttribute> {
    public LcmProductReferenceProductNoAttributePart(ILcmProductEntityPart parent, LcmProductReferenceProductNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().referenceProductNo;
    }
  }

  /**
   * Linked flag column from the product row.
   */
  public static class LcmProductLinkedAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductLinkedAttribute> {
    public LcmProductLinkedAttributePart(ILcmProductEntityPart parent, LcmProductLinkedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().linked;
    }
  }

  /**
   * Builds the four-argument call text, e.g. key p1.key, listing p1.listingKey, "1" and "2" give
   * "get_product_content(p1.key, p1.listingKey, 1, 2)".
   */
  private static CharSequence getProductContent(CharSequence productKey, CharSequence listingKey, final String computeAll, final String formattedContents) {
    return new StringBuilder()
        .append("get_product_content(").append(productKey)
        .append(", ").append(listingKey)
        .append(", ").append(computeAll)
        .append(", ").append(formattedContents)
        .append(")")
        .toString();
  }

  /**
   * Turns the int flag into text with + "" and applies the same printf and trim steps as the
   * content parts above.
   */
  private static CharSequence getProductContentColumnClause(final CoreBinds binds, final BsiXExtProduct_aliased product, final int formattedContent) {
    return trim(binds.printf("%s ", getProductContent(product.key, product.listingKey, "1", formattedContent + "")));
  }

  /**
   * Content of the newest product that shares the initial product referenced by the parent's
   * linked initial product key.
   */
  public static class LcmProductLinkedContentAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductLinkedContentAttribute> {
    /**
     * Passed as the fourth get_product_content argument.
     */
    private final static int FORMATTED_CONTENT = 1;

    /**
     * Outer product alias whose content is read.
     */
    private final BsiXExtProduct_aliased m_product;
    /**
     * Inner alias used only to find the highest key in the chain.
     */
    private final BsiXExtProduct_aliased m_innerProduct;

    public LcmProductLinkedContentAttributePart(ILcmProductEntityPart parent, LcmProductLinkedContentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_product = new BsiXExtProduct_aliased(getBuilder().newAlias("p"));
      m_innerProduct = new BsiXExtProduct_aliased(getBuilder().newAlias("ip"));
    }

    @Override
    protected CharSequence columnClause() {
      // The inner select takes max(key) over products whose initial product key equals the
      // parent's linked initial product key, and the outer select reads that product's content;
      // e.g. keys 12, 15 and 19 in one chain give the content of 19. No linked key gives no row
      // and so a null value.
      return select(getProductContentColumnClause(getBuilder().getBinds(), m_product, FORMATTED_CONTENT)).
          from(m_product.TABLE).
          where(eq(m_product.key, select(max(m_innerProduct.key))
              .from(m_innerProduct.TABLE)
              .where(eq(m_innerProduct.initialProductKey, getParent().getLcmProduct().linkedInitialProductKey))));
    }
  }

  /**
   * Billing system column from the product row.
   */
  public static class LcmProductBillingSystemAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductBillingSystemAttribute> {
    public LcmProductBillingSystemAttributePart(ILcmProductEntityPart parent, LcmProductBillingSystemAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().billingSystem;
    }
  }

  public static class LcmProductDirectorySectionUidAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductDirectorySectionUidAttribute> {
    public LcmProductDirectorySectionUidAttributePart(ILcmProductEntityPart parent, LcmProductDirectorySectionUidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().directorySectionUid;
    }
  }

  /**
   * Bill-to party: reads the join key of the join row for the product's bill-to key and filters by
   * join numbers.
   */
  public static class LcmProductBilltoJoinKeyAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductBilltoJoinKeyAttribute> {
    /**
     * Join table alias, prefix "ejj", used both for the column join and for the filter sub-select.
     */
    private final BsiXExtJoinJoin_aliased m_lcmExtJoinJoin;

    public LcmProductBilltoJoinKeyAttributePart(ILcmProductEntityPart parent, LcmProductBilltoJoinKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_lcmExtJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmExtJoinJoin.joinKey;
    }

    @Override
    public IContribution createColumns() {
      // A left outer join on the product's bill-to key keeps products without a bill-to row; their
      // column value is then null.
      return contribution().
          select(
              columnClause(),
              getAlias(),
              NOT_AGGREGATED).
          leftOuterJoin(m_lcmExtJoinJoin.TABLE, eq(m_lcmExtJoinJoin.extJoinKey, getParent().getLcmProduct().billtoJoinKey));
    }

    @Override
    public IContribution createConstraints() {
      // The filter does not use the column: it keeps products whose bill-to key0 is in the key0
      // values of join rows whose join number is one of the selected values, bound as a single
      // list.
      return contribution().where(
          in(
              getParent().getLcmProduct().billtoJoinKey_key0,
              select(m_lcmExtJoinJoin.extJoinKey_key0).
                  from(m_lcmExtJoinJoin.TABLE).
                  where(in(m_lcmExtJoinJoin.joinNo, getBuilder().getBinds().setList(getData().getValues()))))
      );
    }
  }

  /**
   * Last modified date column from the product row.
   */
  public static class LcmProductEvtLastModifiedAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductEvtLastModifiedAttribute> {
    public LcmProductEvtLastModifiedAttributePart(ILcmProductEntityPart parent, LcmProductEvtLastModifiedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().evtLastMod;
    }
  }

  /**
   * Year of issue column from the product row.
   */
  public static class LcmProductYearOfIssueAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductYearOfIssueAttribute> {
    public LcmProductYearOfIssueAttributePart(ILcmProductEntityPart parent, LcmProductYearOfIssueAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().yearOfIssue;
    }
  }

  /**
   * Last modified by column from the product row.
   */
  public static class LcmProductLastModifiedByAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductLastModifiedByAttribute> {
    public LcmProductLastModifiedByAttributePart(ILcmProductEntityPart parent, LcmProductLastModifiedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().lastModBy;
    }
  }

  /**
   * Created by column from the product row.
   */
  public static class LcmProductCreatedByAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductCreatedByAttribute> {
    public LcmProductCreatedByAttributePart(ILcmProductEntityPart parent, LcmProductCreatedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().createdBy;
    }
  }

  /**
   * Contract position column; also padded and combined in the contract/position/manuscript column.
   */
  public static class LcmProductContractPositionAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductContractPositionAttribute> {
    public LcmProductContractPositionAttributePart(ILcmProductEntityPart parent, LcmProductContractPositionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().contractPosition;
    }
  }

  /**
   * Text saying where the product is displayed, chosen by which advertising type branch contains
   * the product type.
   */
  public static class LcmProductDisplayedOnAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductDisplayedOnAttribute> {
    public LcmProductDisplayedOnAttributePart(ILcmProductEntityPart parent, LcmProductDisplayedOnAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Binds and product alias are read once and shared by the branch builders below.
      final CoreBinds binds = getBuilder().getBinds();
      final BsiXExtProduct_aliased product = getParent().getLcmProduct();

      // Each call collects the child code uids of one advertising code within the product type
      // code type; the three trailing flags are passed as given.
      final Collection<Uid> childrenOfOnlineCode = CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.AdvertisingCode.OnlineCode.UID, true, true, false);
      final Collection<Uid> childrenOfMobileCode = CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.AdvertisingCode.MobileCode.UID, true, true, false);
      final Collection<Uid> childrenOfPrintCode = CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.AdvertisingCode.PrintCode.UID, true, true, false);

      // Branches are checked in order online, mobile, print, so a type that appears in more than
      // one child set gets the first matching text; any other type falls through to the
      // directory/location/sector text.
      return caseWhen().
          when(in(product.typeUid, binds.setList(childrenOfOnlineCode)), getOnlineColumn(product, binds)).
          when(in(product.typeUid, binds.setList(childrenOfMobileCode)), getMobileColumn(product, binds)).
          when(in(product.typeUid, binds.setList(childrenOfPrintCode)), getPrintColumn(product, binds)).
          otherwise(getOtherColumn(product, binds));
    }

    private CharSequence getOnlineColumn(final BsiXExtProduct_aliased product, final CoreBinds binds) {
      // Fixed text bound as a string; the product and binds are not otherwise used.
      return binds.setString("www.directory.example");
    }

    private CharSequence getMobileColumn(final BsiXExtProduct_aliased product, final CoreBinds binds) {
      // Fixed text bound as a string for mobile product types.
      return binds.setString("Directory Mobile App");
    }

    private CharSequence getPrintColumn(final BsiXExtProduct_aliased product, final CoreBinds binds) {
      // Directory text uses the session language, while the sector text below uses the product's
      // sector language.
      final String directory = bsiutl_.ucText(product.directoryUid, binds.setUid(ServerSession.get().getLanguageUid()));
      final String sector = bsiutl_.ucText(product.sectorUid, product.sectorLanguageUid);

      // Starts with "Print" and adds a newline and the text only for non-null parts, e.g.
      // directory "Zurich" and null sector give "Print", newline, "Zurich".
      return new StringBuilder()
          .append("'Print '|| ")
          .append("CASE WHEN (").append(directory).append(") IS NULL THEN '' ")
          .append("ELSE '\n' || ").append(directory).append(" END || ")
          .append("CASE WHEN (").append(sector).append(") IS NULL THEN '' ")
          .append("ELSE '\n' || ").append(sector).append("   END")
          .toString();
    }

    private CharSequence getOtherColumn(final BsiXExtProduct_aliased product, final CoreBinds binds) {
      // Directory and location texts resolve in the session language.
      final String directory = bsiutl_.ucText(product.directoryUid, binds.setUid(ServerSession.get().getLanguageUid()));
      final String directoryLocation = bsiutl_.ucText(product.directoryLocationUid, binds.setUid(ServerSession.get().getLanguageUid()));
      final String sector = bsiutl_.ucText(product.sectorUid, product.sectorLanguageUid);

      // Each present part is followed by a newline except the sector; rtrim then drops a newline
      // left at the end, e.g. directory "Zurich", null location and null sector give "Zurich"
      // without a trailing newline.
      return rtrim(
          "'\n'",               //Entfernt Zeilenumbrüche am Ende
          new StringBuilder()
              .append("CASE WHEN (").append(directory).append(") IS NULL THEN '' ")
              .append("ELSE ").append(directory).append(" || '\n' END || ")
              .append("CASE WHEN (").append(directoryLocation).append(") IS NULL THEN '' ")
              .append("ELSE ").append(directoryLocation).append(" || '\n' END || ")
              .append("CASE WHEN (").append(sector).append(") IS NULL THEN '' ")
              .append("ELSE ").append(sector).append("   END")
              .toString()
      );
    }
  }

  /**
   * Product medium uid column from the product row.
   */
  public static class LcmProductMediumAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductMediumAttribute> {
    public LcmProductMediumAttributePart(ILcmProductEntityPart parent, LcmProductMediumAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().productMediumUid;
    }
  }

  /**
   * Discount uid column, separate from the price discount computed above.
   */
  public static class LcmProductDiscountAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductDiscountAttribute> {
    public LcmProductDiscountAttributePart(ILcmProductEntityPart parent, LcmProductDiscountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().discountUid;
    }
  }

  /**
   * Product placement uid column from the product row.
   */
  public static class LcmProductPlacementAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductPlacementAttribute> {
    public LcmProductPlacementAttributePart(ILcmProductEntityPart parent, LcmProductPlacementAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().productPlacementUid;
    }
  }

  /**
   * Directory attribute on the same uid column as the directory field part.
   */
  public static class LcmProductDirectoryAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductDirectoryAttribute> {
    public LcmProductDirectoryAttributePart(ILcmProductEntityPart parent, LcmProductDirectoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().directoryUid;
    }
  }

  /**
   * Directory location attribute on the same uid column as the directory location field part.
   */
  public static class LcmProductDirectoryLocationAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductDirectoryLocationAttribute> {
    public LcmProductDirectoryLocationAttributePart(ILcmProductEntityPart parent, LcmProductDirectoryLocationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().directoryLocationUid;
    }
  }

  /**
   * Date of the last print materials, from the product row.
   */
  public static class LcmProductLastPrintMaterialsAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductLastPrintMaterialsAttribute> {
    public LcmProductLastPrintMaterialsAttributePart(ILcmProductEntityPart parent, LcmProductLastPrintMaterialsAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().evtLastPrintMaterials;
    }
  }

  /**
   * Customer card status computed by the get_product_status database function for the product key.
   */
  public static class LcmProductCustomerCardStatusAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductCustomerCardStatusAttribute> {
    public LcmProductCustomerCardStatusAttributePart(ILcmProductEntityPart parent, LcmProductCustomerCardStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The call text is passed through binds.printf and trimmed; unlike the content parts no
      // trailing space is added.
      return trim(getBuilder().getBinds().printf(
          "%s",
          getProductStatus(getParent().getLcmProduct().key))
      );
    }

    /**
     * Builds the call text, e.g. key p1.key gives "get_product_status(p1.key)".
     */
    private static String getProductStatus(CharSequence productNr) {
      return new StringBuilder()
          .append("get_product_status(").append(productNr)
          .append(")")
          .toString();
    }
  }

  /**
   * Initial product number of the top product: the product's own when it has no parent, otherwise
   * the parent's.
   */
  public static class LcmProductParentProductNrAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductParentProductNrAttribute> {
    /**
     * Separate product alias, prefix "p", for reading the parent row.
     */
    private final BsiXExtProduct_aliased m_product;

    public LcmProductParentProductNrAttributePart(ILcmProductEntityPart parent, LcmProductParentProductNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_product = new BsiXExtProduct_aliased(getBuilder().newAlias("p"));
    }

    @Override
    protected CharSequence columnClause() {
      // When the parent key equals QL.NULL_KEY the own initial product number is returned;
      // otherwise a correlated sub-select reads the initial product number of the row whose key is
      // the parent key.
      return
          caseWhen().
              when(
                  eq(getParent().getLcmProduct().parentProductKey, QL.NULL_KEY),
                  getParent().getLcmProduct().initialProductNo)
              .otherwise(
                  select(m_product.initialProductNo).
                      from(m_product.TABLE).where(eq(m_product.key, getParent().getLcmProduct().parentProductKey))
              );
    }
  }

  /**
   * Boolean column that is true exactly when the product's parent key equals QL.NULL_KEY.
   */
  public static class LcmProductIsParentAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductIsParentAttribute> {
    public LcmProductIsParentAttributePart(ILcmProductEntityPart parent, LcmProductIsParentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Both outcomes are bound as boolean values, so the column holds bound true/false rather
      // than SQL literals.
      return caseWhen().
          when(
              eq(getParent().getLcmProduct().parentProductKey, QL.NULL_KEY),
              getBuilder().getBinds().setBoolean(true))
          .otherwise(getBuilder().getBinds().setBoolean(false));
    }
  }

  /**
   * Catchword column from the product row.
   */
  public static class LcmProductCatchwordAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductCatchwordAttribute> {
    public LcmProductCatchwordAttributePart(ILcmProductEntityPart parent, LcmProductCatchwordAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().catchword;
    }
  }

  /**
   * Combined contract number, padded position and manuscript number.
   */
  public static class LcmProductContractPositionManusAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductContractPositionManusAttribute> {
    /**
     * Contract alias, prefix "c", passed to the shared static builder.
     */
    private final BsiXExtContract_aliased m_contract;

    public LcmProductContractPositionManusAttributePart(ILcmProductEntityPart parent, LcmProductContractPositionManusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_contract = new BsiXExtContract_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      // Delegates to getContractPositionManusColumn so other code can build the same expression
      // with its own aliases.
      return getContractPositionManusColumn(getBuilder().getBinds(), m_contract, getParent().getLcmProduct());
    }
  }

  /**
   * Linked initial product number column from the product row.
   */
  public static class LcmProductLinkedInitialProductNoAttributePart extends AbstractColumnPartByAttribute<ILcmProductEntityPart, LcmProductLinkedInitialProductNoAttribute> {
    public LcmProductLinkedInitialProductNoAttributePart(ILcmProductEntityPart parent, LcmProductLinkedInitialProductNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProduct().linkedInitialProductNo;
    }
  }

  /**
   * Only when the manuscript number is not null does it read contractNo.position.manuscriptNo from
   * the product's contract, the position left-padded to three characters with "0", e.g. contract
   * "C1", position 7 and manuscript "M9" give "C1.007.M9". No otherwise branch is given for a null
   * manuscript number.
   */
  public static CharSequence getContractPositionManusColumn(final CoreBinds binds, final BsiXExtContract_aliased contract, final BsiXExtProduct_aliased product) {
    return caseWhen().
        when(
            isNotNull(product.manuscriptNo),
            select(
                binds.printf("%s.%s.%s",
                    contract.contractNo,
                    LcmQL.lpad(product.contractPosition, binds.setInteger(3), binds.setString("0")),
                    product.manuscriptNo)
            ).from(contract.TABLE).where(eq(contract.key, product.contractKey))
        );
  }

  // MetaParts
  public static class LcmListingToLcmProductEntityPart extends AbstractLcmProductEntityPart<LcmListingBuilderParts.ILcmListingEntityPart> implements ILcmListingToLcmProductEntityPart {
    /**
     * Joins the products of a listing; the builder comes from the listing parent so aliases are
     * taken from the same query.
     */
    public LcmListingToLcmProductEntityPart(final LcmListingBuilderParts.ILcmListingEntityPart parent, final LcmListingLcmProductEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // One listing has many products.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProduct().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one attribute, since the link runs from the product's listing key to the
      // listing.
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Matches products whose listing key equals the listing's primary attribute and also leaves
      // out the "0" key row, as the root product entity does.
      return and(
          eq(getParent().getPrimaryAttribute(), getLcmProduct().listingKey),
          ne(getLcmProduct().key, "0")
      );
    }
  }

  /**
   * The column is the key of the joined product, one value per product reached through the
   * listing.
   */
  public static class LcmListingToLcmProductCountAttributePart extends AbstractColumnPartByAttribute<ILcmListingToLcmProductEntityPart, LcmListingLcmProductCountAttribute> {
    public LcmListingToLcmProductCountAttributePart(ILcmListingToLcmProductEntityPart parent, LcmListingLcmProductCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Shared join from a company or person to its products through the customer product table and
   * the external join rows; subclasses supply the legal entity key column and the external key
   * type id.
   */
  public static abstract class AbstractLegalEntityToLcmProductEntityPart<PARENT extends IEntityPart> extends AbstractLcmProductEntityPart<PARENT> implements ILcmProductEntityPart, IJoinedEntityPart<PARENT> {
    /**
     * Customer product alias, prefix "cp", that links a product to an external join key.
     */
    private final BsiXExtCustomerProduct_aliased m_customerProduct;
    /**
     * Join table alias, prefix "ejj", that maps external join keys to a legal entity join number.
     */
    private final BsiXExtJoinJoin_aliased m_extJoinJoin;

    public AbstractLegalEntityToLcmProductEntityPart(IQueryBuilder builder, PARENT parent) {
      // The builder argument is not used; the parent's builder is taken so all aliases come from
      // the parent's query.
      super(parent.getBuilder(), parent);
      m_customerProduct = new BsiXExtCustomerProduct_aliased(getBuilder().newAlias("cp"));
      m_extJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProduct().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    protected IContribution defaultColumnAsSubSelect() {
      final IContribution contrib = contribution();
      contrib.join(JoinType.FROM, m_customerProduct.TABLE);
      contrib.join(
              m_extJoinJoin.TABLE,
              eq(m_extJoinJoin.extJoinKey, m_customerProduct.lcmExtJoinKey))
          .join(
              getLcmProduct().TABLE,
              eq(getLcmProduct().key, m_customerProduct.productKey)
          );
      // Called after the base joins and before defaults and child parts, so subclass tables are
      // joined before conditions that refer to them are appended.
      additionalJoins(contrib, JoinType.JOIN);
      contrib.where(and(
          eq(m_extJoinJoin.joinNr, getLegalEntityKey()),
          eq(m_customerProduct.lcmExtJoinKey_typeId, getBuilder().getBinds().setLong(getExtKeyId()))
      ));

      // Part defaults, child columns and child constraints go into the same inner select, so they
      // all apply to products of this legal entity only.
      appendPartDefaults(contrib);
      appendChildColumns(contrib);
      appendChildConstraints(contrib);

      // The inner select is wrapped in parentheses and used as one column under the post-fetch
      // alias, together with the one-to-many join attribute.
      return contribution().select("(" + contrib + ")", getPostFetchAlias(), NOT_AGGREGATED, oneToManyJoinAttribute());
    }

    @Override
    public IContribution createConstraints() {
      final IContribution result;
      // The filter select reads "1" over the same joins and conditions as the column sub-select;
      // only its existence matters.
      final IContribution contrib = select("1").
          from(m_customerProduct.TABLE).
          join(
              m_extJoinJoin.TABLE,
              eq(m_extJoinJoin.extJoinKey, m_customerProduct.lcmExtJoinKey)).
          join(
              getLcmProduct().TABLE,
              eq(getLcmProduct().key, m_customerProduct.productKey)).
          where(
              eq(m_extJoinJoin.joinNr, getLegalEntityKey()),
              eq(m_customerProduct.lcmExtJoinKey_typeId, getBuilder().getBinds().setLong(getExtKeyId()))
          ).toContribution();
      // Subclass joins are added here too, so the legal entity key may refer to a joined table.
      additionalJoins(contrib, JoinType.JOIN);

      appendPartDefaults(contrib);
      // Only child constraints are appended; child columns are left out because the select is only
      // tested for existence.
      appendChildConstraints(contrib);
      // A negated node turns the test into NOT EXISTS, keeping legal entities that have no
      // matching product.
      if (isNegative()) {
        result = contribution().where(notExists(contrib.toString()));
      }
      else {
        result = contribution().where(exists(contrib.toString()));
      }
      return result;
    }

    /**
     * Column expression of the legal entity compared with the join number of the join rows.
     */
    protected abstract CharSequence getLegalEntityKey();

    /**
     * Key type id of the external keys, compared with the type id of both customer product and
     * join rows.
     */
    protected abstract long getExtKeyId();


    @Override
    public QL.ICondition joinConstraint() {
      // Keeps products that appear in customer product rows whose key0 belongs to a join row of
      // this legal entity, requiring the same key type on both sides, e.g. company 42 with join
      // rows of company key type gives all products linked through those keys.
      return in(
          getLcmProduct().key,
          select(m_customerProduct.productKey).
              from(m_customerProduct.TABLE).
              where(
                  in(
                      m_customerProduct.lcmExtJoinKey_key0,
                      select(m_extJoinJoin.extJoinKey_key0).
                          from(m_extJoinJoin.TABLE).
                          where(
                              eq(m_extJoinJoin.joinNr, getLegalEntityKey()),
                              eq(m_extJoinJoin.extJoinKey_typeId, getBuilder().getBinds().setLong(getExtKeyId()))
                          )
                  ),
                  eq(m_customerProduct.lcmExtJoinKey_typeId, getBuilder().getBinds().setLong(getExtKeyId()))
              )
      );
    }
  }

  /**
   * Company variant: legal entity key is the company key and company external keys are used.
   */
  public static class CompanyToLcmProductEntityPart extends AbstractLegalEntityToLcmProductEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToLcmProductEntityPart {
    public CompanyToLcmProductEntityPart(final CompanyBuilderParts.ICompanyEntityPart parent, final CompanyLcmProductEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence getLegalEntityKey() {
      // The parent company's key column, matched against the join rows' join number.
      return getParent().getCompany().key;
    }

    @Override
    protected long getExtKeyId() {
      // Type id of the company external key descriptor.
      return LcmExtCompanyKey.DESCRIPTOR.getKeyId();
    }
  }

  /**
   * The column is the key of each product reached through the company join.
   */
  public static class CompanyToLcmProductCountAttributePart extends AbstractColumnPartByAttribute<ICompanyToLcmProductEntityPart, CompanyLcmProductCountAttribute> {
    public CompanyToLcmProductCountAttributePart(ICompanyToLcmProductEntityPart parent, CompanyLcmProductCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Person variant: legal entity key is the person key and person external keys are used.
   */
  public static class PersonToLcmProductEntityPart extends AbstractLegalEntityToLcmProductEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToLcmProductEntityPart {
    public PersonToLcmProductEntityPart(final PersonBuilderParts.IPersonEntityPart parent, final PersonLcmProductEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence getLegalEntityKey() {
      // The parent person's key column, matched against the join number.
      return getParent().getPerson().key;
    }

    @Override
    protected long getExtKeyId() {
      // Type id of the person external key descriptor.
      return LcmExtPersonKey.DESCRIPTOR.getKeyId();
    }
  }

  /**
   * The column is the key of each product reached through the person join.
   */
  public static class PersonToLcmProductCountAttributePart extends AbstractColumnPartByAttribute<IPersonToLcmProductEntityPart, PersonLcmProductCountAttribute> {
    public PersonToLcmProductCountAttributePart(IPersonToLcmProductEntityPart parent, PersonLcmProductCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Joins the products of an invoice through the contracts named in its detail rows.
   */
  public static class LcmInvoiceToLcmProductEntityPart extends AbstractLcmProductEntityPart<LcmInvoiceBuilderParts.ILcmInvoiceEntityPart> implements ILcmInvoiceToLcmProductEntityPart {
    public LcmInvoiceToLcmProductEntityPart(final LcmInvoiceBuilderParts.ILcmInvoiceEntityPart parent, final LcmInvoiceLcmProductEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProduct().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Keeps products whose contract key appears in a detail row of this invoice; table and
      // columns are given by plain name, not through an alias.
      return in(
          getLcmProduct().contractKey,
          select("contractKey").from("BsiXInvoiceDetail").where(eq("invoiceKey", getParent().getLcmInvoice().key))
      );
    }
  }

  /**
   * The column is the key of each product reached through the invoice.
   */
  public static class InvoiceToLcmProductCountAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceToLcmProductEntityPart, LcmInvoiceLcmProductCountAttribute> {
    public InvoiceToLcmProductCountAttributePart(ILcmInvoiceToLcmProductEntityPart parent, LcmInvoiceLcmProductCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Joins the products of a contract.
   */
  public static class LcmContractToLcmProductEntityPart extends AbstractLcmProductEntityPart<LcmContractBuilderParts.ILcmContractEntityPart> implements ILcmContractToLcmProductEntityPart {
    public LcmContractToLcmProductEntityPart(final LcmContractBuilderParts.ILcmContractEntityPart parent, final LcmContractLcmProductEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProduct().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // A product belongs to the contract when its contract key equals the contract key.
      return eq(getLcmProduct().contractKey, getParent().getLcmContract().key);
    }
  }

  /**
   * The column is the key of each product reached through the contract.
   */
  public static class ContractToLcmProductCountAttributePart extends AbstractColumnPartByAttribute<ILcmContractToLcmProductEntityPart, LcmContractLcmProductCountAttribute> {
    public ContractToLcmProductCountAttributePart(ILcmContractToLcmProductEntityPart parent, LcmContractLcmProductCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Joins the product named by an invoice detail row.
   */
  public static class LcmInvoiceDetailToLcmProductEntityPart extends AbstractLcmProductEntityPart<LcmInvoiceDetailBuilderParts.ILcmInvoiceDetailEntityPart> implements ILcmInvoiceDetailToLcmProductEntityPart {
    public LcmInvoiceDetailToLcmProductEntityPart(final LcmInvoiceDetailBuilderParts.ILcmInvoiceDetailEntityPart parent, final LcmInvoiceDetailLcmProductEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // Declared one-to-many like the other joined parts, although the condition matches on one
      // product key per detail row.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProduct().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // The product key must equal the product key of the parent detail row.
      return eq(getLcmProduct().key, getParent().getBsiXInvoiceDetail().productKey);
    }
  }

  /**
   * The column is the key of the product reached through the invoice detail.
   */
  public static class InvoiceDetailToLcmProductCountAttributePart extends AbstractColumnPartByAttribute<ILcmInvoiceDetailToLcmProductEntityPart, LcmInvoiceDetailLcmProductCountAttribute> {
    public InvoiceDetailToLcmProductCountAttributePart(ILcmInvoiceDetailToLcmProductEntityPart parent, LcmInvoiceDetailLcmProductCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Products of the companies a person belongs to. The company-person link of the person is joined,
   * so the legal entity key becomes that link's companyKey, and company ext keys are used.
   */
  public static class PersonCompanyToLcmProductEntityPart extends AbstractLegalEntityToLcmProductEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonCompanyToLcmProductEntityPart {
    /**
     * Company-person link alias, prefix "cp"; it is joined by additionalJoins and provides the
     * company key.
     */
    private final BsiCompanyPerson_aliased m_companyPerson;

    public PersonCompanyToLcmProductEntityPart(final PersonBuilderParts.IPersonEntityPart parent, final PersonCompanyLcmProductEntity entity) {
      super(parent.getBuilder(), parent);
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      // The table clause is the company-person link instead of the product table used by the other
      // joined parts.
      return m_companyPerson.TABLE;
    }

    /**
     * The inherited sub-select and constraint already join the product table, so the company-person
     * link of the parent person is joined here; its companyKey is the legal entity key.
     */
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.join(joinType, m_companyPerson.TABLE, joinConstraint());
      super.additionalJoins(contrib, joinType);
    }

    /**
     * Joins the company-person link to the parent person.
     */
    @Override
    public QL.ICondition joinConstraint() {
      return eq(m_companyPerson.personKey, getParent().getPerson().key);
    }

    @Override
    protected CharSequence getLegalEntityKey() {
      // The company key of the joined link, so every company the person is linked to counts as the
      // legal entity.
      return m_companyPerson.companyKey;
    }

    @Override
    protected long getExtKeyId() {
      // Company key type, because the products are found through company external keys.
      return LcmExtCompanyKey.DESCRIPTOR.getKeyId();
    }
  }

  /**
   * Joins a product to the product its reference key points to.
   */
  public static class LcmProductToLcmProductEntityPart extends AbstractLcmProductEntityPart<ILcmProductEntityPart> implements ILcmProductToLcmProductEntityPart {
    public LcmProductToLcmProductEntityPart(final ILcmProductEntityPart parent, final LcmProductLcmProductEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // Each product has at most one reference product.
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProduct().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The parent's reference product key is the attribute that points to the joined product.
      return getParent().getLcmProduct().referenceProductKey;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Matches the product whose key equals the parent's reference key and leaves out parents
      // whose reference key equals QL.NULL_KEY.
      return and(
          eq(getParent().getLcmProduct().referenceProductKey, getLcmProduct().key),
          ne(getParent().getLcmProduct().referenceProductKey, QL.NULL_KEY)
      );
    }
  }

  /**
   * Joins a product to the newest product of the chain named by its linked initial product key.
   */
  public static class LcmProductToLinkedLcmProductEntityPart extends AbstractLcmProductEntityPart<ILcmProductEntityPart> implements ILcmProductToLinkedLcmProductEntityPart {
    /**
     * Separate alias, prefix "p", used only in the NOT EXISTS test for a newer product.
     */
    private final BsiXExtProduct_aliased m_maxProduct;

    public LcmProductToLinkedLcmProductEntityPart(final ILcmProductEntityPart parent, final LcmProductLinkedLcmProductEntity entity) {
      super(parent.getBuilder(), parent);
      m_maxProduct = new BsiXExtProduct_aliased(getBuilder().newAlias("p"));
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProduct().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmProduct().referenceProductKey;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Takes products with the linked initial product key and keeps only the one for which no
      // product with the same initial key has a larger key, e.g. keys 12, 15 and 19 in one chain
      // leave only 19.
      return and(
          eq(getParent().getLcmProduct().linkedInitialProductKey, getLcmProduct().initialProductKey),
          notExists(
              select("0").
                  from(m_maxProduct.TABLE).
                  where(
                      eq(m_maxProduct.initialProductKey, getLcmProduct().initialProductKey),
                      gt(m_maxProduct.key, getLcmProduct().key))
          )
      );
    }
  }

  /**
   * Limits products to those of a single company or person.
   */
  public static void limitProductsByLegalKey(final IContribution contribution, final IQueryBuilder builder, final ILegalEntityKey key, CharSequence productKey) {
    limitProductsByLegalKey(contribution, builder, key, null, productKey);
  }

  /**
   * Limits products to those of any company in the set.
   */
  public static void limitProductsByLegalKey(final IContribution contribution, final IQueryBuilder builder, final Set<CompanyKey> companyKeys, CharSequence productKey) {
    limitProductsByLegalKey(contribution, builder, null, companyKeys, productKey);
  }

  /**
   * Exactly one of key and companyKeys is expected to be non-null; the key is used when present,
   * otherwise the company set.
   */
  private static void limitProductsByLegalKey(final IContribution contribution, final IQueryBuilder builder, final ILegalEntityKey key, final Set<CompanyKey> companyKeys, CharSequence productKey) {
    // Two tree meta aliases so the tree table can be read twice: once for roots and once for
    // members.
    BsiXProductTreeMeta_aliased productTreeMeta = new BsiXProductTreeMeta_aliased(builder.newAlias("ptm"));
    BsiXProductTreeMeta_aliased sameTreeMeta = new BsiXProductTreeMeta_aliased(builder.newAlias("ptm"));

    // Keeps product keys that are either customer products of the legal entity or members of a
    // product tree whose root is the root of one of those products, e.g. own product 10 with root
    // 1 brings in 11 and 12 from tree 1.
    contribution.where(in(
        productKey,
        createCustomerProductsSelect(builder, key, companyKeys, productKey).
        /*
         * all products of the legal entity
         */
            unionSelect(productTreeMeta.key).
            from(productTreeMeta.TABLE).where(in(
                productTreeMeta.rootProductKey, // all product of the same tree as of the products of the legal entity and also all products of the legal entity
                select(sameTreeMeta.rootProductKey).
                    from(sameTreeMeta.TABLE).where(
                        in(
                            sameTreeMeta.key,
                            createCustomerProductsSelect(builder, key, companyKeys, productKey)
                        )
                    )
            ))
    ));

  }

  /**
   * Select of the product keys linked to the legal entity through customer product and join rows;
   * each call reserves new aliases, so the select can appear twice in one query.
   */
  private static QL.ISelectStatementAfterWhere createCustomerProductsSelect(final IQueryBuilder builder, final ILegalEntityKey key, final Set<CompanyKey> companyKeys, CharSequence productKey) {
    BsiXExtCustomerProduct_aliased customerProduct = new BsiXExtCustomerProduct_aliased(builder.newAlias("cp"));
    BsiXExtJoinJoin_aliased extJoinJoin = new BsiXExtJoinJoin_aliased(builder.newAlias("ejj"));

    // A null key means a company set, so company keys are used for it just as for a CompanyKey;
    // any other key is treated as a person key.
    long keyId = key == null || key instanceof CompanyKey
        ? LcmExtCompanyKey.DESCRIPTOR.getKeyId()
        : LcmExtPersonKey.DESCRIPTOR.getKeyId();

    // Join rows are matched by the single key as a domain key bind or by the company key list, and
    // both the join rows and the customer product rows must carry the same key type.
    return select(customerProduct.productKey).
        from(customerProduct.TABLE).where(
            in(
                customerProduct.lcmExtJoinKey_key0,
                select(extJoinJoin.extJoinKey_key0).
                    from(extJoinJoin.TABLE).
                    where(
                        key != null
                            ? eq(extJoinJoin.joinNr, builder.getBinds().setDomainKey(key))
                            : in(extJoinJoin.joinNr, builder.getBinds().setList(companyKeys)),
                        eq(extJoinJoin.extJoinKey_typeId, builder.getBinds().setLong(keyId))
                    )
            ),
            eq(customerProduct.lcmExtJoinKey_typeId, builder.getBinds().setLong(keyId))
        );
  }

  /**
   * Common view of every product entity part: gives access to its product alias.
   */
  public static interface ILcmProductEntityPart extends IEntityPart {
    BsiXExtProduct_aliased getLcmProduct();
  }

  /**
   * Product part joined under a listing.
   */
  public static interface ILcmListingToLcmProductEntityPart extends IJoinedEntityPart<LcmListingBuilderParts.ILcmListingEntityPart>, ILcmProductEntityPart {
  }

  /**
   * Product part joined under a company.
   */
  public static interface ICompanyToLcmProductEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmProductEntityPart {
  }

  /**
   * Product part joined under a person.
   */
  public static interface IPersonToLcmProductEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmProductEntityPart {
  }

  /**
   * Product part joined under a person through that person's companies.
   */
  public static interface IPersonCompanyToLcmProductEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmProductEntityPart {
  }

  /**
   * Product part joined under an invoice.
   */
  public static interface ILcmInvoiceToLcmProductEntityPart extends IJoinedEntityPart<LcmInvoiceBuilderParts.ILcmInvoiceEntityPart>, ILcmProductEntityPart {
  }

  /**
   * Product part joined under a contract.
   */
  public static interface ILcmContractToLcmProductEntityPart extends IJoinedEntityPart<LcmContractBuilderParts.ILcmContractEntityPart>, ILcmProductEntityPart {
  }

  /**
   * Product part joined under an invoice detail.
   */
  public static interface ILcmInvoiceDetailToLcmProductEntityPart extends IJoinedEntityPart<LcmInvoiceDetailBuilderParts.ILcmInvoiceDetailEntityPart>, ILcmProductEntityPart {
  }

  /**
   * Product part joined under another product through its reference key.
   */
  public static interface ILcmProductToLcmProductEntityPart extends IJoinedEntityPart<ILcmProductEntityPart>, ILcmProductEntityPart {
  }

  /**
   * Product part joined under another product through its linked initial product.
   */
  public static interface ILcmProductToLinkedLcmProductEntityPart extends IJoinedEntityPart<ILcmProductEntityPart>, ILcmProductEntityPart {
  }
}
