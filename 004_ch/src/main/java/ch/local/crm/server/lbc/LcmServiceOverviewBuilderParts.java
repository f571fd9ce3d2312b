/*
 * Builds the query parts that let a query builder read service overview rows and expose their
 * columns as composer attributes. Each entity part creates one aliased view of the service
 * overview table from the builder, and the attribute parts read their column through the parent's
 * aliased view. As a result, a column always refers to the alias of the entity part it is attached
 * to. The contract number part also derives its value: it trims the stored reference at its first
 * dot.
 */
package ch.local.crm.server.lbc;

import ch.local.crm.server.persistence.orm.BsiXServiceOverview_aliased;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDataModelItems.LcmServiceOverviewDirectoryLocationsAttribute;
import ch.local.crm.shared.lbc.LcmServiceOverviewDataModelItems.LcmServiceOverviewAddressAttribute;
import ch.local.crm.shared.lbc.LcmServiceOverviewDataModelItems.LcmServiceOverviewContractNoAttribute;
import ch.local.crm.shared.lbc.LcmServiceOverviewDataModelItems.LcmServiceOverviewEntity;
import ch.local.crm.shared.lbc.LcmServiceOverviewDataModelItems.LcmServiceOverviewEvtCreateAttribute;
import ch.local.crm.shared.lbc.LcmServiceOverviewDataModelItems.LcmServiceOverviewMainSectorAttribute;
import ch.local.crm.shared.lbc.LcmServiceOverviewDataModelItems.LcmServiceOverviewNrAttribute;
import ch.local.crm.shared.lbc.LcmServiceOverviewDataModelItems.LcmServiceOverviewOtherSectorsAttribute;
import ch.local.crm.shared.lbc.LcmServiceOverviewDataModelItems.LcmServiceOverviewPriceAttribute;
import ch.local.crm.shared.lbc.LcmServiceOverviewDataModelItems.LcmServiceOverviewProductAttribute;
import ch.local.crm.shared.lbc.LcmServiceOverviewDataModelItems.LcmServiceOverviewUrlAttribute;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmServiceOverviewBuilderParts implements DataModelConstants {
   /**
    * The private constructor keeps this type as a holder for the nested part types, so it is never
    * instantiated itself.
    */
   private LcmServiceOverviewBuilderParts() {
   }

   /**
    * This entity part is used as a query root: it passes no parent to the base class, and the
    * entity argument is not read.
    */
   public static class LcmServiceOverviewEntityPart extends AbstractLcmServiceOverviewEntityPart<IEntityPart> implements ILcmServiceOverviewEntityPart {

      public LcmServiceOverviewEntityPart(IQueryBuilder builder, LcmServiceOverviewEntity entity) {
         super(builder, null);
      }

      @Override
      protected CharSequence tableClause() {
         return getLcmServiceOverview().TABLE;
      }

      @Override
      protected void appendPartDefaults(IContribution defaults) {
         super.appendPartDefaults(defaults);
         // Every query built on this part drops rows whose key equals "0". The condition is added
         // after the inherited defaults, so those defaults are kept.
         defaults.where(QL.ne(getLcmServiceOverview().key, "0"));
      }
   }

   /**
    * Like the entity part above, it passes a null parent to the base class, but it adds no default
    * where condition. Rows keyed "0" therefore stay visible through this part.
    */
   public static class LcmServiceOverviewBuilderPart extends AbstractLcmServiceOverviewEntityPart<IEntityPart> implements ILcmServiceOverviewEntityPart {

      protected LcmServiceOverviewBuilderPart(IQueryBuilder builder, IEntityPart parent) {
         super(builder, null);
      }

      @Override
      protected CharSequence tableClause() {
         return getLcmServiceOverview().TABLE;
      }
   }

   /**
    * Base class for the service overview entity parts, holding the one aliased table that the
    * parent's column parts read from.
    */
   public abstract static class AbstractLcmServiceOverviewEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmServiceOverviewEntityPart {
      private final BsiXServiceOverview_aliased m_lcmServiceOverview;

      protected AbstractLcmServiceOverviewEntityPart(IQueryBuilder builder, PARENT parent) {
         super(builder, parent);
         // The alias is requested from the builder once, during construction, and kept in a final
         // field. Table clause, primary attribute and every child column all use this same alias.
         m_lcmServiceOverview = new BsiXServiceOverview_aliased(getBuilder().newAlias("ServiceOverview"));
      }

      @Override
      public BsiXServiceOverview_aliased getLcmServiceOverview() {
         return m_lcmServiceOverview;
      }

      @Override
      public String getPrimaryAttribute() {
         // The primary attribute is the aliased key column, the same column that the Nr attribute
         // part exposes.
         return m_lcmServiceOverview.key;
      }

      @Override
      protected CharSequence tableClause() {
         return m_lcmServiceOverview.TABLE;
      }
   }

   /**
    * Column parts are typed on this interface, so they work under any entity part that can supply
    * the aliased table.
    */
   public interface ILcmServiceOverviewEntityPart extends IEntityPart {
      BsiXServiceOverview_aliased getLcmServiceOverview();
   }

   /**
    * Each attribute part below maps one composer attribute to a single column of the parent's
    * aliased table, and passes the node data through to the base class unchanged.
    */
   public static class LcmServiceOverviewNrAttributePart extends AbstractColumnPartByAttribute<ILcmServiceOverviewEntityPart, LcmServiceOverviewNrAttribute> {

      public LcmServiceOverviewNrAttributePart(ILcmServiceOverviewEntityPart parent, LcmServiceOverviewNrAttribute attribute, ComposerAttributeNodeData data) {
         super(parent, attribute, data);
      }

      @Override
      protected CharSequence columnClause() {
         return getParent().getLcmServiceOverview().key;
      }

   }

   public static class LcmServiceOverviewAddressAttributePart extends AbstractColumnPartByAttribute<ILcmServiceOverviewEntityPart, LcmServiceOverviewAddressAttribute> {

      public LcmServiceOverviewAddressAttributePart(ILcmServiceOverviewEntityPart parent, LcmServiceOverviewAddressAttribute attribute, ComposerAttributeNodeData data) {
         super(parent, attribute, data);
      }

      @Override
      protected CharSequence columnClause() {
         return getParent().getLcmServiceOverview().address;
      }
   }

   public static class LcmServiceOverviewProductAttributePart extends AbstractColumnPartByAttribute<ILcmServiceOverviewEntityPart, LcmServiceOverviewProductAttribute> {

      public LcmServiceOverviewProductAttributePart(ILcmServiceOverviewEntityPart parent, LcmServiceOverviewProductAttribute attribute, ComposerAttributeNodeData data) {
         super(parent, attribute, data);
      }

      @Override
      protected CharSequence columnClause() {
         return getParent().getLcmServiceOverview().product;
      }
   }

   public static class LcmServiceOverviewPricetAttributePart extends AbstractColumnPartByAttribute<ILcmServiceOverviewEntityPart, LcmServiceOverviewPriceAttribute> {

      public LcmServiceOverviewPricetAttributePart(ILcmServiceOverviewEntityPart parent, LcmServiceOverviewPriceAttribute attribute, ComposerAttributeNodeData data) {
         super(parent, attribute, data);
      }

      @Override
      protected CharSequence columnClause() {
         return getParent().getLcmServiceOverview().price;
      }
   }

   public static class LcmServiceOverviewMainSectorAttributePart extends AbstractColumnPartByAttribute<ILcmServiceOverviewEntityPart, LcmServiceOverviewMainSectorAttribute> {

      public LcmServiceOverviewMainSectorAttributePart(ILcmServiceOverviewEntityPart parent, LcmServiceOverviewMainSectorAttribute attribute, ComposerAttributeNodeData data) {
         super(parent, attribute, data);
      }

      @Override
      protected CharSequence columnClause() {
         return getParent().getLcmServiceOverview().mainSector;
      }
   }

   public static class LcmServiceOverviewContractNoAttributePart extends AbstractColumnPartByAttribute<ILcmServiceOverviewEntityPart, LcmServiceOverviewContractNoAttribute> {

      public LcmServiceOverviewContractNoAttributePart(ILcmServiceOverviewEntityPart parent, LcmServiceOverviewContractNoAttribute attribute, ComposerAttributeNodeData data) {
         super(parent, attribute, data);
      }

      @Override
      protected CharSequence columnClause() {
         // This builds CASE WHEN LOCATE('.', ref) > 1 THEN SUBSTRING(ref, 1, LOCATE('.', ref) -1)
         // ELSE ref, where " -1" is appended as text to the locate expression. For "4711.2", the
         // dot is at 5, so the result is "4711". A ref with no dot (locate gives 0) is kept whole,
         // and so is a ref with a dot in first position (locate gives 1).
         return QL.caseWhen().when(QL.gt(QL.locate("'.'",
               getParent().getLcmServiceOverview().contractRefNo), "1"),
               QL.substring(getParent().getLcmServiceOverview().contractRefNo, "1", QL.locate("'.'",
                     getParent().getLcmServiceOverview().contractRefNo) + " -1")).otherwise(getParent().getLcmServiceOverview().contractRefNo);
      }
   }

   public static class LcmServiceOverviewOtherSectorsAttributePart extends AbstractColumnPartByAttribute<ILcmServiceOverviewEntityPart, LcmServiceOverviewOtherSectorsAttribute> {

      public LcmServiceOverviewOtherSectorsAttributePart(ILcmServiceOverviewEntityPart parent, LcmServiceOverviewOtherSectorsAttribute attribute, ComposerAttributeNodeData data) {
         super(parent, attribute, data);
      }

      @Override
      protected CharSequence columnClause() {
         return getParent().getLcmServiceOverview().otherSectors;
      }
   }

   public static class LcmServiceOverviewUrlAttributePart extends AbstractColumnPartByAttribute<ILcmServiceOverviewEntityPart, LcmServiceOverviewUrlAttribute> {

      public LcmServiceOverviewUrlAttributePart(ILcmServiceOverviewEntityPart parent, LcmServiceOverviewUrlAttribute attribute, ComposerAttributeNodeData data) {
         super(parent, attribute, data);
      }

      @Override
      protected CharSequence columnClause() {
         return getParent().getLcmServiceOverview().url;
      }
   }

   public static class LcmOfferDirectoryLocationsAttributePart extends AbstractColumnPartByAttribute<ILcmServiceOverviewEntityPart, LcmServiceOverviewDirectoryLocationsAttribute> {

      public LcmOfferDirectoryLocationsAttributePart(ILcmServiceOverviewEntityPart parent, LcmServiceOverviewDirectoryLocationsAttribute attribute, ComposerAttributeNodeData data) {
         super(parent, attribute, data);
      }

      @Override
      protected CharSequence columnClause() {
         return getParent().getLcmServiceOverview().directoryLocations;
      }
   }

   public static class LcmServiceOverviewEvtCreateAttributePart extends AbstractColumnPartByAttribute<ILcmServiceOverviewEntityPart, LcmServiceOverviewEvtCreateAttribute> {

      public LcmServiceOverviewEvtCreateAttributePart(ILcmServiceOverviewEntityPart parent, LcmServiceOverviewEvtCreateAttribute attribute, ComposerAttributeNodeData data) {
         super(parent, attribute, data);
      }

      @Override
      protected CharSequence columnClause() {
         return getParent().getLcmServiceOverview().evtCreate;
      }
   }
}
