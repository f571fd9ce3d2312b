/*
 * Maintains sales-structure codes, each stored as a generic code record handled by
 * ICodeBaseService plus an extension entity, BsiXUcStructureSales, that binds the code to one
 * user. Create and store first veto a user already bound to another active code, then write the
 * generic code with its code-type reload turned off, then write the extension entity, and finish
 * with recalculateSalesStructure. That method flushes JPA, refreshes BSI_X_STRUCTURE_SALES through
 * a stored procedure and reloads the code type. The read methods query the extension table,
 * BsiXStructureSales or BsiUc. createSalesTreePathWalk builds a UNION ALL select of code uids
 * related to a starting code, for embedding in other queries.
 */
package ch.local.crm.server.sales;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.sales.LcmStructureSalesCodeFormData;
import ch.local.crm.shared.sales.LcmStructureSalesCodeFormParam;
import ch.local.crm.shared.sales.LcmStructureSalesCodeRow;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;
import ch.local.crm.shared.sales.LcmStructureSalesTypeCodeType;

import com.drasavo.crm.server.core.common.utility.BsiDual_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmStructureSalesCodeBaseService extends AbstractService implements ILcmStructureSalesCodeBaseService {

  @Override
  public void prepareCreate(LcmStructureSalesCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // The caller must pass LcmStructureSalesCodeFormData; any other form data type fails this
    // cast.
    LcmStructureSalesCodeFormData formData = (LcmStructureSalesCodeFormData) abstractFormData;

    // With a template, the form is filled from the template code and its identifiers are then
    // cleared, so the form describes a new copy rather than the template itself.
    if (param.getTemplateCodeUid() != null) {
      LcmStructureSalesCodeFormParam loadParam = DomainRegistry.newFormParam(LcmStructureSalesCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());
      load(loadParam, formData);
      // Clearing codeUid and childUid keeps the later create from reusing the template's identity.
      formData.setCodeUid(null);
      formData.setChildUid(null);
    }
    else {
      // Without a template, the generic code service supplies the default initial values.
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
    }

  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    // The check runs before any write, so a veto leaves nothing persisted.
    checkUserIsNotAlreadyIncluded(abstractFormData);
    // The code-type reload is turned off here because recalculateSalesStructure reloads it at the
    // end, once the extension row also exists.
    SERVICES.getService(ICodeBaseService.class).create(abstractFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    BsiXUcStructureSales structureBean = ServerDomainRegistry.newJPAEntity(BsiXUcStructureSales.class);
    // Copies the code uid and the user from the form into the new extension entity.
    fromFormDataToEntityBean(abstractFormData, structureBean);
    JPA.persist(structureBean);
    recalculateSalesStructure();
  }

  @Override
  public void recalculateSalesStructure() throws ProcessingException {
    // Flushing first puts pending JPA changes in the database before the stored procedure reads
    // the tables; otherwise the refresh could miss a row that was just persisted or changed.
    JPA.flush();
    SQL.callStoredProcedure("call bsi_index.refresh_mview_atomic('BSI_X_STRUCTURE_SALES') ");
    // Reloads the code type so cached code rows reflect the new structure.
    CODES.reloadCodeType(LcmStructureSalesCodeType.class);
  }

  @Override
  public void load(LcmStructureSalesCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // The generic service fills the common code fields, and the extension entity then adds the
    // user.
    SERVICES.getService(ICodeBaseService.class).load(param, abstractFormData);

    BsiXUcStructureSales structureBean = JPA.get(BsiXUcStructureSales.class, param.getKey());
    // A code with no extension row is vetoed rather than returned half filled.
    if (structureBean == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("StructureFieldsales")));
    }

    fromEntityBeanToFormData(structureBean, abstractFormData);
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    // On store, the same check lets a user stay on the code being edited, because the existing uid
    // then equals the form's uid.
    checkUserIsNotAlreadyIncluded(abstractFormData);
    SERVICES.getService(ICodeBaseService.class).store(abstractFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    LcmStructureSalesCodeFormData formData = (LcmStructureSalesCodeFormData) abstractFormData;
    // The entity is changed in place and never passed to persist; the flush in
    // recalculateSalesStructure writes the change.
    BsiXUcStructureSales structureBean = JPA.get(BsiXUcStructureSales.class, formData.getCodeUid());
    if (structureBean == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("StructureFieldsales")));
    }
    fromFormDataToEntityBean(abstractFormData, structureBean);
    recalculateSalesStructure();
  }

  @Override
  public <T extends LcmStructureSalesCodeRow> List<T> loadLcmStructureSalesCodeRows(Class<T> codeRowType) throws ProcessingException {
    // Rows come from the generic code page service; a null or empty result is returned unchanged.
    List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(LcmStructureSalesCodeType.ID, codeRowType);
    if (codeRows == null || codeRows.isEmpty()) {
      return codeRows;
    }

    LcmBinds binds = new LcmBinds();
    BsiXUcStructureSales_aliased ucFSCode = new BsiXUcStructureSales_aliased("fsc");
    // All extension rows are loaded in one query and keyed by uid, which avoids one lookup per
    // code row.
    List<BsiXUcStructureSales> codes = binds.applyQueryParameters(JPA.createSQL92Query(BsiXUcStructureSales.class, QL.select(ucFSCode.ALIAS)
        .from(ucFSCode.TABLE))).list();

    Map<Uid, BsiXUcStructureSales> codeMap = new HashMap<Uid, BsiXUcStructureSales>();

    for (BsiXUcStructureSales code : codes) {
      codeMap.put(code.getKey(), code);
    }

    // Rows without a matching extension row keep their user unset.
    for (T row : codeRows) {
      BsiXUcStructureSales code = codeMap.get(row.getKey());
      if (code != null) {
        fromEntityBeanToCodeRow(code, row);
      }
    }

    return codeRows;
  }

  protected void fromFormDataToEntityBean(AbstractFormData abstractFormData, BsiXUcStructureSales structureBean) {
    LcmStructureSalesCodeFormData formData = (LcmStructureSalesCodeFormData) abstractFormData;
    structureBean.setKey(formData.getCodeUid());
    // Besides the key, the user is the only value the extension entity holds.
    structureBean.setUserKey(formData.getUser().getValue());
  }

  protected void fromEntityBeanToFormData(BsiXUcStructureSales structureBean, AbstractFormData abstractFormData) {
    LcmStructureSalesCodeFormData formData = (LcmStructureSalesCodeFormData) abstractFormData;
    formData.setCodeUid(structureBean.getKey());
    formData.getUser().setValue(structureBean.getUserKey());
  }

  protected void fromEntityBeanToCodeRow(BsiXUcStructureSales structureBean, LcmStructureSalesCodeRow codeRow) {
    codeRow.setUser(structureBean.getUserKey());
  }

  @Override
  public Uid getFieldSalesFunctionForCode(Uid uid) throws ProcessingException {
    // A null uid returns null without querying.
    if (uid == null) {
      return null;
    }
    return JPA.get(BsiXStructureSales.class, uid).getFieldSalesFunction();

  }

  @Override
  public Uid getSalesStructureUidForUser(UserKey userKey) throws ProcessingException {
    BsiXUcStructureSales_aliased ucStructureSales = new BsiXUcStructureSales_aliased("sfs");
    BsiUc_aliased bsiUc = new BsiUc_aliased("uc");
    LcmBinds binds = new LcmBinds();
    // The join with BsiUc and active = 1 ignores inactive codes, so a user bound only to a
    // deactivated code counts as free.
    return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(ucStructureSales.key)
        .from(ucStructureSales.TABLE)
        .join(bsiUc.TABLE, QL.eq(bsiUc.key, ucStructureSales.key))
        .where(QL.eq(ucStructureSales.userKey, binds.setUserKey(userKey)), QL.eq(bsiUc.active, binds.setLong(1l))))).uniqueResult();
  }

  /**
   * Vetoes when the user is bound to an active code other than the one being saved. Example: user
   * U is bound to active code A. Saving code B with U finds A ≠ B and vetoes, and saving A again
   * passes. A create whose codeUid is still null also vetoes when U already has any active code.
   */
  private void checkUserIsNotAlreadyIncluded(AbstractFormData abstractFormData) throws ProcessingException {
    UserKey userKey = ((LcmStructureSalesCodeFormData) abstractFormData).getUser().getValue();
    Uid uid = ((LcmStructureSalesCodeFormData) abstractFormData).getCodeUid();
    Uid existing = getSalesStructureUidForUser(userKey);
    if (existing != null && !existing.equals(uid)) {
      throw new VetoException(TEXTS.get("UserAlreadyIncludedInOrganisationStructure"));
    }
  }

  @Override
  public Uid getFieldSalesFunctionForUser(UserKey userKey) throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    BsiXStructureSales_aliased ss = new BsiXStructureSales_aliased("ss");
    // Only rows of the field-sales structure type are considered.
    return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(ss.fieldSalesFunction)
        .from(ss.TABLE)
        .where(QL.eq(ss.userKey, binds.setUserKey(userKey)), QL.eq(ss.structureSalesTypeUid, binds.setUid(LcmStructureSalesTypeCodeType.FieldSalesCode.UID))))).uniqueResult();
  }

  @Override
  public UserKey getUserForSalesUid(Uid salesUid) throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    BsiXUcStructureSales_aliased ss = new BsiXUcStructureSales_aliased("ss");
    return binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, QL.select(ss.userKey)
        .from(ss.TABLE)
        .where(
            QL.eq(ss.key, binds.setUid(salesUid))))).uniqueResult();
  }

  @Override
  public void deleteStructureFieldSalesCode(Uid uid) throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    // The generic code row and the extension row are deleted by the same uid, and the binds are
    // cleared in between so the second statement starts with fresh parameters.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiUc").where(
        QL.eq("key", binds.setUid(uid))))).executeUpdate();
    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiXUcStructureSales").where(
        QL.eq("key", binds.setUid(uid))))).executeUpdate();

    // Unlike recalculateSalesStructure, this refresh runs without a JPA flush and without a
    // code-type reload.
    SQL.callStoredProcedure("call bsi_index.refresh_mview_atomic('BSI_X_STRUCTURE_SALES') ");
  }

  @Override
  public ISelectStatement createSalesTreePathWalk(CharSequence startingSalesUidExpression, String aliasPrefix, EnumSet<TreeWalkDirection> directions) {
    // With no directions, the method returns a select whose WHERE TRUE = FALSE yields no rows, so
    // an enclosing IN clause matches nothing.
    if (directions.isEmpty()) {
      return QL.select(QL.FALSE).from("BsiDual").where(QL.eq(QL.TRUE, QL.FALSE));
    }

    // Each selected direction appends its part with UNION ALL, in the order OWN, DOWN, UP,
    // SIBLINGS. Duplicates are not removed, so a uid can appear more than once, for example the
    // start itself under both OWN and SIBLINGS.
    ISelectStatement result = QL.emptySelect();

    if (directions.contains(TreeWalkDirection.OWN)) {
      // Each direction appends its own letter to the prefix, so table aliases stay distinct when
      // several parts are combined; for example, prefix "w" gives "wo1" for OWN and "wd2" for
      // DOWN.
      result = createSalesTreeOwnStatement(startingSalesUidExpression, aliasPrefix + "o", result);
    }

    if (directions.contains(TreeWalkDirection.DOWN)) {
      result = createSalesTreeDownStatement(startingSalesUidExpression, aliasPrefix + "d", result);
    }

    if (directions.contains(TreeWalkDirection.UP)) {
      result = createSalesTreeUpStatement(startingSalesUidExpression, aliasPrefix + "u", result);
    }

    if (directions.contains(TreeWalkDirection.SIBLINGS)) {
      result = createSalesTreeSiblingStatement(startingSalesUidExpression, aliasPrefix + "s", result);
    }

    return result;
  }

  protected ISelectStatement createSalesTreeUpStatement(CharSequence startingSalesUidExpression, String aliasPrefix, ISelectStatement baseStatement) {
    // The walk up stops at two levels. uc1 yields the parent. uc22 is the starting row, and uc21
    // is its parent, whose own parentUid is the grandparent.
    BsiUc_aliased uc1 = new BsiUc_aliased(aliasPrefix + "2");
    BsiUc_aliased uc21 = new BsiUc_aliased(aliasPrefix + "31");
    BsiUc_aliased uc22 = new BsiUc_aliased(aliasPrefix + "32");

    // parent and grandparent of the starting sales
    return baseStatement.unionAllSelect(uc1.parentUid).from(uc1.TABLE).where(
        // parent of the starting sales (but exclude root)
        QL.ne(uc1.parentUid, QL.NULL_KEY), QL.eq(uc1.key, startingSalesUidExpression))
        .unionAllSelect(uc21.parentUid).from(uc21.TABLE).join(uc22.TABLE,
            // parent of the parent of the starting sales
            QL.eq(uc21.key, uc22.parentUid)).where(QL.eq(uc22.key, startingSalesUidExpression));

  }

  protected ISelectStatement createSalesTreeDownStatement(CharSequence startingSalesUidExpression, String aliasPrefix, ISelectStatement baseStatement) {
    // The walk down also stops at two levels. The second level selects rows whose parent is among
    // the starting code's direct children.
    BsiUc_aliased uc1 = new BsiUc_aliased(aliasPrefix + "2");
    BsiUc_aliased uc21 = new BsiUc_aliased(aliasPrefix + "31");
    BsiUc_aliased uc22 = new BsiUc_aliased(aliasPrefix + "32");

    // children and grandchildren of the starting sales
    return baseStatement.unionAllSelect(uc1.key).from(uc1.TABLE).where(
        // i.e. get childs for "bsiUc"
        QL.eq(uc1.parentUid, startingSalesUidExpression))
        .unionAllSelect(uc21.key).from(uc21.TABLE).where(QL.in(uc21.parentUid,
            // i.e. get childs for "bsiUc" (second level)
            QL.select(uc22.key).from(uc22.TABLE).where(QL.eq(uc22.parentUid, startingSalesUidExpression))));
  }

  protected ISelectStatement createSalesTreeOwnStatement(CharSequence startingSalesUidExpression, String aliasPrefix, ISelectStatement baseStatement) {
    // The dual table has a single row, so the starting expression is emitted exactly once.
    BsiDual_aliased dual = new BsiDual_aliased(aliasPrefix + "1");
    // the starting sales itself, selected from the dual table
    return baseStatement.unionAllSelect(startingSalesUidExpression).from(dual.TABLE);
  }

  protected ISelectStatement createSalesTreeSiblingStatement(CharSequence startingSalesUidExpression, String aliasPrefix, ISelectStatement baseStatement) {
    // Every row sharing the start's parent matches, so the starting code itself is part of the
    // sibling set.
    BsiUc_aliased uc1 = new BsiUc_aliased(aliasPrefix + "1");
    BsiUc_aliased uc2 = new BsiUc_aliased(aliasPrefix + "2");

    // all siblings of the "own" bsiUc (technically all bsiUc (rows) with the parent uid of the "own" bsiUc row)
    return baseStatement.unionAllSelect(uc1.key).from(uc1.TABLE)
        // parent uid of starting sales
        .where(QL.eq(uc1.parentUid, QL.select(uc2.parentUid).from(uc2.TABLE).where(QL.eq(uc2.key, startingSalesUidExpression))));

  }
}
