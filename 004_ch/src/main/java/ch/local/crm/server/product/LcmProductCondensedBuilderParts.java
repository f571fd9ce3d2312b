/*
 * Brings "product condensed" rows into queries, either as the query root or joined from a product
 * or an offer. AbstractLcmProductCondensedEntityPart builds one aliased condensed table per part
 * and exposes it through ILcmProductCondensedEntityPart to the attribute parts. The joined parts
 * do not name the condensed table in tableClause: each names a link table there, filters it in
 * joinConstraint, and then left-outer-joins the condensed table in additionalJoins, so a matching
 * link row is kept even when no condensed row matches it. The entry-id attribute takes its value
 * from the interface config mapping table, filtered by the ProductCondensedCode UID.
 */
package ch.local.crm.server.product;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.lbc.LcmOfferBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXExtInitialProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProductProductCondensed_aliased;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXProductCondensed_aliased;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.productcondensed.LcmProductCondensedDataModelItems.LcmOfferLcmProductCondensedEntity;
import ch.local.crm.shared.productcondensed.LcmProductCondensedDataModelItems.LcmProductCondensedContentAttribute;
import ch.local.crm.shared.productcondensed.LcmProductCondensedDataModelItems.LcmProductCondensedEntity;
import ch.local.crm.shared.productcondensed.LcmProductCondensedDataModelItems.LcmProductCondensedEntryIdAttribute;
import ch.local.crm.shared.productcondensed.LcmProductCondensedDataModelItems.LcmProductLcmProductCondensedEntity;
import ch.local.crm.shared.productcondensed.LcmProductCondensedDataModelItems.LcmProductReferencedLcmProductCondensedEntity;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * The QB parts for entity "Product Condensed"
 */
public class LcmProductCondensedBuilderParts implements DataModelConstants{

  /**
   * Private constructor; only the nested types are meant to be used.
   */
  private LcmProductCondensedBuilderParts(){
  }

 /**
   * Class {@link AbstractLcmProductCondensedEntityPart} the root of inheritance for parts of LcmProductCondensedEntity
   */
  public abstract static class AbstractLcmProductCondensedEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmProductCondensedEntityPart {

    /**
     * Aliased condensed table owned by this part; attribute parts read its columns through
     * getLcmProductCondensed().
     */
    private final BsiXProductCondensed_aliased m_lcmProductCondensed; 

    protected AbstractLcmProductCondensedEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // getBuilder() is called after super(...) has received the builder; the alias prefix is
      // "PCON".
      m_lcmProductCondensed = new BsiXProductCondensed_aliased(getBuilder().newAlias("PCON"));
    }

    @Override
    public BsiXProductCondensed_aliased getLcmProductCondensed() {
      return m_lcmProductCondensed;
    }

    /**
     * The condensed table's key column is the primary attribute that parts joining onto this
     * entity refer to.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_lcmProductCondensed.key;
    }

  }

  public static class LcmProductCondensedBuilderPart extends AbstractLcmProductCondensedEntityPart<IEntityPart> implements ILcmProductCondensedEntityPart {

    /**
     * The parent argument is not passed on: super receives null, so this part stands as a root on
     * the condensed table, as LcmProductCondensedEntityPart does.
     */
    protected LcmProductCondensedBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getLcmProductCondensed().TABLE;
    }

  }

  public static class LcmProductCondensedEntityPart extends AbstractLcmProductCondensedEntityPart<IEntityPart> implements ILcmProductCondensedEntityPart {

    /**
     * Constructor to be used when this entity shall become a root element of a newly created query
     */
    public LcmProductCondensedEntityPart(IQueryBuilder builder, LcmProductCondensedEntity entity) {
      // A null parent makes this the root part, and tableClause then names the condensed table
      // itself.
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getLcmProductCondensed().TABLE;
    }
    
    /**
     * Adds nothing beyond the base defaults.
     */
    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
    }
  }

  public static class LcmProductCondensedEntryIdAttributePart extends AbstractColumnPartByAttribute<ILcmProductCondensedEntityPart, LcmProductCondensedEntryIdAttribute> {

    /**
     * Mapping table alias (prefix "im") owned by this attribute part alone; both the column
     * subquery and the constraint join use it.
     */
    private final BsiXIntfConfigMapping_aliased m_intfConfig;

    public LcmProductCondensedEntryIdAttributePart(ILcmProductCondensedEntityPart parent, LcmProductCondensedEntryIdAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_intfConfig = new BsiXIntfConfigMapping_aliased(getBuilder().newAlias("im"));
    }

    protected CharSequence columnClause() {
      // The column is extKey of the mapping alias, not a column of the condensed table.
      return m_intfConfig.extKey;
    } 

    /**
     * Selects extKey through a subquery tied to the parent's condensed key and to the
     * ProductCondensedCode UID, not aggregated and under this part's alias. For a condensed row
     * with key K, the value is the extKey of the mapping row whose mappingKey is K and whose
     * typeUid is that UID. The UID is added as a bind through the builder rather than written into
     * the SQL.
     */
    @Override
    public IContribution createColumns() {
      return contribution().select(
                                   select(m_intfConfig.extKey)
                                       .from(m_intfConfig.TABLE)
                                       .where(
                                           eq(m_intfConfig.mappingKey, getParent().getLcmProductCondensed().key),
                                           eq(m_intfConfig.typeUid, getBuilder().getBinds().setUid(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.UID))), getAlias(), AggregationType.NOT_AGGREGATED);
    }

    /**
     * Extends the base constraints with a join of the same mapping alias on the same two
     * conditions, so constraints built from columnClause, which names m_intfConfig.extKey, have
     * that alias in the FROM part; the UID is bound again here.
     */
    @Override
    public IContribution createConstraints() {
      return super.createConstraints()
          .join(
                m_intfConfig.TABLE,
                and(
                    eq(m_intfConfig.mappingKey, getParent().getLcmProductCondensed().key),
                    eq(m_intfConfig.typeUid, getBuilder().getBinds().setUid(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.UID))));
    }
  }
  
  public static class LcmProductCondensedContentAttributePart extends AbstractColumnPartByAttribute<ILcmProductCondensedEntityPart, LcmProductCondensedContentAttribute> {

    public LcmProductCondensedContentAttributePart(ILcmProductCondensedEntityPart parent, LcmProductCondensedContentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // The content attribute is read straight from the condensed table's content column.
      return getParent().getLcmProductCondensed().content;
    }
  }

  public static class LcmProductToLcmProductCondensedEntityPart extends AbstractLcmProductCondensedEntityPart<LcmProductBuilderParts.ILcmProductEntityPart> implements ILcmProductToLcmProductCondensedEntityPart {

    /**
     * Initial product link table (alias prefix "ip"); it is this part's tableClause, so the
     * product joins onto it first and the condensed table follows it.
     */
    private final BsiXExtInitialProduct_aliased m_initialProduct;

    public LcmProductToLcmProductCondensedEntityPart(LcmProductBuilderParts.ILcmProductEntityPart parent, LcmProductLcmProductCondensedEntity entity) {
      super(parent.getBuilder(), parent);
      m_initialProduct = new BsiXExtInitialProduct_aliased(getBuilder().newAlias("ip"));
    }

    public boolean isOneToMany() {
      // Treated as many-to-one, with the product key returned by manyToOneJoinAttribute.
      return false;
    }

    protected CharSequence tableClause() {
      return m_initialProduct.TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getParent().getLcmProduct().key;
    }



    
    
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Left outer join from the link row to the condensed row whose key equals the link's
      // productCondensedKey; the base joins are appended afterwards.
      contrib.leftOuterJoin(getLcmProductCondensed().TABLE, eq(getLcmProductCondensed().key, m_initialProduct.productCondensedKey));
      
      super.additionalJoins(contrib, joinType);
    }

    /**
     * Links the product to the initial product row through initialProductKey. A product whose
     * initialProductKey is "0" never satisfies this condition, so it gets no condensed row through
     * this path.
     */
    public ICondition joinConstraint() {
      return and(
          eq(m_initialProduct.initialProductKey, getParent().getLcmProduct().initialProductKey),
          ne(getParent().getLcmProduct().initialProductKey, "0")
          );
    }
  }

  public static class LcmProductToReferencedLcmProductCondensedEntityPart extends AbstractLcmProductCondensedEntityPart<LcmProductBuilderParts.ILcmProductEntityPart> implements ILcmProductToReferencedLcmProductCondensedEntityPart {

    private final BsiXExtProductProductCondensed_aliased m_productProductCondensed;

    public LcmProductToReferencedLcmProductCondensedEntityPart(LcmProductBuilderParts.ILcmProductEntityPart parent, LcmProductReferencedLcmProductCondensedEntity entity) {
      super(parent.getBuilder(), parent);
      // Product-to-condensed link table, alias prefix "ppc", which is this part's tableClause.
      m_productProductCondensed = new BsiXExtProductProductCondensed_aliased(getBuilder().newAlias("ppc"));
    }

    public boolean isOneToMany() {
      // One product can reference many condensed rows through the link table, so no single product
      // column is named for the join.
      return true;
    }

    protected CharSequence tableClause() {
      return m_productProductCondensed.TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    
    
    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Left outer join from each link row to the condensed row whose key equals the link's
      // productCondensedKey; the base joins follow.
      contrib.leftOuterJoin(getLcmProductCondensed().TABLE, eq(getLcmProductCondensed().key, m_productProductCondensed.productCondensedKey));
      
      super.additionalJoins(contrib, joinType);
    }



    public ICondition joinConstraint() {
      // Keeps the link rows whose productKey equals the parent product's key.
      return eq(m_productProductCondensed.productKey, getParent().getLcmProduct().key);
    }
  }

  public static class LcmOfferToLcmProductCondensedEntityPart extends AbstractLcmProductCondensedEntityPart<LcmOfferBuilderParts.ILcmOfferEntityPart> implements ILcmOfferToLcmProductCondensedEntityPart {

    private final BsiXIntfConfigMapping_aliased m_configMapping;

    public LcmOfferToLcmProductCondensedEntityPart(LcmOfferBuilderParts.ILcmOfferEntityPart parent, LcmOfferLcmProductCondensedEntity entity) {
      super(parent.getBuilder(), parent);
      // Mapping table alias (prefix "cm"), kept apart from the one the entry-id attribute part
      // creates.
      m_configMapping = new BsiXIntfConfigMapping_aliased(getBuilder().newAlias("cm"));
    }

    public boolean isOneToMany() {
      return false;
    }

    protected CharSequence tableClause() {
      return m_configMapping.TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      // The offer's entryNo is the value matched against the mapping table's extKey.
      return getParent().getLcmOffer().entryNo;
    }

    

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Left outer join from the mapping row to the condensed row whose key equals the mapping's
      // mappingKey; base joins follow.
      contrib.leftOuterJoin(getLcmProductCondensed().TABLE, eq(getLcmProductCondensed().key, m_configMapping.mappingKey));
      
      super.additionalJoins(contrib, joinType);
    }


    /**
     * Selects mapping rows whose extKey equals the offer's entryNo and whose typeUid and ssId are
     * both bound to the ProductCondensedCode UID. For an offer with entryNo E, the mapping row
     * with extKey E leads through its mappingKey to the condensed row.
     */
    public ICondition joinConstraint() {
      return and(
          eq(m_configMapping.extKey, manyToOneJoinAttribute()),
          eq(m_configMapping.typeUid, getBuilder().getBinds().setUid(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.UID)),
          eq(m_configMapping.ssId, getBuilder().getBinds().setUid(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.UID)));
    }
  }

  /**
   * Contract every attribute part in this file relies on: a parent that hands out the aliased
   * condensed table.
   */
  public static interface ILcmProductCondensedEntityPart extends IEntityPart{

    BsiXProductCondensed_aliased getLcmProductCondensed();
  }

  /**
   * Lets the offer-joined part act as a condensed entity parent for the attribute parts.
   */
  public static interface ILcmOfferToLcmProductCondensedEntityPart extends IJoinedEntityPart<LcmOfferBuilderParts.ILcmOfferEntityPart>, ILcmProductCondensedEntityPart{

  }
  /**
   * Lets the part joined through the initial product link act as a condensed entity parent for the
   * attribute parts.
   */
  public static interface ILcmProductToLcmProductCondensedEntityPart extends IJoinedEntityPart<LcmProductBuilderParts.ILcmProductEntityPart>, ILcmProductCondensedEntityPart{

  }
  /**
   * Lets the part joined through the product-to-condensed link act as a condensed entity parent
   * for the attribute parts.
   */
  public static interface ILcmProductToReferencedLcmProductCondensedEntityPart extends IJoinedEntityPart<LcmProductBuilderParts.ILcmProductEntityPart>, ILcmProductCondensedEntityPart{

  }
}
