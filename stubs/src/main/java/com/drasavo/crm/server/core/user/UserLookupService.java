// Stand-in for the host platform's UserLookupService: answers user lookups from BsiUser and the user's person (text "last, first", or the person's display name); key lookups can be batched.
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.user.IUserLookupService;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserLookupCall;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class UserLookupService extends AbstractCoreLookupService implements IUserLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (!(call.getKey() instanceof UserKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CoreBinds binds = new CoreBinds();
    List<LookupRow> rows = load(binds, isShowCompanyName(call), QL.eq(new BsiUser_aliased("u").key, binds.setDomainKey((UserKey) call.getKey())));
    return rows.toArray(new LookupRow[rows.size()]);
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    String text = replaceWildcardCharacter(call.getText());
    List<LookupRow> rows = load(binds, isShowCompanyName(call), QL.like(QL.upper(new BsiPerson_aliased("p").displayName), binds.setString(text.toUpperCase())));
    return rows.toArray(new LookupRow[rows.size()]);
  }

  /**
   * Answers the key lookups of users together: one query per kind of text.
   */
  public void processBatchKeyLookup(Collection<BatchKeyLookupBean> batchKeyLookups) throws ProcessingException {
    UserBatchKeyLookupHandler companyNameHandler = new UserBatchKeyLookupHandler(true);
    UserBatchKeyLookupHandler lastFirstNameHandler = new UserBatchKeyLookupHandler(false);
    for (BatchKeyLookupBean bean : batchKeyLookups) {
      LookupCall call = bean.getCall();
      if (call != null && call.getKey() instanceof UserKey) {
        (isShowCompanyName(call) ? companyNameHandler : lastFirstNameHandler).add((UserKey) call.getKey(), bean);
      }
    }
    companyNameHandler.process();
    lastFirstNameHandler.process();
  }

  private static boolean isShowCompanyName(LookupCall call) {
    return call instanceof UserLookupCall && ((UserLookupCall) call).isShowCompanyName();
  }

  /**
   * Rows of the users that meet the condition: key, the person's display name or "last, first",
   * active flag.
   */
  static List<LookupRow> load(CoreBinds binds, boolean showCompanyName, QL.ICondition condition) throws ProcessingException {
    BsiUser_aliased u = new BsiUser_aliased("u");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    List<Object[]> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(u.key, showCompanyName ? p.displayName : binds.printf("%s%s", p.lastName, QL.unlessEmptyString(p.firstName, binds.printf(", %s", p.firstName))), u.active)
            .from(u.TABLE)
            .join(p.TABLE, QL.eq(p.key, u.key))
            .where(condition))).list();
    List<LookupRow> result = new ArrayList<LookupRow>();
    for (Object[] r : rows) {
      LookupRow row = new LookupRow(r[0], (String) r[1]);
      row.setActive(!Boolean.FALSE.equals(r[2]));
      result.add(row);
    }
    return result;
  }

  /**
   * Collects the beans of one kind of user text by key and gives each the row of its key.
   */
  protected static class UserBatchKeyLookupHandler {
    private final boolean m_showCompanyName;
    private final Map<UserKey, List<BatchKeyLookupBean>> m_beans = new LinkedHashMap<UserKey, List<BatchKeyLookupBean>>();

    public UserBatchKeyLookupHandler(boolean showCompanyName) {
      m_showCompanyName = showCompanyName;
    }

    public void add(UserKey key, BatchKeyLookupBean bean) {
      List<BatchKeyLookupBean> beans = m_beans.get(key);
      if (beans == null) {
        beans = new ArrayList<BatchKeyLookupBean>();
        m_beans.put(key, beans);
      }
      beans.add(bean);
    }

    public void process() throws ProcessingException {
      if (m_beans.isEmpty()) {
        return;
      }
      List<LookupRow> rows;
      try {
        rows = loadBatchDataByKeys(m_beans.keySet());
      }
      catch (ProcessingException e) {
        throw e;
      }
      catch (Exception e) {
        throw new ProcessingException("cannot look up users", e);
      }
      Map<Object, LookupRow> byKey = new HashMap<Object, LookupRow>();
      for (LookupRow row : rows) {
        byKey.put(row.getKey(), row);
      }
      for (Map.Entry<UserKey, List<BatchKeyLookupBean>> e : m_beans.entrySet()) {
        LookupRow row = byKey.get(e.getKey());
        for (BatchKeyLookupBean bean : e.getValue()) {
          bean.setResult(row != null ? new LookupRow[]{row} : LookupRow.EMPTY_ARRAY);
        }
      }
    }

    protected List<LookupRow> loadBatchDataByKeys(Set<UserKey> keys) throws Exception {
      CoreBinds binds = new CoreBinds();
      return load(binds, m_showCompanyName, QL.in(new BsiUser_aliased("u").key, binds.setList(keys)));
    }
  }
}
