/*
 * Resolves sales users to lookup rows for a user field, by key or by search text, each row showing
 * a user key with "last name, first name" and, where known, a function text in parentheses. Key
 * lookup tries three sources in turn: the sales structure joined to the person table, then the
 * person table alone, then the generic user lookup. Text lookup runs a single filtered query over
 * the sales structure, which can be limited to the part of the sales tree around one responsible
 * user. Both paths build rows through the same private helpers, which read positional result
 * columns.
 */
package ch.local.crm.server.sales;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.shared.sales.ILcmSalesUserLookupService;
import ch.local.crm.shared.sales.LcmFieldSalesUserLookupCall;
import ch.local.crm.shared.sales.LcmSalesUserLookupCall;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserLookupCall;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class LcmSalesUserLookupService extends AbstractCoreLookupService implements ILcmSalesUserLookupService {

  /**
   * Stops at the first source that yields a row, so a user who is in the sales structure gets a
   * function suffix, while one known only as a person gets it only if the call carries a role.
   */
  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Any other call type gets an empty result rather than a query.
    if (!(call instanceof LcmFieldSalesUserLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    BsiXStructureSales_aliased fieldSales = new BsiXStructureSales_aliased("fs");
    BsiXPerson_aliased person = new BsiXPerson_aliased("p");
    LcmBinds binds = new LcmBinds();

    LcmSalesUserLookupCall c = (LcmSalesUserLookupCall) call;
    // The name column is the last name, followed by ", first name" only when the first name is not
    // empty, e.g. "Meier, Anna", or just "Meier". When the call has a role, that bound role
    // replaces the stored function in the third column.
    Object[] object = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            fieldSales.userKey,
            binds.printf("%s%s", person.lastName, QL.unlessEmptyString(person.firstName, binds.printf(", %s", person.firstName))),
            (c.getRole() != null) ? binds.setUid(c.getRole()) : fieldSales.fieldSalesFunction)
            .from(fieldSales.TABLE)
            .join(person.TABLE, QL.eq(fieldSales.userKey, person.key))
            .where(QL.eq(binds.setUserKey((UserKey) c.getKey()), fieldSales.userKey))))
            .uniqueResult();
    if (object != null) {
      return new LookupRow[]{createLookupRow(object)};
    }
    // Second attempt for users without a sales structure row: the key column is the bound key
    // itself, and the third column is the role or null, so createLookupRow then leaves out the
    // suffix.
    object = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            binds.setUserKey((UserKey) c.getKey()),
            binds.printf("%s%s", person.lastName, QL.unlessEmptyString(person.firstName, binds.printf(", %s", person.firstName))),
            (c.getRole() != null) ? binds.setUid(c.getRole()) : null)
            .from(person.TABLE)
            .where(QL.eq(binds.setUserKey((UserKey) c.getKey()), person.key))))
            .uniqueResult();

    if (object != null) {
      return new LookupRow[]{createLookupRow(object)};
    }
    // Last resort when neither query finds the key; the generic user lookup decides the result.
    UserLookupCall userCall = new UserLookupCall();
    userCall.setKey(c.getKey());
    return userCall.getDataByKey();
  }

  /**
   * Returns only users that have a sales structure row, sorted by name.
   */
  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmFieldSalesUserLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    BsiXStructureSales_aliased sales = new BsiXStructureSales_aliased("fs");
    BsiXPerson_aliased person = new BsiXPerson_aliased("p");
    BsiXUcStructureSales_aliased ucStructureSales = new BsiXUcStructureSales_aliased("ucss");
    LcmBinds binds = new LcmBinds();

    LcmSalesUserLookupCall c = (LcmSalesUserLookupCall) call;

    // Same-level users add the siblings of the focused user's structure nodes to the tree walk, on
    // top of the nodes below and the own nodes.
    EnumSet<ILcmStructureSalesCodeBaseService.TreeWalkDirection> treeWalkDirection;
    boolean showSameLevel = c.isShowSameLevelUsers();
    if (showSameLevel) {
      treeWalkDirection = EnumSet.of(ILcmStructureSalesCodeBaseService.TreeWalkDirection.DOWN,
          ILcmStructureSalesCodeBaseService.TreeWalkDirection.OWN,
          ILcmStructureSalesCodeBaseService.TreeWalkDirection.SIBLINGS);
    }
    else {
      treeWalkDirection = EnumSet.of(ILcmStructureSalesCodeBaseService.TreeWalkDirection.DOWN,
          ILcmStructureSalesCodeBaseService.TreeWalkDirection.OWN);
    }

    // Each filter is built only when its criterion is set, with null passed in its place
    // otherwise. Search text is matched case-insensitively anywhere in the display name, with '*'
    // turned into '%', so "mei*er" becomes "%mei%er%". The focused user restricts rows to
    // structure keys found by walking the sales tree from that user's structure nodes.
    List<Object[]> list = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            sales.userKey,
            binds.printf("%s%s", person.lastName, QL.unlessEmptyString(person.firstName, binds.printf(", %s", person.firstName))),
            sales.fieldSalesFunction)
            .from(sales.TABLE)
            .join(person.TABLE, QL.eq(sales.userKey, person.key))
            .where(
                (c.getText() == null) ? null : QL.ilike(person.displayName, binds.setString(new StringBuilder("%").append(c.getText().replace('*', '%')).append("%").toString())),
                (c.getFunctions() == null) ? null : QL.in(sales.fieldSalesFunction, binds.setList(c.getFunctions(), Uid.class)),
                (c.getType() == null) ? null : QL.eq(sales.structureSalesTypeUid, binds.setUid(c.getType())),
                (c.getFocusedResponsibleUserKey() == null) ? null : QL.in(sales.key,
                    SERVICES.getService(ILcmStructureSalesCodeBaseService.class).createSalesTreePathWalk(
                        QL.select(ucStructureSales.key)
                            .from(ucStructureSales.TABLE)
                            .where(QL.eq(ucStructureSales.userKey, binds.setUserKey(c.getFocusedResponsibleUserKey()))),
                        "xx",
                        treeWalkDirection)))))
        .list();
    // Index 1 is the formatted name column.
    sortData(list, 1);
    return createLookupRows(list);
  }

  /**
   * Keeps the order of the query rows.
   */
  private LookupRow[] createLookupRows(List<Object[]> objects) {
    List<LookupRow> result = new ArrayList<>();
    for (Object[] o : objects) {
      result.add(createLookupRow(o));
    }
    return result.toArray(new LookupRow[0]);
  }

  /**
   * Expects a key in column 0 and a name in column 1; the suffix is added only for a three-column
   * row with a non-null function, e.g. "Meier, Anna (Sales Manager)". String.valueOf turns a null
   * name into the text "null".
   */
  private LookupRow createLookupRow(Object[] o) {
    UserKey userKey = (UserKey) o[0];
    String name = (String) o[1];
    if ((o.length == 3) && (o[2] != null)) {
      String function = CoreUtility.getCodeText((Uid) o[2]);
      return new LookupRow(userKey, new StringBuilder(String.valueOf(name)).append(" (").append(function).append(")").toString());
    }
    else {
      return new LookupRow(userKey, name);
    }
  }
}
