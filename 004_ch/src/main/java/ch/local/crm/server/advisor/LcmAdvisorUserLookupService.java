/*
 * Resolves users for lookup fields, both by key in batches and by free text. Batch key lookups are
 * routed into three handlers: field sales labels, company-name labels and last/first-name labels.
 * The field sales handler builds its own labels with a coalesced SQL query, and the other two use
 * the inherited loading. The text lookup builds one QL query from the call's settings. It then
 * adds filters for search tokens, active state, a team or company master and excluded persons, and
 * finally sorts the rows by their text.
 */
package ch.local.crm.server.advisor;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.server.sales.BsiXStructureSales_aliased;
import ch.local.crm.shared.advisor.ILcmAdvisorUserLookupService;
import ch.local.crm.shared.advisor.LcmAdvisorUserLookupCall;
import ch.local.crm.shared.sales.LcmFieldSalesFunctionCodeType;

import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.UserLookupService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserLookupCall;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanConstructorResultTransformer;

public class LcmAdvisorUserLookupService extends UserLookupService implements ILcmAdvisorUserLookupService {

  @Override
  public void processBatchKeyLookup(Collection<BatchKeyLookupBean> batchKeyLookups) throws ProcessingException {
    // Each bean is added to exactly one of these handlers, and each handler loads its collected
    // keys together.
    LcmUserBatchKeyLookupHandler companyNameUserLookupHandler = new LcmUserBatchKeyLookupHandler(true, false);
    LcmUserBatchKeyLookupHandler lastFirstNameUserLookupHandler = new LcmUserBatchKeyLookupHandler(false, false);
    LcmUserBatchKeyLookupHandler fieldsalesUserLookupHandler = new LcmUserBatchKeyLookupHandler(false, true);
    for (BatchKeyLookupBean bean : batchKeyLookups) {
      LookupCall call = bean.getCall();
      // Beans whose call is null or whose key is not a UserKey go into no handler and stay
      // unresolved here.
      if (call != null && call.getKey() instanceof UserKey) {
        UserKey userKey = (UserKey) call.getKey();
        UserLookupCall userLookupCall = (UserLookupCall) call;
        // The field sales flag takes precedence, so a field sales call that also shows company
        // names still gets field sales labels.
        if ((userLookupCall instanceof LcmAdvisorUserLookupCall) && ((LcmAdvisorUserLookupCall) userLookupCall).isFieldsalesLookup()) {
          fieldsalesUserLookupHandler.add(userKey, bean);
        }
        else {
          if (userLookupCall.isShowCompanyName()) {
            companyNameUserLookupHandler.add(userKey, bean);
          }
          else {
            lastFirstNameUserLookupHandler.add(userKey, bean);
          }
        }
      }
    }
    // Nothing is loaded until process is called, which happens after all beans have been sorted
    // into handlers.
    fieldsalesUserLookupHandler.process();
    companyNameUserLookupHandler.process();
    lastFirstNameUserLookupHandler.process();
  }

  /**
   * Extends the base batch handler with a field sales mode that only changes how rows are loaded.
   */
  protected static class LcmUserBatchKeyLookupHandler extends UserLookupService.UserBatchKeyLookupHandler {

    /**
     * When false, loading is delegated unchanged to the base handler with its showCompanyName
     * setting.
     */
    private final boolean m_isFieldsalesLookup;

    public LcmUserBatchKeyLookupHandler(boolean showCompanyName, boolean fieldsalesLookup) {
      super(showCompanyName);
      m_isFieldsalesLookup = fieldsalesLookup;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<LookupRow> loadBatchDataByKeys(Set<UserKey> keys) throws Exception {
      if (!m_isFieldsalesLookup) {
        return super.loadBatchDataByKeys(keys);
      }

      // Alias p is the user's own person and p2 is the region leader reached through fs.leader.
      IPersonServerDomain personDomain = DomainRegistry.getDomain(IPersonServerDomain.class);
      LcmBinds binds = new LcmBinds();
      BsiUser_aliased u = new BsiUser_aliased("u");
      BsiXPerson_aliased p = new BsiXPerson_aliased("p");
      BsiXPerson_aliased p2 = new BsiXPerson_aliased("p2");
      // The coalesce tries the consultant subquery first, which yields "name (RL: leader)" only
      // for customer consultants. Otherwise the second subquery yields "name (RL)", "name (RD)" or
      // "name (kein FS)", the last when the person has no matching field sales row. A region
      // director therefore gets "name (RD)".
      BsiXStructureSales_aliased fs = new BsiXStructureSales_aliased("fs");

      // customer consultants are shown with their region leader, all others with their field sales function
      List<LookupRow> result = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(LookupRow.class,
          QL.select(u.key,
              QL.coalesce(
                  QL.select(
                      binds.printf("%s (RL: %s)",
                          personDomain.formatPersonLastFirstNameColumn(binds, p), personDomain.formatPersonLastFirstNameColumn(binds,
                              p2)))

                      .from(fs.TABLE).join(p.TABLE,
                          QL.eq(fs.userKey, p.key))
                      .leftOuterJoin(p2.TABLE, QL.eq(fs.leader, p2.key))
                      .where(QL.eq(fs.userKey, u.key), QL.eq(fs.fieldSalesFunction, binds.setUid(LcmFieldSalesFunctionCodeType.FieldSalesCustomerConsultantCode.UID)))

                  ,

                  QL.select(
                      binds.printf("%s (%s)",
                          personDomain.formatPersonLastFirstNameColumn(binds, p),
                          QL.caseWhen()
                              .when(QL.eq(fs.fieldSalesFunction, binds.setUid((LcmFieldSalesFunctionCodeType.FieldSalesRegionLeaderCode.UID))), binds.setString("RL"))
                              .when(QL.eq(fs.fieldSalesFunction, binds.setUid((LcmFieldSalesFunctionCodeType.FieldSalesRegionDirectorCode.UID))), binds.setString("RD"))
                              .otherwise(binds.setString("kein FS")))
                  ).from(p.TABLE)
                      .leftOuterJoin(fs.TABLE, QL.eq(fs.userKey, p.key))
                      .where(QL.eq(p.key, u.key))

              ))
          .from(u.TABLE)
          .where(QL.in(u.key, binds.setObject(keys, UserKey.class)))))
          .setResultTransformer(new AliasToBeanConstructorResultTransformer(LookupRow.class.getDeclaredConstructor(Object.class, String.class)))
          .list();

      // Every row gets the person icon. A user whose label came back null, for example because
      // neither subquery matched a person, is shown with the localized "Unknown" text.
      for (LookupRow row : result) {
        row.setIconId("person");
        if (row.getText() == null) {
          row.setText(TEXTS.get("Unknown"));
        }
      }
      return result;

    }
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Calls that are not UserLookupCall get an empty array and no query runs.
    if (!(call instanceof UserLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    UserLookupCall ulc = (UserLookupCall) call;
    // By default only users with an active employee record match. Showing external users switches
    // to an outer join so users without one are kept.
    JoinType employeeJoinType = JoinType.JOIN;
    if (ulc.isShowExternalUsers()) {
      employeeJoinType = JoinType.LEFT_OUTER_JOIN;
    }
    CoreBinds binds = new CoreBinds();
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiUser_aliased user = new BsiUser_aliased("u");
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
    // The selected columns are the key, the text, six null strings and the active flag, in the
    // order createLookupRowArray expects. The text is either the display name or last name plus ",
    // first" only when a first name exists, e.g. "Meier" and "Anna" give "Meier, Anna", and
    // "Meier" alone stays "Meier".
    IContribution contribution = QL.select(
        user.key,
        (ulc.isShowCompanyName() ? person.displayName : binds.printf("%s%s", person.lastName, QL.unlessEmptyString(person.firstName, binds
            .printf(", %s", person.firstName)))),
        QL.NULL_STRING,
        QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING, QL.NULL_STRING,
        user.active).from(user.TABLE).joinImplicit(user.joinPerson, person.ALIAS).join(employeeJoinType,
            employee.TABLE, QL.eq(user.key, employee.key), QL.eq(employee.active, QL.TRUE))
        .where(QL.ne(user.key, QL.NULL_KEY)).toContribution();
    if (StringUtility.hasText(call.getText())) {
      // If the token search service returns null, no text restriction is added and all other
      // filters still apply.
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(binds, call.getText(), null);
      if (inSelect != null) {
        contribution.where(QL.in(person.key, inSelect));
      }
    }
    if (call.getActive() != null) {
      // A user counts as active when the account is not locked, has a username and its expiry lies
      // after today. A null expiry is treated as tomorrow, so it never expires.
      QL.ICondition and = QL.and(
          QL.eq(user.accountLocked, QL.FALSE),
          QL.isNotNull(user.username),
          QL.gt(QL.coalesce(user.evtAccountExpiry, QL.addDays(QL.currentDate(), "1")), QL.currentDate()));
      // TRUE keeps active users, FALSE keeps the rest, and any other tri-state value adds no
      // filter.
      if (TriState.TRUE.equals(call.getActive())) {
        contribution.where(and);
      }
      else if (TriState.FALSE.equals(call.getActive())) {
        contribution.where(QL.not(and));
      }
    }
    // check for team codetype
    if (call.getMaster() instanceof Uid && CODES.getCodeType(TeamCodeType.class).getCode(call.getMaster()) != null) {
      // A master that is a known team code restricts the result to that team's users for the
      // call's team role.
      List<UserKey> teamUserList = SERVICES.getService(ICaseSupportService.class).getTeamUserList((Uid) call.getMaster(), PartitionUid.get(), ulc.getTeamRoleUid());
      if (teamUserList == null || teamUserList.isEmpty()) {
        // An empty or null team list adds the always-false condition 1 = 2, so the lookup returns
        // no rows instead of all users.
        contribution.where(QL.eq(1L, 2L));
      }
      else {
        contribution.where(QL.in(person.key, binds.setList(teamUserList, UserKey.class)));
      }
    }
    // check for company
    else if (call.getMaster() instanceof CompanyKey) {
      // A company master restricts to persons linked to that company through a role flagged for
      // display name use.
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
      BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased("cpr");
      CharSequence master = QL.select(companyPerson.personKey).from(companyPerson.TABLE)
          .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS)
          .where(QL.eq(companyPersonRole.useForDisplayName, 1L),
              QL.eq(companyPerson.companyKey, binds.setObject(call.getMaster(), CompanyKey.class)));
      contribution.where(QL.in(person.key, master));
    }
    // check for excluded users
    if (ArrayUtility.containsAnyNonNullElement(ulc.getIgnorePersonKeys())) {
      // Excluded persons are filtered only when the array holds at least one non-null key.
      contribution.where(QL.not(QL.in(person.key, binds.setList(ulc.getIgnorePersonKeys()))));
    }
    // The row count is capped by getQueryMaxResults for the call's maximum. The row-level
    // constraint on the employee alias is turned off for this query.
    @SuppressWarnings("unchecked")
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, contribution.toString())).setMaxResults(
        getQueryMaxResults(call.getMaxRowCount()))
        .enableRowLevelConstraintForTableAlias(employee.ALIAS, false)
        .list();
    // Rows are sorted by column index 1, the display text, before they are turned into lookup
    // rows.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }
}
