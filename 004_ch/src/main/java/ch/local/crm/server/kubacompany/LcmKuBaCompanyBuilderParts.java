/*
 * Maps a data model of KuBa company records onto SQL through the query builder's entity and column
 * parts. Each entity part owns an aliased KuBa data table. Every column part reads its column from
 * the part it is attached to, via getParent().getLcmKuBaCompanyData(), so the column always names
 * that part's alias. Root parts select from the KuBa table directly, and one of them adds a
 * default filter on the key. The two company-joined parts instead start from an ext-join link
 * table, restrict it to the parent company's key and link type 108224, and then join the KuBa
 * table on the link's extJoinKey. One of them yields a single link per company (many-to-one); the
 * other yields every link (one-to-many).
 */
package ch.local.crm.server.kubacompany;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.exists;
import static org.eclipse.scout.ql.QL.lt;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.notExists;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.configuration.code.BsiXUcNogaCode_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtKuBaData_aliased;
import ch.local.crm.shared.company.ILcmCompanyDomain;
import ch.local.crm.shared.kubacompany.LcmKuBaCompanyDataModelItems.*;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Only a container for the nested part classes and interfaces. Implementing DataModelConstants
 * puts that interface's constants in scope for the nested classes without qualification.
 */
public class LcmKuBaCompanyBuilderParts implements DataModelConstants {

  /**
   * Private, so the container itself is never instantiated.
   */
  private LcmKuBaCompanyBuilderParts() {
  }

  /**
   * Common base for every part backed by the KuBa data table. It supplies the aliased table, the
   * key column as primary attribute, and a default table clause that subclasses replace when they
   * start from another table.
   */
  public static abstract class AbstractLcmKuBaCompanyEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmKuBaCompanyEntityPart {
    /**
     * This initializer runs only after super(builder, parent) has returned, so it depends on
     * getBuilder() already working at that point. Each instance asks the builder for its own
     * "kuba" alias, so every KuBa part in one query gets its own aliased table object.
     */
    private final BsiXExtKuBaData_aliased m_LcmKuBaCompany = new BsiXExtKuBaData_aliased(getBuilder().newAlias("kuba"));

    protected AbstractLcmKuBaCompanyEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiXExtKuBaData_aliased getLcmKuBaCompanyData() {
      return m_LcmKuBaCompany;
    }

    @Override
    public String getPrimaryAttribute() {
      // The primary attribute is the key column qualified with this part's own alias, not a bare
      // column name.
      return m_LcmKuBaCompany.key;
    }

    /**
     * Default FROM target. The company-joined subclasses override it to return the link table
     * instead.
     */
    protected CharSequence tableClause() {
      return m_LcmKuBaCompany.TABLE;
    }

  }

  /**
   * A parent-less KuBa part: its constructor always hands null to the superclass as the parent, so
   * it behaves as a root. Unlike LcmKuBaCompanyEntityPart, it adds no default restriction.
   */
  public static class LcmKuBaCompanyBuilderPart extends AbstractLcmKuBaCompanyEntityPart<IEntityPart> implements ILcmKuBaCompanyEntityPart {

    protected LcmKuBaCompanyBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmKuBaCompanyData().TABLE;
    }

  }

  /**
   * Root entity part; excludes the record with key 0.
   */
  public static class LcmKuBaCompanyEntityPart extends AbstractLcmKuBaCompanyEntityPart<IEntityPart> implements ILcmKuBaCompanyEntityPart {

    /**
     * A null parent makes this the root of the query; the entity argument is not used when
     * building the part.
     */
    public LcmKuBaCompanyEntityPart(IQueryBuilder builder, LcmKuBaCompanyEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmKuBaCompanyData().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);

      // Apply default restrictions
      defaults.where(ne(getLcmKuBaCompanyData().key, "0"));
    }
  }

  /**
   * Column part for key
   */
  public static class LcmKuBaCompanyNrAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyNrAttribute> {

    public LcmKuBaCompanyNrAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Returns the key column of the parent part's alias. Two parents with different aliases
     * therefore yield two different column references.
     */
    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().key;
    }
  }

  /**
   * Column part for federalCompanyId
   */
  public static class LcmKuBaCompanyFederalCompanyIdAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyFederalCompanyIdAttribute> {

    public LcmKuBaCompanyFederalCompanyIdAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyFederalCompanyIdAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().federalCompanyId;
    }

    /**
     * {@inheritDoc}
     * <p>
     * If exactly one string value is given, it is normalized to the federal company id format.
     */
    @Override
    protected ICondition defaultConstraintClause(CharSequence columnClause) {
      // When exactly one String value is present, the normalized result replaces values[0] in the
      // array returned by getValues() before the condition is built. Two values, a non-String
      // value or a null array all pass through unchanged; for example, values {"x","y"} skip the
      // normalization.
      Object[] values = getData().getValues();
      if (values != null && values.length == 1 && values[0] instanceof String) {
        // The domain is looked up from the registry on every call rather than cached in the part.
        ILcmCompanyDomain domain = DomainRegistry.getDomain(ILcmCompanyDomain.class);
        String str = (String) values[0];
        values[0] = domain.getNormalizedFederalCompanyId(str);
      }
      // Delegates to the two-argument overload, so the comparison itself is built exactly as for
      // any other column; only the value may differ.
      return defaultConstraintClause(columnClause, values);
    }
  }

  /**
   * Column part for legalForm
   */
  public static class LcmKuBaCompanyLegalFormAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyLegalFormAttribute> {

    public LcmKuBaCompanyLegalFormAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyLegalFormAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Compares against the stored legal-form uid, so filter values must be uids, not display
      // texts.
      return getParent().getLcmKuBaCompanyData().legalFormUid;
    }
  }

  /**
   * Column part for phoneStarred
   */
  public static class LcmKuBaCompanyPhoneStarredAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyPhoneStarredAttribute> {

    public LcmKuBaCompanyPhoneStarredAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyPhoneStarredAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // The starred contact columns (phone, email, fax, url) are all plain column reads of the
      // parent alias with no value conversion.
      return getParent().getLcmKuBaCompanyData().phoneNumberStarred;
    }
  }

  /**
   * Column part for emailStarred
   */
  public static class LcmKuBaCompanyEmailStarredAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyEmailStarredAttribute> {

    public LcmKuBaCompanyEmailStarredAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyEmailStarredAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().emailStarred;
    }
  }

  /**
   * Column part for faxStarred
   */
  public static class LcmKuBaCompanyFaxStarredAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyFaxStarredAttribute> {

    public LcmKuBaCompanyFaxStarredAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyFaxStarredAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().faxNumberStarred;
    }
  }

  /**
   * Column part for urlStarred
   */
  public static class LcmKuBaCompanyUrlStarredAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyUrlStarredAttribute> {

    public LcmKuBaCompanyUrlStarredAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyUrlStarredAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().urlStarred;
    }
  }

  /**
   * Column part for foundingYear
   */
  public static class LcmKuBaCompanyFoundingYearAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyFoundingYearAttribute> {

    public LcmKuBaCompanyFoundingYearAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyFoundingYearAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Plain column read; any range or operator handling comes from the inherited default
      // constraint logic.
      return getParent().getLcmKuBaCompanyData().foundingYear;
    }
  }

  /**
   * Column part for turnover
   */
  public static class LcmKuBaCompanyTurnoverAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyTurnoverAttribute> {

    public LcmKuBaCompanyTurnoverAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyTurnoverAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().turnover;
    }
  }

  /**
   * Column part for numberOfEmployees
   */
  public static class LcmKuBaCompanyKuBaNumberOfEmployeesAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyKuBaNumberOfEmployeesAttribute> {

    public LcmKuBaCompanyKuBaNumberOfEmployeesAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyKuBaNumberOfEmployeesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Reads the employee-count uid column, so filters on this attribute compare uids, not
      // numbers of employees.
      return getParent().getLcmKuBaCompanyData().numberOfEmployeesUid;
    }
  }

  /**
   * Column part for noga sector<br>
   * Shows the NOGA superSectorUid from LcmKuBaCompany.nogaCode1Uid field.
   */
  public static class LcmKuBaCompanyNogaSectorAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyNogaSectorAttribute> {
    /**
     * Separate NOGA code table alias, requested from the same builder. It is used only inside the
     * subselect below, so it does not clash with the outer KuBa alias.
     */
    private final BsiXUcNogaCode_aliased m_noga = new BsiXUcNogaCode_aliased(getBuilder().newAlias("n"));

    public LcmKuBaCompanyNogaSectorAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyNogaSectorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Produces a correlated scalar subselect instead of a column. For each KuBa row it looks up
     * the NOGA code row whose key equals that row's nogaCode1Uid and returns its superSectorUid.
     * If nothing matches, the subselect yields SQL NULL.
     */
    protected CharSequence columnClause() {
      // Correlation condition: the inner NOGA alias is tied to the outer KuBa alias of the parent
      // part.
      ICondition cond = eq(m_noga.key, getParent().getLcmKuBaCompanyData().nogaCode1Uid);
      return select(m_noga.superSectorUid).from(m_noga.TABLE).where(cond);
    }
  }

  /**
   * Column part for nogaCode1Uid
   */
  public static class LcmKuBaCompanyNoga1AttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyNoga1Attribute> {

    public LcmKuBaCompanyNoga1AttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyNoga1Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // The four NOGA code columns are each read directly as uids. Only the sector part above
      // derives a value via a lookup.
      return getParent().getLcmKuBaCompanyData().nogaCode1Uid;
    }
  }

  /**
   * Column part for nogaCode2Uid
   */
  public static class LcmKuBaCompanyNoga2AttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyNoga2Attribute> {

    public LcmKuBaCompanyNoga2AttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyNoga2Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().nogaCode2Uid;
    }
  }

  /**
   * Column part for nogaCode3Uid
   */
  public static class LcmKuBaCompanyNoga3AttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyNoga3Attribute> {

    public LcmKuBaCompanyNoga3AttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyNoga3Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().nogaCode3Uid;
    }
  }

  /**
   * Column part for nogaCode4Uid
   */
  public static class LcmKuBaCompanyNoga4AttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyNoga4Attribute> {

    public LcmKuBaCompanyNoga4AttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyNoga4Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().nogaCode4Uid;
    }
  }

  /**
   * Column part for organizationalType
   */
  public static class LcmKuBaCompanyOrganizationalTypeAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyOrganizationalTypeAttribute> {

    public LcmKuBaCompanyOrganizationalTypeAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyOrganizationalTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().organizationalTypeUid;
    }
  }

  /**
   * Column part for companyTypeUid
   */
  public static class LcmKuBaCompanyCompanyTypeAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyCompanyTypeAttribute> {

    public LcmKuBaCompanyCompanyTypeAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyCompanyTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().companyTypeUid;
    }
  }

  /**
   * Column part for statusUid
   */
  public static class LcmKuBaCompanyStatusAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyStatusAttribute> {

    public LcmKuBaCompanyStatusAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().statusUid;
    }
  }

  /**
   * Column part for hrNo
   */
  public static class LcmKuBaCompanyHrNoAttributePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaCompanyHrNoAttribute> {

    public LcmKuBaCompanyHrNoAttributePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaCompanyHrNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().hrNo;
    }
  }

  /**
   * Column part for evtProspect
   */
  public static class LcmKuBaCompanyProspectDatePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaProspectDateAttribute> {

    public LcmKuBaCompanyProspectDatePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaProspectDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Both event date parts read raw columns of the KuBa table; date comparisons come from the
      // inherited default constraint clause.
      return getParent().getLcmKuBaCompanyData().evtProspect;
    }
  }

  /**
   * Column part for evtImport
   */
  public static class LcmKuBaCompanyImportDatePart extends AbstractColumnPartByAttribute<ILcmKuBaCompanyEntityPart, LcmKuBaImportDateAttribute> {

    public LcmKuBaCompanyImportDatePart(ILcmKuBaCompanyEntityPart parent, LcmKuBaImportDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmKuBaCompanyData().evtImport;
    }
  }

  /**
   * Contract that all column parts in this file rely on: access to the aliased KuBa table of the
   * part they hang under.
   */
  public interface ILcmKuBaCompanyEntityPart extends IEntityPart {
    BsiXExtKuBaData_aliased getLcmKuBaCompanyData();
  }

  /**
   * Reaches at most one KuBa record from a company. The link table is the main table, and the KuBa
   * data is joined onto it afterwards.
   */
  public static class CompanyToLcmKuBaCompanyEntityPart extends AbstractLcmKuBaCompanyEntityPart<ICompanyEntityPart> implements ICompanyLcmKuBaCompanyEntityPart {

    private final BsiXExtJoinJoin_aliased m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    /**
     * Unlike m_ejj, these two use fixed alias strings rather than builder-generated ones. They
     * appear only inside the subselects of joinConstraint.
     */
    private final BsiXExtJoinJoin_aliased m_iejj = new BsiXExtJoinJoin_aliased("iejj");
    private final BsiXExtKuBaData_aliased m_innerKubaData = new BsiXExtKuBaData_aliased("inner");

    public CompanyToLcmKuBaCompanyEntityPart(ICompanyEntityPart parent, CompanyLcmKuBaCompanyEntity e) {
      super(parent.getBuilder(), parent);
    }

    /**
     * Many-to-one: joinConstraint lets through at most one link row per company and type.
     */
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      // FROM target is the link table. The KuBa table itself is added later in additionalJoins.
      return m_ejj.TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCompany().key;
    }

    /**
     * Keeps a link row only if it belongs to the parent company, has type 108224, points to an
     * existing KuBa row, and has no other such valid link with a smaller extJoinKey_key0. Example:
     * links with key0 3 (target missing), 5 and 7. Link 3 fails the exists check; 5 is kept
     * because the only smaller link, 3, is invalid; 7 is dropped because 5 is smaller. The type
     * value is bound separately for each use.
     */
    public ICondition joinConstraint() {
      return and(
          eq(m_ejj.joinNr, getParent().getCompany().key),
          // 108224: ext join type of KuBa company links
          eq(m_ejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224)),
          // ensures that the related entity exists
          exists(select("1")
              .from(m_innerKubaData.TABLE)
              .where(
                  eq(m_innerKubaData.key, m_ejj.extJoinKey)
                  )
              ),
          // this path starts with the first entry: e.key0 < all other e.key0
          notExists(select("0")
              .from(m_iejj.TABLE)
              .where(
                  eq(m_iejj.joinNr, m_ejj.joinNr),
                  eq(m_iejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224)),
                  lt(m_iejj.extJoinKey_key0, m_ejj.extJoinKey_key0),
                  // ensures that the related entity exists
                  exists(
                      select("1").from(m_innerKubaData.TABLE).where(eq(m_innerKubaData.key, m_iejj.extJoinKey)))
                  )
              )
          );
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType type) {
      // Joins the KuBa table on the link's extJoinKey using the caller's join type, so its columns
      // are reachable under this part's alias. The superclass joins follow afterwards.
      contrib.join(type, getLcmKuBaCompanyData().TABLE, eq(getLcmKuBaCompanyData().key, m_ejj.extJoinKey));
      super.additionalJoins(contrib, type);
    }

  }

  /**
   * Reaches every KuBa link of the parent company. There is no first-entry rule and no existence
   * check, so links whose target is missing are kept or dropped depending on the join type given
   * to additionalJoins.
   */
  public static class CompanyToAllLcmKuBaCompanyEntityPart extends AbstractLcmKuBaCompanyEntityPart<ICompanyEntityPart> implements ICompanyAllLcmKuBaCompanyEntityPart {

    private final BsiXExtJoinJoin_aliased m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));

    public CompanyToAllLcmKuBaCompanyEntityPart(ICompanyEntityPart parent, CompanyAllLcmKuBaCompanyEntity e) {
      super(parent.getBuilder(), parent);
    }

    /**
     * One-to-many: a company with n matching link rows yields n rows for this part.
     */
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return m_ejj.TABLE;
    }

    public CharSequence manyToOneJoinAttribute() {
      // Returns null here, whereas the many-to-one variant returns the company key.
      return null;
    }

    /**
     * Only company and link type are constrained, so all matching links pass, in contrast to the
     * first-entry filtering of the many-to-one part.
     */
    public ICondition joinConstraint() {
      // 108224: ext join type of KuBa company links
      return and(eq(m_ejj.joinNr, getParent().getCompany().key), eq(m_ejj.extJoinKey_typeId, getBuilder().getBinds().setInteger(108224)));
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType type) {
      // Same KuBa join as in the many-to-one part, applied to each link row.
      contrib.join(type, getLcmKuBaCompanyData().TABLE, eq(getLcmKuBaCompanyData().key, m_ejj.extJoinKey));
      super.additionalJoins(contrib, type);
    }

  }

  /**
   * Marker type combining a company-joined part with access to the KuBa table, used by the
   * many-to-one part.
   */
  public interface ICompanyLcmKuBaCompanyEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, ILcmKuBaCompanyEntityPart {
  }

  /**
   * The same combination for the one-to-many part, kept as a separate type so the two joins stay
   * distinguishable.
   */
  public interface ICompanyAllLcmKuBaCompanyEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, ILcmKuBaCompanyEntityPart {
  }

}
