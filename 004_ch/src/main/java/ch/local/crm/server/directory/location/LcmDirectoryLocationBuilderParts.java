/*
 * Maps the directory-location table and its columns into the query builder. An abstract entity
 * part gives each instance its own aliased table and uses the key column as primary attribute. A
 * root part reads the table directly, while three joined parts reach it many-to-one from a
 * product, from a physical address's city, or from a city. Attribute parts turn data-model
 * attributes into columns of whichever parent part they hang under. Every path leaves out the row
 * with key "0", either through a where default or inside the join condition.
 */
package ch.local.crm.server.directory.location;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ne;

import ch.local.crm.server.address.LcmAddressBuilderParts.ILcmPhysicalAddressEntityPart;
import ch.local.crm.server.directory.BsiXUcDirectoryLocation_aliased;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.product.LcmProductBuilderParts.ILcmProductEntityPart;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDataModelItems.CityLcmDirectoryLocationEntity;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDataModelItems.LcmDirectoryLocationDirectory1Attribute;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDataModelItems.LcmDirectoryLocationDirectory2Attribute;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDataModelItems.LcmDirectoryLocationEntity;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDataModelItems.LcmDirectoryLocationKeyAttribute;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDataModelItems.LcmDirectoryLocationLanguage1UidAttribute;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDataModelItems.LcmDirectoryLocationLanguage2UidAttribute;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDataModelItems.LcmDirectoryLocationNameAttribute;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDataModelItems.LcmProductLcmDirectoryLocationEntity;
import ch.local.crm.shared.directory.location.LcmDirectoryLocationDataModelItems.PhysicalAddressLcmDirectoryLocationEntity;

import com.drasavo.crm.server.core.address.CityBuilderParts.ICityEntityPart;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holds only nested part types, which the server domain registers by passing this class's declared
 * classes to the registry.
 */
public class LcmDirectoryLocationBuilderParts implements DataModelConstants {

  /**
   * Private, so the class is never instantiated and only groups the nested types.
   */
  private LcmDirectoryLocationBuilderParts() {
  }

  /**
   * Shared base for every directory-location part, root or joined: it owns the aliased table
   * wrapper that subclasses return from tableClause and that attribute parts read their columns
   * from.
   */
  public static abstract class AbstractLcmDirectoryLocationEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmDirectoryLocationEntityPart {

    /**
     * Created once in the constructor and never replaced, so every clause of one part refers to
     * the same alias.
     */
    private final BsiXUcDirectoryLocation_aliased m_ucDirectoryLocation;

    protected AbstractLcmDirectoryLocationEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Each part instance asks the builder for its own alias with the prefix "dl"; this runs
      // after super(...), because it goes through getBuilder() on this part.
      m_ucDirectoryLocation = new BsiXUcDirectoryLocation_aliased(getBuilder().newAlias("dl"));
    }

    @Override
    public BsiXUcDirectoryLocation_aliased getUcDirectoryLocation() {
      return m_ucDirectoryLocation;
    }

    @Override
    public String getPrimaryAttribute() {
      // The key column identifies a location row and is what every join constraint below compares
      // against.
      return m_ucDirectoryLocation.key;
    }
  }

  /**
   * Lets attribute parts reach the aliased table through getParent() without knowing whether the
   * parent is the root part or one of the joined parts.
   */
  public interface ILcmDirectoryLocationEntityPart extends IEntityPart {
    BsiXUcDirectoryLocation_aliased getUcDirectoryLocation();
  }

  /**
   * Root part that reads the directory-location table itself rather than joining it from another
   * entity.
   */
  public static class LcmDirectoryLocationEntityPart extends AbstractLcmDirectoryLocationEntityPart<IEntityPart> implements ILcmDirectoryLocationEntityPart {

    public LcmDirectoryLocationEntityPart(IQueryBuilder builder, LcmDirectoryLocationEntity entity) {
      // Passes null as parent, so this part heads its own chain; the table it reads comes from
      // tableClause.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectoryLocation().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      // Calling super first keeps whatever defaults the base class contributes before the extra
      // filter is added.
      super.appendPartDefaults(defaults);
      // leave out the row with key "0"
      defaults.where(QL.ne(getUcDirectoryLocation().key, "0"));
    }
  }

  /**
   * Maps the key attribute to the key column of the parent's alias, so a filter on it compares
   * location keys directly.
   */
  public static class LcmDirectoryLocationNrAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryLocationEntityPart, LcmDirectoryLocationKeyAttribute> {

    public LcmDirectoryLocationNrAttributePart(ILcmDirectoryLocationEntityPart parent, LcmDirectoryLocationKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryLocation().key;
    }
  }

  public static class LcmDirectoryLocationNameAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryLocationEntityPart, LcmDirectoryLocationNameAttribute> {

    public LcmDirectoryLocationNameAttributePart(ILcmDirectoryLocationEntityPart parent, LcmDirectoryLocationNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryLocation().key;
    }

  }

  /**
   * Maps the first language attribute to language1Uid of the parent's alias; the parent may be the
   * root or any joined part, since all implement ILcmDirectoryLocationEntityPart.
   */
  public static class LcmDirectoryLocationLanguage1UidAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryLocationEntityPart, LcmDirectoryLocationLanguage1UidAttribute> {

    public LcmDirectoryLocationLanguage1UidAttributePart(ILcmDirectoryLocationEntityPart parent, LcmDirectoryLocationLanguage1UidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryLocation().language1Uid;
    }

  }

  /**
   * Same mapping for the second language attribute, onto language2Uid.
   */
  public static class LcmDirectoryLocationLanguage2UidAttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryLocationEntityPart, LcmDirectoryLocationLanguage2UidAttribute> {

    public LcmDirectoryLocationLanguage2UidAttributePart(ILcmDirectoryLocationEntityPart parent, LcmDirectoryLocationLanguage2UidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryLocation().language2Uid;
    }

  }

  /**
   * Maps the first directory attribute onto directory1Uid of the parent's alias.
   */
  public static class LcmDirectoryLocationDirectory1AttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryLocationEntityPart, LcmDirectoryLocationDirectory1Attribute> {

    public LcmDirectoryLocationDirectory1AttributePart(ILcmDirectoryLocationEntityPart parent, LcmDirectoryLocationDirectory1Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryLocation().directory1Uid;
    }

  }

  /**
   * Maps the second directory attribute onto directory2Uid of the parent's alias.
   */
  public static class LcmDirectoryLocationDirectory2AttributePart extends AbstractColumnPartByAttribute<ILcmDirectoryLocationEntityPart, LcmDirectoryLocationDirectory2Attribute> {

    public LcmDirectoryLocationDirectory2AttributePart(ILcmDirectoryLocationEntityPart parent, LcmDirectoryLocationDirectory2Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUcDirectoryLocation().directory2Uid;
    }

  }

  /**
   * Combines a join from a product part with the directory-location accessors, so attribute parts
   * can hang under this join too.
   */
  public static interface ILcmProductToLcmDirectoryLocationEntityPart extends IJoinedEntityPart<ILcmProductEntityPart>, ILcmDirectoryLocationEntityPart {
  }

  /**
   * Joined part reached from a product row through the product's directoryLocationUid column.
   */
  public static class LcmProductToLcmDirectoryLocationEntityPart extends AbstractLcmDirectoryLocationEntityPart<ILcmProductEntityPart> implements ILcmProductToLcmDirectoryLocationEntityPart {

    public LcmProductToLcmDirectoryLocationEntityPart(ILcmProductEntityPart parent, LcmProductLcmDirectoryLocationEntity entity) {
      // The builder is taken from the product part, so the join is added to the same query builder
      // as its parent.
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectoryLocation().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Column on the parent side that holds the location key.
      return getParent().getLcmProduct().directoryLocationUid;
    }

    @Override
    public ICondition joinConstraint() {
      // Example: a product with directoryLocationUid "0" finds no location here, because the
      // second clause drops that key just as the root part's where default does.
      return and(eq(getParent().getLcmProduct().directoryLocationUid, getUcDirectoryLocation().key), ne(getUcDirectoryLocation().key, "0"));
    }
  }

  public static interface IPhysicalAddressToLcmDirectoryLocationEntityPart extends IJoinedEntityPart<ILcmPhysicalAddressEntityPart>, ILcmDirectoryLocationEntityPart {
  }

  /**
   * Joined part reached from a physical address, through the city that the address part exposes.
   */
  public static class PhysicalAddressToLcmDirectoryLocationEntityPart extends AbstractLcmDirectoryLocationEntityPart<ILcmPhysicalAddressEntityPart> implements
      IPhysicalAddressToLcmDirectoryLocationEntityPart {

    public PhysicalAddressToLcmDirectoryLocationEntityPart(ILcmPhysicalAddressEntityPart parent, PhysicalAddressLcmDirectoryLocationEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectoryLocation().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The link column sits on the address part's city, not on the address table itself.
      return getParent().getCity().directoryLocationUid;
    }

    @Override
    public ICondition joinConstraint() {
      // Same pattern as the product join: match on the city's directoryLocationUid and drop key
      // "0".
      return and(eq(getParent().getCity().directoryLocationUid, getUcDirectoryLocation().key), ne(getUcDirectoryLocation().key, "0"));
    }
  }

  public static interface ICityToLcmDirectoryLocationEntityPart extends IJoinedEntityPart<ICityEntityPart>, ILcmDirectoryLocationEntityPart {
  }

  /**
   * Joined part reached directly from a city part; the link column lives among the city extension
   * columns.
   */
  public static class CityToLcmDirectoryLocationEntityPart extends AbstractLcmDirectoryLocationEntityPart<ICityEntityPart> implements ICityToLcmDirectoryLocationEntityPart {

    /**
     * View of the parent's city table, built on the parent's alias rather than a new one.
     */
    private final BsiXCity_aliased m_city;

    public CityToLcmDirectoryLocationEntityPart(ICityEntityPart parent, CityLcmDirectoryLocationEntity entity) {
      super(parent.getBuilder(), parent);

      // extension columns of the parent's city table, under the same alias
      m_city = new BsiXCity_aliased(getParent().getBsiCity().ALIAS);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUcDirectoryLocation().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Read through m_city, so the column resolves against the parent city's alias.
      return m_city.directoryLocationUid;
    }

    @Override
    public ICondition joinConstraint() {
      // Example: a city whose directoryLocationUid is "0" gets no location row joined.
      return and(eq(m_city.directoryLocationUid, getUcDirectoryLocation().key), ne(getUcDirectoryLocation().key, "0"));
    }
  }

}
